/*
 * A paged list's load state, pairing a Status with the error that caused a failure.
 */
package com.obsara.haoqi.vo

/**
 * 分页列表的网络加载状态
 */
data class NetworkState(val status: Status, val error: Throwable?) {
    companion object {
        /**
         * Only the ERROR state carries a Throwable.
         */
        val LOADED = NetworkState(Status.SUCCESS, null)
        val LOADING = NetworkState(Status.LOADING, null)
        fun error(error: Throwable) = NetworkState(Status.ERROR, error)
    }
}
