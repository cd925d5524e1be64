package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.PasswordResetFragment;

public abstract class PasswordResetFragmentSubcomponent {
  public interface Injector extends a.a.b_2<PasswordResetFragment> {
    abstract class Factory extends a.a.b_2.a_2<PasswordResetFragment> {
    }
  }
}
