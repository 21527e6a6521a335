/*
 * Shows the location picker list: a header, an all-locations row, province rows, location
 * suggestions and a no-result row. addItems keeps only DomainObject entries, dropping nulls and
 * anything else, before the rows are set. onCreateViewHolder inflates the view type as a layout,
 * picks the matching holder class and passes every holder to listener before returning it.
 * onBindViewHolder then chooses its branch from the holder's own layout and casts the item with
 * as?, so a holder paired with the wrong item type is left unbound.
 */
package app.location.ui

import com.lorvotro.presentation.R

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.district.TextViewHolder
import app.filter.ItemClickListener
import app.location.adapter.AllLocationsViewHolder
import app.location.adapter.LocationHeaderViewHolder
import app.location.list.LocationSuggestionViewHolder
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LocationHeaderObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.SearchNoResultObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2

class LocationListAdapter constructor(
    val context: Context,
    val cityId: Int?,
    private val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {

    /** Replaces the rows with the given list. */
    fun addItems(list: List<Any?>) = setDomainItems(list.filterIsInstance<DomainObject>())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast fails fast on foreign holders and lets holder be used as ViewHolderBase below.
        holder as ViewHolderBase
        // Called for every position before the branch is chosen, whatever the row type.
        super.checkLoadMore(holder, position)
        val data = items[position]
        val layoutId = holder.getLayoutId()
        // Header, all-locations and suggestion rows bind themselves; only province and no-result
        // rows are filled here.
        if (layoutId == R.layout.adapter_location_header) {
            val viewHolder = holder as LocationHeaderViewHolder
            viewHolder.bind(data as? LocationHeaderObject?)
        } else if (layoutId == R.layout.adapter_all_location_item) {
            val viewHolder = holder as AllLocationsViewHolder
            viewHolder.bind(data as? AllLocationsObject?)
        } else if (layoutId == R.layout.adapter_location_item) {
            val viewHolder = holder as ProvinceViewHolder
            val suggestion = data as? ProvinceObject?
            with(viewHolder.binding) {
                (tertiaryView as View).visibility = View.GONE
                suggestion?.let {
                    // The province name fills the format string, so screen readers announce the
                    // row by name.
                    viewHolder.itemView.contentDescription =
                        viewHolder.itemView.context.getString(R.string.province_descriptions, it.name)
                    (primaryView as TextView).text = it.name
                    (secondaryView as View).visibility = if (it.allowedToFilterByCity) View.VISIBLE else View.GONE
                    // Each bind sets a fresh ItemClickListener holding this holder and the bound
                    // province.
                    viewHolder.itemView.setOnClickListener(ItemClickListener(7, viewHolder, it))
                }
            }
        } else if (layoutId == R.layout.adapter_location_suggestion) {
            val viewHolder = holder as LocationSuggestionViewHolder
            viewHolder.bindLocation(data as? LocationSuggestionObject?)
        } else if (layoutId == R.layout.adapter_search_no_result_item) {
            val viewHolder = holder as TextViewHolder
            (data as? SearchNoResultObject?)?.let {
                viewHolder.binding.textView.text =
                    viewHolder.itemView.context.getString(R.string.text_view_holder_no_result)
            }
        }
    }

    /**
     * The view is inflated once from the type, and each branch hands its holder to listener before
     * returning it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolderBase {
        val view = parent.inflate2(type)
        var viewHolder: ViewHolderBase
        when (type) {
            R.layout.adapter_location_header -> {
                viewHolder = LocationHeaderViewHolder(view)
                listener(viewHolder)
                return viewHolder
            }
            R.layout.adapter_all_location_item -> {
                // The two extra arguments are passed as null for every all-locations row.
                viewHolder = AllLocationsViewHolder(view, null, null)
                listener(viewHolder)
                return viewHolder
            }
            R.layout.adapter_location_item -> {
                viewHolder = ProvinceViewHolder(view)
                listener(viewHolder)
                return viewHolder
            }
            R.layout.adapter_location_suggestion -> {
                // Every suggestion holder receives the same cityId this adapter was built with.
                viewHolder = LocationSuggestionViewHolder(view, cityId)
                listener(viewHolder)
                return viewHolder
            }
            R.layout.adapter_search_no_result_item -> {
                viewHolder = TextViewHolder(view)
                listener(viewHolder)
                return viewHolder
            }
            else -> {
                // Unknown view types still get a holder, so inflation never lacks a case.
                viewHolder = PlaceholderViewHolder(view)
                listener(viewHolder)
                return viewHolder
            }
        }
    }
}
