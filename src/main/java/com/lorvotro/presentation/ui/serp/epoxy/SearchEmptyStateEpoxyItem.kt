/*
 * Fills the empty search results card. It picks the title, hint and counter from whether the
 * active filter has a search query, attributes or both. It then shows or hides the filter and save
 * search cards from the object's flags. Both cards are wired to one click listener class, told
 * apart by index.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import binding.ViewBindingDelegate
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.SearchEmptyStateObject
import com.lorvotro.domain.entity.serp.count
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.colorizeBoldSpans
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.htmlToSpannable
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.visible
import com.lorvotro.presentation.common.util.EpoxyItem

class SearchEmptyStateEpoxyItem(
    data: SearchEmptyStateObject,
    onFullyVisible: (View, DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(data, R.layout.item_search_empty_state) {

    val searchEmptyState: SearchEmptyStateObject? = data
    private val filterTitle: AppCompatTextView by ViewBindingDelegate(this, R.id.adapterEmptyStateFilterTitle)
    private val filterDesc: AppCompatTextView by ViewBindingDelegate(this, R.id.adapterEmptyStateFilterDesc)
    private val filterCounter: AppCompatTextView by ViewBindingDelegate(this, R.id.adapterEmptyStateFilterCounter)
    private val saveSearchCard: CardView by ViewBindingDelegate(this, R.id.adapterEmptyStateFilterSaveSearch)
    private val filterCard: CardView by ViewBindingDelegate(this, R.id.adapterEmptyStateFilter)

    override fun bindView(view: View) {

        // If the filter is null, or has neither a query nor attributes, no branch runs. The texts
        // and counter visibility are then left as the layout defines them.
        searchEmptyState?.filter?.let { serpFilter ->
            // No Result For title
            if (!serpFilter.searchQuery.isNullOrEmpty() &&
                serpFilter.attributes.isNullOrEmpty()
            ) {
                // The query is put into an HTML string resource, turned into spans, and its bold
                // parts are colorized. The counter is hidden because no attributes are set.
                filterTitle.text = view.context.getString(
                    R.string.search_empty_state_no_result_text_message,
                    serpFilter.searchQuery
                ).htmlToSpannable().colorizeBoldSpans(view.context)
                filterDesc.text =
                    view.context.getString(R.string.search_empty_state_can_filter_message)
                filterCounter.gone()

            } else if (serpFilter.searchQuery.isNullOrEmpty() &&
                !serpFilter.attributes.isNullOrEmpty()
            ) {
                // Attributes without a query get a fixed title with no query text. The counter
                // shows the value of count() on the filter.
                filterTitle.text = view.context.getString(R.string.search_empty_state_no_result_filter)
                filterDesc.text =
                    view.context.getString(R.string.search_empty_state_can_search_message)
                filterCounter.visible()
                filterCounter.text = serpFilter.count().toString()
            } else if (!serpFilter.searchQuery.isNullOrEmpty() &&
                !serpFilter.attributes.isNullOrEmpty()
            ) {
                // With both a query and attributes, the title matches the query-only branch. The
                // hint differs, and the counter is shown with the count() value.
                filterTitle.text = view.context.getString(
                    R.string.search_empty_state_no_result_text_message,
                    serpFilter.searchQuery
                ).htmlToSpannable().colorizeBoldSpans(view.context)
                filterDesc.text =
                    view.context.getString(R.string.search_empty_state_can_filter_list_message)
                filterCounter.visible()
                filterCounter.text = serpFilter.count().toString()
            }
        }

        // Card visibility is decided outside the filter check, so it applies even when the filter
        // is null. A null state object hides both cards, because the comparison with true fails.
        filterCard.setVisibleOrGone(searchEmptyState?.canFilter == true)
        saveSearchCard.setVisibleOrGone(searchEmptyState?.canSaveSearch == true)

        // Listeners are attached even when the cards are gone. The distinct index lets one
        // listener class tell the two cards apart.
        saveSearchCard.setOnClickListener(SearchEmptyStateClickListener(this, 0))
        filterCard.setOnClickListener(SearchEmptyStateClickListener(this, 1))

    }
}
