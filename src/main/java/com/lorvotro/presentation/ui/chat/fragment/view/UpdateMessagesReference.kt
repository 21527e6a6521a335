/*
 * Replaces all of the chat adapter's items with the given messages and toggles the empty-chat hint
 * to match.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.presentation.common.extension.setVisibleOrGone

class UpdateMessagesReference(private val receiver: ChatFragment) : (List<DomainObject>) -> Unit {
    override fun invoke(messages: List<DomainObject>) = receiver.binding.run {
        // The hint appears only for an empty list in a chat that is not read-only.
        emptyChatHint.setVisibleOrGone(!receiver.viewModel.isReadOnly() && messages.isEmpty())
        receiver.adapter.run {
            // The list is reversed first, so [a, b, c] ends up in the adapter as [c, b, a];
            // notifyDataSetChanged then redraws every row.
            clearAndAddAll(messages.reversed().toMutableList())
            notifyDataSetChanged()
        }
    }
}
