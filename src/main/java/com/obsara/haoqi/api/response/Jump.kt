/*
 * Holds an integer type, a target id string and a JumpWeb value.
 */
package com.obsara.haoqi.api.response

data class Jump(val type: Int, val toId: String, val toWeb: JumpWeb)
