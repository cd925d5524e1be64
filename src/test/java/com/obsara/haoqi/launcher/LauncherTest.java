package com.obsara.haoqi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.obsara.haoqi.guide.GuideWelcomeActivity;
import com.obsara.haoqi.tools.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void freshInstallOpensTheGuideWelcomeAfterTheSplash() {
        AppDriver driver = new AppDriver();
        driver.launch();
        assertEquals(LauncherActivity.class, driver.activity().getClass());
        driver.settle(1000);
        assertNull(driver.nextStarted());
        driver.settle(600);
        Intent next = driver.nextStarted();
        assertEquals(GuideWelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
