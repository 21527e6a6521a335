/*
 * Binds saved-search rows in a recycler list. onCreateViewHolder uses the view type as the layout
 * to inflate and gives each new holder to onItemClick. onBindViewHolder calls checkLoadMore first,
 * then fills the row from a SavedSearchObject: a brand/model summary plus chips, the title, the
 * category, and a marker for new results. Each row gets two listeners that differ only in argument
 * order: the body opens the search, and the arrow asks to delete it.
 */
package app.savedsearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary.formatSummary
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.savedsearch.SavedSearchObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.adapter.LoadMoreConfig

class SavedSearchAdapter(
    val onItemClick: (ViewHolderBase) -> Unit,
    val analytics: EventDispatcher
) : BaseRecyclerAdapter(spacingDecoration) {

    companion object {
        /**
         * A single config shared by all instances and handed to BaseRecyclerAdapter's constructor.
         */
        val spacingDecoration = LoadMoreConfig(10, 5)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the layout resource id itself, so it can be inflated directly; any
        // other layout gets a PlaceholderViewHolder.
        return LayoutInflater.from(parent.context).inflate(viewType, parent, false).let {
            when (viewType) {
                R.layout.adapter_saved_search -> SavedSearchViewHolder(it, analytics)
                else -> PlaceholderViewHolder(it)
            }.apply {
                // onItemClick runs once for each created holder, not on each click.
                onItemClick.invoke(this)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentHolder = holder as ViewHolderBase

        // Runs for every position, placeholders included, before any row content is set.
        checkLoadMore(holder, position)

        when (currentHolder.getLayoutId()) {
            R.layout.adapter_saved_search -> {
                val viewHolder = currentHolder as SavedSearchViewHolder
                // An item that is not a SavedSearchObject yields null, so the text and listener
                // setup below are skipped.
                val item = items[position] as? SavedSearchObject
                with(viewHolder.binding) {
                    // Reset on every bind, because a recycled row may still carry an earlier
                    // state.
                    progress.visibility = View.GONE
                    arrowRight.visibility = View.VISIBLE
                    item?.let {
                        val filterObject = item.filterObject
                        // A summary is built only when a filter object exists and brand or model
                        // is non-empty; for example, brand "" with model "X" still builds one.
                        val searchFilterSummary =
                            if (filterObject != null && (item.brand.isNotEmpty() || item.model.isNotEmpty())) {
                                formatSummary(
                                    viewHolder.itemView.context,
                                    filterObject.brandIds,
                                    filterObject.modelIds,
                                    item.brand,
                                    item.model,
                                    filterObject.searchQuery
                                )
                            } else {
                                null
                            }

                        // This local list shadows the adapter's items inside the block.
                        val items = ArrayList<String>()
                        if (searchFilterSummary != null) {
                            items.add(searchFilterSummary)
                        }

                        // Chips follow the summary in reverse order: summary S with chips [a, b]
                        // gives "S,b,a"; null chips add nothing.
                        items.addAll(item.chips.orEmpty().reversed())

                        priceText.text = items.joinToString(",")
                        detailsText.text = item.title
                        nameText.text = item.category
                        newSearchView.setVisibleOrGone(it.newResult)
                        // The (item, holder) argument order selects mode 0, which opens the saved
                        // search.
                        body.setOnClickListener(
                            SavedSearchClickListener(
                                item,
                                viewHolder
                            )
                        )
                        // The (holder, item) argument order selects mode 1, which asks to confirm
                        // deletion.
                        arrowRight.setOnClickListener(
                            SavedSearchClickListener(
                                viewHolder,
                                item
                            )
                        )
                    }
                }
            }
        }
    }
}
