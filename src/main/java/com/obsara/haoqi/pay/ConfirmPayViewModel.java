/*
 * Drives the order confirmation screen: it loads the course being bought, creates an order and
 * then confirms payment for it, and each step first fetches a remote access token. Every stream
 * subscribes on the database scheduler, calls the repository on the network scheduler and
 * publishes to LiveData on the main scheduler, and its disposable is added to getDisposables().
 * payOrder depends on createOrder having published a result first, since it reads the charge from
 * that result. count holds the quantity, which createOrder uses only for gift orders.
 */
package com.obsara.haoqi.pay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obsara.haoqi.api.response.ConfirmOrderResult;
import com.obsara.haoqi.api.response.CreateOrderResult;
import com.obsara.haoqi.api.response.PingCharge;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.CourseOrderRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.OrderCourse;
import com.google.gson.Gson;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;

public final class ConfirmPayViewModel extends HaoQiViewModel {

    private final UserRepository userRepository;
    private final CourseOrderRepository dealRepository;
    private final AppRxSchedulers schedulers;

    private final MutableLiveData<OrderCourse> orderCourse;
    private final SingleLiveEvent<CreateOrderResult> createOrderResult;
    private final SingleLiveEvent<ConfirmOrderResult> confirmOrderResult;
    /**
     * Quantity picker value, exposed as mutable through getCount so the screen can write it; it
     * starts at 1 and is read only by createOrder.
     */
    private final MutableLiveData<Integer> count;

    public ConfirmPayViewModel(UserRepository userRepository, CourseOrderRepository dealRepository, AppRxSchedulers schedulers) {
        super();

        this.userRepository = userRepository;
        this.dealRepository = dealRepository;
        this.schedulers = schedulers;

        this.orderCourse = new MutableLiveData<>();
        this.createOrderResult = new SingleLiveEvent<>();
        this.confirmOrderResult = new SingleLiveEvent<>();
        this.count = new MutableLiveData<>();

        count.setValue(1);
    }

    /**
     * Static accessor that ConfirmPayOrderFunction uses to reach the private repository.
     */
    public static final CourseOrderRepository getDealRepositoryOf(ConfirmPayViewModel model) {
        return model.dealRepository;
    }

    public final void loadOrderCourse(final String courseId) {
        // Fetches a token and then the course for courseId. A failure only prints through
        // LoadCourseErrorHandler and leaves orderCourse as it was.
        DisposableKt.plusAssign(getDisposables(), userRepository.getRemoteAccessToken()
                .subscribeOn(schedulers.getDatabase())
                .observeOn(schedulers.getNetwork())
                .flatMap(new Function<String, Flowable<OrderCourse>>() {
                    @Override
                    public Flowable<OrderCourse> apply(String accessToken) {
                        return dealRepository.getOrderCourse(accessToken, courseId);
                    }
                })
                .observeOn(schedulers.getMain())
                .subscribe(new Consumer<OrderCourse>() {
                    @Override
                    public void accept(OrderCourse course) {
                        orderCourse.setValue(course);
                    }
                }, LoadCourseErrorHandler.instance));
    }

    public final void createOrder(final String courseId, final int type, final String channel) {
        // count is read once on the calling thread before the stream starts, so a later change
        // does not affect this order. For example, count 4 with type 3 orders 4, while count 4
        // with type 2 orders 1.
        final Integer orderCount;
        // only type 3 (gift) orders the chosen count, every other type orders one
        if (type == 3) {
            Integer countValue = count.getValue();
            // A count that was set to null falls back to a quantity of 1.
            if (countValue == null) {
                countValue = 1;
            }
            orderCount = countValue;
        } else {
            orderCount = 1;
        }
        // The created order, including its charge JSON, is published as a one-shot event; payOrder
        // later reads it back from createOrderResult.
        DisposableKt.plusAssign(getDisposables(), userRepository.getRemoteAccessToken()
                .subscribeOn(schedulers.getDatabase())
                .observeOn(schedulers.getNetwork())
                .flatMap(new Function<String, Flowable<CreateOrderResult>>() {
                    @Override
                    public Flowable<CreateOrderResult> apply(String accessToken) {
                        return dealRepository.createOrder(accessToken, courseId, type, orderCount.intValue(), channel);
                    }
                })
                .observeOn(schedulers.getMain())
                .subscribe(new Consumer<CreateOrderResult>() {
                    @Override
                    public void accept(CreateOrderResult result) {
                        createOrderResult.setValue(result);
                    }
                }, CreateOrderErrorHandler.instance));
    }

    public final LiveData<OrderCourse> getOrderCourse() {
        return orderCourse;
    }

    public final LiveData<CreateOrderResult> getCreateOrderResult() {
        return createOrderResult;
    }

    public final LiveData<ConfirmOrderResult> getConfirmOrderResult() {
        return confirmOrderResult;
    }

    public final MutableLiveData<Integer> getCount() {
        return count;
    }

    public final void payOrder() {
        // If getValue returns null because no order has been created, nothing is sent.
        CreateOrderResult result = createOrderResult.getValue();
        if (result != null) {
            // The charge arrives as a JSON string inside the order result and is parsed with Gson
            // to get the id passed to confirmOrder.
            PingCharge charge = new Gson().fromJson(result.getPingCharge(), PingCharge.class);
            // The confirmation is published to confirmOrderResult; errors only print through
            // ConfirmOrderErrorHandler.
            DisposableKt.plusAssign(getDisposables(), userRepository.getRemoteAccessToken()
                    .subscribeOn(schedulers.getDatabase())
                    .observeOn(schedulers.getNetwork())
                    .flatMap(new ConfirmPayOrderFunction(result, charge, this))
                    .observeOn(schedulers.getMain())
                    .subscribe(new Consumer<ConfirmOrderResult>() {
                        @Override
                        public void accept(ConfirmOrderResult result) {
                            confirmOrderResult.setValue(result);
                        }
                    }, ConfirmOrderErrorHandler.instance));
        }
    }
}
