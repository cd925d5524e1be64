/*
 * Holds total and left counts; received is total minus left, e.g. 10 − 3 = 7.
 */
package com.obsara.haoqi.api.response

data class PresentCounts(val total: Int,
                   val left: Int) {
    val received get() = total - left
}
