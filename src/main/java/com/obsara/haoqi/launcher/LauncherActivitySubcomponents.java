package com.obsara.haoqi.launcher;

import a.a.AndroidInjector;

public abstract class LauncherActivitySubcomponents {

    public interface Component extends AndroidInjector<LauncherActivity> {
        abstract class Builder extends AndroidInjector.Builder<LauncherActivity> {

        }
    }
}
