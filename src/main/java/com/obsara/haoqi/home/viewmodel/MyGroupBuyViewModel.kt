/*
 * Shows a paged list of course group buys, together with its network state. Both outputs come from
 * one Listing held in a MutableLiveData. showMyGroupBuy reads the access token on the io
 * scheduler. It then switches to the main scheduler, asks the repository for a Listing for the
 * given status, and stores it.
 */
package com.obsara.haoqi.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.obsara.haoqi.api.response.CourseGroupBuy
import com.obsara.haoqi.common.HaoQiViewModel
import com.obsara.haoqi.repository.CourseOrderRepository
import com.obsara.haoqi.repository.UserRepository
import com.obsara.haoqi.paging.AppRxSchedulers
import com.obsara.haoqi.vo.Listing
import com.obsara.haoqi.vo.NetworkState
import javax.inject.Inject

class MyGroupBuyViewModel
@Inject constructor(
        val userRepository: UserRepository,
        private val dealRepository: CourseOrderRepository,
        val schedulers: AppRxSchedulers
) : HaoQiViewModel() {

    private val groupBuyListResult = MutableLiveData<Listing<CourseGroupBuy>>()

    // Each stored Listing replaces the source of both outputs, so observers only follow the most
    // recent call. A null Listing leaves them with no source.
    val groupBuyList: LiveData<PagedList<CourseGroupBuy>> = Transformations.switchMap(groupBuyListResult) { it?.pagedList }
    val networkState: LiveData<NetworkState> = Transformations.switchMap(groupBuyListResult) { it?.networkState }

    fun showMyGroupBuy(status: Int) {
        val compositeDisposable = getCompositeDisposable()
        val subscription = userRepository.accessToken()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(
                        {
                            // LiveData.value is set on the main scheduler. The same disposable
                            // goes to the repository, so its work is cleared with this model's
                            // other subscriptions.
                            token -> groupBuyListResult.value = dealRepository.fetchGroupBuys(compositeDisposable, token, status)
                        },
                        {}
                )
        compositeDisposable.add(subscription)
    }

}
