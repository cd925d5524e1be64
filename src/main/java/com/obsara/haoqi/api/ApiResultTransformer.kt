package com.obsara.haoqi.api

import com.obsara.haoqi.api.response.ApiResult
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/** Unwraps ApiResult.data; a non-empty meta becomes an ApiException. */
class ApiResultTransformer<T> : FlowableTransformer<ApiResult<T>, T> {
    override fun apply(upstream: Flowable<ApiResult<T>>): Publisher<T> = upstream.map {
        val meta = it.meta
        if (meta != null && !meta.empty()) throw ApiException(meta.code, meta.message)
        it.data!!
    }
}
