package com.lorvotro.presentation.ui.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.osmdroid.tileprovider.modules.c

/** The version order MainViewModel.checkForUpdate compares the app's version with the update range by. */
class AppVersionTest {
    @Test
    fun versionsCompareNumericallyPartByPart() {
        assertTrue(c.a("7.0.10") > c.a("7.0.9"))
        assertTrue(c.a("7.0.7") < c.a("7.1"))
        assertEquals(c.a("7.0"), c.a("7.0.0"))
        // A part that is no number counts as 0.
        assertEquals(0, c.a("7.x.7").compareTo(c.a("7.0.7")))
    }
}
