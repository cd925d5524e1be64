/*
 * Course and lesson data access. The home course list is the one list here that is cached: Room
 * pages it, and a boundary callback fetches server pages into the cache by next cursor. Each
 * stored row is numbered after the last index so that server order is kept. The other calls pass
 * straight through to ApiService, unwrapped by ApiResultTransformer, or build remote-only listings
 * with ListingFactory. subscribe also marks the cached row, and listMyCourses stores the course
 * count in preferences for getTotalCount.
 */
package com.obsara.haoqi.repository;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.obsara.haoqi.api.ApiNextResultTransformer;
import com.obsara.haoqi.api.ApiResultTransformer;
import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.api.request.CommentLesson;
import com.obsara.haoqi.api.request.LearnCourse;
import com.obsara.haoqi.api.request.PlayCourse;
import com.obsara.haoqi.api.request.SubscribeCourse;
import com.obsara.haoqi.api.response.ApiNextResult;
import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.db.ListCourseDao;
import com.obsara.haoqi.home.course.CourseDetailsState;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.ListingFactory;
import com.obsara.haoqi.paging.NetworkBoundaryCallback;
import com.obsara.haoqi.paging.RemoteDataSourceFactory;
import com.obsara.haoqi.paging.RemotePageKeyedDataSource;
import com.obsara.haoqi.paging.SharedPrefsKt;
import com.obsara.haoqi.vo.CourseDetail;
import com.obsara.haoqi.vo.LessonComment;
import com.obsara.haoqi.vo.LessonDetail;
import com.obsara.haoqi.vo.ListCourse;
import com.obsara.haoqi.vo.Listing;
import com.obsara.haoqi.vo.MyCourse;
import com.obsara.haoqi.vo.NetworkState;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.Unit;

/** Courses and lessons: the home course list cached in Room (paged from the server), course and lesson calls, my courses. */
@SuppressWarnings("unchecked")
public final class CourseRepository {
   /**
    * Preference key of the my-courses count, written by listMyCourses and read by getTotalCount.
    */
   private static final String KEY_TOTAL_COUNT = "total_count";

   private final ApiService apiService;
   private final ListCourseDao listCourseDao;
   private final SharedPreferences preferences;
   private final AppRxSchedulers schedulers;

   public CourseRepository(ApiService apiService, ListCourseDao listCourseDao, SharedPreferences preferences, AppRxSchedulers schedulers) {
      this.apiService = apiService;
      this.listCourseDao = listCourseDao;
      this.preferences = preferences;
      this.schedulers = schedulers;
   }

   /** The home course list: Room is the source of the pages, the server fills it page by page through the next cursor. */
   public final Listing<ListCourse> listCourses(CompositeDisposable disposables, String accessToken) {
      // Each call creates a new callback. Its refreshState and the refresh lambda below serve
      // pull-to-refresh, while getLoadingState comes from the base class.
      CourseBoundaryCallback callback = new CourseBoundaryCallback(disposables, accessToken);
      // Room delivers pages of 10 without placeholders and 20 rows for the first load. The first
      // server page fetched by loadFirstPage also asks for 20.
      PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(10).setInitialLoadSizeHint(20).build();
      LiveData<PagedList<ListCourse>> pagedList = new LivePagedListBuilder<>(listCourseDao.getCoursesPaged(), config)
            .setBoundaryCallback(callback).build();
      // Refresh calls loadFirstPage(true), which replaces the whole cache with the first server
      // page.
      return new Listing<>(pagedList, callback.getLoadingState(), callback.refreshState, () -> {
         callback.loadFirstPage(true);
         return Unit.INSTANCE;
      });
   }

   /** Loads the pages after the cached ones; fills the cache again from the first page when it was emptied (clearCache). */
   private final class CourseBoundaryCallback extends NetworkBoundaryCallback<ListCourse> {
      private final CompositeDisposable disposables;
      private final String accessToken;
      /**
       * The state of loadFirstPage, posted from the database thread, which is why postValue is
       * used.
       */
      final MutableLiveData<NetworkState> refreshState = new MutableLiveData<>();
      /**
       * Separates the first zero-items report, which the base class handles, from later ones,
       * which follow an emptied table.
       */
      private boolean firstLoadDone;

      CourseBoundaryCallback(CompositeDisposable disposables, String accessToken) {
         // Each page the base class passes to this lambda goes through saveCourses, so it is
         // numbered after the rows already cached.
         super(disposables, schedulers, courses -> {
            saveCourses((List<ListCourse>) courses);
            return Unit.INSTANCE;
         });
         this.disposables = disposables;
         this.accessToken = accessToken;
      }

      @Override
      public Flowable<ApiNextResult<List<ListCourse>>> getRemoteData(String key, int pageSize) {
         // key is the server's next cursor, and the result keeps both the page data and the next
         // cursor.
         return apiService.getCourses(accessToken, key, pageSize).compose(new ApiNextResultTransformer<>());
      }

      @Override
      public void onZeroItemsLoaded() {
         // Room reports zero items once with an empty cache at start, and again when the table is
         // emptied, for example by clearCache. The first report goes to the base class, and later
         // ones reload page one without replacing anything.
         if (firstLoadDone) {
            loadFirstPage(false);
         } else {
            firstLoadDone = true;
            super.onZeroItemsLoaded();
         }
      }

      // replace: the first page replaces the cache (refresh); otherwise it only fills an empty cache
      void loadFirstPage(boolean replace) {
         refreshState.postValue(NetworkState.Companion.getLOADING());
         // The request runs on the network scheduler and then moves to the database scheduler, so
         // the DAO calls below stay off the main thread.
         DisposableKt.plusAssign(disposables, getRemoteData("0", 20)
               .subscribeOn(schedulers.getNetwork())
               .observeOn(schedulers.getDatabase())
               .subscribe(page -> {
                  // With replace true, the old rows are deleted first, so getNextIndex then starts
                  // the new page at the bottom of the numbering.
                  if (replace) listCourseDao.deleteAll();
                  // With replace false, the page is written only while getNextIndex returns 0, so
                  // rows stored in the meantime are not duplicated.
                  if (replace || listCourseDao.getNextIndex() == 0) {
                     saveCourses(page.getData());
                     // This page's cursor becomes the key of the next boundary load.
                     setNextPageKey(page.getNext());
                  }
                  // LOADED is posted even when the page was not written.
                  refreshState.postValue(NetworkState.Companion.getLOADED());
               }, error -> refreshState.postValue(NetworkState.Companion.error(error))));
      }
   }

   private void saveCourses(List<ListCourse> courses) {
      // Numbering continues from getNextIndex so that Room order follows server order. For
      // example, with getNextIndex returning 20, a page of 10 courses is numbered 20 to 29.
      int start = listCourseDao.getNextIndex();
      for (int i = 0; i < courses.size(); i++) courses.get(i).setIndexInResponse(start + i);
      listCourseDao.insertAll(courses);
   }

   /** Empties the cached course list (its counts change when lessons are played); the list loads it again. */
   public final void clearCache() {
      // The delete runs on the database scheduler. Errors are only printed.
      Completable.fromAction(listCourseDao::deleteAll).subscribeOn(schedulers.getDatabase()).subscribe(() -> { }, Throwable::printStackTrace);
   }

   public final Flowable<CourseDetail> getCourseDetail(String accessToken, String courseId) {
      return apiService.getCourseDetail(accessToken, courseId).compose(new ApiResultTransformer<>());
   }

   public final Flowable<CourseDetailsState> getCourseState(String accessToken, String courseId) {
      // zip waits for both the detail and the lessons and emits one CourseDetailsState per pair.
      // An error in either one fails the whole stream.
      return Flowable.zip(getCourseDetail(accessToken, courseId),
            apiService.getCourseLessons(accessToken, courseId).compose(new ApiResultTransformer<>()),
            CourseDetailsState::new);
   }

   /** Subscribes to (or leaves) a course; a subscription also marks the cached list item. */
   public final Flowable<Success> subscribe(String accessToken, String courseId, boolean isSubscribe) {
      return apiService.subscribeCourse(accessToken, new SubscribeCourse(courseId, isSubscribe)).compose(new ApiResultTransformer<Success>())
            .doOnNext(success -> {
               // Only subscribing touches the cached row. Leaving a course leaves the row as it is
               // until the cache is refreshed.
               if (isSubscribe) listCourseDao.subscribeCourse(courseId);
            });
   }

   /** Counts a play of the course's trailer. */
   public final Flowable<Success> playTrack(String accessToken, String courseId) {
      // The same request as playLesson, but with a null lesson id.
      return apiService.playCourse(accessToken, new PlayCourse(courseId, null)).compose(new ApiResultTransformer<>());
   }

   public final Flowable<Success> playLesson(String accessToken, String courseId, String lessonId) {
      return apiService.playCourse(accessToken, new PlayCourse(courseId, lessonId)).compose(new ApiResultTransformer<>());
   }

   public final Flowable<LessonDetail> getLessonDetail(String accessToken, String lessonId) {
      return apiService.getLessonDetail(accessToken, lessonId).compose(new ApiResultTransformer<>());
   }

   public final Flowable<Success> learnLesson(String accessToken, String lessonId, int progress) {
      return apiService.learnLesson(accessToken, new LearnCourse(lessonId, progress)).compose(new ApiResultTransformer<>());
   }

   public final Listing<LessonComment> getLessonComments(CompositeDisposable disposables, String lessonId, String accessToken) {
      // A remote-only listing: each new data source fetches the lesson's comments page by page by
      // cursor, and nothing is stored locally.
      return ListingFactory.INSTANCE.createListing(new RemoteDataSourceFactory<LessonComment>(disposables) {
         @Override
         public RemotePageKeyedDataSource<LessonComment> createDataSource(CompositeDisposable disposables) {
            return new RemotePageKeyedDataSource<LessonComment>(disposables) {
               @Override
               public Flowable<ApiNextResult<List<LessonComment>>> getRemoteData(String cursor, int pageSize) {
                  return apiService.getCommentsOfLesson(accessToken, lessonId, cursor, pageSize);
               }
            };
         }
      });
   }

   public final Flowable<Success> comment(String accessToken, String lessonId, String text) {
      return apiService.commentLesson(accessToken, new CommentLesson(lessonId, text)).compose(new ApiResultTransformer<>());
   }

   /** The number of my courses, kept in the preferences and refreshed by listMyCourses. */
   public final LiveData<Integer> getTotalCount() {
      // 0 is passed as the value to use while the key is absent.
      return SharedPrefsKt.intLiveData(preferences, KEY_TOTAL_COUNT, 0);
   }

   public final Listing<MyCourse> listMyCourses(CompositeDisposable disposables, String accessToken) {
      // The count request is tied to the same disposables as the listing and writes the total into
      // preferences. A failure only prints, and the stored count stays as it was.
      DisposableKt.plusAssign(disposables, apiService.getMyCourseCount(accessToken).compose(new ApiResultTransformer<Integer>())
            .subscribeOn(schedulers.getNetwork())
            .subscribe(total -> preferences.edit().putInt(KEY_TOTAL_COUNT, total).apply(), Throwable::printStackTrace));
      // Pages of my courses come straight from the server by cursor, with no local cache.
      return ListingFactory.INSTANCE.createListing(new RemoteDataSourceFactory<MyCourse>(disposables) {
         @Override
         public RemotePageKeyedDataSource<MyCourse> createDataSource(CompositeDisposable disposables) {
            return new RemotePageKeyedDataSource<MyCourse>(disposables) {
               @Override
               public Flowable<ApiNextResult<List<MyCourse>>> getRemoteData(String cursor, int pageSize) {
                  return apiService.getMyCourses(accessToken, cursor, pageSize);
               }
            };
         }
      });
   }
}
