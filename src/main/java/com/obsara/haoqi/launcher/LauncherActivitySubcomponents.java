/*
 * Declares the Dagger Android injector for LauncherActivity and its abstract builder, adding no
 * members.
 */
package com.obsara.haoqi.launcher;

import dagger.android.AndroidInjector;

public abstract class LauncherActivitySubcomponents {

    public interface Component extends AndroidInjector<LauncherActivity> {
        abstract class Builder extends AndroidInjector.Builder<LauncherActivity> {

        }
    }
}
