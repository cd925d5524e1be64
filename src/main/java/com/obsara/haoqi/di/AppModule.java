/*
 * Creates the app-wide services that the component's provider chain asks for: the Application as
 * Context, a private preferences file named "haoqi", the installation id, the four RxJava
 * schedulers, a Retrofit-backed ApiService for a given base URL, and the push client. Each method
 * builds a new object per call. The component caches the results so each is created once.
 */
package com.obsara.haoqi.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.api.InstallationId;
import com.obsara.haoqi.db.UserDao;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.push.PushClient;

import java.util.concurrent.Executors;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application-wide bindings that the *Factory classes of this package call.
 */
public final class AppModule {

    public Context provideContext(Application application) {
        return application;
    }

    public SharedPreferences provideSharedPreferences(Context context) {
        // Android returns the same SharedPreferences object for the same file name within a
        // process, so separate calls still share one store.
        return context.getSharedPreferences("haoqi", Context.MODE_PRIVATE);
    }

    public String provideInstallationId(Context context) {
        return InstallationId.getInstallationId(context);
    }

    public AppRxSchedulers provideSchedulers() {
        // The first scheduler runs tasks one at a time on one dedicated thread. The second and
        // third both use RxJava's io pool, and the last is the Android main thread.
        return new AppRxSchedulers(Schedulers.from(Executors.newSingleThreadExecutor()), Schedulers.io(),
                Schedulers.io(), AndroidSchedulers.mainThread());
    }

    public ApiService provideApiService(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in a slash. Responses are parsed
        // with Gson, and service methods may return RxJava 2 types.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public PushClient providePushClient(Context context, UserDao dao, AppRxSchedulers appRxSchedulers,
                                            SharedPreferences preferences) {
        return new PushClient(context);
    }
}
