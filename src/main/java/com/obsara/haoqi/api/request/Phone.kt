/*
 * Wraps one phone number string as an immutable value.
 */
package com.obsara.haoqi.api.request

data class Phone(val phone: String)
