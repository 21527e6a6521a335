package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.galvelio.GalveLio
import com.lorvotro.domain.entity.galvelio.depercentify
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import app.ui.widget.OnSeekBarChangeListener

class PriceSliderListener(private val fragment: PostAdFragment, private val galveLioResponse: GalveLio.Response) :
        OnSeekBarChangeListener {

    override fun onValueChanged(value: Number) {
        // Does nothing unless the config names a target view id. That view is looked up in the
        // description text first, then in the footer.
        fragment.viewModel.galveLioConfigLive.value?.onAttribute?.toInt()?.let { onAttribute ->
            (fragment.listItemBinding!!.descriptionText.findViewById<EditTextComponent>(onAttribute)
                    ?: fragment.listItemBinding!!.footerView.findViewById<EditTextComponent>(onAttribute))?.let { editTextComponent ->
                editTextComponent.setValueChangedListener(null)
                editTextComponent.setValue(galveLioResponse.ranges!!
                        .depercentify(value.toInt()).toInt())
                editTextComponent.setValueChangedListener(SetPriceListener(fragment))
                fragment.bindPriceRanges(editTextComponent, galveLioResponse.ranges)
            }
        }
    }
}
