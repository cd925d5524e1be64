// Plain stand-in for the Flashbar library (com.andrognito.flashbar), which no registry serves: show() toasts the message.
package com.andrognito.flashbar;

import android.app.Activity;
import android.widget.Toast;

public final class Flashbar {
    private final Builder builder;

    private Flashbar(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Toast.makeText(builder.activity, builder.message, Toast.LENGTH_LONG).show();
    }

    public void dismiss() {
    }

    public interface OnActionTapListener {
        void onActionTapped(Flashbar bar);
    }

    public static final class Builder {
        private final Activity activity;
        private CharSequence message;
        private OnActionTapListener primaryActionTapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder backgroundColorRes(int colorId) {
            return this;
        }

        public Builder message(int messageId) {
            this.message = activity.getText(messageId);
            return this;
        }

        public Builder messageColor(int color) {
            return this;
        }

        public Builder messageSizeInSp(float size) {
            return this;
        }

        public Builder primaryActionText(int actionTextId) {
            return this;
        }

        public Builder primaryActionTextColor(int color) {
            return this;
        }

        public Builder primaryActionTextSizeInSp(float size) {
            return this;
        }

        public Builder primaryActionTapListener(OnActionTapListener listener) {
            this.primaryActionTapListener = listener;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }
    }
}
