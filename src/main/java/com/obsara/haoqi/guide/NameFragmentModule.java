/*
 * Declares the Dagger Android subcomponent and its builder used to inject members into
 * NameFragment.
 */
package com.obsara.haoqi.guide;

import dagger.android.AndroidInjector;

public abstract class NameFragmentModule {

    public interface NameFragmentSubcomponent extends AndroidInjector<NameFragment> {

        abstract class Builder extends AndroidInjector.Builder<NameFragment> {
        }
    }
}
