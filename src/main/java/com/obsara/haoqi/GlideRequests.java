/*
 * RequestManager subclass that makes Glide request builders come back typed as GlideRequest. as()
 * is the one place a builder is created. asBitmap, asDrawable and load(String) reach the
 * superclass versions through wrappers and cast their results to GlideRequest.
 */
package com.obsara.haoqi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GlideRequests extends com.bumptech.glide.RequestManager {
    public GlideRequests(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        super.setRequestOptions(requestOptions);
    }

    /**
     * Builds a new GlideRequest tied to this manager, its Glide instance and context on every
     * call; resourceType is passed on without a null check.
     */
    public <ResourceType> GlideRequest<ResourceType> createBuilder(Class<ResourceType> resourceType) {
        return new GlideRequest<>(glide, this, resourceType, context);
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

    public GlideRequest<Bitmap> asBitmapDefault() {
        // The cast throws ClassCastException if the superclass returns a builder that is not a
        // GlideRequest.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    public GlideRequest<Drawable> asDrawableDefault() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return asDrawableString(string);
    }

    public GlideRequest<Drawable> asDrawableString(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }
}
