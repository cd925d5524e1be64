package com.obsara.haoqi.home.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.paging.PagedList
import com.obsara.haoqi.api.response.CourseGroupBuy
import com.obsara.haoqi.common.HaoQiViewModel
import com.obsara.haoqi.repository.DealRepository
import com.obsara.haoqi.repository.UserRepository
import com.obsara.haoqi.utils.AppRxSchedulers
import com.obsara.haoqi.vo.Listing
import com.obsara.haoqi.vo.NetworkState
import javax.inject.Inject

class MyGroupBuyViewModel
@Inject constructor(
        val userRepository: UserRepository,
        private val dealRepository: DealRepository,
        val schedulers: AppRxSchedulers
) : HaoQiViewModel() {

    private val groupBuyListResult = MutableLiveData<Listing<CourseGroupBuy>>()

    val groupBuyList: LiveData<PagedList<CourseGroupBuy>> = Transformations.switchMap(groupBuyListResult) { it?.pagedList }
    val networkState: LiveData<NetworkState> = Transformations.switchMap(groupBuyListResult) { it?.networkState }

    fun showMyGroupBuy(status: Int) {
        val compositeDisposable = getCompositeDisposable()
        val subscription = userRepository.accessToken()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(
                        {
                            token -> groupBuyListResult.value = dealRepository.fetchGroupBuys(compositeDisposable, token, status)
                        },
                        {}
                )
        compositeDisposable.add(subscription)
    }

}
