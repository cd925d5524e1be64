/*
 * Holds the user's id, access token and profile fields. The name, avatar and phone may be null,
 * while the rest are always present.
 */
package com.obsara.haoqi.api.response

data class LoginUser(val userId: String, val name: String?, val avatar: String?, val phone: String?, val gender: Int, val age: Int, val isInfoGuide: Boolean, val accessToken: String, val isBindWX: Boolean)
