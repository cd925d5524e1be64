package com.obsara.haoqi.vo

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/**
 * 分页列表：数据、加载状态与刷新
 */
data class Listing<T>(
        val pagedList: LiveData<PagedList<T>>,
        val networkState: LiveData<NetworkState>,
        val refreshState: LiveData<NetworkState>,
        val refresh: () -> Unit
)
