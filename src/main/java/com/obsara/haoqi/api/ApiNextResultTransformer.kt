package com.obsara.haoqi.api

import com.obsara.haoqi.api.response.ApiNextResult
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/** Passes ApiNextResult (data + next cursor) through; a non-empty meta becomes an ApiException. */
class ApiNextResultTransformer<T> : FlowableTransformer<ApiNextResult<T>, ApiNextResult<T>> {
    override fun apply(upstream: Flowable<ApiNextResult<T>>): Publisher<ApiNextResult<T>> = upstream.map {
        val meta = it.meta
        if (meta != null && !meta.empty()) throw ApiException(meta.code, meta.message)
        it
    }
}
