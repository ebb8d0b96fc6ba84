/*
 * Every field except providerToken defaults to an empty string, and userUUID, userImageUrl and
 * providerToken can be reassigned.
 */
package com.seldavik.quotationpro.data.model.remote.auth

data class User(
    var userUUID: String = "",
    val userDisplayName: String = "",
    val userName: String = "",
    val userDOB: String = "",
    val userEmail: String = "",
    var userImageUrl: String = "",
    var providerToken: String
)
