/*
 * User record like MineUser but also carrying a phone string.
 */
package com.obsara.haoqi.api.response

data class UpdatedUser(val userId: String,
                val name: String,
                val avatar: String,
                val phone: String,
                val gender: Int,
                val age: Int)
