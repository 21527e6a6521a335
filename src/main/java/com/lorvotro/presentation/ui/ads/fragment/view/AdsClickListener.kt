/*
 * Click handler for the ads screen whose behavior is picked by type: 0 shows a snackbar message
 * and asks the view model for config data, while any other value expands the app bar and scrolls
 * the list to the top.
 */
package com.lorvotro.presentation.ui.ads.fragment.view

import com.google.android.material.snackbar.Snackbar
import android.view.View
import com.lorvotro.presentation.common.extension.showSnackbar

class AdsClickListener(val fragment: AdsFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val stubContainer = fragment.getString(2132017677)
                fragment.activity?.run {
                    showSnackbar(stubContainer, Snackbar.LENGTH_LONG)
                }
                fragment.viewModel.getConfigData()
            }
            else -> {
                fragment.binding!!.adsAppBar.setExpanded(true, true)
                fragment.binding!!.fragmentHomeAdRecyclerView.scrollToPosition(0)
            }
        }
    }
}
