/*
 * Backs a screen where the user picks a sign-up gift course. getCourses loads the gift list into
 * courseList, selectCourse records the choice and republishes the cached list, and chooseCourse
 * submits the choice with the stored access token and reports through chooseResult. Every result
 * is delivered on the main scheduler, and each subscription is added to compositeDisposable().
 */
package com.obsara.haoqi.login.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.obsara.haoqi.api.response.CourseSignUpGift
import com.obsara.haoqi.api.response.Success
import com.obsara.haoqi.common.HaoQiViewModel
import com.obsara.haoqi.repository.CourseRepository
import com.obsara.haoqi.repository.UserRepository
import com.obsara.haoqi.utils.AppRxSchedulers
import com.obsara.haoqi.utils.SingleLiveEvent
import com.obsara.haoqi.vo.Resource
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class ChooseGiftViewModel @Inject constructor(userRepository: UserRepository,
                                               private val courseRepository: CourseRepository,
                                               private val schedulers: AppRxSchedulers) : HaoQiViewModel() {

    private val courseListLiveData = MutableLiveData<Resource<List<CourseSignUpGift>>>()
    private val chooseResultEvent = SingleLiveEvent<Resource<Success>>()
    /**
     * Filled asynchronously by the init subscription. chooseCourse sends whatever value is held
     * when it is called, so a call made before the token arrives sends this initial value.
     */
    private var accessToken: String = ""
    var selectedCourseId: String? = null
    /**
     * Holds the last list from a successful getCourses call so selectCourse can republish it. It
     * stays null until a load succeeds.
     */
    private var cacheList: List<CourseSignUpGift>? = null

    val courseList: LiveData<Resource<List<CourseSignUpGift>>>
        get() = courseListLiveData

    val chooseResult: LiveData<Resource<Success>>
        get() = chooseResultEvent

    init {
        compositeDisposable() += userRepository.accessToken().subscribeOn(schedulers.disk())
                .observeOn(schedulers.main())
                .subscribe({
                    accessToken = it
                }, {

                })
    }

    fun getCourses() {
        compositeDisposable() += courseRepository.getGifts()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({
                    cacheList = it
                    courseListLiveData.value = Resource.success(it)
                }, {
                    courseListLiveData.value = Resource.error(it, null)
                })
    }

    fun chooseCourse(courseId: String) {
        compositeDisposable() += courseRepository.chooseCourse(accessToken, courseId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({
                    chooseResultEvent.value = Resource.success(it)
                }, {
                    chooseResultEvent.value = Resource.error(it, null)
                })
    }

    fun selectCourse(courseId: String) {
        selectedCourseId = courseId
        // Re-emitting the same list lets observers redraw with the new selectedCourseId. Before
        // any successful load, this emits success with null data.
        courseListLiveData.value = Resource.success(cacheList)
    }

}
