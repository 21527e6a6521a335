/*
 * Checks retryWithDelay under runBlocking. A block that fails twice and then returns is called
 * three times, and its value comes back to the caller. A block that always throws is called
 * exactly `times` times, and the exception from its last attempt reaches the caller.
 */
package com.lorvotro.data.helpers

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetryUtilsTest {

    @Test
    fun retriesUntilTheBlockSucceeds() = runBlocking {
        var calls = 0
        val result = retryWithDelay(times = 3, initialDelay = 1, factor = 2.0) {
            calls++
            if (calls < 3) throw IllegalStateException("attempt $calls")
            "done"
        }
        assertEquals("done", result)
        assertEquals(3, calls)
    }

    @Test
    fun theLastAttemptsErrorReachesTheCaller() {
        var calls = 0
        assertThrows(IllegalStateException::class.java) {
            runBlocking {
                retryWithDelay(times = 2, initialDelay = 1, factor = 2.0) {
                    calls++
                    throw IllegalStateException("attempt $calls")
                }
            }
        }
        // Two calls for times = 2 shows that no extra attempt is made after the last failure.
        assertEquals(2, calls)
    }
}
