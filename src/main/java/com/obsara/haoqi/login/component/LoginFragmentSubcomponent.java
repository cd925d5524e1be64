package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.LoginFragment;

public abstract class LoginFragmentSubcomponent {
  public interface Injector extends a.a.b_2<LoginFragment> {
    abstract class Factory extends a.a.b_2.a_2<LoginFragment> {
    }
  }
}
