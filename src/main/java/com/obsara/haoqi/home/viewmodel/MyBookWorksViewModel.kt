/*
 * Loads a user's works for one book as a paged listing, and the book's wrongly answered works as a
 * Resource list, exposing both as LiveData for the screen. Each load first fetches an access token
 * from UserRepository off the main thread, then passes it to WorkRepository. Results are written
 * to the backing MutableLiveData on the main thread. Every subscription is added to the shared
 * composite disposable.
 */
package com.obsara.haoqi.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.obsara.haoqi.common.HaoQiViewModel
import com.obsara.haoqi.repository.UserRepository
import com.obsara.haoqi.repository.WorkRepository
import com.obsara.haoqi.paging.AppRxSchedulers
import com.obsara.haoqi.vo.LessonWork
import com.obsara.haoqi.vo.Listing
import com.obsara.haoqi.vo.MyWork
import com.obsara.haoqi.vo.NetworkState
import com.obsara.haoqi.vo.Resource
import javax.inject.Inject

class MyBookWorksViewModel
@Inject
constructor(val userRepository: UserRepository, private val workRepository: WorkRepository, val schedulers: AppRxSchedulers)
    : HaoQiViewModel() {

    // Holds the latest listing; both public LiveData below switch to the newest listing's paged
    // list and network state whenever a new listing is set.
    private val _bookWorkListResult = MutableLiveData<Listing<MyWork>>()

    val workList: LiveData<PagedList<MyWork>> = Transformations.switchMap(_bookWorkListResult) { it?.pagedList }
    val workNetworkState: LiveData<NetworkState> = Transformations.switchMap(_bookWorkListResult) { it?.networkState }

    private val _wrongWorkListResult = MutableLiveData<Resource<List<LessonWork>>>()

    val wrongWorkListResult: LiveData<Resource<List<LessonWork>>>
        get() = _wrongWorkListResult

    // Returns the letter for indices 0 to 5 and null for any other index.
    private fun getIndexStr(index: Int): String? {
        return indexMap[index]
    }

    fun showBookWorks(bookId: String, workStatus: Int) {

        // The token is read on the io scheduler but the result is assigned on the main thread,
        // which setting LiveData value requires; token errors are ignored, so the previous listing
        // stays.
        val disposable = userRepository.accessToken()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({ accessToken ->
                    _bookWorkListResult.value = workRepository.getBookWorks(accessToken, bookId, workStatus, compositeDisposable())
                }, {})

        compositeDisposable().add(disposable)
    }

    fun showWrongWorks(bookId: String) {
        val disposable = userRepository.accessToken()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.computation())
                .flatMap { workRepository.getWrongWorks(it, bookId) }
                .observeOn(schedulers.mainThread())
                .subscribe({ works ->

                    // Prefix each option with its letter label, e.g. "A. text"
                    works.forEach { work ->
                        work.options.mapIndexed { index, option ->
                            option.index = index
                            // Mutates each option in place, for example index 2 with text "x"
                            // becomes "C. x"; index 6 has no letter, so the template writes "null.
                            // x".
                            option.optContent = "${getIndexStr(index)}. ${option.text}"
                            option
                        }
                    }

                    _wrongWorkListResult.value = Resource.success(works)
                }, { e ->

                    e.printStackTrace()

                    // Errors are published with no data, replacing any earlier success.
                    _wrongWorkListResult.value = Resource.error(e, null)
                })

        compositeDisposable().add(disposable)
    }

    companion object {
        private val indexMap = hashMapOf(0 to "A", 1 to "B", 2 to "C", 3 to "D", 4 to "E", 5 to "F")

        fun getIndexMap(): HashMap<Int, String> = indexMap
    }
}
