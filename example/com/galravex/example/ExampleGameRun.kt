/*
 * Runs the example activity through its lifecycle against the started backend and waits for login.
 * Up to 500 polls with 20 ms sleeps bound the wait to about ten seconds plus looper work.
 */
package com.galravex.example

import android.os.Looper

import com.galravex.backend.BackendStub
import com.galravex.gamesdk.network.HttpConstant

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs the example game under Robolectric against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExampleGameRun {
    @Test
    fun run() {
        val backend = BackendStub.start()
        HttpConstant.rootUrl = backend.url()
        val controller = Robolectric.buildActivity(ExampleGame::class.java).setup()
        for (i in 0 until 500) {
            if (controller.get().loggedIn) break
            // Runs the main-looper tasks posted by finished requests, which is where the SDK's
            // callbacks are delivered.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        controller.pause().destroy()
        backend.stop()
        assertTrue(controller.get().loggedIn)
    }
}
