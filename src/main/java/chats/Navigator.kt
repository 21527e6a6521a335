package chats

import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.serp.SerpFilterObject

/** The host of the chat list: it opens a chat (with the basic room's extra arguments), a link and a search. */
interface Navigator {
    fun openChat(chatObject: ChatObject, firstExtra: String?, secondExtra: String?, thirdExtra: String?, fourthExtra: String?)

    fun openLink(link: String)

    fun openSerpFilter(serpFilterObject: SerpFilterObject)
}
