/*
 * Fills the chat screen's toolbar and body from a chat object and chooses which views are shown.
 * Support chats hide the footer, overflow menu and call button and show the support icon. Blocked,
 * blocked-by-other and inactive chats each replace the header and predefined messages with another
 * panel. The checks run in sequence, so a later check can hide views that an earlier one made
 * visible.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone

import app.analytics.events2.ProviderProperty

import util.isTrue

internal class UpdateInitialInfoFunction(private val receiver: ChatFragment) : Function1<ChatObject, Unit> {

    override fun invoke(chatObject: ChatObject) {
        with(receiver) {
            detailBinding.titleText.text = chatObject.title


            showImage(chatObject.image)
            // The toolbar keeps the listing id as a tag only when it parses as a Long; otherwise
            // no tag is set.
            chatObject.listingId.toLongOrNull()?.let {
                detailBinding.toolbarContainer.setTag(R.id.cardImage, it)
            }

            //if the chat is showing to support, we should hide footer
            val isSupport = chatObject.supportChat.isSupport
            if (isSupport) {
                getAnalytics()?.dispatch(
                    ProviderProperty(
                        25
                    )
                )
            }

            val anonymousAvatarView = this.chatBinding.chatMessagesSupportIconImageView
            anonymousAvatarView.setVisibleOrGone(isSupport)
            val footerView = this.chatBinding.inputAwareLayout
            footerView.setVisibleOrGone(!isSupport)
            detailBinding.toolbarMore.setVisibleOrGone(!isSupport)
            // The call button shows only for a non-support chat that the user does not own and
            // whose status is not "on". For example, support false, status "off" and mine false
            // show it.
            val isInsideParts = !isSupport && viewModel.chatStatus.value != "on"
                && !chatObject.mine
            detailBinding.toolbarCall.setVisibleOrGone(isInsideParts)

            //If chat is disabled, remove inputs
            if (chatObject.isBlocked) {
                val canSendMessage = !viewModel.isSupportRoom() && !viewModel.currentChat.value?.isBlocked.orFalse()
                chatBinding.emptyChatHint.setVisibleOrGone(canSendMessage)
                // Inside this branch isBlocked is true, so the header and both message lists are
                // hidden while the content panel is shown.
                chatBinding.headerView.root.setVisibleOrGone(!chatObject.isBlocked)
                chatBinding.contentView.root.setVisibleOrGone(chatObject.isBlocked)
                chatBinding.chatMessagesRecyclerView.setVisibleOrGone(!chatObject.isBlocked)
                chatBinding.chatPreDefinedMessagesRecyclerView.setVisibleOrGone(!chatObject.isBlocked)
                if (chatObject.isBlocked) {
                    detailBinding.subtitleText.text = ""
                }
            }

            if (chatObject.isBlockedByOther) {
                chatBinding.headerView.root.setGone()
                chatBinding.chatPreDefinedMessagesRecyclerView.setGone()
                chatBinding.sideView.root.setVisible()
            }

            // A chat that isTrue does not count as active hides the header and predefined messages
            // and shows the list panel.
            if (!isTrue(chatObject.active)) {
                chatBinding.headerView.root.setGone()
                chatBinding.chatPreDefinedMessagesRecyclerView.setGone()
                chatBinding.listView.root.setVisible()
            }
        }
    }
}
