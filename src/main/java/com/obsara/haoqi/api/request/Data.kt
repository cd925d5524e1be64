/*
 * Wraps a single string under the property name data.
 */
package com.obsara.haoqi.api.request

data class Data(val data: String)
