package com.obsara.haoqi;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class GlideRequestOptions extends com.bumptech.glide.f.e_2 implements Cloneable {
    public final GlideRequestOptions cloneOptions() {
        return (GlideRequestOptions) super.a();
    }

    public final GlideRequestOptions presetCopy() {
        return (GlideRequestOptions) super.d();
    }

    public final GlideRequestOptions adjustedCopy() {
        return (GlideRequestOptions) super.e();
    }

    public final GlideRequestOptions derivedCopy() {
        return (GlideRequestOptions) super.f();
    }

    public final GlideRequestOptions copyFitCenter() {
        return (GlideRequestOptions) super.g();
    }

    public final GlideRequestOptions copyCenterInside() {
        return (GlideRequestOptions) super.h();
    }

    public final GlideRequestOptions variantCopy() {
        return (GlideRequestOptions) super.i();
    }

    public final GlideRequestOptions modifiedCopy() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public com.bumptech.glide.f.e_2 a() {
        return cloneOptions();
    }

    @Override
    public com.bumptech.glide.f.e_2 a(float value) {
        return applyFloatValue(value);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(int resourceId) {
        return applyPlaceholderResId(resourceId);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(int width, int height) {
        return applySize(width, height);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(Drawable drawable) {
        return applyPlaceholderDrawable(drawable);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(com.bumptech.glide.f.e_2 options) {
        return applyRequestOptions(options);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(com.bumptech.glide.i setting) {
        return applyRequestSetting(setting);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(com.bumptech.glide.load.d.a.k strategy) {
        return applyBitmapStrategy(strategy);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(com.bumptech.glide.load.i option, Object value) {
        return applyOption(option, value);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(com.bumptech.glide.load.m transformation) {
        return applyTransformation(transformation);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(boolean flag) {
        return applyPrimaryFlag(flag);
    }

    @Override
    public com.bumptech.glide.f.e_2 a(com.bumptech.glide.load.m[] transformations) {
        return applyTransformations(transformations);
    }

    @Override
    public com.bumptech.glide.f.e_2 b(com.bumptech.glide.load.b.i strategy) {
        return applyEngineStrategy(strategy);
    }

    @Override
    public com.bumptech.glide.f.e_2 b(com.bumptech.glide.load.g key) {
        return applyKey(key);
    }

    @Override
    public com.bumptech.glide.f.e_2 b(Class resourceClass) {
        return applyResourceClass(resourceClass);
    }

    @Override
    public com.bumptech.glide.f.e_2 b(boolean flag) {
        return applySecondaryFlag(flag);
    }

    public final GlideRequestOptions applyFloatValue(float value) {
        return (GlideRequestOptions) super.a(value);
    }

    public final GlideRequestOptions applyPlaceholderResId(int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }

    public final GlideRequestOptions applySize(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    public final GlideRequestOptions applyPlaceholderDrawable(Drawable drawable) {
        return (GlideRequestOptions) super.a(drawable);
    }

    public final GlideRequestOptions applyRequestOptions(com.bumptech.glide.f.e_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    public final GlideRequestOptions applyRequestSetting(com.bumptech.glide.i setting) {
        return (GlideRequestOptions) super.a(setting);
    }

    public final GlideRequestOptions applyBitmapStrategy(com.bumptech.glide.load.d.a.k strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    public final <T> GlideRequestOptions applyOption(com.bumptech.glide.load.i<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    public final GlideRequestOptions applyTransformation(com.bumptech.glide.load.m<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @SafeVarargs
    public final GlideRequestOptions applyTransformations(com.bumptech.glide.load.m<Bitmap>... transformations) {
        return (GlideRequestOptions) super.a(transformations);
    }

    public final GlideRequestOptions applyEngineStrategy(com.bumptech.glide.load.b.i strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    public final GlideRequestOptions applyKey(com.bumptech.glide.load.g key) {
        return (GlideRequestOptions) super.b(key);
    }

    public final GlideRequestOptions applyResourceClass(Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    public final GlideRequestOptions applyPrimaryFlag(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    @Override
    public Object clone() {
        return cloneOptions();
    }

    public final GlideRequestOptions applySecondaryFlag(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    @Override
    public com.bumptech.glide.f.e_2 d() {
        return presetCopy();
    }

    @Override
    public com.bumptech.glide.f.e_2 e() {
        return adjustedCopy();
    }

    @Override
    public com.bumptech.glide.f.e_2 f() {
        return derivedCopy();
    }

    @Override
    public com.bumptech.glide.f.e_2 g() {
        return copyFitCenter();
    }

    @Override
    public com.bumptech.glide.f.e_2 h() {
        return copyCenterInside();
    }

    @Override
    public com.bumptech.glide.f.e_2 i() {
        return variantCopy();
    }

    @Override
    public com.bumptech.glide.f.e_2 j() {
        return modifiedCopy();
    }
}
