/*
 * Tests ProfileActivity for the seeded account against a local HaoQiServer. Before each test, the
 * account logs in through the repository and its token is kept, so results can be read back from
 * the server with getMineUser. The test then waits until the nickname field shows the loaded name.
 * Tests edit the nickname, pick and crop an avatar that is uploaded, or bind and unbind WeChat.
 * Edits are stored through the toolbar save action, and its success toast is awaited. The await
 * helper lets the app run until a condition holds, trying at most 50 times.
 */
package com.obsara.haoqi.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.obsara.haoqi.R;
import com.obsara.haoqi.api.response.MineUser;
import com.obsara.haoqi.paging.QiniuUploader;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.server.HaoQiServer;
import com.obsara.haoqi.tools.AppDriver;
import com.umeng.socialize.UMShareAPI;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** ProfileActivity as the mine tab opens it, logged in as the seeded user, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final AppDriver driver = new AppDriver();
    private final Application app = RuntimeEnvironment.getApplication();
    private HaoQiServer server;
    private String token;

    @Before
    public void logIn() throws IOException {
        server = new HaoQiServer().start(HaoQiServer.DEFAULT_PORT);
        UserRepository repository = AppDriver.userRepository();
        token = AppDriver.background(() -> repository.loginWithPassword("+8613800138000", "123456",
                Collections.emptyList()).blockingFirst()).getAccessToken();
        driver.start(new Intent(app, ProfileActivity.class));
        // The tests act only once the profile has loaded from the server, shown by the seeded
        // nickname.
        await(() -> "Xiaoming".equals(text("text_nick_content")));
    }

    @After
    public void stopServer() {
        server.stop();
        // The WeChat uid is reset, so a uid set by a test does not carry over into the next one.
        UMShareAPI.setWechatUid(null);
    }

    @Test
    public void changedNicknameIsSaved() {
        driver.click("nick_bar");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Mia");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle(0);
        // save waits for the success toast, so the server already has the new name when it is read
        // back.
        save();
        assertEquals("Mia", mineUser().getName());
    }

    @Test
    public void pickedImageIsCroppedUploadedAndSaved() throws IOException {
        Activity profile = pickAndCropImage();
        // Save becomes enabled once the avatar upload has finished; the failing-upload test checks
        // that it stays disabled.
        await(() -> ((Toolbar) driver.view("toolbar")).getMenu().findItem(R.id.save).isEnabled());
        save();

        String avatar = mineUser().getAvatar();
        // The stored avatar must be a file URL on the local server, under avatar/ with the user id
        // and a number.
        assertTrue(avatar, avatar.matches("http://127\\.0\\.0\\.1:8765/files/avatar/u1-\\d+\\.jpg"));
        // The profile's view model state must come to hold the same URL that the server stored.
        await(() -> avatar.equals(ProfileActivity.getViewModel((ProfileActivity) profile).getState().getValue().getAvatar()));
        // Downloading the URL confirms that the uploaded file is really served and is not empty.
        try (InputStream in = new URL(avatar).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void avatarUploadThatFailsLeavesNothingToSave() throws IOException {
        QiniuUploader.useUploadHost("http://127.0.0.1:1/");  // the upload host can't be reached
        pickAndCropImage();
        // A fixed five settles is used here because no state change can be awaited; the test
        // checks that Save is still off afterwards.
        for (int i = 0; i < 5; i++) {
            driver.settle(0);
        }
        assertFalse(((Toolbar) driver.view("toolbar")).getMenu().findItem(R.id.save).isEnabled());
    }

    /** Picks an image through the chooser and crops it, as the avatar bar does; returns the profile screen. */
    private Activity pickAndCropImage() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 300 by 200 PNG is written to the cache directory, to be handed back as the picked
            // image.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity profile = driver.activity();
        driver.click("avatar_bar");
        // The avatar bar starts an image chooser for a result; the test answers it with the file's
        // URI, as a picker would.
        ShadowActivity.IntentForResult chooser = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Once the pick is delivered, the profile starts the crop screen for a result.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        // UCropActivity really runs with that intent, and its own result code and intent are fed
        // back to the profile, so the cropped file comes from the crop step itself.
        Activity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        return profile;
    }

    @Test
    public void wechatBindThenUnbindFlipsTheText() {
        // Setting a WeChat uid gives the bind flow an account to bind.
        UMShareAPI.setWechatUid("wx-profile-1");
        driver.click("wechat_bar");
        // Each click flips the label between the unbind and bind prompts, and each label is
        // awaited after its click.
        await(() -> app.getString(R.string.click_to_unbind_wechat).equals(text("text_bind")));
        driver.click("wechat_bar");
        await(() -> app.getString(R.string.click_to_bind_wechat).equals(text("text_bind")));
    }

    private void save() {
        ((Toolbar) driver.view("toolbar")).getMenu().performIdentifierAction(R.id.save, 0);
        // The success toast is the only sign awaited that the save request has finished.
        await(() -> app.getString(R.string.save_successful).equals(ShadowToast.getTextOfLatestToast()));
    }

    private MineUser mineUser() {
        return AppDriver.background(() -> AppDriver.userRepository().getMineUser(token).blockingFirst());
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    private void await(BooleanSupplier done) {
        // The loop stops as soon as the condition holds, or after 50 settles; the condition is
        // then checked once more so that a timeout fails.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            driver.settle(0);
        }
        assertTrue(done.getAsBoolean());
    }
}
