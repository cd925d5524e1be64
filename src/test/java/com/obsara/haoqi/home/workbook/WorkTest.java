/*
 * Tests a lesson's homework, the workbook list and the wrong-answer book against a local
 * HaoQiServer, as the seeded account that logs in before each test. A WorkRepository built from
 * AppModule is used beside the UI: to send answers without the screen, and to read back what the
 * server recorded. Screens are started from intents that a bare caller activity records, through
 * the Companion launch functions. The checks poll the list rows through the await helper, because
 * the rows load asynchronously.
 */
package com.obsara.haoqi.home.workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.di.AppModule;
import com.obsara.haoqi.home.course.HomeWorkActivity;
import com.obsara.haoqi.home.course.LessonActivity;
import com.obsara.haoqi.repository.WorkRepository;
import com.obsara.haoqi.server.HaoQiServer;
import com.obsara.haoqi.tools.AppDriver;
import com.obsara.haoqi.vo.LessonWork;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Homework of a lesson, the workbooks and the wrong-answer book, logged in as the seeded user, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    private final AppDriver driver = new AppDriver();
    private final Application app = RuntimeEnvironment.getApplication();
    private HaoQiServer server;
    private String token;
    private WorkRepository works;

    @Before
    public void logIn() throws IOException {
        server = new HaoQiServer().start(HaoQiServer.DEFAULT_PORT);
        token = AppDriver.background(() -> AppDriver.userRepository().loginWithPassword("+8613800138000", "123456",
                Collections.emptyList()).blockingFirst()).getAccessToken();
        AppModule module = new AppModule();
        // This repository talks to the same api_base_url as the app, so answers it sends are the
        // ones the screens later show.
        works = new WorkRepository(module.provideApiService(app.getString(R.string.api_base_url)), module.provideSchedulers());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void answeredWorksAreSentAndAnalysed() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HomeWorkActivity.Companion.launch(caller, "l1", "What is a dinosaur?", false);
        driver.start(shadowOf(caller).getNextStartedActivity());
        // The title is matched with endsWith because other text is placed before the question.
        await(() -> text("text_work_title").endsWith("Which of these is a dinosaur?"));
        ((ViewGroup) driver.view("layout_options")).getChildAt(0).performClick(); // A. Tyrannosaurus: right
        assertTrue(text("text_work_title").endsWith("What did Stegosaurus eat?"));
        ((ViewGroup) driver.view("layout_options")).getChildAt(0).performClick(); // A. Meat: wrong
        // The result view is looked up directly, because it only exists once the last question has
        // been answered.
        await(() -> driver.activity().findViewById(R.id.text_result) != null);

        // Of the two first options clicked, only the first was right, hence 1 of 2.
        assertEquals("1 of 2 right", text("text_result"));
        ViewGroup analysis = (ViewGroup) driver.view("layout_analysis");
        assertTrue(((TextView) analysis.getChildAt(0)).getText().toString().contains("(right)"));
        assertTrue(((TextView) analysis.getChildAt(1)).getText().toString().endsWith("(wrong)\nRight answer: B. Plants"));
        // The server recorded option index 0 for both works, which matches the two clicks on the
        // first option.
        List<LessonWork> sent = AppDriver.background(() -> works.getWorks(token, "l1").blockingFirst());
        assertEquals(0, sent.get(0).getSelectedIndex());
        assertEquals(0, sent.get(1).getSelectedIndex());
    }

    @Test
    public void wrongAnswerIsInTheWrongAnswerBookAndViewAnswerRevealsIt() {
        // Choosing option 0 for w1 and w2 gives the same one right and one wrong answer as the UI
        // test, so one wrong answer lands in the book.
        Map<String, Integer> answers = new HashMap<>();
        answers.put("w1", 0);
        answers.put("w2", 0);
        AppDriver.background(() -> works.answerWork(token, "l1", answers).blockingFirst());
        // Book 2 lists the wrong answers by course.
        openBook(2);
        await(() -> "Dinosaurs: 1 wrong".equals(item(0)));
        list().getChildAt(0).performClick();
        await(() -> "What did Stegosaurus eat?".equals(item(0, R.id.text_work_title)));
        View answer = list().getChildAt(0).findViewById(R.id.text_answer);
        // The answer stays hidden until View answer is tapped.
        assertEquals(View.GONE, answer.getVisibility());

        // The row is looked up again after each await, because the list may have rebound its rows.
        list().getChildAt(0).findViewById(R.id.btn_view_answer).performClick();
        await(() -> list().getChildAt(0).findViewById(R.id.text_answer).getVisibility() == View.VISIBLE);
        assertEquals("Your answer: A. Meat\nRight answer: B. Plants", item(0, R.id.text_answer));
        list().getChildAt(0).findViewById(R.id.btn_view_lesson).performClick();
        // From a wrong answer, View lesson starts LessonActivity.
        assertEquals(LessonActivity.class.getName(), driver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void workbookListShowsTheBoughtCourseOnly() {
        // Book 1 lists the workbooks of the courses the user has bought.
        openBook(1);
        await(() -> "Stars and Planets: 0 of 1 done".equals(item(0)));
        assertEquals(1, list().getChildCount()); // not Dinosaurs, which the seed account has not bought
        list().getChildAt(0).performClick();
        // Tapping the course opens its lessons in the same list, and tapping a lesson starts its
        // homework.
        await(() -> "Our Moon: 1 to do".equals(item(0)));
        list().getChildAt(0).performClick();
        assertEquals(HomeWorkActivity.class.getName(), driver.nextStarted().getComponent().getClassName());
    }

    /** Opens MyBookActivity with the intent its launch(ctx, book) builds, as the mine tab does. */
    private void openBook(int book) {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        MyBookActivity.Companion.launch(mine, book);
        driver.start(shadowOf(mine).getNextStartedActivity());
    }

    private RecyclerView list() {
        return (RecyclerView) driver.view("list");
    }

    /**
     * A missing row gives null rather than an exception, so await can poll before the list has
     * loaded; the row itself is expected to be a TextView.
     */
    private String item(int position) {
        View child = list().getChildAt(position);
        return child == null ? null : ((TextView) child).getText().toString();
    }

    /**
     * The result is null if either the row or the view with that id is missing, which keeps
     * polling safe from exceptions.
     */
    private String item(int position, int id) {
        View child = list().getChildAt(position);
        TextView text = child == null ? null : child.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    private void await(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            driver.settle(0);
        }
        assertTrue(done.getAsBoolean());
    }
}
