/*
 * RecyclerView adapter for location suggestion rows and a show-all row, where the view type is the
 * row's layout id. Each new holder goes to the constructor listener once. Binding then fills
 * suggestion rows through bindLocation and gives show-all rows an ItemClickListener.
 */
package app.location.list

import com.lorvotro.presentation.R

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.ItemClickListener
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.ShowAllLocationObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2

class LocationListAdapter(
        private val choiceType: Int,
        private val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolderBase
        // The base-class load-more check runs for every position before the type-specific binding.
        super.checkLoadMore(holder, position)
        when (holder.getLayoutId()) {
            // If the item is not a LocationSuggestionObject, bindLocation gets null and leaves the
            // row unbound.
            R.layout.adapter_location_suggestion -> {
                (holder as LocationSuggestionViewHolder).bindLocation(items[position] as? LocationSuggestionObject)

            }
            R.layout.adapter_show_all_location -> {
                holder as ShowAllViewHolder
                (items[position] as? ShowAllLocationObject)
                        ?.let { it ->
                            holder.containerView.setOnClickListener(ItemClickListener(5, holder, it))

                        }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate2(viewType)
        // viewType is inflated directly, so it must be a layout resource id. Any other layout gets
        // a PlaceholderViewHolder, which onBindViewHolder never binds.
        val holder = if (viewType == R.layout.adapter_location_suggestion)
            LocationSuggestionViewHolder(view, choiceType)
        else if (viewType == R.layout.adapter_show_all_location)
            ShowAllViewHolder(view)
        else PlaceholderViewHolder(view)
        listener(holder)
        return holder
    }
}
