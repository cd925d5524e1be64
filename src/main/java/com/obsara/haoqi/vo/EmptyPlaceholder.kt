package com.obsara.haoqi.vo

/**
 * 空白占位符
 */
data class EmptyPlaceholder(
        val unicornRes:Int,//独角兽图片资源
        val textRes:Int,//提示文本资源
        val marginRes:Int//间距资源
)
