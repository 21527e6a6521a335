/*
 * Stores each newly selected page index in the fragment's view model as pageCount.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.base.view

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback(private val fragment: MyAdsInfoFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.viewModel.pageCount = position
    }
}
