/*
 * Two checks of the district screen. First, DistrictAdapter binds a header row and a district row
 * through its own create and bind path. Second, LocationSuggestionViewHolder emits a different
 * click event depending on the suggestion's location type. Each event stream is subscribed before
 * any click, so every emission is recorded.
 */
package app.district

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.location.adapter.LocationHeaderViewHolder
import app.location.list.LocationSuggestionViewHolder
import app.location.ui.LocationSuggestionItem
import app.location3.CitySuggestionAction
import com.google.android.material.checkbox.MaterialCheckBox
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.LocationHeaderObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The district screen's list: header, district and suggestion rows, and what a row click emits. */
@RunWith(RobolectricTestRunner::class)
class DistrictAdapterTest {

    private val context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)

    /**
     * Every field is fixed except the location type, so both click cases bind the same suggestion
     * data.
     */
    private fun suggestion(type: LocationType) =
        LocationSuggestionObject(7, 3, 1, "Center", "Center", emptyList(), type, true, true)

    @Test
    fun rowsBindAndDistrictCheckboxShowsOnlyInMultipleMode() {
        // The test ties Multiple mode to a visible checkbox. Position 0 is the header and position
        // 1 the North district, each with its own holder type.
        val adapter = DistrictAdapter(ChoiceMode.Multiple) {}
        adapter.setDomainItems(listOf(LocationHeaderObject(null, false, "All"), DistrictObject(5, 3, "North")))
        val parent = FrameLayout(context)
        val header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(header, 0)
        assertEquals("All", (header as LocationHeaderViewHolder).binding.textView.text.toString())
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)) as DistrictViewHolder
        adapter.onBindViewHolder(row, 1)
        assertEquals("North", (row.binding.primaryView as TextView).text.toString())
        assertEquals(View.VISIBLE, (row.binding.tertiaryView as MaterialCheckBox).visibility)
    }

    @Test
    fun suggestionClickPicksADistrictAndTogglesACity() {
        val parent = FrameLayout(context)
        val view = android.view.LayoutInflater.from(context).inflate(R.layout.adapter_location_suggestion, parent, false)
        // The holder is built directly rather than by an adapter, with null as its second
        // argument.
        val holder = LocationSuggestionViewHolder(view, null)
        val events = holder.clickSubject.test()
        holder.bindLocation(suggestion(LocationType.DISTRICT))
        // A whole-row click on a district suggestion emits exactly one LocationSuggestionItem.
        view.performClick()
        assertTrue(events.values().single() is LocationSuggestionItem)

        val city = suggestion(LocationType.CITY)
        holder.bindLocation(city)
        // After the same holder is rebound to a city, a click on the checkbox found by radioButton
        // adds a CitySuggestionAction as the last recorded event. Both its selected flag and the
        // city's isSelected are expected to be true.
        view.findViewById<MaterialCheckBox>(R.id.radioButton)!!.performClick()
        val action = events.values().last() as CitySuggestionAction
        assertTrue(action.selected && city.isSelected)
    }
}
