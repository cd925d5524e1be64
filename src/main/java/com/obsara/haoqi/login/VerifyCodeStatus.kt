package com.obsara.haoqi.login

/** The resend countdown of an SMS code: running or not, and the time left. */
data class VerifyCodeStatus(val active: Boolean, val millis: Long)
