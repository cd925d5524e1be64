/*
 * Wraps data together with its load status. Only error() sets a Throwable, and any of the three
 * states may still carry data.
 */
package com.obsara.haoqi.vo

import android.os.Bundle

/**
 * 带加载状态的数据
 */
data class Resource<out T>(val status: Status, val data: T?, val error: Throwable?) {
    /**
     * This sits outside the constructor, so equals ignores it, and every instance, including one
     * made by copy(), starts with its own empty Bundle.
     */
    val extra: Bundle = Bundle()

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(error: Throwable, data: T?): Resource<T> = Resource(Status.ERROR, data, error)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
