/*
 * Exercises the screens that open from the entries of the home mine tab. Before each test, a local
 * HaoQiServer is started and the seeded account logs in through the user repository. Home is then
 * opened on the mine tab. The open helper clicks an entry, follows the started intent and checks
 * which activity class is now showing. The tests then read the list texts, click through rows or
 * use settings actions. They check what the server returns, such as cleared message counts and an
 * emptied token after logout.
 */
package com.obsara.haoqi.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.home.HomeActivity;
import com.obsara.haoqi.paging.FileStorage;
import com.obsara.haoqi.paging.Navigator;
import com.obsara.haoqi.server.HaoQiServer;
import com.obsara.haoqi.tools.AppDriver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab's lists, opened from their entries by the seeded, logged-in user, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    private final AppDriver driver = new AppDriver();
    private HaoQiServer server;

    @Before
    public void logInAndOpenTheMineTab() throws IOException {
        server = new HaoQiServer().start(HaoQiServer.DEFAULT_PORT);
        // Logging in before home starts lets the mine tab open as the logged-in user.
        AppDriver.background(() -> AppDriver.userRepository().loginWithPassword("+8613800138000", "123456",
                Collections.emptyList()).blockingFirst());
        // R.id.mine selects the tab that home opens on.
        driver.start(Navigator.instance.homeIntent(RuntimeEnvironment.getApplication(), false, R.id.mine, false));
        driver.settle(300);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void faqListShowsTheQuestionsAndOneOpensItsAnswer() {
        open("entry_faq", FaqListActivity.class);
        assertTrue(texts(), texts().contains("How do I buy a course?"));
        // Clicking the first question row should start the answer screen, which follow then moves
        // the driver to.
        list().getChildAt(0).performClick();
        driver.settle(0);
        assertTrue(driver.follow());
        driver.settle(300);
        assertEquals("Open the course, tap Buy and choose direct buy, group buy or gift.",
                ((TextView) driver.view("text_answer")).getText().toString());
    }

    @Test
    public void systemMessagesAreListedAndTheirCountCleared() {
        TextView entry = (TextView) driver.view("entry_messages");
        // The unread count is part of the entry's text, and the entry object is kept for a second
        // check after the list has opened.
        assertEquals("System messages (5)", entry.getText().toString());
        open("entry_messages", MyMessagesActivity.class);
        assertTrue(texts(), texts().contains("Welcome to HaoQi"));
        assertTrue(texts(), texts().contains("New course: Dinosaurs"));
        // Opening the message list is enough to clear the count on the entry left behind on the
        // home screen.
        assertEquals("System messages", entry.getText().toString());
    }

    @Test
    public void myCommentsAreListed() {
        open("entry_comments", MyCommentsActivity.class);
        assertTrue(texts(), texts().contains("My son loves the dinosaur lesson!"));
        assertTrue(texts(), texts().contains("Thank you!"));
    }

    @Test
    public void giftsAreListed() {
        open("entry_presents", MyPresentsActivity.class);
        assertTrue(texts(), texts().contains("Dinosaurs"));
    }

    @Test
    public void groupBuysAreListed() {
        open("entry_group_buy", MyGroupBuyActivity.class);
        assertTrue(texts(), texts().contains("Stars and Planets: 2 of 2 joined"));
    }

    @Test
    public void chatShowsTheServiceMessageAndASentOne() {
        open("entry_chat", IMActivity.class);
        assertTrue(texts(), texts().contains("Welcome to HaoQi! Ask us anything here."));
        // The typed text must appear in the list after sending, next to the service's welcome
        // message.
        driver.type("edit_msg", "When is the next lesson?");
        driver.click("btn_send");
        driver.settle(300);
        assertTrue(texts(), texts().contains("When is the next lesson?"));
    }

    @Test
    public void logoutClearsTheTokenAndTheMineTabOffersLogin() {
        open("entry_settings", SettingActivity.class);
        driver.click("btn_logout");
        driver.settle(300);
        // Logging out starts another screen, which follow moves to; the test expects it to be home
        // again.
        assertTrue(driver.follow());
        driver.settle(300);
        assertEquals(HomeActivity.class, driver.activity().getClass());
        // After logout, the stored remote access token is the empty string.
        assertEquals("", AppDriver.background(() -> AppDriver.userRepository().getRemoteAccessToken().blockingFirst()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_or_sign_up),
                ((TextView) driver.view("text_name")).getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws IOException {
        // The folder is created if it is missing, and a 2048-byte file is put in it, so clearing
        // the cache has something to delete.
        File dir = FileStorage.instance.imageDir(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        Files.write(new File(dir, "cover.jpg").toPath(), new byte[2048]);
        open("entry_settings", SettingActivity.class);
        driver.click("btn_clear_cache");
        driver.settle(300);
        // An empty listing shows that clear cache removed the file and left the folder with
        // nothing in it.
        assertEquals(0, dir.list().length);
    }

    /**
     * Asserting follow and then the activity class catches an entry that opens the wrong screen,
     * or opens none.
     */
    private void open(String entry, Class<?> screen) {
        driver.click(entry);
        assertTrue(driver.follow());
        driver.settle(300);
        assertEquals(screen, driver.activity().getClass());
    }

    private RecyclerView list() {
        return (RecyclerView) driver.view("recycler_view");
    }

    /**
     * The texts are joined with newlines and serve both as the assertion message and as the
     * haystack for contains, so a match can also fall across two texts.
     */
    private String texts() {
        return String.join("\n", driver.texts());
    }
}
