/*
 * Runs on a Long emission but ignores the value. It stores a pending navigation and then publishes
 * an NPS dialog. The dialog holds the NpsObject's score range and question, plus the listing id
 * from the current chat details.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.microsoft.clarity.ti.w
import com.lorvotro.domain.entity.NpsObject
import com.lorvotro.domain.entity.NpsDialogObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject

internal class ChatViewModelShowNps1(private val viewModel: ChatViewModel, private val npsObject: NpsObject) :
    Function1<Long, Unit> {
    override fun invoke(it: Long) {
        val chatObject = viewModel.chatDetailsLiveData.value
        // A dialog value already set blocks a second one. Null chat details leave both values
        // unchanged.
        if (viewModel.npsDialogLiveData.value == null) {
            chatObject?.let {
                // The navigation is the result of w, called with the details wrapped as
                // AdDetailsObject, a fixed tag and the user type.
                viewModel.pendingNavigation = w(
                    AdDetailsObject(it),
                    "dranoLin",
                    viewModel.getUserType()
                )
                viewModel.npsDialogLiveData.value =
                    NpsDialogObject(
                        npsObject.maxScore,
                        npsObject.minScore,
                        npsObject.question,
                        chatObject.listingId
                    )
            }
        }
    }
}
