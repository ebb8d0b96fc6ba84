package com.seldavik.quotationpro

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** One stubs/server on loopback for the whole test run; the app's base_url points at it. */
object LocalServer {
    val server: StubServer by lazy { StubServer.start(0).also { System.setProperty("base_url", it.baseUrl()) } }
}

/** Runs the main looper until [condition] holds, as the app's coroutines and the server answer. */
fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
