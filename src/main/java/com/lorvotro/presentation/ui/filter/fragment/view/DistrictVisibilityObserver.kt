/*
 * Shows or hides the district filter according to a Boolean emission.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible

class DistrictVisibilityObserver(private val receiver: FilterFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        // The field is cleared on both paths, so each emission, true or false, drops any earlier
        // district input.
        receiver.binding!!.districtFilter.clear()
        if (p0)
            receiver.binding!!.districtFilter.setVisible()
        else
            receiver.binding!!.districtFilter.setGone()
    }
}
