/*
 * Runs SplashActivity twice against the local server and reads the lastTimestamp values that it
 * sent to app/sync-data. The first sync must ask from 0 and fill the local tables. The second sync
 * must send a non-zero cursor and leave the app_settings row count unchanged.
 */
package com.seldavik.quotationpro

import com.seldavik.quotationpro.ui.launcher.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDataSyncTest {

    @Before
    fun startServer() {
        LocalServer.server
    }

    /**
     * Reads every sync request the server has recorded, in order, and turns each lastTimestamp
     * query value into a Long.
     */
    private fun syncCursors() = LocalServer.server.requests()
        .filter { it.startsWith("GET /app/sync-data?lastTimestamp=") }
        .map { it.substringAfter("lastTimestamp=").toLong() }

    @Test
    fun appDataIsStoredAndTheNextSyncAsksOnlyForChanges() {
        // The server keeps requests from earlier tests, so only the cursors after this count
        // belong to this run.
        val before = syncCursors().size
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil { rows("app_settings") > 0 && rows("state") > 0 && rows("business_category") > 0 }
        // The first launch has no stored cursor yet, so it asks for everything.
        assertEquals(0L, syncCursors()[before])

        val settings = rows("app_settings")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil { syncCursors().size > before + 1 }
        val cursor = syncCursors()[before + 1]
        // The second launch asks only for changes since the stored cursor.
        assertNotEquals(0L, cursor)
        waitUntil { rows("app_settings") == settings }
        assertTrue(rows("region") > 0)
    }
}
