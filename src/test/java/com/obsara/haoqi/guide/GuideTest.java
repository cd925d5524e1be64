/*
 * Drives the app from launch through the guide screens with AppDriver, against HaoQiServer on the
 * default port, then checks which activity was started and what was stored. All three tests share
 * walkTheGuide. They differ only in whether the user logs in first and whether the typed name is
 * empty.
 */
package com.obsara.haoqi.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obsara.haoqi.api.response.LoginUser;
import com.obsara.haoqi.home.HomeActivity;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.server.HaoQiServer;
import com.obsara.haoqi.tools.AppDriver;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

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

    private void walkTheGuide(String name) {
        driver.launch();
        // Waits 1500 ms for the launch screen to move on. The welcome screen may or may not
        // appear, so it is passed only when it is the current activity.
        driver.settle(1500);
        driver.follow();
        if (driver.activity() instanceof GuideWelcomeActivity) {
            driver.click("btn_start");
            driver.follow();
        }
        assertEquals(GuideActivity.class, driver.activity().getClass());
        // Picks the girl option and an age button. The first test expects these to be stored as
        // gender 2, the Gender.GIRL value, and age 8.
        driver.click("select_girl");
        driver.click("button7");
        driver.type("edit_text_name", name);
        driver.click("btn_next");
        driver.settle(0);
    }

    @Test
    public void newUserWalksTheGuideAndLandsHomeWithTheGuideUserStored() {
        UserRepository repository = AppDriver.userRepository();
        walkTheGuide("Lily");

        Intent home = driver.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // getGuideUsers completes after one snapshot, so blockingFirst returns the stored local
        // users.
        List<GuideUser> stored = AppDriver.background(() -> repository.getGuideUsers().blockingFirst());
        assertEquals(Collections.singletonList(new GuideUser(2, 8, "Lily")), stored);
        assertTrue(repository.isGuideShown());
    }

    @Test
    public void loggedInUsersNameReachesTheServer() {
        UserRepository repository = AppDriver.userRepository();
        // The user logs in before the guide, so the name typed there must reach the server
        // profile, which getMineUser reads back with the same token.
        LoginUser user = AppDriver.background(() -> repository.loginWithPassword("+8613800138000", "123456",
                Collections.emptyList()).blockingFirst());
        walkTheGuide("Mia");

        assertEquals(HomeActivity.class.getName(), driver.nextStarted().getComponent().getClassName());
        String name = AppDriver.background(() -> repository.getMineUser(user.getAccessToken()).blockingFirst().getName());
        assertEquals("Mia", name);
    }

    @Test
    public void emptyNameOnlyShakesTheFieldAndStays() {
        walkTheGuide("");

        // The empty name is refused before anything is saved, which the still-false guide flag
        // confirms.
        assertNull(driver.nextStarted());
        assertEquals(GuideActivity.class, driver.activity().getClass());
        assertEquals(false, AppDriver.userRepository().isGuideShown());
        assertTrue(driver.view("edit_text_name").isShown());
    }
}
