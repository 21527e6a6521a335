package app.chat2

import com.lorvotro.domain.entity.chat.MediaObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A tap on a media row of the chat's attachment keyboard.
 */
class MediaAction(val media: MediaObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.MEDIA
}
