/*
 * Storage roots that FileStorage maps to internal, app-specific external or shared external
 * directories.
 */
package com.obsara.haoqi.paging;

public enum StorageLocation {
    INTERNAL,
    EXTERNAL,
    VISIBLE
}
