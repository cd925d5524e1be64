/*
 * Starts HomeActivity on a chosen tab through Navigator.homeIntent, against HaoQiServer on the
 * default port, and follows clicks and started intents with AppDriver. The tests cover the course
 * list, a forced-update answer from a rewritten seed, the classroom tab logged in and out, and
 * logging in from the mine tab. logIn stores the seeded account through UserRepository before a
 * screen opens.
 */
package com.obsara.haoqi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obsara.haoqi.R;
import com.obsara.haoqi.home.course.CourseDetailsActivity;
import com.obsara.haoqi.paging.Navigator;
import com.obsara.haoqi.server.HaoQiServer;
import com.obsara.haoqi.tools.AppDriver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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

    private void openHome(int tab) {
        // The tab argument is a menu item id such as R.id.home. The last argument is false here,
        // while the forced-update test passes true.
        driver.start(Navigator.instance.homeIntent(RuntimeEnvironment.getApplication(), false, tab, false));
        driver.settle(500);
    }

    private static void logIn() {
        AppDriver.background(() -> AppDriver.userRepository().loginWithPassword("+8613800138000", "123456",
                Collections.emptyList()).blockingFirst());
    }

    @Test
    public void homeListsTheSeededCoursesAndACourseOpensItsDetails() {
        openHome(R.id.home);
        assertTrue(driver.texts().toString(), driver.texts().contains("Dinosaurs"));

        RecyclerView list = (RecyclerView) driver.view("recycler_view");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performClick();
        Intent details = driver.nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c1", details.getStringExtra("courseId"));
    }

    @Test
    public void forcedUpdateOkOpensTheDownloadAndClosesHome() throws Exception {
        // Restarts the server on the same default port with a temporary copy of the seed, whose
        // app entry is turned into a forced update to version 1.1.0. The seed file itself is left
        // unchanged.
        server.stop();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/haoqi-seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject app = seed.getAsJsonObject("app").getAsJsonObject("app");
        app.addProperty("version", "1.1.0");
        app.addProperty("isForce", true);
        Path seedFile = Files.createTempFile("haoqi-seed", ".json");
        Files.write(seedFile, seed.toString().getBytes(StandardCharsets.UTF_8));
        server = new HaoQiServer(seedFile).start(HaoQiServer.DEFAULT_PORT);

        driver.start(Navigator.instance.homeIntent(RuntimeEnvironment.getApplication(), false, R.id.home, true));
        driver.settle(500);
        // android:button1 is the dialog's positive button. Pressing it must finish home and start
        // an ACTION_VIEW of the download link.
        driver.click("android:button1");
        assertTrue(driver.activity().isFinishing());
        Intent download = driver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:8765/app/haoqi.apk", download.getDataString());
    }

    @Test
    public void tabExtraOpensTheClassroomWithTheBoughtCourse() {
        logIn();
        openHome(R.id.classroom);
        assertTrue(driver.view("text_total").isShown());
        assertTrue(driver.texts().toString(), driver.texts().contains("Stars and Planets"));
    }

    @Test
    public void classroomLoggedOutOpensLogin() {
        openHome(R.id.classroom);
        driver.click("text_total");
        assertEquals("com.obsara.haoqi.login.LoginActivity", driver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void mineTabShowsTheUsersNameOnceLoggedInFromIt() {
        openHome(R.id.mine);
        android.widget.TextView name = (android.widget.TextView) driver.view("text_name");
        assertEquals(driver.activity().getString(R.string.login_or_sign_up), name.getText().toString());
        driver.click("text_name");
        assertTrue(driver.follow());
        driver.click("btn_password_login");
        // The phone is typed without the country code used by the repository calls, yet it must
        // log in to the same account.
        driver.type("edittext_phone", "13800138000");
        driver.type("edittext_password", "123456");
        driver.click("btn_finish");
        // Settles at most 50 times while waiting for the login screen to finish, so a login that
        // never ends cannot hang the test.
        for (int i = 0; i < 50 && !driver.activity().isFinishing(); i++) {
            driver.settle(0);
        }
        driver.back();
        // The TextView fetched before logging in is checked again, so this passes only if that
        // existing view was updated after login.
        assertEquals("Xiaoming", name.getText().toString());
    }
}
