package com.obsara.haoqi.login

/** The host the login screens hand a finished login to: LoginStateListener under the name they use. */
typealias SignInNavigator = LoginStateListener
