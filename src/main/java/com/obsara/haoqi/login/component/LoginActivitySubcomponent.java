package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.LoginActivity;

public abstract class LoginActivitySubcomponent {
  public interface Injector extends a.a.b_2<LoginActivity> {
    abstract class Factory extends a.a.b_2.a_2<LoginActivity> {
    }
  }
}
