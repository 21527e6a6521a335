package com.lorvotro.presentation.ui.location.fragment.city.view

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Click handler of the city sheet: it dismisses a [CitySelectBottomSheetDialog]. Type 0 (confirm on
 * a CitySelectFragment) is gone: no caller passes it.
 */
class CitySelectClickListener(private val host: Fragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            else -> (host as CitySelectBottomSheetDialog).dialog?.dismiss()
        }
    }

}
