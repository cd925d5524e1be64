/*
 * Checks that ShareWebActivity's poster encodes the share link. The test launches the activity
 * through its companion launch from a plain caller activity and has AppDriver start the recorded
 * intent. It then clicks the poster button, waits for the QR image and decodes its pixels with
 * ZXing back to text. Native graphics mode makes Robolectric draw real pixels into bitmaps, which
 * the decoding needs.
 */
package com.obsara.haoqi.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obsara.haoqi.api.response.SimpleCourse;
import com.obsara.haoqi.server.HaoQiServer;
import com.obsara.haoqi.tools.AppDriver;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** ShareWebActivity after a group buy: the poster carries the QR code of the share link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareWebTest {
    /**
     * The link passed to launch, and the text the decoded code must equal.
     */
    private static final String URL = "http://127.0.0.1:8765/share/o1";

    private final AppDriver driver = new AppDriver();
    private HaoQiServer server;

    @Before
    public void startServer() throws IOException {
        server = new HaoQiServer().start(HaoQiServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void posterShowsTheQrCodeOfTheShareLink() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShareWebActivity.Companion.launch(caller, true, 2, URL, new SimpleCourse("c1", "Dinosaurs", ""), 6900);
        driver.start(shadowOf(caller).getNextStartedActivity());
        driver.click("btn_poster");
        ImageView qrCode = (ImageView) driver.view("img_qr_code");
        // The QR drawable arrives after the click rather than at once, so the test settles up to
        // 50 rounds until it is set.
        await(() -> qrCode.getDrawable() != null);

        Bitmap bitmap = ((BitmapDrawable) qrCode.getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with a stride of the width, the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // ZXing's decode throws when no QR code is found, which fails the test through the
        // declared Exception.
        assertEquals(URL, new QRCodeReader().decode(image).getText());
    }

    /**
     * Same polling as BuyCourseTest: up to 50 settle rounds, then a final assertion.
     */
    private void await(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            driver.settle(0);
        }
        assertTrue(done.getAsBoolean());
    }
}
