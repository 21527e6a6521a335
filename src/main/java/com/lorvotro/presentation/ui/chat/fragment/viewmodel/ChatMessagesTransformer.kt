/*
 * Holds a CompletableTransformerBase and a static addHint helper. When forceToGift is true or the
 * list is empty, addHint removes the first ChatHintObject and inserts the new hint at index 0, so
 * only one existing hint is replaced.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.chat.ChatHintObject
import javax.inject.Inject
import app.rx.CompletableTransformerBase

class ChatMessagesTransformer @Inject constructor(val transformer: CompletableTransformerBase) {
    companion object {
        @JvmStatic
        fun addHint(list: MutableList<DomainObject>, hint: ChatHintObject, forceToGift: Boolean) {
            // With forceToGift false and a non-empty list, the list is left unchanged.
            if (forceToGift || list.isEmpty()) {
                val lastGiftHint = list.indexOfFirst {
                    it is ChatHintObject
                }
                if (lastGiftHint != -1) {
                    list.removeAt(lastGiftHint)
                }

                list.add(0, hint)
            }
        }
    }
}
