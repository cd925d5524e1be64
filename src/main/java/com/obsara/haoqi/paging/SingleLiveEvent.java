/*
 * A MutableLiveData for one-shot events. setValue raises an atomic pending flag, and the observer
 * wrapper clears it before forwarding. A value therefore reaches the first wrapper to run and is
 * not replayed when an observer re-subscribes. A value set while no observer is active stays
 * pending and is delivered on the next activation.
 */
package com.obsara.haoqi.paging;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each set value only once, to a single observer
public final class SingleLiveEvent<T> extends androidx.lifecycle.MutableLiveData<T> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "SingleLiveEvent";
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void observe(androidx.lifecycle.LifecycleOwner owner, final androidx.lifecycle.Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new androidx.lifecycle.Observer<T>() {
            @Override
            public final void onChanged(T value) {
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }

    /**
     * Fires an event without a payload by sending null through the same pending path.
     */
    public final void call() {
        setValue(null);
    }
}
