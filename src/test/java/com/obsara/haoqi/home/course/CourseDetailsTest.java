/*
 * Opens CourseDetailsActivity with the intent its launcher builds, against HaoQiServer on the
 * default port. The tests check the title, the lesson list, the subscribe footer, lesson clicks
 * and the trailer player. shown and find locate a text in the recycled list by scrolling and by a
 * depth-first view search. pickHighResolutionInLandscape, logIn and courses are static and
 * package-visible. courses builds its own CourseRepository to read the server's side of the
 * subscribe state.
 */
package com.obsara.haoqi.home.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.di.AppModule;
import com.obsara.haoqi.di.DatabaseModule;
import com.obsara.haoqi.login.LoginActivity;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.server.HaoQiServer;
import com.obsara.haoqi.tools.AppDriver;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** CourseDetailsActivity as its launcher opens it with a course id, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {

    private final AppDriver driver = new AppDriver();
    private HaoQiServer server;

    @Before
    public void startServer() throws Exception {
        server = new HaoQiServer().start(HaoQiServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void seededCourseShowsItsTitleAndLessons() {
        open("c1");
        assertEquals("Dinosaurs", ((TextView) driver.view("title_view")).getText().toString());
        for (String lesson : List.of("What is a dinosaur?", "The biggest of all", "Where did they go?")) {
            assertEquals(lesson, shown(lesson).getText().toString());
        }
    }

    @Test
    public void subscribeLoggedInFlipsTheFooterAndTheServersState() {
        String token = logIn();
        open("c1");
        shown(driver.activity().getString(R.string.subscribe)).performClick();
        driver.settle(500);
        assertEquals(driver.activity().getString(R.string.unsubscribe), ((TextView) driver.view("subscribe_button")).getText().toString());
        // A separate repository asks the server directly, so this checks the server's state and
        // not only the footer text.
        assertTrue(AppDriver.background(() -> courses().getCourseDetail(token, "c1").blockingFirst().isSubscribe()));
    }

    @Test
    public void subscribeLoggedOutOpensLogin() {
        open("c1");
        shown(driver.activity().getString(R.string.subscribe)).performClick();
        driver.settle(0);
        assertEquals(driver.activity().getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), driver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void lessonClickOpensTheLesson() {
        open("c1");
        ((View) shown("The biggest of all").getParent()).performClick();
        Intent lesson = driver.nextStarted();
        assertEquals(LessonActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("c1", lesson.getStringExtra("courseId"));
        assertEquals("l2", lesson.getStringExtra("lessonId"));
    }

    @Test
    public void trailerPlayButtonStartsThePlayerAndHidesTheCover() {
        open("c1");
        driver.click("btn_play_pause");
        assertTrue(((PLVideoTextureView) driver.view("video_view")).isPlaying());
        assertEquals(View.GONE, driver.view("cover_view").getVisibility());
        assertEquals(View.GONE, driver.view("btn_play_pause").getVisibility());
    }

    @Test
    public void resolutionPickedMidTrailerGoesOnFromTheSamePosition() {
        open("c1");
        driver.click("btn_play_pause");
        // Plays 10 seconds of the trailer first. The position after switching resolution must be
        // at least 10 000 ms, so playback must go on rather than restart from 0.
        driver.settle(10_000);
        driver.click("btn_full_screen");
        long position = pickHighResolutionInLandscape(driver);
        assertTrue(String.valueOf(position), position >= 10_000);
    }

    /** The phone turns, HD is picked in the player's resolution list; returns the player's position after it. */
    static long pickHighResolutionInLandscape(AppDriver driver) {
        // Turns the phone, opens the resolution list and clicks the HD entry found by its string.
        // The player's position is read only after pending work has run.
        driver.turnToLandscape();
        driver.click("btn_resolution");
        find(driver.view("resolution_selector"), driver.activity().getString(R.string.resolution_high)).performClick();
        driver.settle(0);
        return ((PLVideoTextureView) driver.view("video_view")).getCurrentPosition();
    }

    /** Opens the course with the intent CourseDetailsActivity.launcher builds. */
    private Activity open(String courseId) {
        // A bare Activity acts as the caller. Robolectric records the intent that launch starts,
        // and the driver then starts that intent.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailsActivity.launcher.launch(caller, courseId);
        driver.start(shadowOf(caller).getNextStartedActivity());
        driver.settle(500);
        return driver.activity();
    }

    /** Scrolls the course list until a view with this text is shown, and returns it. */
    private TextView shown(String text) {
        RecyclerView list = (RecyclerView) driver.view("list_view");
        // Scrolls one adapter position at a time and searches after each settle, since the list
        // holds views only for rows in view. If no position shows the text, the test fails with
        // AssertionError.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.settle(0);
            TextView found = find(list, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    private static TextView find(View view, String text) {
        // A TextView matches only when it is shown and its text is exactly this one, so a hidden
        // or longer label is skipped. Children are searched in order, and the first match wins.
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

    /** Logs the seeded user in as the app does (the token lands in the app's database); returns the token. */
    static String logIn() {
        return AppDriver.background(() -> AppDriver.userRepository().loginWithPassword("+8613800138000", "123456",
                Collections.emptyList()).blockingFirst().getAccessToken());
    }

    /** A CourseRepository over the app's API setting, as the app builds it. */
    static CourseRepository courses() {
        Context context = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule();
        // Builds the repository with AppModule and DatabaseModule as the app does, using the base
        // URL from the app's api_base_url string.
        return new CourseRepository(module.provideApiService(context.getString(R.string.api_base_url)),
                new DatabaseModule().provideDatabase(context).listCourseDao(), module.provideSharedPreferences(context),
                module.provideSchedulers());
    }
}
