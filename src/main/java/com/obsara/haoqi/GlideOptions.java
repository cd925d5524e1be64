/*
 * Extends com.bumptech.glide.f.e_2 so that its overrides of a, b and d through j, plus clone, all
 * hand back GlideOptions and chained calls keep this subtype. Each override forwards to a public
 * final wrapper with a longer name. The wrapper calls the superclass method directly and casts the
 * result. The casts throw ClassCastException if the superclass ever returns an object that is not
 * a GlideOptions.
 */
package com.obsara.haoqi;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class GlideOptions extends com.bumptech.glide.f.e_2 implements Cloneable {
    /**
     * Calls super.a() rather than this.a(), because a() is overridden below to call back into this
     * wrapper; going through the override would recurse without end.
     */
    public final GlideOptions cloneOptions() {
        return (GlideOptions) super.a();
    }

    /**
     * d() through j() each have a wrapper shaped like this one. The override with the same letter
     * below forwards here, and only the wrapper reaches the superclass method.
     */
    public final GlideOptions presetCopy() {
        return (GlideOptions) super.d();
    }

    public final GlideOptions adjustedCopy() {
        return (GlideOptions) super.e();
    }

    public final GlideOptions derivedCopy() {
        return (GlideOptions) super.f();
    }

    public final GlideOptions copyFitCenter() {
        return (GlideOptions) super.g();
    }

    public final GlideOptions copyCenterInside() {
        return (GlideOptions) super.h();
    }

    public final GlideOptions variantCopy() {
        return (GlideOptions) super.i();
    }

    public final GlideOptions modifiedCopy() {
        return (GlideOptions) super.j();
    }

    /**
     * Each override keeps the superclass return type so it still overrides, and returns the
     * GlideOptions produced by its wrapper.
     */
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

    /**
     * The raw option type lets any Object through to applyOption, and nothing here checks that
     * value matches the option's type parameter.
     */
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

    /**
     * The array is passed straight through as the varargs parameter of applyTransformations, so it
     * is not wrapped in a further array; a null array reaches super.a as null.
     */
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

    public final GlideOptions applyFloatValue(float value) {
        return (GlideOptions) super.a(value);
    }

    public final GlideOptions applyPlaceholderResId(int resourceId) {
        return (GlideOptions) super.a(resourceId);
    }

    public final GlideOptions applySize(int width, int height) {
        return (GlideOptions) super.a(width, height);
    }

    public final GlideOptions applyPlaceholderDrawable(Drawable drawable) {
        return (GlideOptions) super.a(drawable);
    }

    public final GlideOptions applyRequestOptions(com.bumptech.glide.f.e_2 options) {
        return (GlideOptions) super.a(options);
    }

    public final GlideOptions applyRequestSetting(com.bumptech.glide.i setting) {
        return (GlideOptions) super.a(setting);
    }

    public final GlideOptions applyBitmapStrategy(com.bumptech.glide.load.d.a.k strategy) {
        return (GlideOptions) super.a(strategy);
    }

    /**
     * The type parameter ties value to the option's type for callers that use this typed form
     * instead of the raw override above.
     */
    public final <T> GlideOptions applyOption(com.bumptech.glide.load.i<T> option, T value) {
        return (GlideOptions) super.a(option, value);
    }

    public final GlideOptions applyTransformation(com.bumptech.glide.load.m<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    @SafeVarargs
    public final GlideOptions applyTransformations(com.bumptech.glide.load.m<Bitmap>... transformations) {
        return (GlideOptions) super.a(transformations);
    }

    public final GlideOptions applyEngineStrategy(com.bumptech.glide.load.b.i strategy) {
        return (GlideOptions) super.b(strategy);
    }

    public final GlideOptions applyKey(com.bumptech.glide.load.g key) {
        return (GlideOptions) super.b(key);
    }

    public final GlideOptions applyResourceClass(Class<?> resourceClass) {
        return (GlideOptions) super.b(resourceClass);
    }

    public final GlideOptions applyPrimaryFlag(boolean flag) {
        return (GlideOptions) super.a(flag);
    }

    /**
     * clone() goes through cloneOptions, so callers of clone and callers of a() get the same
     * result; the return type stays Object as Object.clone declares it.
     */
    @Override
    public Object clone() {
        return cloneOptions();
    }

    /**
     * Takes the same path as applyPrimaryFlag but reaches super.b rather than super.a.
     */
    public final GlideOptions applySecondaryFlag(boolean flag) {
        return (GlideOptions) super.b(flag);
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
