/*
 * The four states a Resource can carry. The flags let callers test SUCCESS, LOADING or ERROR
 * without comparing values directly.
 */
package com.seldavik.quotationpro.data.remote

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    IDLE;

    val isSuccessful: Boolean
        get() {
            return this == SUCCESS
        }

    val isLoading: Boolean
        get() {
            return this == LOADING
        }

    val isError: Boolean
        get() {
            return this == ERROR
        }
}
