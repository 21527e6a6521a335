/*
 * Unblock option, shown when the room is appointed. It reuses the block icon and reports
 * CHAT_UN_BLOCK.
 */
package app.roomaction

import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class RoomOptionSecondaryItem(
  val roomId: String
) :
  BackEvent(textResId = R.string.room_appoint_unblock, drawableResId = R.drawable.ic_block), AdapterItem {
  override fun getType(): ActionType = ActionType.CHAT_UN_BLOCK
}
