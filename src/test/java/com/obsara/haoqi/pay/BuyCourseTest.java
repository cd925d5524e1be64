/*
 * Drives the purchase flow for course c1 end to end under Robolectric. Each test starts a
 * HaoQiServer on its default port and opens the sales page through CourseBuyDetailActivity's
 * launcher. It then clicks through the screens with AppDriver. The helpers chain: openSalesPage
 * fetches the course detail off the main thread, openDirectBuy follows to the direct-buy screen,
 * and payWithWechat picks a channel and follows the payment intent. The token field is shared by
 * every repository call, so logIn must run before any step that needs a logged-in user. Results
 * are checked on the screens and by asking the repository whether lesson l2 is bought.
 */
package com.obsara.haoqi.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.di.AppModule;
import com.obsara.haoqi.di.DatabaseModule;
import com.obsara.haoqi.home.HomeActivity;
import com.obsara.haoqi.login.LoginActivity;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.server.HaoQiServer;
import com.obsara.haoqi.tools.AppDriver;
import com.obsara.haoqi.vo.CourseDetail;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import java.io.IOException;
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
import org.robolectric.shadows.ShadowToast;

/** Buying course c1 (lesson l2 locked) from its sales page, against the server stand-in and the Ping++ stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BuyCourseTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh driver with no
     * screens left over.
     */
    private final AppDriver driver = new AppDriver();
    private HaoQiServer server;
    /**
     * Stays empty while logged out, and repository calls pass it as it stands; logIn replaces it
     * with the access token.
     */
    private String token = "";

    @Before
    public void startServer() throws IOException {
        server = new HaoQiServer().start(HaoQiServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
        // Resetting the pay result keeps a "success" set by one test from reaching the next.
        Pingpp.setPayResult(null);
    }

    @Test
    public void loggedOutABuyButtonOpensLogin() {
        openSalesPage();
        // The URL the web view loaded must equal the buy URL of the course detail, which is
        // fetched again with the same token.
        assertEquals(buyUrl(), shadowOf((WebView) driver.view("webView")).getLastLoadedUrl());
        driver.click("btn_group_buy");
        assertEquals(driver.activity().getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult login = shadowOf(driver.activity()).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login screen must be started for a result with request code 17, not with a plain
        // start.
        assertEquals(17, login.requestCode);
    }

    @Test
    public void directBuyCreatesAnOrderAndTheUnpaidAnswerLeavesTheLessonLocked() {
        logIn();
        Intent payment = payDirectBuy();
        // The charge extra is JSON text checked by substring, so it passes only if the text holds
        // exactly "amount":9900 with no space after the colon.
        assertTrue(payment.getStringExtra(PaymentActivity.EXTRA_CHARGE).contains("\"amount\":9900"));
        // With no pay result set, the payment answer must leave ConfirmPayActivity open and not
        // finishing, even after 500 ms of clock time.
        driver.settle(500);
        assertEquals(ConfirmPayActivity.class, driver.activity().getClass());
        assertFalse(driver.activity().isFinishing());
        assertFalse(lessonBought());
    }

    @Test
    public void paidOrderIsConfirmedAndHomeOpensOnTheClassroom() {
        logIn();
        Pingpp.setPayResult("success");
        payDirectBuy();
        // Waits for ConfirmPayActivity to finish once the paid answer is handled; the activity
        // method reference is bound now, to that screen.
        await(driver.activity()::isFinishing);
        Intent home = driver.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // A missing extra reads as the default 0, so it fails the check unless R.id.classroom is
        // itself 0.
        assertEquals(R.id.classroom, home.getIntExtra("tab", 0));
        assertTrue(lessonBought());
    }

    @Test
    public void channelPickerOpenWhenThePhoneTurnsClosesAndPayOpensItAgain() {
        logIn();
        openDirectBuy();
        driver.click("btn_pay");
        driver.turnToLandscape();
        // After the rotation, no dialog may still be showing on the current activity, so the
        // channel picker opened before it is gone.
        assertNull(driver.dialog());
        // payWithWechat clicks btn_pay again, so this passes only if the picker opens anew after
        // the rotation.
        assertTrue(payWithWechat().getStringExtra(PaymentActivity.EXTRA_CHARGE).contains("\"amount\":9900"));
    }

    @Test
    public void giftCountDoesNotGoBelowOne() {
        logIn();
        openSalesPage();
        driver.click("btn_buy_gift");
        assertTrue(driver.follow());
        // A filled total price marks the gift screen as loaded; before that the count views may
        // not hold their values yet.
        await(() -> !text("text_total_price").isEmpty());
        assertEquals(View.VISIBLE, driver.view("buy_count_group").getVisibility());
        // At a count of 1 the decrease button is disabled, so tap skips it and the count stays 1.
        tap("btn_count_decrease");
        assertEquals("1", text("buy_count_view"));
        tap("btn_count_increase");
        assertEquals("2", text("buy_count_view"));
        // Uses startsWith because the text may carry more after the price; a count of 2 must show
        // ¥198.00.
        assertTrue(text("text_total_price").startsWith("¥198.00"));
        tap("btn_count_decrease");
        // From 2, the first decrease reaches 1 and disables the button, so this second tap does
        // nothing.
        tap("btn_count_decrease");
        assertEquals("1", text("buy_count_view"));
        assertFalse(driver.view("btn_count_decrease").isEnabled());
    }

    /** Opens the sales page of c1 with the intent CourseBuyDetailActivity's launcher builds (as a locked lesson does). */
    private void openSalesPage() {
        // blockingFirst waits for the first emission; background is needed because Room refuses
        // work on the main thread.
        CourseDetail course = AppDriver.background(() -> courseRepository().getCourseDetail(token, "c1").blockingFirst());
        // A plain set-up Activity serves as the caller, so the launcher's start is recorded on its
        // shadow for the driver to pick up.
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        CourseBuyDetailActivity.launcher.start(lesson, course.getCourseId(), course.getBuyUrl(), course.getPrice());
        driver.start(shadowOf(lesson).getNextStartedActivity());
    }

    /** Direct buy, pay with WeChat: returns the intent of the Ping++ payment, whose answer has come back. */
    private Intent payDirectBuy() {
        openDirectBuy();
        return payWithWechat();
    }

    private void openDirectBuy() {
        openSalesPage();
        driver.click("btn_direct_buy");
        assertTrue(driver.follow());
        // An empty course title means the direct-buy screen has not loaded its data yet.
        await(() -> !text("text_course_title").isEmpty());
    }

    private Intent payWithWechat() {
        driver.click("btn_pay");
        driver.click("btn_pay_wx");
        // Uses peek rather than get, so the intent stays queued for follow to find and start.
        await(() -> shadowOf(driver.activity()).peekNextStartedActivity() != null);
        Intent payment = shadowOf(driver.activity()).peekNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertTrue(driver.follow());
        return payment;
    }

    private void logIn() {
        // Logs in through the app's own UserRepository and keeps only the access token for the
        // later calls.
        token = AppDriver.background(() -> AppDriver.userRepository().loginWithPassword("+8613800138000", "123456",
                Collections.emptyList()).blockingFirst()).getAccessToken();
    }

    private boolean lessonBought() {
        return AppDriver.background(() -> courseRepository().getLessonDetail(token, "l2").blockingFirst()).isBuy();
    }

    private String buyUrl() {
        return AppDriver.background(() -> courseRepository().getCourseDetail(token, "c1").blockingFirst()).getBuyUrl();
    }

    private static CourseRepository courseRepository() {
        Context context = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule();
        // Built the way the app's modules build it, so it shares the app's database file and
        // preferences with the screens under test.
        return new CourseRepository(module.provideApiService(context.getString(R.string.api_base_url)),
                new DatabaseModule().provideDatabase(context).listCourseDao(), module.provideSharedPreferences(context),
                module.provideSchedulers());
    }

    /** Taps a view as a person does: a disabled one does nothing. */
    private void tap(String id) {
        View view = driver.view(id);
        if (view.isEnabled()) {
            driver.click(id);
        }
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    private void await(BooleanSupplier done) {
        // Each settle(0) idles the looper 30 times with 20 ms sleeps, so fifty rounds allow about
        // 30 s before giving up.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            driver.settle(0);
        }
        // Fails the test when the condition never became true within the rounds.
        assertTrue(done.getAsBoolean());
    }
}
