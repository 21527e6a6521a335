/*
 * Binds one city row. It shows the name styled by capital status, a district icon in one display
 * mode, and a check box only in multi-choice modes. Taps become CitySelectionAction and
 * CityListAction messages through sendAction. The adapter's shared itemStates map mirrors each
 * city id's checked state.
 */
package app.location3

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.binding.FormRowBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode

class CityViewHolder(
    view: View,
    val viewType: Int,
    val itemStates: MutableMap<Long, Boolean>
) : ViewHolderBase(view) {

    /**
     * primaryView is the name, secondaryView the district icon and tertiaryView the check box of
     * the row.
     */
    val binding: FormRowBinding = FormRowBinding(
        view as ViewGroup,
        view.findViewById<View>(R.id.locationRowName) as Any,
        view.findViewById<View>(R.id.locationRowCheck) as Any,
        view.findViewById<View>(R.id.locationRowIcon) as Any,
        10
    )

    fun bind(city: CityObject?) {
        // these display modes allow picking only one city
        val mode = if (viewType != 101 && viewType != 111 && viewType != 112) ChoiceMode.Multiple else ChoiceMode.Single
        val checkBox = binding.tertiaryView as MaterialCheckBox
        val nameView = binding.primaryView as AppCompatTextView
        // Example: viewType 112 gives Single, so the box is GONE. A value such as 5, outside 101,
        // 111 and 112, gives Multiple and shows it.
        checkBox.visibility = if (mode == ChoiceMode.Multiple) View.VISIBLE else View.GONE
        // A null city only updates check box visibility; text, styling and listeners stay as the
        // previous bind left them.
        if (city != null) {
            itemView.contentDescription = city.name
            checkBox.isChecked = city.isSelected
            nameView.text = city.name
            if (city.isCapital) {
                val font = ResourcesCompat.getFont(itemView.context, 2131296258)
                if (font != null) {
                    nameView.setTypeface(font, Typeface.BOLD)
                    nameView.textSize = 16f
                }
            } else {
                val font = ResourcesCompat.getFont(itemView.context, 2131296262)
                if (font != null) {
                    nameView.setTypeface(font, Typeface.NORMAL)
                    nameView.textSize = 14f
                }
            }
            (binding.secondaryView as AppCompatImageView).visibility =
                if (viewType == 101 && (city.allowedToPostInDistrict || city.allowedToFilterByDistrict)) View.VISIBLE else View.GONE
            // Listeners are set again on every bind, replacing those for whichever city this
            // recycled holder showed before.
            itemView.setOnClickListener {
                if (mode == ChoiceMode.Multiple) {
                    // performClick toggles the box and then runs its listener below, so row taps
                    // and box taps share one path.
                    checkBox.performClick()
                } else {
                    sendAction(CitySelectionAction(city, true))
                    // Single mode has no confirm button, so the city is also handed on at once as a one-city list.
                    sendAction(CityListAction(arrayListOf(city), null))
                }
            }
            // Records the state at bind time, so the map agrees even for rows never tapped.
            itemStates[city.id] = city.isSelected
            checkBox.setOnClickListener {
                // The box is already toggled when this runs, so isChecked is the new state.
                // Example: unchecking city 7 stores itemStates[7] = false and sends
                // CitySelectionAction(city, false).
                city.isSelected = checkBox.isChecked
                itemStates[city.id] = city.isSelected
                sendAction(CitySelectionAction(city, city.isSelected))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.adapter_location_item
}
