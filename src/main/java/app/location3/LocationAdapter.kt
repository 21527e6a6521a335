/*
 * Recycler adapter for the location list. It inflates holders from the layout id used as view type
 * and binds each row to its domain object. It keeps the selection of city rows and all-locations
 * rows in step by changing items' isSelected flags in place and refreshing only the affected
 * positions.
 */
package app.location3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.district.TextViewHolder
import app.location.adapter.AllLocationsViewHolder
import app.location.adapter.LocationHeaderViewHolder
import app.location.list.LocationSuggestionViewHolder
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.LocationHeaderObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2

class LocationAdapter(
    private val displayMode: Int,
    private val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {

    /**
     * Keyed by city or all-locations id. The same map object goes to every city and all-locations
     * holder, so their writes land here.
     */
    private val itemStates = LinkedHashMap<Long, Boolean>()

    /**
     * Selects or clears every city whose provinceId equals the given object's id. Clearing also
     * unchecks that all-locations row; selecting leaves its flag untouched. Example: province 3
     * with cities 11 and 12, and selected false, sets 11, 12 and row 3 to false.
     */
    fun selectCitiesOfProvince(allLocationsObject: AllLocationsObject, selected: Boolean) {
        val list = items

        list
            .filterIsInstance<CityObject>()
            .filter { it.provinceId == allLocationsObject.id }
            .forEach {
                itemStates[it.id] = selected
                it.isSelected = selected
                // Each position comes from a linear indexOf scan of items.
                notifyItemChanged(list.indexOf(it))
            }

        if (!selected) {
            list.filterIsInstance<AllLocationsObject>()
                .filter { it.id == allLocationsObject.id }
                .forEach {
                    itemStates[it.id] = false
                    it.isSelected = false
                    notifyItemChanged(list.indexOf(it))
                }
        }
    }

    fun updateCitySelection(cityObject: CityObject, selected: Boolean) {
        itemStates[cityObject.id] = selected

        val list = items
        val cityList = list
            .filterIsInstance<CityObject>()
            .filter { it.id == cityObject.id }

        cityList.forEach {
            it.isSelected = selected
            notifyItemChanged(list.indexOf(it))
        }

        // This is computed over every city in the list, not only this city's province. It is also
        // true when the list holds no cities, which then marks every all-locations row selected.
        val isItemsAreSelected = list
            .filterIsInstance<CityObject>()
            .all { it.isSelected }

        list.filterIsInstance<AllLocationsObject>()
            .forEach {
                it.isSelected = isItemsAreSelected
                notifyItemChanged(list.indexOf(it))
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.checkLoadMore(holder, position)

        // Dispatch uses the holder's layout id; an item of another type reaches bind as null
        // through the safe casts.
        when ((holder as ViewHolderBase).getLayoutId()) {
            R.layout.adapter_all_location_item -> (holder as AllLocationsViewHolder).bind(items[position] as? AllLocationsObject)
            R.layout.adapter_location_item -> (holder as CityViewHolder).bind(items[position] as? CityObject)
            R.layout.adapter_location_suggestion -> (holder as LocationSuggestionViewHolder).bindLocation(items[position] as? LocationSuggestionObject)
            R.layout.adapter_location_header -> (holder as LocationHeaderViewHolder).bind(items[position] as? LocationHeaderObject)
            R.layout.adapter_search_no_result_item -> {
                // The no-result row has fixed text; the item carries no data.
                holder as TextViewHolder
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val inflatedView = parent.inflate2(viewType)
        val holder = when (viewType) {
            R.layout.adapter_location_header -> LocationHeaderViewHolder(inflatedView)
            R.layout.adapter_all_location_item -> AllLocationsViewHolder(inflatedView, displayMode, itemStates)
            // The adapter's displayMode becomes the holder's viewType, so a value such as 101
            // decides the row's choice mode and district icon.
            R.layout.adapter_location_item -> CityViewHolder(inflatedView, displayMode, itemStates)
            R.layout.adapter_location_suggestion -> LocationSuggestionViewHolder(inflatedView, displayMode)
            R.layout.adapter_search_no_result_item -> TextViewHolder(inflatedView)
            else -> PlaceholderViewHolder(inflatedView)
        }

        // Lets the owner hook into each holder once, when it is created, rather than on every
        // bind.
        listener.invoke(holder)

        return holder
    }
}
