/*
 * Builds an outgoing location message from a picked address and hands it to the chat view model
 * for the current chat.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.domain.entity.chat.MessageStatus
import com.lorvotro.presentation.ui.chat.location.retriver.AddressData

import java.util.UUID

internal class LocationResultHandler(private val fragment: ChatFragment) : Function1<AddressData?, Unit> {

    override fun invoke(address: AddressData?) {
        with(fragment) {
            // A null address fails here with a NullPointerException before anything is built or
            // sent.
            address!!
            val lat = address.latitude
            val lng = address.longitude
            // With no current chat loaded, nothing is built or sent.
            val chatObject = viewModel.currentChat.value ?: return
            val locationMessage = MessageObject.LocationMessageObject(
                "sendLocation-a-${UUID.randomUUID()}",
                null,
                chatObject.roomId,
                MessageOwner.Me,
                System.currentTimeMillis(),
                MessageStatus.Sending,
                chatObject.listingId,
                lat,
                lng
            )
            // The same message object, with its random id and Sending status, goes through
            // addMessage, saveMessage and updateMessage in that order.
            viewModel.addMessage(locationMessage, null)
            viewModel.saveMessage(locationMessage)
            viewModel.updateMessage(locationMessage)
        }
    }
}
