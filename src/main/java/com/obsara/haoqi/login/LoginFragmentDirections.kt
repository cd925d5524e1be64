package com.obsara.haoqi.login

/** The login screen's actions: PhoneLoginDirections under the name LoginFragment uses. */
typealias LoginFragmentDirections = PhoneLoginDirections
