/*
 * Loads a lesson's homework questions, tracks the option picked for each, and submits the picks.
 * showWorks gets an access token on the disk scheduler and fetches the works on the network
 * scheduler. It then prepares them on the main thread and publishes them to workList. selectOption
 * edits that loaded list in place. answerWork reads the lessonId LiveData rather than showWorks'
 * parameter, so that value must be set and the works loaded before calling it. Its result goes out
 * once through answerResult.
 */
package com.obsara.haoqi.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obsara.haoqi.api.response.AnswerWorkResult
import com.obsara.haoqi.common.HaoQiViewModel
import com.obsara.haoqi.repository.UserRepository
import com.obsara.haoqi.repository.WorkRepository
import com.obsara.haoqi.paging.AppRxSchedulers
import com.obsara.haoqi.paging.SingleLiveEvent
import com.obsara.haoqi.vo.LessonWork
import com.obsara.haoqi.vo.Option
import com.obsara.haoqi.vo.Resource
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class HomeWorkViewModel @Inject constructor(
        private val userRepository: UserRepository,
        private val workRepository: WorkRepository,
        private val schedulers: AppRxSchedulers) : HaoQiViewModel() {

    companion object {
        // Letter label shown in front of each option, by option position
        val indexMap = hashMapOf<Int, String>(0 to "A", 1 to "B", 2 to "C", 3 to "D", 4 to "E", 5 to "F")
    }

    private val _workList = MutableLiveData<Resource<List<LessonWork>>>()
    val workList: LiveData<Resource<List<LessonWork>>>
        get() = _workList
    private val _answerResult = SingleLiveEvent<Resource<AnswerWorkResult>>()
    val answerResult: LiveData<Resource<AnswerWorkResult>>
        get() = _answerResult
    val lessonId = MutableLiveData<String>()
    val lessonTitle = MutableLiveData<String>()

    /**
     * index is the work's position in the loaded list, and an index outside the list throws. The
     * same list is set again so that observers are told of the change.
     */
    fun selectOption(index: Int, option: Option) {
        _workList.value?.data?.let {
            it[index].selectedIndex = option.index
            _workList.value = Resource.success(it)
        }
    }

    fun showWorks(lessonId: String) {
        compositeDisposable += userRepository.accessToken()
                .subscribeOn(schedulers.disk())
                .observeOn(schedulers.network())
                .flatMap {
                    workRepository.getWorks(it, lessonId)
                }
                .observeOn(schedulers.main())
                .subscribe({ works ->
                    works.map {
                        // Every work starts with no option chosen, marked as -1.
                        it.selectedIndex = -1
                        it
                    }
                    works.forEach {
                        it.options.mapIndexed { index, option ->
                            option.index = index
                            // Option 2 with text "Paris" becomes "C. Paris". Positions past 5 have
                            // no letter, so the template prints "null".
                            option.optContent = "${getIndexStr(index)}. ${option.text}"
                            option
                        }
                    }
                    _workList.value = Resource.success(works)
                }, { error ->
                    _workList.value = Resource.error(error, null)
                })
    }

    fun answerWork() {
        // If lessonId is unset or no works are loaded yet, nothing is sent.
        val lessonIdValue = lessonId.value ?: return
        val works = _workList.value?.data ?: return
        val answerList = mutableMapOf<String, Int>()
        works.forEach {
            // Unanswered works are sent as -1. If two works share a workId, the later one's answer
            // replaces the earlier one.
            answerList[it.workId] = it.selectedIndex
        }
        compositeDisposable += userRepository.accessToken()
                .subscribeOn(schedulers.disk())
                .observeOn(schedulers.network())
                .flatMap {
                    workRepository.answerWork(it, lessonIdValue, answerList)
                }
                .observeOn(schedulers.main())
                .subscribe({ response ->
                    _answerResult.value = Resource.success(response)
                }, { error ->
                    _answerResult.value = Resource.error(error, null)
                })
    }

    private fun getIndexStr(index: Int): String? {
        return indexMap[index]
    }
}
