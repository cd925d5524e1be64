/*
 * Checks each page's meta before passing it on. An error meta becomes an ApiException, which
 * reaches the subscriber as onError. A null or empty meta lets the whole ApiNextResult through,
 * cursor included.
 */
package com.obsara.haoqi.api;

import com.obsara.haoqi.api.response.ApiNextResult;
import com.obsara.haoqi.api.response.Meta;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

/** Passes ApiNextResult (data + next cursor) through; a non-empty meta becomes an ApiException. */
public final class ApiNextResultTransformer<T> implements FlowableTransformer<ApiNextResult<T>, ApiNextResult<T>> {
    @Override
    public Publisher<ApiNextResult<T>> apply(Flowable<ApiNextResult<T>> upstream) {
        return upstream.map(result -> {
            Meta meta = result.getMeta();
            if (meta != null && !meta.empty()) throw new ApiException(meta.getCode(), meta.getMessage());
            return result;
        });
    }
}
