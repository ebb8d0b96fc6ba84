/*
 * Fetches a Google OAuth2 access token for an account and emits it as a success; a null account or
 * token failure is thrown, not emitted.
 */
package com.seldavik.quotationpro.data.repository.auth

import android.accounts.Account
import android.app.Application

import com.google.android.gms.auth.GoogleAuthUtil
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<String>>.fetchGoogleAuthAccessToken(
    account: Account?,
    application: Application
) {
    if (account == null) {
        throw Exception("Something went wrong")
    }

    // This is a blocking call, and the oauth2: prefix requests the profile and email scopes.
    val token = GoogleAuthUtil.getToken(
        application,
        account,
        "oauth2:profile email"
    )

    emit(value = Resource.success(data = token))
}
