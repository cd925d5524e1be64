/*
 * Media kinds, each mapped by FileStorage to its own subfolder name.
 */
package com.obsara.haoqi.paging;

public enum MediaType {
    IMAGE,
    VIDEO
}
