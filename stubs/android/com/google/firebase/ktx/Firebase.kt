// Plain stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx), which is not in the
// build: the receiver of the `Firebase.crashlytics` extension the app reads.
package com.google.firebase.ktx

object Firebase
