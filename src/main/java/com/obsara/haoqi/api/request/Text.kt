/*
 * Wraps a single non-null text string as an immutable data value.
 */
package com.obsara.haoqi.api.request

data class Text(val text: String)
