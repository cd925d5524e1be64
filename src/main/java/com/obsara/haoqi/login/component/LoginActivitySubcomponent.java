/*
 * Declares a Dagger Android injector for LoginActivity, with a Builder type the injection graph
 * uses to create it.
 */
package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.LoginActivity;

public abstract class LoginActivitySubcomponent {
  public interface Injector extends dagger.android.AndroidInjector<LoginActivity> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<LoginActivity> {
    }
  }
}
