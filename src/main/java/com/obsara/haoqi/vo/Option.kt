package com.obsara.haoqi.vo

/**
 * 问题的选项；index 与 optContent（如 "A. 文本"）由界面填写
 */
data class Option(val text: String) {
    var index: Int = -1
    var optContent: String = ""
}
