/*
 * Before each test, starts HaoQiServer on a free port, points ApiService at it over real HTTP, and
 * builds UserRepository over an in-memory Room database that is discarded afterwards. The tests
 * check four things: encrypted requests are read by the server, a password login stores the remote
 * user and its token, a rejected login raises ApiException and stores nothing, and the next cursor
 * walks a paged list to its end.
 */
package com.obsara.haoqi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.room.Room;

import com.obsara.haoqi.api.response.ApiNextResult;
import com.obsara.haoqi.api.response.LoginUser;
import com.obsara.haoqi.api.response.SystemMsg;
import com.obsara.haoqi.db.AppDb;
import com.obsara.haoqi.di.AppModule;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.server.HaoQiServer;
import com.obsara.haoqi.vo.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/** The client API layer and UserRepository against the server stand-in in the same JVM. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiServerTest {
    private static final String PHONE = "+8613800138000"; // seeded account, password 123456
    private HaoQiServer server;
    private AppDb db;
    private ApiService api;
    private UserRepository repository;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and getPort then gives the port actually bound,
        // which the base URL uses.
        server = new HaoQiServer().start(0);
        api = new AppModule().provideApiService("http://127.0.0.1:" + server.getPort() + "/");
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, AppDb.class).build();
        repository = new UserRepository(api, db.userDao(), context.getSharedPreferences("test", Context.MODE_PRIVATE),
                new AppRxSchedulers(Schedulers.io(), Schedulers.io(), Schedulers.io(), Schedulers.trampoline()));
    }

    @After
    public void tearDown() {
        server.stop();
        db.close();
    }

    private <T> T await(Flowable<T> flowable) {
        // blockingFirst returns the first item, which also ends the wait on Room streams that
        // never complete. It rethrows an error, which is how the catch blocks receive
        // ApiException.
        return flowable.subscribeOn(Schedulers.io()).blockingFirst();
    }

    @Test
    public void encryptedRequestIsReadBackByTheServer() {
        String phone = "+8613912345678";
        assertTrue(await(repository.createVerifyCode(phone)).isSuccess());
        // The server keeps the last code it issued for each phone; the test reads that code back
        // and then verifies it.
        String code = server.lastCode(phone);
        assertTrue(code.matches("\\d{4}"));
        assertTrue(await(repository.verifyCode(phone, code)).isSuccess());
        assertTrue(await(repository.checkPhoneExists(PHONE)).isExists());
        assertFalse(await(repository.checkPhoneExists(phone)).isExists());
    }

    @Test
    public void passwordLoginStoresTheUser() {
        LoginUser user = await(repository.loginWithPassword(PHONE, "123456", await(repository.getGuideUsers())));
        System.out.println("Logged in: " + user);
        assertEquals("Xiaoming", user.getName());
        User stored = await(repository.getUser()).get(0);
        System.out.println("Stored user: " + stored);
        assertEquals("remote", stored.getId());
        assertEquals(user.getAccessToken(), stored.getAccessToken());
        assertTrue(await(repository.isLoggedIn()));
    }

    @Test
    public void wrongPasswordIsAnApiException() {
        try {
            await(repository.loginWithPassword(PHONE, "wrong-password", Collections.emptyList()));
            fail();
        } catch (ApiException e) {
            assertEquals("PasswordError", e.getErrorCode());
            assertEquals("Wrong phone number or password", e.getErrorMessage());
        }
        // The failed login emitted no user, so signIn's database write never ran and no token is
        // stored.
        assertFalse(await(repository.isLoggedIn()));
    }

    @Test
    public void nextCursorPagesThroughTheList() {
        String token = await(repository.loginWithPassword(PHONE, "123456", Collections.emptyList())).getAccessToken();
        List<String> cursors = new ArrayList<>();
        int count = 0;
        String cursor = "0";
        // With page size 2 and five messages, the pages hold 2, 2 and 1 items. next moves from "0"
        // to "2", "4" and then the empty string, which ends the loop.
        do {
            ApiNextResult<List<SystemMsg>> page = await(api.getSystemMsgs(token, cursor, 2).compose(new ApiNextResultTransformer<>()));
            count += page.getData().size();
            cursor = page.getNext();
            cursors.add(cursor);
        } while (!cursor.isEmpty());
        assertEquals(Arrays.asList("2", "4", ""), cursors);
        assertEquals(5, count);
        try {
            await(api.getSystemMsgs("bad-token", "0", 2).compose(new ApiNextResultTransformer<>()));
            fail();
        } catch (ApiException e) {
            assertEquals("AccessTokenError", e.getErrorCode());
        }
    }
}
