/*
 * Drives LessonActivity in Robolectric against a local HaoQiServer that is started on the default
 * port before each test and stopped after it. Each test first fetches the course state through
 * CourseDetailsTest's repository, as the course details screen would. It then launches the lesson
 * through LessonActivity.launcher from a bare caller activity and checks one of these: playback,
 * the buy gate on a paid lesson, progress reported back to the server, comments, or the retry bar
 * after a network failure. The shown and find helpers walk the view tree for visible text,
 * scrolling the comment list when the text is not laid out yet.
 */
package com.obsara.haoqi.home.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.obsara.haoqi.R;
import com.obsara.haoqi.api.response.CreateOrderResult;
import com.obsara.haoqi.di.AppModule;
import com.obsara.haoqi.login.LoginActivity;
import com.obsara.haoqi.repository.CourseOrderRepository;
import com.obsara.haoqi.server.HaoQiServer;
import com.obsara.haoqi.tools.AppDriver;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** LessonActivity as the course details open it, against the server stand-in: the purchase gate, progress, comments. */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own driver and starts from
     * no open activity.
     */
    private final AppDriver driver = new AppDriver();
    private HaoQiServer server;

    @Before
    public void startServer() throws Exception {
        // The same port is reused on restart in the retry test, because the app reaches the server
        // at this fixed address.
        server = new HaoQiServer().start(HaoQiServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void freeLessonPlaysAndReportsProgress() {
        String token = CourseDetailsTest.logIn();
        open(token, "c1", "l1");
        // Tapping play should start the video and hide the cover image over it.
        driver.click("btn_play_pause");
        assertTrue(((PLVideoTextureView) driver.view("video_view")).isPlaying());
        assertEquals(View.GONE, driver.view("image_video_cover").getVisibility());

        // Settling for the player's whole duration plays the lesson to its end, which is what
        // brings up the overlay and makes the app report progress.
        driver.settle(PLVideoTextureView.DURATION_MS);
        assertEquals(View.VISIBLE, driver.view("overlay_layout").getVisibility());
        // the first of the course's three lessons learnt to the end
        assertEquals(33, (int) AppDriver.background(() -> CourseDetailsTest.courses().getCourseDetail(token, "c1").blockingFirst().getLearnProgress()));
    }

    @Test
    public void resolutionPickedMidLessonGoesOnFromTheSamePosition() {
        open(CourseDetailsTest.logIn(), "c1", "l1");
        driver.click("btn_play_pause");
        // The test plays 10 seconds before switching resolution, so a position of at least 10000
        // ms shows the player resumed from where it was and did not start again at 0.
        driver.settle(10_000);
        long position = CourseDetailsTest.pickHighResolutionInLandscape(driver);
        // The position is passed as the failure message, so a failure shows where playback
        // actually was.
        assertTrue(String.valueOf(position), position >= 10_000);
    }

    @Test
    public void paidLessonNotBoughtShowsBuyAndNoPlay() {
        String token = CourseDetailsTest.logIn();
        // Lesson l2 is paid and the logged-in user has not bought course c1, so the buy button
        // shows in place of play.
        open(token, "c1", "l2");
        assertEquals(View.VISIBLE, driver.view("btn_watch").getVisibility());
        assertEquals(View.GONE, driver.view("btn_play_pause").getVisibility());

        driver.click("btn_watch");
        // The buy screen is identified by class name and must carry the course id, so buying
        // covers the whole course and not just the lesson.
        Intent buy = driver.nextStarted();
        assertEquals("com.obsara.haoqi.pay.CourseBuyDetailActivity", buy.getComponent().getClassName());
        assertEquals("c1", buy.getStringExtra("courseId"));
    }

    @Test
    public void paidLessonPlaysOnceTheOrderIsConfirmed() {
        String token = CourseDetailsTest.logIn();
        open(token, "c1", "l2");
        assertEquals(View.GONE, driver.view("btn_play_pause").getVisibility());

        // The order repository is built straight from AppModule with the app's api_base_url, so
        // the test can buy the course without going through the payment screens.
        CourseOrderRepository orders = new CourseOrderRepository(new AppModule().provideApiService(
                RuntimeEnvironment.getApplication().getString(R.string.api_base_url)), new AppModule().provideSchedulers());
        // Both order calls block, so they go through AppDriver.background, which returns the
        // lambda's result once it is done.
        AppDriver.background(() -> {
            CreateOrderResult order = orders.createOrder(token, "c1", 1, 1, "alipay").blockingFirst();
            // confirmOrder needs the charge id, read here as the "id" field of the JSON string
            // that createOrder returns as its ping charge.
            String chargeId = JsonParser.parseString(order.getPingCharge()).getAsJsonObject().get("id").getAsString();
            return orders.confirmOrder(token, order.getOrderId(), chargeId).blockingFirst();
        });

        // The lesson is opened again so that the course state is fetched afresh, now with the
        // order confirmed.
        open(token, "c1", "l2");
        assertEquals(View.GONE, driver.view("btn_watch").getVisibility());
        driver.click("btn_play_pause");
        assertTrue(((PLVideoTextureView) driver.view("video_view")).isPlaying());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void commentOfALoggedInUserAppearsInTheCommentsTab() {
        String token = CourseDetailsTest.logIn();
        open(token, "c1", "l1");
        // shown may scroll the comment list to reach the write-comment entry before clicking it.
        shown(driver.activity().getString(R.string.write_comment)).performClick();
        driver.settle(0);

        // The comment dialog is the latest dialog shown; its positive button sends the text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_comment)).setText("We counted the bones together");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle(500);
        // right after the refresh, without scrolling: the new comment first, the seeded one once
        RecyclerView list = driver.activity().findViewById(R.id.comment_list);
        List<String> comments = new ArrayList<>();
        // Only the children of the RecyclerView are read, which are the rows currently laid out,
        // and any row whose text view is missing or hidden is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text);
            if (text != null && text.isShown()) {
                comments.add(text.getText().toString());
            }
        }
        assertEquals(Arrays.asList("We counted the bones together", "Great first lesson!"), comments);
    }

    @Test
    public void loggedOutAskingToCommentOpensLogin() {
        // An empty token is how a logged-out user opens the lesson.
        open("", "c1", "l1");
        shown(driver.activity().getString(R.string.write_comment)).performClick();
        driver.settle(0);
        assertEquals(driver.activity().getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), driver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void networkErrorShowsTheRetryBarWhoseRetryLoadsTheLesson() throws Exception {
        // The course state is fetched while the server is still up; only after that is the server
        // stopped, so that the lesson screen's own loading fails.
        CourseDetailsState state = AppDriver.background(() -> CourseDetailsTest.courses().getCourseState("", "c1").blockingFirst());
        server.stop();
        open(state, "c1", "l1");
        // The snackbar action is the retry button, and its text view must be on screen.
        TextView retry = (TextView) driver.view("snackbar_action");
        assertTrue(retry.isShown());
        assertEquals(driver.activity().getString(R.string.network_error_retry), ((TextView) driver.view("snackbar_text")).getText().toString());

        // Restarting on the same port before tapping retry lets the retried request succeed.
        server.start(HaoQiServer.DEFAULT_PORT);
        retry.performClick();
        driver.settle(500);
        // A loaded title shows that the retry fetched the lesson.
        assertEquals("What is a dinosaur?", ((TextView) driver.view("title_view")).getText().toString());
    }

    /** Opens the lesson with the intent LessonActivity.launcher builds from the course the server sends. */
    private void open(String token, String courseId, String lessonId) {
        // The course state is fetched with the given token, so an empty token yields the
        // logged-out state.
        open(AppDriver.background(() -> CourseDetailsTest.courses().getCourseState(token, courseId).blockingFirst()), courseId, lessonId);
    }

    private void open(CourseDetailsState state, String courseId, String lessonId) {
        // Under Robolectric the launcher's startActivity is only recorded on the caller, so the
        // intent is taken back from its shadow and started by the driver.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LessonActivity.launcher.start(caller, courseId, lessonId, state.getLessons(), state.getCourse());
        driver.start(shadowOf(caller).getNextStartedActivity());
        // The pause lets the lesson screen finish its first load before the test looks at it.
        driver.settle(500);
    }

    /** The shown text view with this text on the lesson page, scrolling the comments through if needed. */
    private TextView shown(String text) {
        // The whole window is searched first, and only on a miss does the comment list get
        // scrolled.
        TextView found = find(driver.activity().getWindow().getDecorView(), text);
        RecyclerView comments = driver.activity().findViewById(R.id.comment_list);
        // The list is scrolled one adapter position at a time and stops at the first hit; when the
        // list is empty, the loop does not run and the search fails.
        for (int i = 0; found == null && i < comments.getAdapter().getItemCount(); i++) {
            comments.scrollToPosition(i);
            // Each scroll needs a settle, so that the new rows are laid out before they are
            // searched.
            driver.settle(0);
            found = find(comments, text);
        }
        if (found == null) {
            throw new AssertionError("not shown: " + text);
        }
        return found;
    }

    /**
     * A depth-first search in child order returns the first text view that is shown and whose
     * whole text equals the given text; if none is found, it returns null.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
