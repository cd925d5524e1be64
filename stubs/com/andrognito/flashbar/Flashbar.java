// Stand-in for the Flashbar library (com.andrognito.flashbar), which no registry serves: hands on to Material's
// Snackbar, shown on the activity's content view with the message and the primary action.
package com.andrognito.flashbar;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

public final class Flashbar {
    private final Builder builder;
    private Snackbar snackbar;

    private Flashbar(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        snackbar = Snackbar.make(builder.activity.findViewById(android.R.id.content), builder.message, Snackbar.LENGTH_INDEFINITE)
                .setAction(builder.actionText, v -> builder.primaryActionTapListener.onActionTapped(this));
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }

    public interface OnActionTapListener {
        void onActionTapped(Flashbar bar);
    }

    public static final class Builder {
        private final Activity activity;
        private CharSequence message;
        private CharSequence actionText;
        private OnActionTapListener primaryActionTapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * This setter and the other colour and size setters return the builder without storing
         * anything in this stub, while Flashbar applies them to the bar's background, message and
         * action text.
         */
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
            this.actionText = activity.getText(actionTextId);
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
