/*
 * One JUnit test drives the app through an AppDriver: after launch it prints the first screen,
 * settles 1500 ms, and calls follow until it returns false, printing after each true. Each step is
 * run and followed the same way. When a step opens no new screen, the current one is printed
 * again, or the driver goes back first if the activity is finishing, and the run ends when no
 * screen is left below.
 */
package com.obsara.haoqi.tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would (manifest, HaoQiApp, LauncherActivity), lets the splash pass, follows the screens
 * the app opens and prints each one. app.steps runs actions in order, separated by ';':
 * click:ID, type:ID=TEXT, wait:MILLIS, scroll:ID=POSITION, back. app.steps=- reads them from standard input, one a
 * line, until a line "end". app.screenshot=FILE.png saves each screen (FILE-1.png, FILE-2.png ...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * Counts only the shows that save a screenshot, so the n-th saved screen is FILE-n.png.
     */
    private int shots;

    @Test
    public void launch() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        show(driver);
        driver.settle(1500);
        followAll(driver);
        String steps = System.getProperty("app.steps", "");
        boolean interactive = steps.equals("-");
        if (interactive) {
            System.out.println("-- steps from standard input, one a line; a line \"end\" ends the run");
        }
        // Semicolons become line breaks, so scripted and interactive steps go through the same
        // readLine loop.
        BufferedReader input = new BufferedReader(interactive ? new InputStreamReader(System.in) : new StringReader(steps.replace(';', '\n')));
        // The loop stops at end of input or at a line that is "end" once trimmed.
        for (String step = input.readLine(); step != null && !step.trim().equals("end"); step = input.readLine()) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("-- " + step);
            try {
                run(driver, step);
            } catch (RuntimeException e) {
                // A failing scripted step fails the whole test, while an interactive one is only
                // reported. The continue then skips following and printing, because the step may
                // not have acted.
                if (!interactive) {
                    throw e;
                }
                System.out.println("  ! " + e);
                continue;
            }
            // No new screen opened, so the step may have changed or closed the current one. A
            // finishing activity with nothing below returns from the test; otherwise back()
            // reaches the screen below before it is printed.
            if (!followAll(driver)) {
                if (driver.activity().isFinishing()) {
                    if (!driver.hasScreenBelow()) {
                        System.out.println("-- the last screen has finished: the app is closed");
                        return;
                    }
                    driver.back();
                }
                show(driver);
            }
        }
    }

    private static void run(AppDriver driver, String step) {
        // Everything after the first ':'; "back" has none, so indexOf gives -1 and arg is the
        // whole step, which is then unused.
        String arg = step.substring(step.indexOf(':') + 1);
        if (step.startsWith("click:")) {
            driver.click(arg);
        } else if (step.startsWith("type:")) {
            // Splits at the first '=', so "type:name=a=b" types "a=b" into name. Without '=',
            // substring throws, which the caller handles like any failed step.
            driver.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        } else if (step.startsWith("wait:")) {
            driver.settle(Long.parseLong(arg));
        } else if (step.startsWith("scroll:")) {
            driver.scroll(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
        } else if (step.equals("back")) {
            driver.pressBack();
        } else {
            throw new IllegalArgumentException("unknown step " + step);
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
            // "shot.png" gives shot-1.png, shot-2.png and so on; "shot" without the extension gets
            // the same names, since the optional group then matches empty at the end.
            file = file.replaceFirst("(\\.png)?$", "-" + (++shots) + ".png");
        }
        driver.print(file);
    }
}
