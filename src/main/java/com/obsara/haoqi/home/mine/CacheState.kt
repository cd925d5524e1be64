package com.obsara.haoqi.home.mine

import android.support.annotation.Keep

/**
 * 缓存大小状态
 */
@Keep
data class CacheState constructor(
    val cacheSize: Long,
    val flag: Int
)
