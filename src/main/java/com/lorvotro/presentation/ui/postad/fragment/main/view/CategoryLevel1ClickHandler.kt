/*
 * Handles a click on the ad posting screen: it stores 101 under "from" with
 * setCurrentBackStackValue, then opens the level-one category screen by deep link through
 * navigateToDeepLinkIfAt with R.id.postAdFragment.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue

internal class CategoryLevel1ClickHandler(
    private val fragment: PostAdFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // The value is written before navigating, while the ad posting screen is still current.
        fragment.setCurrentBackStackValue("from", 101)
        fragment.navigateToDeepLinkIfAt(R.id.postAdFragment, "android-app://com.lorvotro.mobile/categoryLevel1Fragment")
    }
}
