/*
 * Checks where LauncherActivity sends the user after the splash, in three cases. A fresh install
 * goes to the guide welcome only after a delay, with nothing started at 1000 ms and the welcome
 * started by 1600 ms. A stored login whose guide is done goes home, with checkUpdate set. A stored
 * login without a finished guide goes to the guide. storeLoggedInUser writes the account row, and
 * the guide user when asked, before launch, so that the launcher reads them at startup. No server
 * is started.
 */
package com.obsara.haoqi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.obsara.haoqi.db.AppDb;
import com.obsara.haoqi.di.DatabaseModule;
import com.obsara.haoqi.guide.GuideActivity;
import com.obsara.haoqi.guide.GuideUser;
import com.obsara.haoqi.guide.GuideWelcomeActivity;
import com.obsara.haoqi.home.HomeActivity;
import com.obsara.haoqi.tools.AppDriver;
import com.obsara.haoqi.vo.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void freshInstallOpensTheGuideWelcomeAfterTheSplash() {
        driver.launch();
        assertEquals(LauncherActivity.class, driver.activity().getClass());
        // After 1000 ms nothing has been started yet; after a further 600 ms the welcome screen
        // has.
        driver.settle(1000);
        assertNull(driver.nextStarted());
        driver.settle(600);
        assertEquals(GuideWelcomeActivity.class.getName(), driver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggedInUserWhoseGuideIsDoneGoesHome() {
        storeLoggedInUser(true);
        driver.launch();
        driver.settle(1500);
        Intent next = driver.nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home is asked to check for an update when it comes from the launcher.
        assertEquals(true, next.getBooleanExtra("checkUpdate", false));
    }

    @Test
    public void loggedInUserWhoseGuideIsNotDoneGoesToTheGuide() {
        storeLoggedInUser(false);
        driver.launch();
        driver.settle(1500);
        assertEquals(GuideActivity.class.getName(), driver.nextStarted().getComponent().getClassName());
    }

    /** Stores what a login leaves behind (the account row with its token) and, if asked, a finished guide. */
    private static void storeLoggedInUser(boolean guideDone) {
        Context context = RuntimeEnvironment.getApplication();
        AppDb db = new DatabaseModule().provideDatabase(context);
        AppDriver.background(() -> {
            // The row holds the access token that a login would have stored, so the launcher
            // treats the user as logged in.
            db.userDao().insertUser(new User("remote", "u1", "Lily", null, "+8613800138000", 2, 7, "token-1", false));
            if (guideDone) {
                AppDriver.userRepository().saveGuideUserAsync(new GuideUser(2, 7, "Lily")).blockingAwait();
            }
            // background needs a value to return, so the lambda returns null.
            return null;
        });
    }
}
