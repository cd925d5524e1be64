/*
 * The three load states that Resource and NetworkState carry.
 */
package com.obsara.haoqi.vo

/**
 * 资源加载状态
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
