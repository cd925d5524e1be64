package com.obsara.haoqi.tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would (manifest, HaoQiApp, LauncherActivity), lets the splash pass, follows the screens
 * the app opens and prints each one. app.steps runs actions in order, separated by ';':
 * click:ID, type:ID=TEXT, wait:MILLIS. app.screenshot=FILE.png saves each screen (FILE-1.png, FILE-2.png ...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    private int shots;

    @Test
    public void launch() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        show(driver);
        driver.settle(1500);
        followAll(driver);
        for (String step : System.getProperty("app.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("-- " + step);
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("click:")) {
                driver.click(arg);
            } else if (step.startsWith("type:")) {
                driver.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("wait:")) {
                driver.settle(Long.parseLong(arg));
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            if (!followAll(driver)) {
                if (driver.activity().isFinishing()) {
                    driver.back();
                }
                show(driver);
            }
        }
    }

    private boolean followAll(AppDriver driver) throws Exception {
        boolean moved = false;
        while (driver.follow()) {
            moved = true;
            show(driver);
        }
        return moved;
    }

    private void show(AppDriver driver) throws Exception {
        String file = System.getProperty("app.screenshot", "");
        if (!file.isEmpty()) {
            file = file.replaceFirst("(\\.png)?$", "-" + (++shots) + ".png");
        }
        driver.print(file);
    }
}
