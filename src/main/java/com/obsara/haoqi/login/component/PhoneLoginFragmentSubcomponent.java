/*
 * Declares a Dagger Android injector for PhoneLoginFragment, with a Builder type the injection
 * graph uses to create it.
 */
package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.PhoneLoginFragment;

public abstract class PhoneLoginFragmentSubcomponent {
  public interface Injector extends dagger.android.AndroidInjector<PhoneLoginFragment> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<PhoneLoginFragment> {
    }
  }
}
