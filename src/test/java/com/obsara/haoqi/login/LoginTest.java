/*
 * Walks LoginActivity, opened as Navigator.startLogin opens it, through password login, SMS
 * sign-up, password reset and WeChat login against a local HaoQiServer. The tests also check that
 * bad input is refused before anything is sent. Screens inside the activity are fragments under
 * the nav host, and screen() reads which one is current. The code helper takes the SMS code from
 * the server once it has been sent, so the tests type the real code. Because the app's calls run
 * asynchronously, every wait goes through await, which settles up to 50 times.
 */
package com.obsara.haoqi.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsara.haoqi.R;
import com.obsara.haoqi.guide.GuideActivity;
import com.obsara.haoqi.home.HomeActivity;
import com.obsara.haoqi.paging.Navigator;
import com.obsara.haoqi.server.HaoQiServer;
import com.obsara.haoqi.tools.AppDriver;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity as Navigator.startLogin opens it, against the server stand-in: the four ways in, then the checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800138000"; // seeded account, password 123456
    /**
     * This number is not seeded, so its verification code leads to setting a password and then to
     * the guide.
     */
    private static final String NEW_PHONE = "13912345678";

    private final AppDriver driver = new AppDriver();
    private HaoQiServer server;

    @Before
    public void startServer() throws IOException {
        server = new HaoQiServer().start(HaoQiServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
        UMShareAPI.setWechatUid(null);
    }

    @Test
    public void passwordLoginOpensHome() {
        openLogin(false);
        driver.click("btn_password_login");
        driver.type("edittext_phone", PHONE);
        driver.type("edittext_password", "123456");
        driver.click("btn_finish");
        // Login succeeds when the activity finishes and home is the activity it started.
        assertStarted(HomeActivity.class);
    }

    @Test
    public void smsSignUpOfANewPhoneOpensTheGuide() {
        toSetPassword(NEW_PHONE);
        driver.type("edittext_password", "secret123");
        driver.click("btn_finish");
        assertStarted(GuideActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        openLogin(false);
        driver.click("btn_password_login");
        driver.type("edittext_phone", PHONE);
        driver.click("text_forget");
        // The server keys codes by number with the +86 prefix; typing the code alone moves the
        // flow on, without clicking a button.
        driver.type("edit_text_code", code("+86" + PHONE));
        awaitScreen(PasswordResetFragment.class);
        driver.type("edittext_password", "newpass123");
        driver.click("btn_finish");
        awaitScreen(PasswordLoginFragment.class);
        driver.type("edittext_phone", PHONE);
        driver.type("edittext_password", "newpass123");
        driver.click("btn_finish");
        assertStarted(HomeActivity.class);
    }

    @Test
    public void wechatLoginOfANewUnionIdBindsThePhoneAndReturnsToTheCaller() {
        // An unknown WeChat uid makes login ask for a phone to bind.
        UMShareAPI.setWechatUid("wx-new-1");
        // needBack set to true makes a successful login finish with RESULT_OK back to the caller,
        // instead of opening home.
        Activity login = openLogin(true);
        driver.click("image_wehcat");
        awaitScreen(PhoneLoginFragment.class);
        driver.type("edittext_phone", PHONE);
        driver.click("btn_next");
        driver.type("edit_text_code", code("+86" + PHONE));
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void emptyPhoneShakesAndSendsNothing() {
        openLogin(false);
        driver.click("btn_password_login");
        driver.click("btn_finish");
        driver.settle(500);
        // No request reaching the server shows that the check stopped the login before any network
        // call.
        assertEquals(0, server.requestCount());
        assertEquals(PasswordLoginFragment.class, screen());
        // An empty phone leaves the helper text blank, whereas a badly formatted number shows an
        // error there.
        assertEquals("", text("text_helper"));
    }

    @Test
    public void badPhoneFormatIsShownUnderTheField() {
        openLogin(false);
        driver.click("btn_password_login");
        driver.type("edittext_phone", "12345678901");
        driver.click("btn_finish");
        assertEquals(driver.activity().getString(R.string.phone_format_error), text("text_helper"));
        assertEquals(0, server.requestCount());
    }

    @Test
    public void passwordShorterThan8IsRefused() {
        toSetPassword(NEW_PHONE);
        // Seven characters, one short of the minimum.
        driver.type("edittext_password", "secret1");
        driver.click("btn_finish");
        assertEquals(driver.activity().getString(R.string.password_length_error), ShadowToast.getTextOfLatestToast());
        assertEquals(SetPasswordFragment.class, screen());
    }

    @Test
    public void wrongCodeIsShownUnderTheCode() {
        openLogin(false);
        driver.click("btn_code_login");
        driver.type("edittext_phone", PHONE);
        driver.click("btn_next");
        // Whatever code was really sent, the typed code is one that differs from it.
        driver.type("edit_text_code", "0000".equals(code("+86" + PHONE)) ? "1111" : "0000");
        await(() -> !text("text_helper").isEmpty());
        assertEquals("Wrong verification code", text("text_helper"));
    }

    /** Opens LoginActivity with the intent Navigator.startLogin builds (request code 17). */
    private Activity openLogin(boolean needBack) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.instance.startLogin(caller, needBack);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // Navigator starts login for a result with request code 17.
        assertEquals(17, started.requestCode);
        return driver.start(started.intent);
    }

    private void toSetPassword(String phone) {
        openLogin(false);
        driver.click("btn_code_login");
        driver.type("edittext_phone", phone);
        driver.click("btn_next");
        driver.type("edit_text_code", code("+86" + phone));
        awaitScreen(SetPasswordFragment.class);
    }

    /** The SMS code the server sent to this phone, once the code screen has asked for it. */
    private String code(String phone) {
        // The code is asked for only once the server has recorded one for this phone, so the test
        // never reads it before it has been sent.
        await(() -> server.lastCode(phone) != null);
        return server.lastCode(phone);
    }

    private void awaitScreen(Class<?> screen) {
        await(() -> screen().equals(screen));
    }

    /** Lets the app work (its calls run on background threads) until done holds. */
    private void await(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            driver.settle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    private Class<?> screen() {
        // The current screen is the primary navigation fragment inside the nav host fragment.
        return ((FragmentActivity) driver.activity()).getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment().getClass();
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    private void assertStarted(Class<? extends Activity> next) {
        // The login activity is captured before the wait, so the test checks that it finished and
        // what it started.
        await(driver.activity()::isFinishing);
        assertEquals(next.getName(), driver.nextStarted().getComponent().getClassName());
    }
}
