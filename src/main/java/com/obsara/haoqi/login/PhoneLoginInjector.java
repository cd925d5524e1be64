/*
 * Assigns the given factory to the fragment's viewModelFactory field, which the fragment then
 * reads.
 */
package com.obsara.haoqi.login;

public final class PhoneLoginInjector {
  public static void injectViewModelFactory(PhoneLoginFragment phoneLoginFragment, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    phoneLoginFragment.viewModelFactory = viewModelFactory;
  }
}
