/*
 * Checks each envelope's meta and emits only its data. A non-empty meta throws ApiException, which
 * RxJava turns into onError. In the success case data must be non-null, since RxJava 2 map rejects
 * a null result.
 */
package com.obsara.haoqi.api;

import com.obsara.haoqi.api.response.ApiResult;
import com.obsara.haoqi.api.response.Meta;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

/** Unwraps ApiResult.data; a non-empty meta becomes an ApiException. */
public final class ApiResultTransformer<T> implements FlowableTransformer<ApiResult<T>, T> {
    @Override
    public Publisher<T> apply(Flowable<ApiResult<T>> upstream) {
        return upstream.map(result -> {
            Meta meta = result.getMeta();
            if (meta != null && !meta.empty()) throw new ApiException(meta.getCode(), meta.getMessage());
            return result.getData();
        });
    }
}
