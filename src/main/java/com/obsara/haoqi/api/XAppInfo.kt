/*
 * Immutable description of the app and device, with platformType and appName defaulted.
 */
package com.obsara.haoqi.api

import androidx.annotation.Keep

/**
 * Keeps code shrinking from renaming or removing this class.
 */
@Keep
data class XAppInfo(
    val platformType: String = "android",
    val phoneType: String,
    val systemVersion: String,
    val appVersion: String,
    val appChannel: String,
    val deviceId: String,
    val appName: String = "haoqi"
)
