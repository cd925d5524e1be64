/*
 * Declares a Dagger Android injector for SetPasswordFragment, with a Builder type the injection
 * graph uses to create it.
 */
package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.SetPasswordFragment;

public abstract class SetPasswordFragmentSubcomponent {
  public interface Injector extends dagger.android.AndroidInjector<SetPasswordFragment> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<SetPasswordFragment> {
    }
  }
}
