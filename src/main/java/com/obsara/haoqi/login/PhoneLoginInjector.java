package com.obsara.haoqi.login;

public final class PhoneLoginInjector {
  public static void injectViewModelFactory(PhoneLoginFragment phoneLoginFragment, android.arch.lifecycle.v.b_2 viewModelFactory) {
    phoneLoginFragment.viewModelFactory = viewModelFactory;
  }
}
