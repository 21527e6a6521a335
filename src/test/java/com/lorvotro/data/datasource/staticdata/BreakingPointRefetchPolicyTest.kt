/*
 * Drives one BreakingPointRefetchPolicy through a series of preference states and asks
 * getUnappliedVersions(0) after each one. The policy and the test share the same preferences
 * object, so each commit changes what the next call reads.
 */
package com.lorvotro.data.datasource.staticdata

import com.lorvotro.core.common.data.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which static-data breaking points an upgrade still has to apply. */
@RunWith(RobolectricTestRunner::class)
class BreakingPointRefetchPolicyTest {
    private val shared = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0)
    private val policy = BreakingPointRefetchPolicy(AppPreferences(shared, "{}", "{}"))

    @Test
    fun onlyUpgradesFromBeforeAnUnappliedBreakingPointRefetch() {
        // With no APP_VERSION stored, no breaking point is reported.
        assertEquals(emptyList<Number>(), policy.getUnappliedVersions(0))
        shared.edit().putInt("APP_VERSION", 7000700).commit()
        assertEquals(emptyList<Number>(), policy.getUnappliedVersions(0))
        shared.edit().putInt("APP_VERSION", 7000500).commit()
        // Worked case: 7000500 is below the breaking point 7000600, so that point is reported; at
        // 7000700 it is already passed.
        assertEquals(listOf(7000600), policy.getUnappliedVersions(0))
        shared.edit().putInt("PREVIOUS_APP_VERSION", 7000600).commit()
        assertEquals(emptyList<Number>(), policy.getUnappliedVersions(0))
        // Here the previous version is below the breaking point, but 7000600 is in the applied
        // list, so nothing is reported; the non-numeric "x" entry does not stop the list from
        // being read.
        shared.edit().putInt("PREVIOUS_APP_VERSION", 7000599).putString("APPLIED_STATIC_DATA_BREAKING_POINTS", "x,7000600").commit()
        assertEquals(emptyList<Number>(), policy.getUnappliedVersions(0))
    }
}
