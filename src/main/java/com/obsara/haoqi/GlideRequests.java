package com.obsara.haoqi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GlideRequests extends com.bumptech.glide.l {
    public GlideRequests(com.bumptech.glide.e_2 glide, com.bumptech.glide.c.h lifecycle, com.bumptech.glide.c.m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options that are not yet the app's typed options are copied into one first.
    @Override
    protected void a(com.bumptech.glide.f.e_2 requestOptions) {
        if (!(requestOptions instanceof GlideRequestOptions)) {
            requestOptions = new GlideRequestOptions().applyRequestOptions(requestOptions);
        }
        super.a(requestOptions);
    }

    public <ResourceType> GlideRequestBuilder<ResourceType> createBuilder(Class<ResourceType> resourceType) {
        return new GlideRequestBuilder<>(a, this, resourceType, b);
    }

    @Override
    public com.bumptech.glide.k a(Class resourceType) {
        return createBuilder(resourceType);
    }

    @Override
    public com.bumptech.glide.k f() {
        return asBitmapDefault();
    }

    @Override
    public com.bumptech.glide.k g() {
        return asDrawableDefault();
    }

    public GlideRequestBuilder<Bitmap> asBitmapDefault() {
        return (GlideRequestBuilder<Bitmap>) super.f();
    }

    public GlideRequestBuilder<Drawable> asDrawableDefault() {
        return (GlideRequestBuilder<Drawable>) super.g();
    }

    @Override
    public com.bumptech.glide.k a(String string) {
        return asDrawableString(string);
    }

    public GlideRequestBuilder<Drawable> asDrawableString(String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }
}
