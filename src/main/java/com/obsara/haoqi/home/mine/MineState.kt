package com.obsara.haoqi.home.mine

import androidx.annotation.Keep

/**
 * 个人页的几个状态
 */
@Keep
data class MineState constructor(
    val avatar: String?,//头像
    val name: String?,//用户的姓名
    var rHint: String//右边的提示
)
