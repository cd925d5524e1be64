/*
 * Declares a Dagger Android injector for PasswordLoginFragment, with a Builder type the injection
 * graph uses to create it.
 */
package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.PasswordLoginFragment;

public abstract class PasswordLoginFragmentSubcomponent {
  public interface Injector extends dagger.android.AndroidInjector<PasswordLoginFragment> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<PasswordLoginFragment> {
    }
  }
}
