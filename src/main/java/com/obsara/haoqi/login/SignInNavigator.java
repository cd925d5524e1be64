/*
 * Lets login screens report the final flags; LoginActivity implements it.
 */
package com.obsara.haoqi.login;

public interface SignInNavigator {
    void onStateChanged(boolean isInfoGuide, boolean localGuide);
}
