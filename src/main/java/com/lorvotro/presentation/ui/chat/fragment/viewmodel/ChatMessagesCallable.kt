/*
 * Rewrites the messages list in place so that date headers (messages with owner Date) mark each
 * day, then may put a hint at the top. Four passes run in order. The first inserts a header
 * between adjacent messages from different days, and the second makes sure the first message has a
 * header. The third collapses runs of adjacent headers, and the fourth drops a header whose day
 * matches an earlier header. The hint is chosen from supportChatMode and placed by
 * ChatMessagesTransformer.addHint.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatDranoLinHintObject
import com.lorvotro.domain.entity.chat.ChatSupportHintObject
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.domain.entity.chat.MessageStatus
import com.lorvotro.presentation.common.extension.isSameDay
import java.util.concurrent.Callable

class ChatMessagesCallable(val transformer: ChatMessagesTransformer, private val messages: ArrayList<DomainObject>, private val chatObject: ChatObject, private val supportChatMode: ChatMode?, private val showSecureHint: Boolean) : Callable<Unit> {
    override fun call() {
        if (messages.isNotEmpty()) {
            var prevTime: Long? = null
            var needsToUpdateDate = false
            // Walks from the end so inserting at i + 1 never shifts an index still to be visited;
            // prevTime is the time of the nearest later message.
            for (i in messages.size - 1 downTo 0) {
                val it = messages[i]
                if (it is MessageObject) {
                    if (it.owner == MessageOwner.Date) {
                        prevTime = it.time
                        needsToUpdateDate = true
                    } else {
                        // The message just before a Date header only takes over prevTime, so no
                        // second header is added beside the existing one.
                        if (needsToUpdateDate) {
                            prevTime = it.time
                            needsToUpdateDate = false
                        } else {
                            val t = it.time
                            if (prevTime != null)
                                if (t == null || !isSameDay(t, prevTime)) {
                                    // The new header goes between message i and the later message
                                    // and carries the later day. E.g. [A day 1, B day 2] becomes
                                    // [A, header day 2, B]; the next pass then adds a day-1 header
                                    // before A.
                                    messages.add(i + 1, MessageObject.TextMessageObject("",
                                        null,
                                        chatObject.roomId,
                                        MessageOwner.Date,
                                        prevTime,
                                        MessageStatus.Delivered,
                                        chatObject.listingId,
                                        ""))
                                }
                            prevTime = t
                        }
                    }
                }
            }
            // only the first message decides whether a leading date header is needed
            for (i in messages.indices) {
                val it = messages[i]
                if (it is MessageObject) {
                    if (it.owner != MessageOwner.Date) {
                        // Inserted at the first message's index with that message's time; items
                        // before it that are not MessageObject stay ahead of the header.
                        messages.add(i, MessageObject.TextMessageObject("",
                            null,
                            chatObject.roomId,
                            MessageOwner.Date,
                            it.time,
                            MessageStatus.Delivered,
                            chatObject.listingId,
                            ""))
                    }
                    break
                }
            }
            var hasFound = false
            // hasFound means the item at i + 1 is a header, so a header right before another is
            // removed and each run keeps only its last one. Any other item, MessageObject or not,
            // resets it.
            for (i in messages.size - 1 downTo 0) {
                val it = messages[i]
                if (it is MessageObject && it.owner == MessageOwner.Date) {
                    if (!hasFound) {
                        hasFound = true
                    } else {
                        messages.removeAt(i)
                    }
                } else {
                    hasFound = false
                }
            }
            var datePrevTime: Long? = null
            var dateIndex: Int? = null
            // Compares each header with the nearest later header, ignoring the messages between
            // them; on the same day the later one at dateIndex is removed. Removing above i leaves
            // i and lower indices valid.
            for (i in messages.size - 1 downTo 0) {
                val it = messages[i]
                if (it is MessageObject) {
                    if (it.owner == MessageOwner.Date) {
                        val t = it.time
                        if (datePrevTime != null) {
                            if (t != null && isSameDay(t, datePrevTime) && dateIndex != null) {
                                messages.removeAt(dateIndex)
                            }
                        }
                        datePrevTime = t
                        dateIndex = i
                    }
                }
            }
        }
        // A null mode adds nothing, and addHint only inserts when showSecureHint is true or the
        // list is empty.
        supportChatMode?.let { mode ->
            if (mode == DranoLinChat) {
                if (!chatObject.mine) {
                    ChatMessagesTransformer.addHint(messages,
                        ChatDranoLinHintObject(),
                        this.showSecureHint)
                }
            } else if (mode is com.lorvotro.presentation.ui.chat.fragment.viewmodel.SupportChat) {
                chatObject.supportChat.message?.let { message ->
                    ChatMessagesTransformer.addHint(messages,
                        ChatSupportHintObject(message),
                        showSecureHint)
                }
            }
        }
    }
}
