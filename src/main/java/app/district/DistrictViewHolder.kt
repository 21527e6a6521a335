/*
 * Holds one district row: its choice mode, the adapter's shared itemStates map and a
 * FormRowBinding over the row's name, check and icon views. It reports adapter_location_item as
 * its layout.
 */
package app.district

import android.view.View
import android.view.ViewGroup
import app.binding.FormRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode

class DistrictViewHolder constructor(
    view: View,
    val choiceMode: ChoiceMode,
    itemStates: LinkedHashMap<Any, Boolean>
) : ViewHolderBase(view) {
    /**
     * Exposes the same LinkedHashMap that was passed in, not a copy, so writes reach the adapter's
     * map.
     */
    val itemStates: MutableMap<Any, Boolean> = itemStates
    override fun getLayoutId(): Int = R.layout.adapter_location_item

    /**
     * primaryView is the name, secondaryView the icon and tertiaryView the check box of the row.
     */
    val binding: FormRowBinding = FormRowBinding(
        view as ViewGroup,
        view.findViewById<View>(R.id.locationRowName) as Any,
        view.findViewById<View>(R.id.locationRowCheck) as Any,
        view.findViewById<View>(R.id.locationRowIcon) as Any,
        10
    )
}
