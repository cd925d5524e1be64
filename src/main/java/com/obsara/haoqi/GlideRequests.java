package com.obsara.haoqi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GlideRequests extends com.bumptech.glide.RequestManager {
    public GlideRequests(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options that are not yet the app's typed options are copied into one first.
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        super.setRequestOptions(requestOptions);
    }

    public <ResourceType> GlideRequestBuilder<ResourceType> createBuilder(Class<ResourceType> resourceType) {
        return new GlideRequestBuilder<>(glide, this, resourceType, context);
    }

    @Override
    public com.bumptech.glide.RequestBuilder as(Class resourceType) {
        return createBuilder(resourceType);
    }

    @Override
    public com.bumptech.glide.RequestBuilder<Bitmap> asBitmap() {
        return asBitmapDefault();
    }

    @Override
    public com.bumptech.glide.RequestBuilder<Drawable> asDrawable() {
        return asDrawableDefault();
    }

    public GlideRequestBuilder<Bitmap> asBitmapDefault() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    public GlideRequestBuilder<Drawable> asDrawableDefault() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return asDrawableString(string);
    }

    public GlideRequestBuilder<Drawable> asDrawableString(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }
}
