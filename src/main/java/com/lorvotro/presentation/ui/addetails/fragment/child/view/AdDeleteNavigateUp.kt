/*
 * Reacts to a finished ad deletion by leaving the details page through navigateUp, whatever the
 * response holds.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import androidx.navigation.fragment.findNavController
import com.lorvotro.domain.entity.AdDeleteResponseObject

class AdDeleteNavigateUp(
    private val fragment: AdDetailsChildFragment
) : (AdDeleteResponseObject) -> Unit {

    override fun invoke(p1: AdDeleteResponseObject) {
        fragment.findNavController().navigateUp()
    }
}
