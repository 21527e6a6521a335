/*
 * A recompose callback that runs ConfirmRestoreDraftPicker again with the navController and
 * onResult it captured, using the Composer it is given.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController

internal class RestoreDraftPickerRecompose(
    private val navController: NavHostController,
    private val onResult: (RestoreDraftSelected) -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags has its lowest bit set before passing through
        // updateChangedFlags, and that value is what the picker receives rather than the changed
        // argument.
        ConfirmRestoreDraftPicker(navController, onResult, composer, updateChangedFlags(changedFlags or 1))
    }
}
