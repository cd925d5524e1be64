package com.obsara.haoqi.home.mine

import androidx.annotation.Keep

/**
 * 个人资料页的几个状态
 */
@Keep
data class ProfileState constructor(
    val avatar: String?,//头像
    val name: String?,//用户的姓名
    var wxIsBind: Boolean,//微信是否绑定
    var avatarKey: String? = null,
    var unionId: String? = null,
    val isChange: Boolean = false
)
