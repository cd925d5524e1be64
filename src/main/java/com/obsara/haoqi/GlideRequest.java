/*
 * A request builder over Glide's RequestBuilder whose chained calls keep the GlideRequest type, so
 * options such as placeholder, transform, circleCrop and dontAnimate can follow one another in one
 * expression. The overrides of apply, load and clone route through applyOptions, loadModel,
 * loadString and cloneBuilder, which call the superclass and cast its result back to GlideRequest.
 */
package com.obsara.haoqi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GlideRequest<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so code outside this package obtains instances through Glide's request
     * managers rather than by constructing them.
     */
    GlideRequest(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Delegates to applyOptions, so calling apply on a GlideRequest yields a GlideRequest at
     * runtime although the declared return type is the base builder.
     */
    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return applyOptions(options);
    }

    /**
     * Both load overloads go through their typed twins below; a String argument picks the String
     * overload, not the Object one.
     */
    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> load(Object model) {
        return loadModel(model);
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> load(String string) {
        return loadString(string);
    }

    /**
     * Each setter of this kind calls the superclass for its effect, drops its return value and
     * returns this builder, so a chain keeps the subtype.
     */
    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        super.placeholder(resourceId);
        return this;
    }

    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        super.placeholder(drawable);
        return this;
    }

    public GlideRequest<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        super.transform(transformations);
        return this;
    }

    public GlideRequest<TranscodeType> applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    public GlideRequest<TranscodeType> loadModel(Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    public GlideRequest<TranscodeType> loadString(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    public GlideRequest<TranscodeType> circleCrop() {
        super.circleCrop();
        return this;
    }

    /**
     * Goes through cloneBuilder, whose cast of super.clone() gives the copy the GlideRequest type.
     */
    @Override
    public GlideRequest<TranscodeType> clone() {
        return cloneBuilder();
    }

    public GlideRequest<TranscodeType> dontAnimate() {
        super.dontAnimate();
        return this;
    }

    public GlideRequest<TranscodeType> cloneBuilder() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
