package com.obsara.haoqi.launcher

import androidx.annotation.Keep

/**
 * 启动页的一些状态
 */
@Keep
data class LauncherState constructor(

        /*开启引导页*/
        val guide: Boolean,
        /*用户登录了*/
        val login: Boolean
)
