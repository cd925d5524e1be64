/*
 * Exposes course-ordering calls on ApiService as RxJava streams: fetching the course for an order,
 * creating and confirming orders, and paged lists of course presents and group buys. Order
 * creation and confirmation first build a request object. A map step encrypts it into a Data body
 * through CreateOrderEncryptor or ConfirmOrderEncryptor, flatMap sends it, and
 * ApiResultTransformer unwraps the reply. The paged lists share one pattern: a
 * RemoteDataSourceFactory creates RemotePageKeyedDataSource instances, their getRemoteData calls
 * ApiService, and ListingFactory wraps the factory in a Listing.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.ApiResultTransformer;
import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.api.request.ConfirmOrder;
import com.obsara.haoqi.api.request.CreateOrder;
import com.obsara.haoqi.api.request.Data;
import com.obsara.haoqi.api.response.ApiNextResult;
import com.obsara.haoqi.api.response.ConfirmOrderResult;
import com.obsara.haoqi.api.response.CourseGroupBuy;
import com.obsara.haoqi.api.response.CoursePresent;
import com.obsara.haoqi.api.response.CreateOrderResult;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.ListingFactory;
import com.obsara.haoqi.paging.RemoteDataSourceFactory;
import com.obsara.haoqi.paging.RemotePageKeyedDataSource;
import com.obsara.haoqi.vo.Listing;
import com.obsara.haoqi.vo.OrderCourse;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class CourseOrderRepository {
   private final ApiService apiService;
   private final AppRxSchedulers schedulers;

   @NotNull
   public final Flowable<OrderCourse> getOrderCourse(@NotNull String accessToken, @NotNull String courseId) {
      return this.apiService.getOrderCourse(accessToken, courseId).compose(new ApiResultTransformer());
   }

   /**
    * Encryption runs inside the stream. If it fails, the subscriber gets onError and flatMap never
    * calls ApiService. quantity, payMode and channel go into CreateOrder unchanged.
    */
   @NotNull
   public final Flowable<CreateOrderResult> createOrder(@NotNull String accessToken, @NotNull String courseId, int quantity, int payMode, @NotNull String channel) {
      // the order is sent as encrypted JSON wrapped in a Data request
      return Flowable.just(new CreateOrder(courseId, quantity, payMode, channel))
            .map(CreateOrderEncryptor.INSTANCE)
            .flatMap(new Function<Data, Flowable<?>>() {
               @Override
               public Flowable<?> apply(@NotNull Data it) {
                  // accessToken travels as a separate argument beside the encrypted body; it is
                  // not part of the encrypted JSON.
                  return CourseOrderRepository.this.apiService.createOrder(accessToken, it);
               }
            })
            .compose(new ApiResultTransformer());
   }

   /**
    * Follows the same path as createOrder. An encryption error ends the stream before
    * ApiService.confirmOrder is reached, and the token is again sent outside the encrypted body.
    */
   @NotNull
   public final Flowable<ConfirmOrderResult> confirmOrder(@NotNull String accessToken, @NotNull String orderId, @NotNull String thirdId) {
      // the confirmation is sent as encrypted JSON wrapped in a Data request
      return Flowable.just(new ConfirmOrder(orderId, thirdId))
            .map(ConfirmOrderEncryptor.INSTANCE)
            .flatMap(new Function<Data, Flowable<?>>() {
               @Override
               public Flowable<?> apply(@NotNull Data it) {
                  return CourseOrderRepository.this.apiService.confirmOrder(accessToken, it);
               }
            })
            .compose(new ApiResultTransformer());
   }

   @NotNull
   public final Listing<CoursePresent> getCoursePresents(@NotNull CompositeDisposable disposables, @NotNull String accessToken) {
      // The parameters come as disposables first and then accessToken, the reverse of the order in
      // CommunityRepository's listing methods.
      return ListingFactory.INSTANCE.createListing(new RemoteDataSourceFactory<CoursePresent>(disposables) {
         @NotNull
         @Override
         public RemotePageKeyedDataSource<CoursePresent> createDataSource(@NotNull CompositeDisposable disposables) {
            return new RemotePageKeyedDataSource<CoursePresent>(disposables) {
               @NotNull
               @Override
               public Flowable<ApiNextResult<List<CoursePresent>>> getRemoteData(@NotNull String cursor, int pageSize) {
                  // The token is captured once, so every page and every recreated data source
                  // reuses it.
                  return CourseOrderRepository.this.apiService.getCoursePresents(accessToken, cursor, pageSize);
               }
            };
         }
      });
   }

   /** An order of one copy, its payment channel chosen later (BuyCourseFragment). */
   @NotNull
   public final Flowable<CreateOrderResult> createOrder(@NotNull String accessToken, @NotNull String courseId, int orderType) {
      // Traced through the call, orderType lands in the quantity parameter, payMode is fixed at 1
      // and channel is the empty string. The request then takes the encrypted path of the
      // five-argument overload.
      return createOrder(accessToken, courseId, orderType, 1, "");
   }

   @NotNull
   public final Listing<CourseGroupBuy> fetchGroupBuys(@NotNull CompositeDisposable disposables, @NotNull String accessToken, int status) {
      return ListingFactory.INSTANCE.createListing(new RemoteDataSourceFactory<CourseGroupBuy>(disposables) {
         @NotNull
         @Override
         public RemotePageKeyedDataSource<CourseGroupBuy> createDataSource(@NotNull CompositeDisposable disposables) {
            return new RemotePageKeyedDataSource<CourseGroupBuy>(disposables) {
               @NotNull
               @Override
               public Flowable<ApiNextResult<List<CourseGroupBuy>>> getRemoteData(@NotNull String cursor, int pageSize) {
                  // status is captured together with the token and sent with every page request,
                  // so one Listing covers a single status. A different status needs another
                  // fetchGroupBuys call.
                  return CourseOrderRepository.this.apiService.getGroupBuys(accessToken, status, cursor, pageSize);
               }
            };
         }
      });
   }

   public CourseOrderRepository(@NotNull ApiService apiService, @NotNull AppRxSchedulers schedulers) {
      super();
      this.apiService = apiService;
      this.schedulers = schedulers;
   }
}
