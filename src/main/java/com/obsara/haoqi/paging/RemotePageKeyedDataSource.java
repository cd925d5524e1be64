package com.obsara.haoqi.paging;

import b.a.j_2;

import com.obsara.haoqi.api.ApiNextResultTransformer;
import com.obsara.haoqi.api.response.ApiNextResult;
import com.obsara.haoqi.vo.NetworkState;

import java.util.List;

public abstract class RemotePageKeyedDataSource<T> extends android.arch.b.e_2<String, T> {
  private final b.a.b.b_2 disposables;

  private final android.arch.lifecycle.o<NetworkState> initialLoadState;

  private final android.arch.lifecycle.o<NetworkState> afterLoadState;

  public abstract b.a.f_2<ApiNextResult<List<T>>> getRemoteData3(String key, int pageSize);

  // Pages before the first one are never loaded.
  @Override
  public void a(android.arch.b.e_2.f_2<String> params, android.arch.b.e_2.a_2<String, T> callback) {
    c.b.b.f_2.b(params, "params");
    c.b.b.f_2.b(callback, "callback");
  }

  // Initial load, starting at key "0".
  @Override
  public void a(final android.arch.b.e_2.e_3<String> params, final android.arch.b.e_2.c_2<String, T> callback) {
    c.b.b.f_2.b(params, "params");
    c.b.b.f_2.b(callback, "callback");
    this.initialLoadState.a(NetworkState.Companion.getLOADING());
    this.afterLoadState.a(NetworkState.Companion.getLOADING());
    final b.a.b.b_2 compositeDisposable = this.disposables;
    b.a.b.c_2 subscription = this.getRemoteData3("0", params.a)
            .a((j_2) (new ApiNextResultTransformer())).a((b.a.d.d_2) (new b.a.d.d_2() {
              @Override
              public void a(Object value) {
                this.a((ApiNextResult)value);
              }

              public final void a(ApiNextResult it) {
                List data = null;
                if(it != null) {
                  data = (List)it.getData();
                }

                if(data == null) {
                  data = c.a.g.a();
                }

                callback.a(data, null, it.getNext());

                getInitialLoadState().a(NetworkState.Companion.getLOADED());
                getAfterLoadState().a(NetworkState.Companion.getLOADED());
              }
            }), (b.a.d.d_2) (new b.a.d.d_2<Throwable>() {
              @Override
              public final void a(Throwable err) {
                err.printStackTrace();
                NetworkState error = NetworkState.Companion.error(err);
                getInitialLoadState().a(error);
                getAfterLoadState().a(error);
              }
            }));
    c.b.b.f_2.a(subscription, "getRemoteData(\"0\", param…postValue(err)\n        })");
    b.a.h.a_2.a(compositeDisposable, subscription);
  }


  // Loads the page for the given key.
  @Override
  public void b(android.arch.b.e_2.f_2<String> params, final android.arch.b.e_2.a_2<String, T> callback) {
    c.b.b.f_2.b(params, "params");
    c.b.b.f_2.b(callback, "callback");
    this.afterLoadState.a(NetworkState.Companion.getLOADING());
    final b.a.b.b_2 compositeDisposable = this.disposables;
    String key = (String) params.a;
    c.b.b.f_2.a(key, "params.key");
    b.a.b.c_2 subscription = this.getRemoteData3(key, params.b)
            .a((j_2) (new ApiNextResultTransformer())).a((b.a.d.d_2) (new b.a.d.d_2() {
              @Override
              public void a(Object value) {
                this.a((ApiNextResult)value);
              }

              public final void a(ApiNextResult it) {
                List data = null;
                if(it != null) {
                  data = (List)it.getData();
                }

                if(data == null) {
                  data = c.a.g.a();
                }

                callback.a(data, it.getNext());
                getAfterLoadState().a(NetworkState.Companion.getLOADED());
              }
            }), (b.a.d.d_2) (new b.a.d.d_2<Throwable>() {
              @Override
              public final void a(Throwable error) {
                error.printStackTrace();
                getAfterLoadState().a(NetworkState.Companion.error(error));
              }
            }));
    c.b.b.f_2.a(subscription, "getRemoteData(params.key….error(error))\n        })");
    b.a.h.a_2.a(compositeDisposable, subscription);
  }

  public final android.arch.lifecycle.o<NetworkState> getInitialLoadState() {
    return this.initialLoadState;
  }

  public final android.arch.lifecycle.o<NetworkState> getAfterLoadState() {
    return this.afterLoadState;
  }

  public RemotePageKeyedDataSource(b.a.b.b_2 disposables) {
    c.b.b.f_2.b(disposables, "disposables");
    this.disposables = disposables;
    this.initialLoadState = new android.arch.lifecycle.o<>();
    this.afterLoadState = new android.arch.lifecycle.o<>();
  }
}
