/*
 * Binds one location suggestion into a row and turns taps into clickSubject events. bindLocation
 * picks single or multiple choice, fills the name and alternatives text, sets visibility and
 * installs listeners. In multiple choice a row tap is routed through the checkbox, so both paths
 * emit the same event.
 */
package app.location.list

import com.lorvotro.presentation.R

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.binding.LocationListRowBinding
import app.filter.ItemClickListener
import app.location.ui.LocationSuggestionItem
import app.location3.CitySuggestionAction
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.google.android.material.checkbox.MaterialCheckBox
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode

class LocationSuggestionViewHolder(
        view: View,
        private val choiceType: Int?
) : ViewHolderBase(view) {

    private val binding: LocationListRowBinding = LocationListRowBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.adapter_location_suggestion

    fun bindLocation(locationSuggestionObject: LocationSuggestionObject?) {
        // Single choice for these choice types and for districts
        val choiceMode = if (choiceType == 101 ||
                choiceType == 112 ||
                choiceType == 111 ||
                locationSuggestionObject?.locationType == LocationType.DISTRICT) ChoiceMode.Single else ChoiceMode.Multiple
        // A null suggestion leaves the row untouched, because all binding happens inside let.
        locationSuggestionObject?.let { location ->
            if (location.locationType == LocationType.DISTRICT && location.matchedName != location.name) {
                (binding.locationName as AppCompatTextView).text =
                        location.name + " " + itemView.context.getString(R.string.or) +
                                location.matchedName + itemView.context.getString(R.string.point)


            } else {
                (binding.locationName as AppCompatTextView).text = location.name
            }
            when {
                // With two or more alternatives only the first two appear, and later entries are
                // ignored.
                location.alternatives.size > 1 -> {
                    (binding.locationType as AppCompatTextView).text =
                            itemView.context.getString(R.string.likely_in) + " " +
                                    itemView.context.getString(R.string.quote) + " " + location.alternatives[0] + ", " +
                                    itemView.context.getString(R.string.and) + " " + location.alternatives[1]
                    binding.actionMenu.visibility = View.GONE
                }
                location.alternatives.size == 1 -> {
                    (binding.locationType as AppCompatTextView).text =
                            itemView.context.getString(R.string.likely_in) + " " +
                                    itemView.context.getString(R.string.and) + " " + location.alternatives[0]
                    binding.actionMenu.visibility = View.GONE
                }
                else -> {
                    (binding.locationType as AppCompatTextView).text = ""
                    binding.actionMenu.visibility = View.VISIBLE
                }
            }
            with(binding.actionMenu) {
                // This check sets the menu's final visibility. For example, a null choiceType with
                // no alternatives shows it, while choiceType 101 hides it.
                if (location.alternatives.isNullOrEmpty() && choiceType != 101) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            // A negative provinceId replaces the alternatives text with matchedName, so this step
            // must stay after the when block.
            if (location.provinceId < 0) {
                (binding.locationType as AppCompatTextView).text = location.matchedName
            }
            (binding.radioButton as MaterialCheckBox).isChecked = location.isSelected
            // Setting isChecked just above fires no click listener, so restoring the stored
            // selection emits nothing. The checkbox is shown only in multiple choice.
            with(binding.radioButton) {
                visibility = if (choiceMode == ChoiceMode.Multiple) View.VISIBLE else View.GONE
            }
            with(binding.actionMenu) {
                setOnClickListener(ItemClickListener(4, this@LocationSuggestionViewHolder, location))
            }
            itemView.setOnClickListener { v ->
                v.hideKeyboard()
                // Single choice emits LocationSuggestionItem at once. In multiple choice,
                // performClick toggles the checkbox and then runs its listener below, so an
                // unselected row becomes checked and emits CitySuggestionAction(location, true).
                if (choiceMode == ChoiceMode.Single) {
                    clickSubject.onNext(LocationSuggestionItem(location))
                } else {
                    (binding.radioButton as MaterialCheckBox).performClick()
                }
            }
            binding.radioButton.setOnClickListener {
                // The new state is written into the location object, so a later rebind of the same
                // item shows it.
                location.isSelected = (binding.radioButton as MaterialCheckBox).isChecked
                clickSubject.onNext(CitySuggestionAction(location, location.isSelected))
            }
        }
    }
}
