/*
 * A success callback that clears the loading flag. When the result carries contactInfo, it wraps
 * it in an Event for contactInfoEvent; a null contactInfo leaves the previous event in place.
 */
package com.lorvotro.presentation.ui.dranolin.stepone.viewmodel

import checkout.CheckoutStepOneViewModel

import com.lorvotro.domain.entity.addetails.ContactInfoObject

import app.viewmodel.AppUpdateDialogEvent as Event

internal class CheckoutStepOneCall2(private val viewModel: CheckoutStepOneViewModel) :
    (ContactInfoObject) -> Unit {

    override fun invoke(it: ContactInfoObject) {
        viewModel.loading.value = false
        it.contactInfo?.let { info -> viewModel.contactInfoEvent.value = Event(info) }
    }
}
