package com.obsara.haoqi.home.workbook

/**
 * 打开作业本的参数：type 为作业状态（0 全部，1 待完成，2 已完成），bookId 为作业本
 */
data class BookWorkArgs(val type: Int, val bookId: String)
