package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.view.View
import app.analytics.properties.IndexedAnalyticsProperty
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue

internal class ProvinceClickHandler(
    private val fragment: PostAdFragment
) : Function1<View, Unit> {

    /**
     * Records the event and sets "from" to 101, as the category handler does. (The GPS value it
     * cleared first is private to LocationSelectViewModel.)
     */
    override fun invoke(it: View) {
        fragment.analytics.dispatch(IndexedAnalyticsProperty(14))
        fragment.setCurrentBackStackValue("from", 101)
        fragment.navigateToDeepLinkIfAt(R.id.postAdFragment, "android-app://com.lorvotro.mobile/provinceSelectFragment")
    }

}
