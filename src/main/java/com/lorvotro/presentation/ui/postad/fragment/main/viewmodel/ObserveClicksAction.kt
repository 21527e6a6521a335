/*
 * Passes clicks on POST_AD_IMAGE items to the model by storing the clicked item in userPhoneInput,
 * and ignores clicks of every other type.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

internal class ObserveClicksAction(private val model: PostAdViewModel) : (AdapterItem) -> Unit {

    override fun invoke(adapterItem: AdapterItem) {
        when (adapterItem.type) {
            ActionType.POST_AD_IMAGE -> model.userPhoneInput.value = adapterItem
            else -> {}
        }
    }
}
