/*
 * Binds location headers, district rows and location suggestions, picking each holder by the
 * layout id used as view type. onCreateViewHolder builds the holder and hands it to listener, and
 * onBindViewHolder fills it from the DomainObject at that position. District rows share the
 * adapter's itemStates map and get click listeners that report choices.
 */
package app.district

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LocationHeaderObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode
import app.location.adapter.LocationHeaderViewHolder
import app.location.list.LocationSuggestionViewHolder

class DistrictAdapter(
    private val choiceMode: ChoiceMode, private val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {
    /**
     * Holds selection state by district id. This one map is given to every DistrictViewHolder, so
     * both binding and checkbox clicks write here.
     */
    private val itemStates = LinkedHashMap<Any, Boolean>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.checkLoadMore(holder, position)
        // Throws ClassCastException for a non-DomainObject item, while the as? casts below turn a
        // mismatched subtype into null.
        val item: DomainObject = super.items[position] as DomainObject
        // Branches on holder.getLayoutId(), so each holder must report the layout it was inflated from.
        val layoutId: Int = (holder as ViewHolderBase).getLayoutId()
        if (layoutId == R.layout.adapter_location_header) {
            (holder as LocationHeaderViewHolder).bind(item as? LocationHeaderObject)
        } else if (layoutId == R.layout.adapter_location_item) {
            val districtHolder = holder as DistrictViewHolder
            val district = item as? DistrictObject
            val binding = districtHolder.binding
            val imageView = binding.secondaryView as View
            val checkBox = binding.tertiaryView as MaterialCheckBox
            imageView.visibility = View.GONE
            // With a null district, the recycled row keeps its previous text, checkbox and
            // listeners.
            if (district != null) {
                districtHolder.itemView.contentDescription = district.name
                (binding.primaryView as AppCompatTextView).text = district.name
                // The checkbox shows only in Multiple mode, and in Single mode a row click emits
                // directly.
                checkBox.visibility =
                    if (districtHolder.choiceMode == ChoiceMode.Multiple) View.VISIBLE else View.GONE
                checkBox.isChecked = district.isSelected
                districtHolder.itemStates[district.id] = district.isSelected
                // Argument order picks the listener's mode: holder first gives the row listener
                // (mode 0), district first gives the checkbox listener (mode 1).
                districtHolder.itemView.setOnClickListener(DistrictClickListener(districtHolder, district))
                checkBox.setOnClickListener(DistrictClickListener(district, districtHolder))
            }
        } else if (layoutId == R.layout.adapter_location_suggestion) {
            (holder as LocationSuggestionViewHolder).bindLocation(item as? LocationSuggestionObject)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // viewType doubles as the layout resource to inflate.
        val view: View = parent.inflate(viewType)
        val holder: ViewHolderBase
        if (viewType == R.layout.adapter_location_header) {
            holder = LocationHeaderViewHolder(view)
        } else if (viewType == R.layout.adapter_location_item) {
            holder = DistrictViewHolder(view, this.choiceMode, this.itemStates)
        } else if (viewType == R.layout.adapter_location_suggestion) {
            holder = LocationSuggestionViewHolder(view, null)
        } else {
            // Unknown view types fall back to a PlaceholderViewHolder.
            holder = PlaceholderViewHolder(view)
        }

        // Every created holder, placeholders included, goes to listener before it is returned.
        this.listener.invoke(holder)
        return holder
    }

}
