/*
 * Exposes community data from ApiService as RxJava streams: the FAQ list and a single FAQ, the
 * message count, sending and paging IM messages, and paged lists of system messages and of the
 * user's lesson comments. The single-result calls pass through ApiResultTransformer, and the IM
 * page call passes through ApiNextResultTransformer. The two Listing methods follow one pattern: a
 * RemoteDataSourceFactory builds RemotePageKeyedDataSource instances, their getRemoteData returns
 * untransformed ApiNextResult pages from ApiService, and ListingFactory wraps the factory into a
 * Listing.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.ApiNextResultTransformer;
import com.obsara.haoqi.api.ApiResultTransformer;
import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.api.request.Text;
import com.obsara.haoqi.api.response.ApiNextResult;
import com.obsara.haoqi.api.response.IMMsg;
import com.obsara.haoqi.api.response.MsgCount;
import com.obsara.haoqi.api.response.SystemMsg;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.ListingFactory;
import com.obsara.haoqi.paging.RemoteDataSourceFactory;
import com.obsara.haoqi.paging.RemotePageKeyedDataSource;
import com.obsara.haoqi.vo.FAQuestion;
import com.obsara.haoqi.vo.LessonComment;
import com.obsara.haoqi.vo.Listing;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

public final class CommunityRepository {
   private final ApiService apiService;
   private final AppRxSchedulers schedulers;

   @NotNull
   public final Flowable<List<FAQuestion>> getFAQs() {
      return this.apiService.getFAQs().compose(new ApiResultTransformer());
   }

   @NotNull
   public final Flowable<MsgCount> getMsgCount(@NotNull String accessToken) {
      return this.apiService.getMsgCount(accessToken).compose(new ApiResultTransformer());
   }

   @NotNull
   public final Flowable<IMMsg> addImMsg(@NotNull String accessToken, @NotNull String text) {
      // The plain text is wrapped in a Text request body before the call, and ApiResultTransformer
      // then turns the reply into the emitted IMMsg.
      return this.apiService.addImMsg(accessToken, new Text(text)).compose(new ApiResultTransformer());
   }

   @NotNull
   public final Flowable<ApiNextResult<List<IMMsg>>> getImMessages(@NotNull String accessToken, @NotNull String cursor, int pageSize) {
      // Unlike the other calls, this keeps the page envelope. The caller gets the whole
      // ApiNextResult and must supply the cursor and pageSize for each page itself, because no
      // data source does it here.
      return this.apiService.getImMsgs(accessToken, cursor, pageSize).compose(new ApiNextResultTransformer());
   }

   @NotNull
   public final Listing<SystemMsg> getSystemMessages(@NotNull String accessToken, @NotNull CompositeDisposable disposables) {
      // The caller's CompositeDisposable goes to the factory, and every data source the factory
      // builds receives the composite passed to createDataSource.
      return ListingFactory.INSTANCE.createListing(new RemoteDataSourceFactory<SystemMsg>(disposables) {
         @NotNull
         @Override
         public RemotePageKeyedDataSource<SystemMsg> createDataSource(@NotNull CompositeDisposable disposables) {
            return new RemotePageKeyedDataSource<SystemMsg>(disposables) {
               @NotNull
               @Override
               public Flowable<ApiNextResult<List<SystemMsg>>> getRemoteData(@NotNull String cursor, int pageSize) {
                  // accessToken is captured when the listing is created, so every page is fetched
                  // with that same token, including pages from a data source created later; cursor
                  // and pageSize come from the data source.
                  return CommunityRepository.this.apiService.getSystemMsgs(accessToken, cursor, pageSize);
               }
            };
         }
      });
   }

   @NotNull
   public final Flowable<FAQuestion> getFAQ(@NotNull String faqId) {
      return this.apiService.getFAQ(faqId).compose(new ApiResultTransformer());
   }

   @NotNull
   public final Listing<LessonComment> getMyComments(@NotNull String accessToken, @NotNull CompositeDisposable disposables) {
      // Built exactly like getSystemMessages, with getLessonComments as the page source.
      return ListingFactory.INSTANCE.createListing(new RemoteDataSourceFactory<LessonComment>(disposables) {
         @NotNull
         @Override
         public RemotePageKeyedDataSource<LessonComment> createDataSource(@NotNull CompositeDisposable disposables) {
            return new RemotePageKeyedDataSource<LessonComment>(disposables) {
               @NotNull
               @Override
               public Flowable<ApiNextResult<List<LessonComment>>> getRemoteData(@NotNull String cursor, int pageSize) {
                  // Here too the token is fixed at listing creation. A new token needs a new call
                  // to getMyComments.
                  return CommunityRepository.this.apiService.getLessonComments(accessToken, cursor, pageSize);
               }
            };
         }
      });
   }

   public CommunityRepository(@NotNull ApiService apiService, @NotNull AppRxSchedulers schedulers) {
      super();
      this.apiService = apiService;
      this.schedulers = schedulers;
   }
}
