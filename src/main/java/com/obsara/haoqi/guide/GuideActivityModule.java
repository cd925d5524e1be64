/*
 * Declares the Dagger Android subcomponent and its builder used to inject members into
 * GuideActivity.
 */
package com.obsara.haoqi.guide;

import dagger.android.AndroidInjector;

public abstract class GuideActivityModule {

    public interface GuideActivitySubcomponent extends AndroidInjector<GuideActivity> {

        abstract class Builder extends AndroidInjector.Builder<GuideActivity> {
        }
    }
}
