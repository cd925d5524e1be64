package com.obsara.haoqi.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import com.obsara.haoqi.R;
import com.obsara.haoqi.db.AppDb;
import com.obsara.haoqi.di.AppModule;
import com.obsara.haoqi.di.DatabaseModule;
import com.obsara.haoqi.repository.UserRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the app under Robolectric as a person would: starts the launcher from the manifest, lets time pass,
 * follows the activity the app itself starts, clicks views and types text by id name (the dialog the screen shows
 * first), scrolls lists, presses Back, prints the screen with its dialog and the toasts shown since the last print.
 */
public final class AppDriver {

    /**
     * Index into the application's list of shown toasts: print() shows only the toasts from here
     * on, so each toast appears once.
     */
    private int toastsPrinted;

    /**
     * Null until launch() or start(), and activity() fails before then.
     */
    private ActivityController<? extends Activity> current;
    /**
     * The screens under the shown one, nearest first; back() pops them and skips those that have
     * finished.
     */
    private final java.util.Deque<ActivityController<? extends Activity>> previous = new java.util.ArrayDeque<>();

    /** A UserRepository over the app's own database file, preferences and API setting, built as the app builds it. */
    public static UserRepository userRepository() {
        Context context = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule();
        AppDb db = new DatabaseModule().provideDatabase(context);
        return new UserRepository(module.provideApiService(context.getString(R.string.api_base_url)), db.userDao(),
                module.provideSharedPreferences(context), module.provideSchedulers());
    }

    /** Runs work off the main thread (Room refuses it there) and waits for its result. */
    public static <T> T background(Callable<T> work) {
        // get() blocks until the work ends; the work's own exception comes wrapped in
        // ExecutionException, and every failure leaves as IllegalStateException.
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity activity() {
        return current.get();
    }

    /** Starts the manifest's MAIN/LAUNCHER activity, as Android does. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and
        // start() then fails on it.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            // Only explicit intents work: the class is loaded from the component name, and an
            // intent without one throws NullPointerException.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> next = Robolectric.buildActivity(cls, intent);
            // Android's order on a start: the old screen pauses, the new one is created, started
            // and resumed, then the old one stops.
            if (current != null) {
                current.pause();
            }
            next.setup();
            if (current != null) {
                current.stop();
            }
            if (current != null) {
                previous.push(current);
            }
            current = next;
            settle(0);
            return next.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets background work finish and the main looper run, then advances the clock by millis. */
    public void settle(long millis) {
        // Thirty rounds of idling with a 20 ms sleep give background threads about 600 ms of real
        // time to post results, which the next idle runs. The clock does not move.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // idleFor moves the clock and runs the messages that come due, such as delayed starts; the
        // rounds after it run the work those messages began.
        if (millis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
            settle(0);
        }
    }

    /** The activity the app started last, or null. */
    public Intent nextStarted() {
        // Robolectric removes the intent it returns, so each start is reported once.
        Intent intent = shadowOf(activity()).getNextStartedActivity();
        if (intent == null) {
            // Starts made through the application context are recorded on the application, not on
            // the activity.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /** Follows the activity the app started, if any; returns whether it did. One that finishes at once returns. */
    public boolean follow() {
        Intent intent = nextStarted();
        // An intent without a component is dropped: it has left the list but is not followed.
        if (intent == null || intent.getComponent() == null) {
            return false;
        }
        start(intent);
        // A screen that finishes while it starts is closed again, so the one below is shown and
        // gets its result.
        if (activity().isFinishing() && !previous.isEmpty()) {
            back();
        }
        return true;
    }

    /** The activity shown has finished: shows again the one below it that is still open, with the result it set. */
    public void back() {
        Activity finished = activity();
        current.pause().stop().destroy();
        // A screen must be below, or pop throws NoSuchElementException. If every screen below has
        // finished, the last one popped is shown anyway.
        do {
            current = previous.pop();
        } while (current.get().isFinishing() && !previous.isEmpty());
        // The result arrives between restart and resume, as onActivityResult does on Android.
        current.restart();
        shadowOf(current.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        current.resume();
        settle(0);
    }

    /** Whether a screen is still open below the one shown. */
    public boolean hasScreenBelow() {
        return previous.stream().anyMatch(below -> !below.get().isFinishing());
    }

    /** The latest dialog still showing on the screen shown, or null. */
    public Dialog dialog() {
        // Dismissed dialogs stay in this list, hence the isShowing check. The scan runs from the
        // end, so the latest dialog wins.
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            // A dialog's context is often a wrapper around its activity. Unwrapping it keeps
            // dialogs of the screens below from matching.
            while (context instanceof ContextWrapper && context != activity()) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && context == activity()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** A view of the dialog the screen shows or of the screen, by id name ("edit_text", "android:button1"). */
    public View view(String idName) {
        Activity activity = activity();
        // A name with a package prefix, as "android:button1", resolves in that package. An unknown
        // name gives 0 and ends in the exception below.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = dialog();
        // The dialog is searched first, so an id that is in both gives the dialog's view.
        View view = id == 0 || dialog == null ? null : dialog.findViewById(id);
        if (view == null && id != 0) {
            view = activity.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view @id/" + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    public void click(String idName) {
        view(idName).performClick();
        settle(0);
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        settle(0);
    }

    public void scroll(String idName, int position) {
        ((RecyclerView) view(idName)).scrollToPosition(position);
        settle(0);
    }

    /** The phone turns to landscape: the screen shown handles it (android:configChanges) or is created again. */
    public void turnToLandscape() {
        // The qualifiers stay landscape for the rest of the test, so screens started later are
        // landscape too.
        RuntimeEnvironment.setQualifiers("+land");
        current.configurationChange();
        settle(0);
    }

    /** Presses Back on the screen shown. */
    public void pressBack() {
        activity().onBackPressed();
        settle(0);
    }

    /** Prints the activity, its fragments and its visible texts; writes a PNG when file is not empty. */
    public void print(String file) throws IOException {
        Activity activity = activity();
        System.out.println("Screen: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                printFragment(fragment, "  Fragment: ");
            }
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  Dialog: " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView());
        }
        java.util.List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // The field moves forward here, so the next print starts after these toasts.
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            // The text is read from a private field of Robolectric's toast shadow, and
            // ReflectionHelpers throws if that field is absent.
            Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsPrinted)), "text");
            System.out.println("  Toast: \"" + text + "\"");
        }
        if (file != null && !file.isEmpty()) {
            // A root with zero width or height makes createBitmap throw. The image holds the
            // screen's window only, without its dialog.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (screen saved to " + file + ")");
        }
    }

    /** The visible texts of the screen, in layout order. */
    public java.util.List<String> texts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Unlike print(), this leaves out the dialog's texts.
        collectTexts(activity().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, java.util.List<String> texts) {
        // An invisible or gone view hides its whole subtree. Views hidden by alpha or scrolling
        // still count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void printFragment(Fragment fragment, String prefix) {
        // A fragment that is not visible hides its children too. Children print with the same
        // prefix, without extra indent.
        if (!fragment.isVisible()) {
            return;
        }
        System.out.println(prefix + fragment.getClass().getName());
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            printFragment(child, prefix);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : " @id/" + idName(view);
            System.out.println("  " + view.getClass().getSimpleName() + id + ": \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static String idName(View view) {
        try {
            // Ids of other packages keep a "pkg:" prefix, the form view() accepts, so a printed
            // name can be used in a step.
            String pkg = view.getResources().getResourcePackageName(view.getId());
            return (pkg.equals(view.getContext().getPackageName()) ? "" : pkg + ":") + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }
}
