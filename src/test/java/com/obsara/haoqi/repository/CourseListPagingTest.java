/*
 * Checks paging of the home course list with CourseRepository over an in-memory Room database and
 * a HaoQiServer on a free port. The server's seed file is padded to 25 courses. Each test observes
 * the PagedList LiveData forever and stores the latest list in shown. scrollToTheEnd keeps asking
 * for the last item while idling the main looper, until 25 items arrive or 100 rounds pass. The
 * second test first caches the first page, ends that run, then refreshes a new listing and must
 * still reach the second page.
 */
package com.obsara.haoqi.repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.room.Room;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.db.AppDb;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.server.HaoQiServer;
import com.obsara.haoqi.vo.ListCourse;
import com.obsara.haoqi.vo.Listing;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The home course list: Room-cached pages filled from the server by the next cursor; the second page loads at the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CourseListPagingTest {
    private HaoQiServer server;
    private AppDb db;
    /**
     * Holds the latest list the observer received; it stays null until the first delivery, which
     * the loops check for.
     */
    private PagedList<ListCourse> shown;

    @After
    public void tearDown() {
        server.stop();
        db.close();
    }

    @Test
    public void secondPageLoadsAfterTheFirst() throws Exception {
        CourseRepository repository = repository();
        repository.listCourses(new CompositeDisposable(), "").getPagedList().observeForever(list -> shown = list);
        scrollToTheEnd();
        // 25 is the first page of 20 plus the 5 courses left for the second page.
        assertEquals(25, shown.size());
        assertEquals("Dinosaurs", shown.get(0).getTitle());
        // The padded copies take titles "Course " + (i + 1) for i up to 24, so the last one is
        // "Course 25" as long as the seed has fewer than 25 courses.
        assertEquals("Course 25", shown.get(24).getTitle());
    }

    @Test
    public void aCachedFirstPageRefreshedAtStartStillLoadsTheSecond() throws Exception {
        CourseRepository repository = repository();
        CompositeDisposable firstRun = new CompositeDisposable();
        Observer<PagedList<ListCourse>> firstList = list -> shown = list;
        LiveData<PagedList<ListCourse>> cached = repository.listCourses(firstRun, "").getPagedList();
        cached.observeForever(firstList);
        // Waits for the full first page of 20, for at most 100 rounds of 50 ms.
        for (int i = 0; i < 100 && (shown == null || shown.size() < 20); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(20, shown.size());
        // Removing the old observer and disposing the first run's subscriptions ensures that only
        // the new listing updates shown.
        cached.removeObserver(firstList);
        firstRun.dispose();

        // the app starts again over the cached first page and refreshes it, as the home tab does
        Listing<ListCourse> listing = repository.listCourses(new CompositeDisposable(), "");
        listing.getPagedList().observeForever(list -> shown = list);
        // getRefresh returns a Kotlin function, so the refresh runs through invoke.
        listing.getRefresh().invoke();
        scrollToTheEnd();
        assertEquals(25, shown.size());
    }

    /** A CourseRepository over an in-memory database and a server whose 25 courses fill two pages (the first holds 20). */
    private CourseRepository repository() throws Exception {
        // The path is relative to the working directory the tests run in.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/haoqi-seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray courses = seed.getAsJsonArray("courses");
        for (int i = courses.size(); i < 25; i++) {
            // deepCopy keeps the edits below from changing the seed's first course.
            JsonObject copy = courses.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("courseId", "copy" + i);
            copy.addProperty("title", "Course " + (i + 1));
            copy.add("lessons", new JsonArray());
            courses.add(copy);
        }
        Path seedFile = Files.createTempFile("haoqi-seed", ".json");
        Files.write(seedFile, seed.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, and getPort reads the one chosen for the
        // Retrofit base URL.
        server = new HaoQiServer(seedFile).start(0);

        ApiService api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, AppDb.class).build();
        return new CourseRepository(api, db.listCourseDao(), context.getSharedPreferences("test", Context.MODE_PRIVATE),
                new AppRxSchedulers(Schedulers.io(), Schedulers.io(), Schedulers.io(), Schedulers.trampoline()));
    }

    private void scrollToTheEnd() throws InterruptedException {
        for (int i = 0; i < 100 && (shown == null || shown.size() < 25); i++) {
            // Loading around the last index is what asks the list for the next page.
            if (shown != null && !shown.isEmpty()) shown.loadAround(shown.size() - 1);  // scrolled to the end
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the io scheduler threads time to fetch and write the page before the
            // next round.
            Thread.sleep(50);
        }
    }
}
