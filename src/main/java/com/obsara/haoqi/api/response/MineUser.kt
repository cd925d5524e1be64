/*
 * Immutable user record: ID, name, avatar, and integer gender and age.
 */
package com.obsara.haoqi.api.response

data class MineUser(val userId: String,
                val name: String,
                val avatar: String,
                val gender: Int,
                val age: Int)
