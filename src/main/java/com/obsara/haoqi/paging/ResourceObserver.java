/*
 * Dispatches each Resource emitted by LiveData to one of three callbacks by its status: the data
 * on success, the error on failure, and a no-argument call while loading. Null resources and any
 * other status are dropped without a call.
 */
package com.obsara.haoqi.paging;

import com.obsara.haoqi.vo.Resource;
import com.obsara.haoqi.vo.Status;

public final class ResourceObserver<T> implements androidx.lifecycle.Observer<Resource<? extends T>> {
    private final kotlin.jvm.functions.Function1<T, kotlin.Unit> onSuccess;
    private final kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> onFailure;
    private final kotlin.jvm.functions.Function0<kotlin.Unit> onLoading;

    public ResourceObserver(kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onSuccess, kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onFailure, kotlin.jvm.functions.Function0<kotlin.Unit> onLoading) {
        // The casts narrow the wildcard types so the callbacks can be invoked directly; callbacks
        // that take a supertype still accept T and Throwable.
        this.onSuccess = (kotlin.jvm.functions.Function1<T, kotlin.Unit>) onSuccess;
        this.onFailure = (kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>) onFailure;
        this.onLoading = onLoading;
    }

    /**
     * Bit 4 of mask swaps in NoOpCallback as onLoading, so callers that omit it get a handler that
     * does nothing.
     */
    public ResourceObserver(kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onSuccess, kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onFailure, kotlin.jvm.functions.Function0<kotlin.Unit> onLoading, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(onSuccess, onFailure, (mask & 4) != 0 ? NoOpCallback.instance : onLoading);
    }

    @Override
    public void onChanged(Resource<? extends T> resource) {
        if (resource == null) {
            return;
        }
        Status status = resource.getStatus();
        switch (status) {
            case LOADING:
                this.onLoading.invoke();
                return;
            case SUCCESS:
                this.onSuccess.invoke(resource.getData());
                return;
            case ERROR:
                this.onFailure.invoke(resource.getError());
                return;
            default:
                return;
        }
    }
}
