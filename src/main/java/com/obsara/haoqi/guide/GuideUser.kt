package com.obsara.haoqi.guide

import androidx.annotation.Keep

/**
 * 引导页的用户数据
 */
@Keep
data class GuideUser constructor(
        val gender: Int,
        val age: Int,
        val name: String

)
