package com.obsara.haoqi.login;

public final class SetPasswordInjector {
  public static void injectViewModelFactory(SetPasswordFragment setPasswordFragment, android.arch.lifecycle.v.b_2 viewModelFactory) {
    setPasswordFragment.viewModelFactory = viewModelFactory;
  }
}
