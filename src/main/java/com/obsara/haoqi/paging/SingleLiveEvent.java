package com.obsara.haoqi.paging;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each set value only once, to a single observer
public final class SingleLiveEvent<T> extends android.arch.lifecycle.o<T> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "SingleLiveEvent";
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public static final class Companion {
        private Companion() {
        }

        public Companion(c.b.b.d_2 marker) {
            this();
        }
    }

    @Override
    public void a(android.arch.lifecycle.i owner, final android.arch.lifecycle.p<T> observer) {
        if (e()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.a(owner, new android.arch.lifecycle.p<T>() {
            @Override
            public final void a(T value) {
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.a(value);
                }
            }
        });
    }

    @Override
    public void b(T t) {
        this.pending.set(true);
        super.b(t);
    }

    public final void clear() {
        b(null);
    }
}
