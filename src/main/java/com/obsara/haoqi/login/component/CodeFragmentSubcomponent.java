/*
 * Declares a Dagger Android injector for CodeFragment, with a Builder type the injection graph
 * uses to create it.
 */
package com.obsara.haoqi.login.component;

import com.obsara.haoqi.login.CodeFragment;

public abstract class CodeFragmentSubcomponent {
  public interface Injector extends dagger.android.AndroidInjector<CodeFragment> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<CodeFragment> {
    }
  }
}
