/*
 * Backs a course details screen. loadCourse fetches the course state and publishes it through
 * details as a Resource. toggleCollection flips the course's subscribed flag on the server and
 * patches the cached state. playCourse calls playTrack. The token is read once at construction
 * into accessToken, which toggleCollection and playCourse reuse, while loadCourse requests the
 * token afresh each time. Every result is observed on the main scheduler, so LiveData values are
 * set directly there.
 */
package com.obsara.haoqi.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obsara.haoqi.api.response.Success
import com.obsara.haoqi.common.HaoQiViewModel
import com.obsara.haoqi.home.course.CourseDetailsState
import com.obsara.haoqi.paging.AppRxSchedulers
import com.obsara.haoqi.paging.SingleLiveEvent
import com.obsara.haoqi.repository.CourseRepository
import com.obsara.haoqi.repository.UserRepository
import com.obsara.haoqi.vo.CourseDetail
import com.obsara.haoqi.vo.Resource

class CourseDetailsViewModel constructor(
    private val userRepository: UserRepository,
    private val courseRepository: CourseRepository,
    private val schedulers: AppRxSchedulers
) : HaoQiViewModel() {

    private val detailsData = MutableLiveData<Resource<CourseDetailsState>>()
    private val actionResult = SingleLiveEvent<Resource<Success>>()

    val emptyTokenEvents = SingleLiveEvent<Unit>()

    /**
     * Stays empty until the init subscription delivers. toggleCollection treats empty as signed
     * out and fires emptyTokenEvents instead of calling the server.
     */
    private var accessToken: String = ""
    /**
     * Holds the last loaded course, so a toggle can copy it with a new isSubscribe value without
     * reloading.
     */
    private var courseDetail: CourseDetail? = null

    val details: LiveData<Resource<CourseDetailsState>> get() = detailsData

    /**
     * Errors from this token lookup are swallowed, which leaves accessToken empty.
     */
    init {
        disposables().add(
            userRepository.accessToken()
                .subscribeOn(schedulers.network)
                .observeOn(schedulers.main)
                .subscribe(
                    { accessToken = it },
                    {}
                )
        )
    }

    /**
     * Failures are published as Resource.error with null data, replacing any earlier success.
     */
    fun loadCourse(courseId: String) {
        disposables().add(
            userRepository.accessToken()
                .subscribeOn(schedulers.database)
                .observeOn(schedulers.network)
                .flatMap { courseRepository.getCourseState(it, courseId) }
                .observeOn(schedulers.main)
                .subscribe(
                    {
                        courseDetail = it.course
                        detailsData.value = Resource.success(it)
                    },
                    {
                        detailsData.value = Resource.error(it, null)
                    }
                )
        )
    }

    fun toggleCollection(courseId: String, collected: Boolean) {
        // This is also true when called before the init lookup has finished.
        if (accessToken.isEmpty()) {
            emptyTokenEvents.call()
            return
        }

        disposables().add(
            courseRepository.subscribe(accessToken, courseId, !collected)
                .subscribeOn(schedulers.network)
                .observeOn(schedulers.main)
                .subscribe(
                    {
                        // For example, collected true sends false and stores isSubscribe false. If
                        // no course was loaded, courseDetail stays null and details is left
                        // unchanged.
                        courseDetail = courseDetail?.copy(isSubscribe = !collected)
                        courseDetail?.let {
                            // If details holds no data, state is null and details becomes a
                            // success carrying null data.
                            val state = detailsData.value?.data?.copy(course = it)
                            detailsData.value = Resource.success(state)
                        }
                        actionResult.value = Resource.success(it)
                    },
                    { actionResult.value = Resource.error(it, null) }
                )
        )
    }

    /**
     * Passes the cached token as it is, without the empty check. Success is ignored and errors are
     * only printed.
     */
    fun playCourse(courseId: String) {
        disposables().add(
            courseRepository.playTrack(accessToken, courseId)
                .subscribeOn(schedulers.network)
                .observeOn(schedulers.main)
                .subscribe(
                    {},
                    { it.printStackTrace() }
                )
        )
    }
}
