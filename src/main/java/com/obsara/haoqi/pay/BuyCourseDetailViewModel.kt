/*
 * Holds the course-buying screen's state and turns user actions into repository calls. The
 * constructor starts caching the access token, which onBuyClick reads to choose between asking for
 * login and creating an order; until the first token arrives the cache is empty, so an early tap
 * asks for login. showCourse and onBuyClick each fetch a fresh token, chain it into a repository
 * call, post the result to LiveData on the main scheduler and add the subscription to disposables.
 */
package com.obsara.haoqi.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obsara.haoqi.common.HaoQiViewModel
import com.obsara.haoqi.paging.SingleLiveEvent
import com.obsara.haoqi.repository.CourseRepository
import com.obsara.haoqi.repository.CourseOrderRepository
import com.obsara.haoqi.repository.UserRepository
import com.obsara.haoqi.paging.AppRxSchedulers
import com.obsara.haoqi.vo.Resource
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class BuyCourseDetailViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val courseRepository: CourseRepository,
    private val dealRepository: CourseOrderRepository,
    private val schedulers: AppRxSchedulers
) : HaoQiViewModel() {

    private val _courseId = MutableLiveData<String>()
    val courseId: MutableLiveData<String>
        get() = _courseId

    private val _courseBuyState = MutableLiveData<CourseBuyState>()
    val courseBuyState: MutableLiveData<CourseBuyState>
        get() = _courseBuyState

    private val _needLoginAction = SingleLiveEvent<Unit>()
    val needLoginAction: SingleLiveEvent<Unit>
        get() = _needLoginAction

    private val _confirmPayAction = SingleLiveEvent<Resource<CanCreateOrder>>()
    val confirmPayAction: LiveData<Resource<CanCreateOrder>>
        get() = _confirmPayAction

    /**
     * Empty means no token has been received yet; onBuyClick treats that as not logged in.
     */
    private var accessToken: String = ""

    init {
        userRepository.accessToken()
            .subscribeOn(schedulers.network())
            .observeOn(schedulers.main())
            .subscribe({ token ->
                accessToken = token
            }, {
                // errors are ignored
            }).addTo(disposables)
    }

    fun showCourse(courseId: String) {
        userRepository.accessToken()
            .subscribeOn(schedulers.database())
            .observeOn(schedulers.network())
            .flatMap { token ->
                courseRepository.getCourseDetail(token, courseId)
            }
            .observeOn(schedulers.main())
            .subscribe({ detailVO ->
                _courseBuyState.value = CourseBuyState(detailVO.courseId, detailVO.buyUrl, detailVO.price, detailVO.tags)
            }, {
                // A failed load is only printed, so courseBuyState keeps its previous value, which
                // may be none.
                it.printStackTrace()
            }).addTo(disposables)
    }

    fun onBuyClick(courseId: String, orderType: Int) {
        // Loading is posted first, on both branches; when login is needed no later value follows
        // it here.
        _confirmPayAction.value = Resource.loading(null)
        if (accessToken.isEmpty()) {
            _needLoginAction.call()
        } else {
            // Fetches the token again rather than using the cached one, then creates the order
            // with the given course id and order type; success wraps the result with both inputs
            // in CanCreateOrder.
            userRepository.accessToken()
                .subscribeOn(schedulers.database())
                .observeOn(schedulers.network())
                .flatMap { token ->
                    dealRepository.createOrder(token, courseId, orderType)
                }
                .observeOn(schedulers.main())
                .subscribe({ result ->
                    _confirmPayAction.value = Resource.success(CanCreateOrder(courseId, orderType, result))
                }, {
                    it.printStackTrace()
                    _confirmPayAction.value = Resource.error(it, null)
                }).addTo(disposables)
        }
    }
}
