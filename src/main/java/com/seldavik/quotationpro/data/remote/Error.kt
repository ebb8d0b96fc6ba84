/*
 * Pairs an optional HTTP status code with a message that describes a failure.
 */
package com.seldavik.quotationpro.data.remote

data class Error constructor(
    val statusCode: Int?,
    val statusMessage: String? = null
)
