/*
 * Ignores the component it receives and only dispatches an IndexedAnalyticsProperty built with 13
 * through the fragment's analytics.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import app.analytics.properties.IndexedAnalyticsProperty
import com.lorvotro.presentation.common.widget.components.FilterComponent

internal class AddLastViewsComponentHandler(
    private val fragment: PostAdFragment
) : (FilterComponent) -> Unit {

    override fun invoke(component: FilterComponent) {
        fragment.analytics.dispatch(
            IndexedAnalyticsProperty(13),
        )
    }
}
