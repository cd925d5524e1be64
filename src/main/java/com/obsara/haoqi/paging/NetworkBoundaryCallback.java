package com.obsara.haoqi.paging;

import c.b.b.f_2;

import com.obsara.haoqi.api.response.ApiNextResult;
import com.obsara.haoqi.vo.NetworkState;

import java.util.List;

public abstract class NetworkBoundaryCallback<T> extends android.arch.b.g.a_2<T> {
    private final b.a.b.b_2 disposables;
    private final AppRxSchedulers schedulers;
    private final c.b.a.b_2<List<? extends T>, c.e_2> handleResponse;
    private final android.arch.lifecycle.o<NetworkState> loadingState;
    private boolean initialLoadStarted;
    private String nextPageKey;

    public abstract b.a.f_2<ApiNextResult<List<T>>> getRemoteData2(String key, int pageSize);

    // The list is empty: fetch the first page.
    @Override
    public void a() {
        super.a();
        if(!this.initialLoadStarted) {

            this.initialLoadStarted = true;
            this.loadingState.a(NetworkState.Companion.getLOADING());
            final b.a.b.b_2 compositeDisposable = this.disposables;
            b.a.b.c_2 subscription = this.getRemoteData2("0", 20)
                    .b(this.schedulers.getNetwork()).a(this.schedulers.getDatabase()).a((b.a.d.d_2) (new b.a.d.d_2() {
                        @Override
                        public void a(Object value) {
                            this.a((ApiNextResult)value);
                        }

                        public final void a(ApiNextResult it) {
                            getHandleResponse(NetworkBoundaryCallback.this).a(it.getData());
                        }
                    })).a(this.schedulers.getMain()).a((b.a.d.d_2) (new b.a.d.d_2() {
                        @Override
                        public void a(Object value) {
                            this.a((ApiNextResult)value);
                        }

                        public final void a(ApiNextResult it) {
                            NetworkBoundaryCallback.this.setNextPageKey(it.getNext());
                            NetworkBoundaryCallback.this.getLoadingState().a(NetworkState.Companion.getLOADED());
                        }
                    }), (b.a.d.d_2) (new b.a.d.d_2<Throwable>() {
                        @Override
                        public final void a(Throwable error) {
                            error.printStackTrace();
                            NetworkBoundaryCallback.this.getLoadingState().a(NetworkState.Companion.error(error));
                        }
                    }));
            f_2.a(subscription, "getRemoteData(\"0\", 20)\n ….error(error))\n        })");
            b.a.h.a_2.a(compositeDisposable, subscription);
        }
    }

    public final void setNextPageKey(String nextPageKey) {
        f_2.b(nextPageKey, "<set-?>");
        this.nextPageKey = nextPageKey;
    }

    public final android.arch.lifecycle.o<NetworkState> getLoadingState() {
        return this.loadingState;
    }

    // The last item was loaded: fetch the page after it.
    @Override
    public void b(T itemAtEnd) {
        super.b(itemAtEnd);
        if(!this.initialLoadStarted) {
            this.initialLoadStarted = true;
            this.loadingState.a(NetworkState.Companion.getLOADING());
            final b.a.b.b_2 compositeDisposable = this.disposables;
            b.a.b.c_2 subscription = this.getRemoteData2(this.nextPageKey, 20).b(this.schedulers.getNetwork())
                    .a(this.schedulers.getDatabase()).a((b.a.d.d_2) (new b.a.d.d_2() {
                        @Override
                        public void a(Object value) {
                            this.a((ApiNextResult)value);
                        }

                        public final void a(ApiNextResult it) {
                            getHandleResponse(NetworkBoundaryCallback.this).a(it.getData());
                        }
                    })).a(this.schedulers.getMain()).a((b.a.d.d_2) (new b.a.d.d_2() {
                        @Override
                        public void a(Object value) {
                            this.a((ApiNextResult)value);
                        }

                        public final void a(ApiNextResult it) {
                            NetworkBoundaryCallback.this.setNextPageKey(it.getNext());
                            NetworkBoundaryCallback.this.getLoadingState().a(NetworkState.Companion.getLOADED());
                        }
                    }), (b.a.d.d_2) (new b.a.d.d_2<Throwable>() {
                        @Override
                        public final void a(Throwable error) {
                            error.printStackTrace();
                            NetworkBoundaryCallback.this.getLoadingState().a(NetworkState.Companion.error(error));
                        }
                    }));
            f_2.a(subscription, "getRemoteData(cursor, 20….error(error))\n        })");
            b.a.h.a_2.a(compositeDisposable, subscription);
        }
    }

    public NetworkBoundaryCallback(b.a.b.b_2 disposables, AppRxSchedulers schedulers, c.b.a.b_2<? super List<? extends T>, c.e_2> handleResponse) {
        f_2.b(disposables, "disposables");
        f_2.b(schedulers, "schedulers");
        f_2.b(handleResponse, "handleResponse");
        this.disposables = disposables;
        this.schedulers = schedulers;
        this.handleResponse = (c.b.a.b_2<List<? extends T>, c.e_2>) (c.b.a.b_2) handleResponse;
        this.loadingState = new android.arch.lifecycle.o<>();
        this.nextPageKey = "0";
    }

    public static final c.b.a.b_2 getHandleResponse(NetworkBoundaryCallback callback) {
        return callback.handleResponse;
    }
}
