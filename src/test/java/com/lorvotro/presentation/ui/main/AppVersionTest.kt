package com.lorvotro.presentation.ui.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.osmdroid.tileprovider.modules.AppVersionNumber

/** The version order MainViewModel.checkForUpdate compares the app's version with the update range by. */
class AppVersionTest {
    @Test
    fun versionsCompareNumericallyPartByPart() {
        assertTrue(AppVersionNumber.parse("7.0.10") > AppVersionNumber.parse("7.0.9"))
        assertTrue(AppVersionNumber.parse("7.0.7") < AppVersionNumber.parse("7.1"))
        assertEquals(AppVersionNumber.parse("7.0"), AppVersionNumber.parse("7.0.0"))
        // A part that is no number counts as 0.
        assertEquals(0, AppVersionNumber.parse("7.x.7").compareTo(AppVersionNumber.parse("7.0.7")))
    }
}
