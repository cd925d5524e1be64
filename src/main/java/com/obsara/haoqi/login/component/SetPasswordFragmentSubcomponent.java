package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.SetPasswordFragment;

public abstract class SetPasswordFragmentSubcomponent {
  public interface Injector extends a.a.b_2<SetPasswordFragment> {
    abstract class Factory extends a.a.b_2.a_2<SetPasswordFragment> {
    }
  }
}
