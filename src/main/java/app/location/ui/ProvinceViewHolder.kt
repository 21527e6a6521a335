package app.location.ui

import android.view.View
import android.view.ViewGroup
import com.lorvotro.presentation.R
import app.binding.FormRowBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class ProvinceViewHolder(view: View) : ViewHolderBase(view) {

    /**
     * primaryView is the province name, secondaryView the arrow shown when cities can be chosen,
     * tertiaryView the check box (provinces never show it).
     */
    val binding = FormRowBinding(
        view as ViewGroup,
        view.findViewById<View>(R.id.locationRowName) as Any,
        view.findViewById<View>(R.id.locationRowCheck) as Any,
        view.findViewById<View>(R.id.locationRowIcon) as Any,
        10
    )

    /**
     * LocationListAdapter matches this form_row id to bind a province row.
     */
    override fun getLayoutId(): Int {
        return R.layout.adapter_location_item
    }
}
