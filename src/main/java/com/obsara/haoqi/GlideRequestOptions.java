package com.obsara.haoqi;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    public final GlideRequestOptions cloneOptions() {
        return (GlideRequestOptions) super.clone();
    }

    public final GlideRequestOptions presetCopy() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    public final GlideRequestOptions adjustedCopy() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    public final GlideRequestOptions derivedCopy() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    public final GlideRequestOptions copyFitCenter() {
        return (GlideRequestOptions) super.circleCrop();
    }

    public final GlideRequestOptions copyCenterInside() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    public final GlideRequestOptions variantCopy() {
        return (GlideRequestOptions) super.lock();
    }

    public final GlideRequestOptions modifiedCopy() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions clone() {
        return cloneOptions();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions sizeMultiplier(float value) {
        return applyFloatValue(value);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions placeholder(int resourceId) {
        return applyPlaceholderResId(resourceId);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions override(int width, int height) {
        return applySize(width, height);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions placeholder(Drawable drawable) {
        return applyPlaceholderDrawable(drawable);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return applyRequestOptions(options);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions priority(com.bumptech.glide.Priority setting) {
        return applyRequestSetting(setting);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return applyBitmapStrategy(strategy);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions set(com.bumptech.glide.load.Option option, Object value) {
        return applyOption(option, value);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions transform(com.bumptech.glide.load.Transformation transformation) {
        return applyTransformation(transformation);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions useAnimationPool(boolean flag) {
        return applyPrimaryFlag(flag);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions transforms(com.bumptech.glide.load.Transformation[] transformations) {
        return applyTransformations(transformations);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return applyEngineStrategy(strategy);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions signature(com.bumptech.glide.load.Key key) {
        return applyKey(key);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions decode(Class resourceClass) {
        return applyResourceClass(resourceClass);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions skipMemoryCache(boolean flag) {
        return applySecondaryFlag(flag);
    }

    public final GlideRequestOptions applyFloatValue(float value) {
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    public final GlideRequestOptions applyPlaceholderResId(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    public final GlideRequestOptions applySize(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    public final GlideRequestOptions applyPlaceholderDrawable(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    public final GlideRequestOptions applyRequestOptions(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    public final GlideRequestOptions applyRequestSetting(com.bumptech.glide.Priority setting) {
        return (GlideRequestOptions) super.priority(setting);
    }

    public final GlideRequestOptions applyBitmapStrategy(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    public final <T> GlideRequestOptions applyOption(com.bumptech.glide.load.Option<T> option, T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    public final GlideRequestOptions applyTransformation(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @SafeVarargs
    public final GlideRequestOptions applyTransformations(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transforms(transformations);
    }

    public final GlideRequestOptions applyEngineStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    public final GlideRequestOptions applyKey(com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    public final GlideRequestOptions applyResourceClass(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    public final GlideRequestOptions applyPrimaryFlag(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    public final GlideRequestOptions applySecondaryFlag(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions optionalCenterCrop() {
        return presetCopy();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions optionalFitCenter() {
        return adjustedCopy();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions optionalCenterInside() {
        return derivedCopy();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions circleCrop() {
        return copyFitCenter();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions dontAnimate() {
        return copyCenterInside();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions lock() {
        return variantCopy();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions autoClone() {
        return modifiedCopy();
    }
}
