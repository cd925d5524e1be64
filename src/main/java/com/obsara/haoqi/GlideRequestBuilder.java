package com.obsara.haoqi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
    GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return applyOptions(options);
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> load(Object model) {
        return loadModel(model);
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> load(String string) {
        return loadString(string);
    }

    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        super.placeholder(resourceId);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        super.placeholder(drawable);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        super.transform(transformations);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    public GlideRequestBuilder<TranscodeType> loadModel(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    public GlideRequestBuilder<TranscodeType> loadString(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    public GlideRequestBuilder<TranscodeType> circleCrop() {
        super.circleCrop();
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return cloneBuilder();
    }

    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        super.dontAnimate();
        return this;
    }

    public GlideRequestBuilder<TranscodeType> cloneBuilder() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
