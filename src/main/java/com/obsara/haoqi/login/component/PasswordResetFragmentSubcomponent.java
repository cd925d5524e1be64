/*
 * Declares a Dagger Android injector for PasswordResetFragment, with a Builder type the injection
 * graph uses to create it.
 */
package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.PasswordResetFragment;

public abstract class PasswordResetFragmentSubcomponent {
  public interface Injector extends dagger.android.AndroidInjector<PasswordResetFragment> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<PasswordResetFragment> {
    }
  }
}
