/*
 * Loads paged lists of work books and wrong books. Each show call first fetches an access token on
 * the network scheduler. On the main thread it then asks WorkRepository for a Listing and stores
 * it in a private LiveData. The public list and network-state LiveData follow whichever Listing
 * was stored last.
 */
package com.obsara.haoqi.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.obsara.haoqi.common.HaoQiViewModel
import com.obsara.haoqi.home.workbook.BookWorkArgs
import com.obsara.haoqi.repository.UserRepository
import com.obsara.haoqi.repository.WorkRepository
import com.obsara.haoqi.paging.AppRxSchedulers
import com.obsara.haoqi.paging.SingleLiveEvent
import com.obsara.haoqi.vo.Listing
import com.obsara.haoqi.vo.WorkBook
import com.obsara.haoqi.vo.WrongBook
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class MyBookViewModel @Inject constructor(val userRepository: UserRepository,
                                          private val workRepository: WorkRepository,
                                          val schedulers: AppRxSchedulers) : HaoQiViewModel() {

    val startWorkAction = SingleLiveEvent<BookWorkArgs>()
    val startWrongWorkAction = SingleLiveEvent<String>()

    /**
     * Holds the latest Listing. Replacing it makes each switchMap below drop the previous
     * Listing's source and follow the new one.
     */
    private val bookListResult = MutableLiveData<Listing<WorkBook>>()
    private val wrongBookListResult = MutableLiveData<Listing<WrongBook>>()

    val bookList = Transformations.switchMap(bookListResult, { result -> result?.pagedList })
    val bookNetworkState = Transformations.switchMap(bookListResult, { result -> result?.networkState })

    val wrongBookList = Transformations.switchMap(wrongBookListResult, { result -> result?.pagedList })
    val wrongBookNetworkState = Transformations.switchMap(wrongBookListResult, { result -> result?.networkState })

    /**
     * book is passed unchanged to workRepository.workBooks. Calling again replaces the current
     * list.
     */
    fun showBooks(book: Int) {
        compositeDisposable += userRepository.accessToken()
                .subscribeOn(schedulers.network())
                .observeOn(schedulers.main())
                .subscribe({
                    // Assigning value must happen on the main thread, which is why the token is
                    // observed on schedulers.main().
                    accessToken -> bookListResult.value = workRepository.workBooks(accessToken, book, compositeDisposable)
                }, {
                    // errors are ignored
                })
    }

    fun showWrongBooks() {
        compositeDisposable += userRepository.accessToken()
                .subscribeOn(schedulers.network())
                .observeOn(schedulers.main())
                .subscribe({
                    // Same flow as showBooks, but the repository call takes no book argument.
                    accessToken -> wrongBookListResult.value = workRepository.wrongBooks(accessToken, compositeDisposable)
                }, {
                    // errors are ignored
                })
    }
}
