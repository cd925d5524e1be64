package com.obsara.haoqi.home.mine

import androidx.annotation.Keep

/**
 * 缓存大小状态
 */
@Keep
data class CacheState constructor(
    val cacheSize: Long,
    val flag: Int
)
