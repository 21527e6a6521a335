/*
 * On every scroll of the ads list, reads the first visible position to toggle the scroll-to-top
 * button, record that position in the view model, and hide or reveal the header list.
 */
package com.lorvotro.presentation.ui.ads.fragment.view

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone

class AdsScrollListener(val fragment: AdsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.binding?.run {
            val firstVisiblePosition =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            // Shown once the first visible position passes 20: visible at 21, gone at 20.
            scrollTopFab.setVisibleOrGone(firstVisiblePosition > 20)

            fragment.viewModel.selectedTabIndex = firstVisiblePosition

            // False at position 0, and at -1 when no item is visible, so the header hides at the
            // very top.
            val recyclerPosition = firstVisiblePosition >= 1
            if (recyclerPosition.not()) {
                // A header whose bottom sits at 300 px slides up by 50.
                fragmentHomeHeaderRecycler.animate().translationY(-fragmentHomeHeaderRecycler.bottom / 6F)
                    .setDuration(100)
                    .setInterpolator(DecelerateInterpolator())

                fragmentHomeHeaderRecycler.setGone()
            } else if (fragmentHomeHeaderRecycler.visibility != View.VISIBLE) {
                fragmentHomeHeaderRecycler.setVisible()

                fragmentHomeHeaderRecycler.animate().translationY(0F).setDuration(500)
                    .setInterpolator(DecelerateInterpolator())
            }
        }
    }
}
