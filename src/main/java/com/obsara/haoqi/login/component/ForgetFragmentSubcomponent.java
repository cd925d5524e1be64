package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.ForgetFragment;

public abstract class ForgetFragmentSubcomponent {
  public interface Injector extends a.a.b_2<ForgetFragment> {
    abstract class Factory extends a.a.b_2.a_2<ForgetFragment> {
    }
  }
}
