/*
 * Homework calls to ApiService. Single results, such as a lesson's works, answer submission and a
 * book's wrong works, are unwrapped by ApiResultTransformer. The workbook, wrong-book and
 * book-work lists are remote-only paged listings from ListingFactory, whose data sources ask the
 * server for each page by cursor and page size. Nothing is cached locally, and none of these
 * methods picks a scheduler, so threading is left to the caller.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.ApiResultTransformer;
import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.api.response.AnswerWorkResult;
import com.obsara.haoqi.api.response.ApiNextResult;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.ListingFactory;
import com.obsara.haoqi.paging.RemoteDataSourceFactory;
import com.obsara.haoqi.paging.RemotePageKeyedDataSource;
import com.obsara.haoqi.vo.LessonWork;
import com.obsara.haoqi.vo.Listing;
import com.obsara.haoqi.vo.MyWork;
import com.obsara.haoqi.vo.WorkBook;
import com.obsara.haoqi.vo.WrongBook;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

/** Homework: a lesson's works and the answers to them, the workbooks and the wrong-answer book. */
public final class WorkRepository {
   private final ApiService apiService;
   private final AppRxSchedulers schedulers;

   public WorkRepository(ApiService apiService, AppRxSchedulers schedulers) {
      this.apiService = apiService;
      this.schedulers = schedulers;
   }

   public final Flowable<List<LessonWork>> getWorks(String accessToken, String lessonId) {
      return apiService.getWorks(accessToken, lessonId).compose(new ApiResultTransformer<>());
   }

   /** Sends the chosen option index of each work (workId -> index, -1 when unanswered). */
   public final Flowable<AnswerWorkResult> answerWork(String accessToken, String lessonId, Map<String, Integer> answers) {
      // The map goes to the server as given, keyed by workId, together with the lesson id.
      return apiService.answerWorks(accessToken, lessonId, answers).compose(new ApiResultTransformer<>());
   }

   public final Listing<WorkBook> workBooks(String accessToken, int book, CompositeDisposable disposables) {
      // book is sent with every page request, so each Listing pages a single book value.
      return ListingFactory.INSTANCE.createListing(new RemoteDataSourceFactory<WorkBook>(disposables) {
         @Override
         public RemotePageKeyedDataSource<WorkBook> createDataSource(CompositeDisposable disposables) {
            return new RemotePageKeyedDataSource<WorkBook>(disposables) {
               @Override
               public Flowable<ApiNextResult<List<WorkBook>>> getRemoteData(String cursor, int pageSize) {
                  // The cursor and pageSize come from the paging data source, and the reply
                  // carries the page and the next cursor.
                  return apiService.getWorkBooks(accessToken, book, cursor, pageSize);
               }
            };
         }
      });
   }

   /**
    * No book or status parameter: each page request sends only the token, cursor and page size.
    */
   public final Listing<WrongBook> wrongBooks(String accessToken, CompositeDisposable disposables) {
      return ListingFactory.INSTANCE.createListing(new RemoteDataSourceFactory<WrongBook>(disposables) {
         @Override
         public RemotePageKeyedDataSource<WrongBook> createDataSource(CompositeDisposable disposables) {
            return new RemotePageKeyedDataSource<WrongBook>(disposables) {
               @Override
               public Flowable<ApiNextResult<List<WrongBook>>> getRemoteData(String cursor, int pageSize) {
                  return apiService.getWrongBooks(accessToken, cursor, pageSize);
               }
            };
         }
      });
   }

   /**
    * bookId and workStatus are sent with every page request, so each Listing pages one book in one
    * status.
    */
   public final Listing<MyWork> getBookWorks(String accessToken, String bookId, int workStatus, CompositeDisposable disposables) {
      return ListingFactory.INSTANCE.createListing(new RemoteDataSourceFactory<MyWork>(disposables) {
         @Override
         public RemotePageKeyedDataSource<MyWork> createDataSource(CompositeDisposable disposables) {
            return new RemotePageKeyedDataSource<MyWork>(disposables) {
               @Override
               public Flowable<ApiNextResult<List<MyWork>>> getRemoteData(String cursor, int pageSize) {
                  // Each new data source starts again from the paging library's first cursor with
                  // the same bookId and workStatus.
                  return apiService.getBookWorks(accessToken, bookId, workStatus, cursor, pageSize);
               }
            };
         }
      });
   }

   public final Flowable<List<LessonWork>> getWrongWorks(String accessToken, String bookId) {
      // Unlike getBookWorks, the wrong works of a book arrive in a single response as LessonWork
      // objects, the type that WrongWorkModel renders.
      return apiService.getWrongWorks(accessToken, bookId).compose(new ApiResultTransformer<>());
   }
}
