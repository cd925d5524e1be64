/*
 * Response body of answerWorks in ApiService, carrying the total and right counts.
 */
package com.obsara.haoqi.api.response

data class AnswerWorkResult(val total: Int,
                            val right: Int)
