/*
 * Assigns the given factory to the fragment's viewModelFactory field, which the fragment then
 * reads.
 */
package com.obsara.haoqi.login;

public final class SetPasswordInjector {
  public static void injectViewModelFactory(SetPasswordFragment setPasswordFragment, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    setPasswordFragment.viewModelFactory = viewModelFactory;
  }
}
