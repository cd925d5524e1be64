package com.obsara.haoqi.login

/** The code screen's arguments: PhoneExistArgs under the name CodeFragment uses. */
typealias CodeFragmentArgs = PhoneExistArgs
