/*
 * Renders a tab strip from a SerpTabObject. Every bind empties the TabLayout, builds one
 * custom-view tab per entry of tabs, and then restores the selection. Each tab keeps its source
 * object in tag, and the selection scan reads it back to match selectedTab by id. The listener is
 * attached only after the selection is made in code, so restoring the selection does not reach it.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.serp.SerpTabObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.util.EpoxyItem
import databinding.ItemSerpTabCustomBinding
import delegate.BindViewDelegate
import kotlin.reflect.KFunction

class SerpTabEpoxyItem(
    private val data: SerpTabObject,
    val call: KFunction<Unit>,
    onFullyVisible: (View, DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(data, R.layout.item_serp_tabs) {

    private val tabLayout: TabLayout by BindViewDelegate(this, R.id.serp_tab_tabs)
    // Created once per item and attached again on every bind, so rebinding does not stack
    // duplicate listeners.
    private val tabSelectedListener = SerpTabSelectionListener(this)

    override fun bindView(view: View) {
        with(tabLayout) {
            removeAllTabs()
            // Cleared before tabs are added, because TabLayout selects the first tab added to an
            // empty layout and would notify a listener left over from an earlier bind.
            clearOnTabSelectedListeners()
            with(data) {
                tabs.forEach {
                    // Each new tab is inserted at the front of the tab layout
                    addTab(newTab().apply {
                        customView =
                            ItemSerpTabCustomBinding.inflate(LayoutInflater.from(view.context))
                                .apply {
                                    serpTabCustomTitle.text = it.title
                                    tabLayoutCustomBadgeCardView.setGone()
                                    // Badges are only shown when there are at most two tabs
                                    if (tabs.size <= 2) {
                                        it.badge?.let { badge ->
                                            tabLayoutCustomBadgeCardView.setVisible()
                                            serpTabCustomBadge.text = badge.title
                                            // Color.parseColor throws IllegalArgumentException
                                            // when badge.color cannot be parsed, so the string
                                            // must be in a form it accepts.
                                            tabLayoutCustomBadgeCardView.setCardBackgroundColor(
                                                Color.parseColor(badge.color)
                                            )
                                        } ?: tabLayoutCustomBadgeCardView.setGone()
                                    }
                                }.root
                        // The tab's source object, compared later as a TopFilterAttributeObject; a
                        // tag of any other type casts to null and never matches.
                        tag = it
                    }, 0)
                }

                var selectedTabPosition = -1
                if (selectedTab != null) {
                    for (index in tabCount - 1 downTo 0) {
                        val tab = getTabAt(index) ?: continue
                        if ((tab.tag as? TopFilterAttributeObject)?.id == selectedTab) {
                            selectedTabPosition = tab.position
                            break
                        }
                    }
                }
                // Because tabs are added at the front, the last position holds the first entry of
                // tabs: for tabs [A, B, C] with no match, the layout reads C, B, A and index 2
                // selects A. With no tabs, getTabAt(-1) yields null and nothing is selected.
                getTabAt(if (selectedTabPosition > -1) selectedTabPosition else tabCount - 1)?.select()
                clearOnTabSelectedListeners()
                addOnTabSelectedListener(tabSelectedListener)
            }
        }
    }
}
