/*
 * Declares a Dagger Android injector for LoginFragment, with a Builder type the injection graph
 * uses to create it.
 */
package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.LoginFragment;

public abstract class LoginFragmentSubcomponent {
  public interface Injector extends dagger.android.AndroidInjector<LoginFragment> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<LoginFragment> {
    }
  }
}
