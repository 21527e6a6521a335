/*
 * List adapter that builds the same suggestion and show-all rows as LocationListAdapter, with
 * filtering through AdapterFilter. getView creates a holder, passes it to the listener and binds
 * it straight away, so each call returns a freshly bound row.
 */
package app.location.list

import com.lorvotro.presentation.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import app.filter.AdapterFilter
import app.filter.ItemClickListener
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.ShowAllLocationObject
import com.lorvotro.presentation.adapter.AdapterLayoutIdResolver
import com.lorvotro.presentation.adapter.ListArrayAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase

class LocationSuggestionAdapter(
        context: Context,
        private val listener: (ViewHolderBase) -> Unit
) : ListArrayAdapter(context) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getFilter(): Filter {
        return AdapterFilter(this, 1)
    }

    /**
     * The item's resolved layout id both inflates the row and picks the holder type, so the two
     * always match.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val rowView = inflater.inflate(AdapterLayoutIdResolver
                .getLayoutId(getItem(position) as DomainObject),
                parent, false)
        val viewType = AdapterLayoutIdResolver.getLayoutId(getItem(position) as DomainObject)
        val holder = if (viewType == R.layout.adapter_location_suggestion)
            // With a null choiceType, single choice applies only to districts, and the action menu
            // shows whenever the location has no alternatives.
            LocationSuggestionViewHolder(rowView, null)
        else if (viewType == R.layout.adapter_show_all_location)
            ShowAllViewHolder(rowView)
        else PlaceholderViewHolder(rowView)
        listener(holder)
        when (holder.getLayoutId()) {
            R.layout.adapter_location_suggestion -> {
                (holder as LocationSuggestionViewHolder).bindLocation(getItem(position) as? LocationSuggestionObject)
            }
            // The show-all click listener is attached here, and an item of another type leaves the
            // row without one.
            R.layout.adapter_show_all_location -> {
                holder as ShowAllViewHolder
                (getItem(position) as? ShowAllLocationObject)
                        ?.let { it ->
                            holder.containerView.setOnClickListener(
                                    ItemClickListener(5, holder, it)
                            )
                        }
            }
        }
        return rowView
    }
}
