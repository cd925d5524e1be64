package com.obsara.haoqi.vo

/**
 * @desc 用户实体
 */
data class User(
        var id : String,
        val userId:String?,
        val name:String?,
        val avatarUrl:String?,
        val phone: String?,
        val gender:Int,
        val age:Int,
        val accessToken:String?,// token
        val isWxBind:Boolean=false
)
