package com.obsara.haoqi.paging;

import com.obsara.haoqi.vo.Resource;
import com.obsara.haoqi.vo.Status;

public final class ResourceObserver<T> implements android.arch.lifecycle.p<Resource<? extends T>> {
    private final c.b.a.b_2<T, c.e_2> onSuccess;
    private final c.b.a.b_2<Throwable, c.e_2> onFailure;
    private final c.b.a.a_2<c.e_2> onLoading;

    public ResourceObserver(c.b.a.b_2<? super T, c.e_2> onSuccess, c.b.a.b_2<? super Throwable, c.e_2> onFailure, c.b.a.a_2<c.e_2> onLoading) {
        this.onSuccess = (c.b.a.b_2<T, c.e_2>) onSuccess;
        this.onFailure = (c.b.a.b_2<Throwable, c.e_2>) onFailure;
        this.onLoading = onLoading;
    }

    public ResourceObserver(c.b.a.b_2 onSuccess, c.b.a.b_2 onFailure, c.b.a.a_2 onLoading, int mask, c.b.b.d_2 marker) {
        this(onSuccess, onFailure, (mask & 4) != 0 ? (c.b.a.a_2) NoOpCallback.instance : onLoading);
    }

    @Override
    public void a(Resource<? extends T> resource) {
        if (resource == null) {
            return;
        }
        Status status = resource.getStatus();
        switch (status) {
            case LOADING:
                this.onLoading.a();
                return;
            case SUCCESS:
                this.onSuccess.a(resource.getData());
                return;
            case ERROR:
                this.onFailure.a(resource.getError());
                return;
            default:
                return;
        }
    }
}
