/*
 * Archive option, always the first popup entry. It reports CHAT_ARCHIVE and carries roomId for
 * subscribers.
 */
package app.roomaction

import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class RoomOptionItem(
  val roomId: String
) : BackEvent(textResId = R.string.room_appoint_blocking, drawableResId = 2131231181), AdapterItem {
  override fun getType(): ActionType = ActionType.CHAT_ARCHIVE
}
