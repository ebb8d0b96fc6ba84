/*
 * Completes Google sign-in from a result Intent: it emits loading, reads the signed-in account and
 * emits whatever fetchGoogleAuthAccessToken returns for that account. Failures are thrown to the
 * caller rather than emitted here.
 */
package com.seldavik.quotationpro.data.repository.auth

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.seldavik.quotationpro.data.model.remote.auth.User
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal suspend fun AuthRepositoryImpl.signInWithGmailFlow(
    intentData: Intent,
    collector: FlowCollector<Resource<User?>>
) {
    // Loading is emitted before any work, so observers see it even when a later step throws.
    collector.emit(Resource.loading())

    val taskResult = GoogleSignIn.getSignedInAccountFromIntent(intentData)
    if (taskResult.isSuccessful) {
        val account: GoogleSignInAccount = taskResult.getResult(ApiException::class.java)
        collector.emit(
            fetchGoogleAuthAccessToken(account)
        )
    } else {
        // If the task neither succeeded, failed with an exception nor was cancelled, the function
        // returns with only loading emitted.
        if (taskResult.exception != null) {
            throw taskResult.exception!!
        } else if (taskResult.isCanceled) {
            // On the JVM this is the exception type that coroutines treat as cancellation, not as
            // an ordinary failure.
            throw CancellationException("Task $collector was cancelled normally.")
        }
    }
}
