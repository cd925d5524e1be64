/*
 * View helpers. loadImage fetches a URL into an ImageView with Glide, optionally cropped to a
 * circle or center-cropped with rounded corners. animateShake wobbles a view sideways.
 */
package com.obsara.haoqi.paging;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.obsara.haoqi.GlideApp;
import com.obsara.haoqi.GlideRequest;

public final class ViewUtilsKt {
    /**
     * Bit 4 of mask resets circleCrop to false and bit 8 resets roundingRadius to 0, so omitted
     * arguments mean no transform.
     */
    public static void loadImage$default(ImageView imageView, String imageUrl, Drawable placeholder, boolean circleCrop, int roundingRadius, int mask, Object marker) {
        if ((mask & 4) != 0) {
            circleCrop = false;
        }
        if ((mask & 8) != 0) {
            roundingRadius = 0;
        }
        loadImage(imageView, imageUrl, placeholder, circleCrop, roundingRadius);
    }

    public static final void loadImage(ImageView imageView, String imageUrl, Drawable placeholder, boolean circleCrop, int roundingRadius) {
        GlideRequest<Drawable> request = GlideApp.with(imageView).load(imageUrl);
        // A circle crop takes precedence; a radius applies only when circleCrop is false and the
        // radius is positive.
        if (circleCrop) {
            request.circleCrop();
        } else if (roundingRadius > 0) {
            request.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(roundingRadius));
        }
        request.placeholder(placeholder).into(imageView);
    }

    public static final void animateShake(View view) {
        // Offsets are in pixels and shrink from 25 to 15 to 6 before returning to 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f);
        objectAnimator.setDuration(700);
        objectAnimator.start();
    }
}
