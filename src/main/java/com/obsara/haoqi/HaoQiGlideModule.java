package com.obsara.haoqi;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

// The app's Glide module: its generated API is GlideApp / GlideRequests / GlideRequest.
@GlideModule
public final class HaoQiGlideModule extends AppGlideModule {
}
