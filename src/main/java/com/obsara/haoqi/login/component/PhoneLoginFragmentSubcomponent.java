package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.PhoneLoginFragment;

public abstract class PhoneLoginFragmentSubcomponent {
  public interface Injector extends a.a.b_2<PhoneLoginFragment> {
    abstract class Factory extends a.a.b_2.a_2<PhoneLoginFragment> {
    }
  }
}
