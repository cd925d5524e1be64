/*
 * Declares a Dagger Android injector for ForgetFragment, with a Builder type the injection graph
 * uses to create it.
 */
package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.ForgetFragment;

public abstract class ForgetFragmentSubcomponent {
  public interface Injector extends dagger.android.AndroidInjector<ForgetFragment> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<ForgetFragment> {
    }
  }
}
