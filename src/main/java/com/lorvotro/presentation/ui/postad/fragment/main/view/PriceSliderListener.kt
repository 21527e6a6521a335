/*
 * Copies a price slider's position into the matching price input of a PostAdFragment, converting
 * the value with depercentify over the GalveLio response ranges.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.galvelio.GalveLio
import com.lorvotro.domain.entity.galvelio.depercentify
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import app.ui.widget.OnSeekBarChangeListener

class PriceSliderListener(private val fragment: PostAdFragment, private val galveLioResponse: GalveLio.Response) :
        OnSeekBarChangeListener {

    override fun onValueChanged(value: Number) {
        // The field is looked up in the price section first and then in the attribute section.
        // With no onAttribute value or no matching field, nothing changes.
        fragment.viewModel.galveLioConfigLive.value?.onAttribute?.toInt()?.let { onAttribute ->
            (fragment.binding!!.fragmentPostAdRootPrice.findViewById<EditTextComponent>(onAttribute)
                    ?: fragment.binding!!.fragmentPostAdRootAttribute.findViewById<EditTextComponent>(onAttribute))?.let { editTextComponent ->
                editTextComponent.valueChangedListener = null
                // The change listener is detached while the value is written and is then
                // reattached as a new SetPriceHandler, so this write does not reach a listener.
                editTextComponent.setValue(galveLioResponse.ranges!!
                        .depercentify(value.toInt()).toInt())
                editTextComponent.valueChangedListener = SetPriceHandler(fragment)
                PostAdFragment.fillPriceLabel(editTextComponent, galveLioResponse.ranges)
            }
        }
    }
}
