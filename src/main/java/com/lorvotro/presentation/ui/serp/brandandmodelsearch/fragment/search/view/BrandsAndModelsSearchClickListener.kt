/*
 * Handles clicks on the search screen and chooses what to do by the action number given at
 * construction.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.view

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lorvotro.presentation.common.extension.setPreviousBackStackValue

class BrandsAndModelsSearchClickListener(val fragment: BrandsAndModelsSearchFragment, val action: Int)
    :View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 clears the search text or goes back when it is empty; any other value submits the selection
        when (action) {
            0 -> {
                if (fragment.searchInput!!.text.length > 0) {
                    fragment.searchInput!!.setText("")
                } else fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            else -> {
                // The selection is saved as a recent search and stored under
                // selectedBrandsAndModels for the previous entry before the screen is popped.
                fragment.viewModel.saveRecentSearch()
                fragment.setPreviousBackStackValue("selectedBrandsAndModels", fragment.viewModel.buildSelection())
                fragment.findNavController().popBackStack()
            }
        }
    }
}
