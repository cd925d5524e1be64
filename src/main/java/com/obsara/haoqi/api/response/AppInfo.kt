/*
 * Bundles one AppUpdate with a boolean audit flag in a single response.
 */
package com.obsara.haoqi.api.response

data class AppInfo(val app: AppUpdate, val audit: Boolean)
