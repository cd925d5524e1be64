package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.PasswordLoginFragment;

public abstract class PasswordLoginFragmentSubcomponent {
  public interface Injector extends a.a.b_2<PasswordLoginFragment> {
    abstract class Factory extends a.a.b_2.a_2<PasswordLoginFragment> {
    }
  }
}
