/*
 * Holds a phone number, whether it exists, and optional uid and bind values.
 */
package com.obsara.haoqi.login

import androidx.annotation.Keep

@Keep
data class PhoneState(
        val phone: String,
        val exist: Boolean,
        val uid: String? = null,
        val bind: Boolean? = null
)
