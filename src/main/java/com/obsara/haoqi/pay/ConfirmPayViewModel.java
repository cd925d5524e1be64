package com.obsara.haoqi.pay;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.obsara.haoqi.api.response.ConfirmOrderResult;
import com.obsara.haoqi.api.response.CreateOrderResult;
import com.obsara.haoqi.api.response.PingCharge;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.CourseOrderRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.OrderCourse;

public final class ConfirmPayViewModel extends HaoQiViewModel {

    private final UserRepository userRepository;
    private final CourseOrderRepository dealRepository;
    private final AppRxSchedulers schedulers;

    private final MutableLiveData<OrderCourse> orderCourse;
    private final SingleLiveEvent<CreateOrderResult> createOrderResult;
    private final SingleLiveEvent<ConfirmOrderResult> confirmOrderResult;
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

        count.b(1);
    }

    public static final CourseOrderRepository getDealRepositoryOf(ConfirmPayViewModel model) {
        return model.dealRepository;
    }

    public final void loadOrderCourse(final String courseId) {
        b.a.h.a_2.a(getDisposables(), userRepository.getRemoteAccessToken()
                .b(schedulers.getDatabase())
                .a(schedulers.getNetwork())
                .a(new b.a.d.e_2<String, b.a.f_2<OrderCourse>>() {
                    @Override
                    public b.a.f_2<OrderCourse> a(String accessToken) {
                        return dealRepository.getOrderCourse(accessToken, courseId);
                    }
                })
                .a(schedulers.getMain())
                .a(new b.a.d.d_2<OrderCourse>() {
                    @Override
                    public void a(OrderCourse course) {
                        orderCourse.b(course);
                    }
                }, LoadCourseErrorHandler.instance));
    }

    public final void createOrder(final String courseId, final int type, final String channel) {
        final Integer orderCount;
        // only type 3 (gift) orders the chosen count, every other type orders one
        if (type == 3) {
            Integer countValue = count.getValue();
            if (countValue == null) {
                countValue = 1;
            }
            orderCount = countValue;
        } else {
            orderCount = 1;
        }
        b.a.h.a_2.a(getDisposables(), userRepository.getRemoteAccessToken()
                .b(schedulers.getDatabase())
                .a(schedulers.getNetwork())
                .a(new b.a.d.e_2<String, b.a.f_2<CreateOrderResult>>() {
                    @Override
                    public b.a.f_2<CreateOrderResult> a(String accessToken) {
                        return dealRepository.createOrder(accessToken, courseId, type, orderCount.intValue(), channel);
                    }
                })
                .a(schedulers.getMain())
                .a(new b.a.d.d_2<CreateOrderResult>() {
                    @Override
                    public void a(CreateOrderResult result) {
                        createOrderResult.b(result);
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
        CreateOrderResult result = createOrderResult.getValue();
        if (result != null) {
            PingCharge charge = new com.a.a.e_2().a(result.getPingCharge(), PingCharge.class);
            b.a.h.a_2.a(getDisposables(), userRepository.getRemoteAccessToken()
                    .b(schedulers.getDatabase())
                    .a(schedulers.getNetwork())
                    .a(new ConfirmPayOrderFunction(result, charge, this))
                    .a(schedulers.getMain())
                    .a(new b.a.d.d_2<ConfirmOrderResult>() {
                        @Override
                        public void a(ConfirmOrderResult result) {
                            confirmOrderResult.b(result);
                        }
                    }, ConfirmOrderErrorHandler.instance));
        }
    }
}
