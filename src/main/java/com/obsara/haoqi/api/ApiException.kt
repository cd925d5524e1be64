package com.obsara.haoqi.api

/** An error the server reported in the envelope's meta. */
class ApiException(val errorCode: String, val errorMessage: String) : RuntimeException(errorMessage) {
    val displayMessage: String get() = errorMessage
}
