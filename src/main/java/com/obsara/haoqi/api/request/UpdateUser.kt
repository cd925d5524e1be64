/*
 * Holds avatar, gender, age and name, each nullable and reassignable after construction.
 */
package com.obsara.haoqi.api.request

data class UpdateUser(var avatar: String?, var gender: Int?, var age: Int?, var name: String?)
