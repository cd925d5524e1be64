package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.CodeFragment;

public abstract class CodeFragmentSubcomponent {
  public interface Injector extends a.a.b_2<CodeFragment> {
    abstract class Factory extends a.a.b_2.a_2<CodeFragment> {
    }
  }
}
