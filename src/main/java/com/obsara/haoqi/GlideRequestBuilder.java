package com.obsara.haoqi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.k<TranscodeType> implements Cloneable {
    GlideRequestBuilder(com.bumptech.glide.e_2 glide, com.bumptech.glide.l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public com.bumptech.glide.k a(com.bumptech.glide.f.e_2 options) {
        return applyOptions(options);
    }

    @Override
    public com.bumptech.glide.k a(Object model) {
        return loadModel(model);
    }

    @Override
    public com.bumptech.glide.k a(String string) {
        return loadString(string);
    }

    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        b = (a() instanceof GlideRequestOptions ? (GlideRequestOptions) a() : new GlideRequestOptions().applyRequestOptions(b)).applyPlaceholderResId(resourceId);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        b = (a() instanceof GlideRequestOptions ? (GlideRequestOptions) a() : new GlideRequestOptions().applyRequestOptions(b)).applyPlaceholderDrawable(drawable);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.m<Bitmap>... transformations) {
        b = (a() instanceof GlideRequestOptions ? (GlideRequestOptions) a() : new GlideRequestOptions().applyRequestOptions(b)).applyTransformations(transformations);
        return this;
    }

    @Override
    public com.bumptech.glide.k b() {
        return cloneBuilder();
    }

    public GlideRequestBuilder<TranscodeType> applyOptions(com.bumptech.glide.f.e_2 options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    public GlideRequestBuilder<TranscodeType> loadModel(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.a(model);
    }

    public GlideRequestBuilder<TranscodeType> loadString(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.a(string);
    }

    public GlideRequestBuilder<TranscodeType> centerCrop() {
        b = (a() instanceof GlideRequestOptions ? ((GlideRequestOptions) a()) : new GlideRequestOptions().applyRequestOptions(b)).copyFitCenter();
        return this;
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }

    public GlideRequestBuilder<TranscodeType> fitCenter() {
        b = (a() instanceof GlideRequestOptions ? ((GlideRequestOptions) a()) : new GlideRequestOptions().applyRequestOptions(b)).copyCenterInside();
        return this;
    }

    public GlideRequestBuilder<TranscodeType> cloneBuilder() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }
}
