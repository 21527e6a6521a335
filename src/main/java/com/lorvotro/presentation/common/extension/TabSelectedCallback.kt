/*
 * Adapts a lambda to TabLayout's listener so that only tab selection runs it; reselection and
 * unselection are ignored, and the tab may be null.
 */
package com.lorvotro.presentation.common.extension

import com.google.android.material.tabs.TabLayout

class TabSelectedCallback(private val action: (TabLayout.Tab?) -> Unit): TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) { action.invoke(tab) }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
