/*
 * Sets the district input from a flag: true calls setGone on fragmentPostAdDistrict and false
 * calls setVisible. Each emission therefore sets the state outright, so repeating a value changes
 * nothing.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

internal class ObserveDistrictFunction(private val receiver: PostAdFragment) : (Boolean) -> Unit {
    override fun invoke(isDistrictNotAvailable: Boolean) {
        receiver.binding!!.apply {
            if (isDistrictNotAvailable) {
                (fragmentPostAdDistrict as EditTextComponent).setGone()
            } else {
                (fragmentPostAdDistrict as EditTextComponent).setVisible()
            }
        }
    }
}
