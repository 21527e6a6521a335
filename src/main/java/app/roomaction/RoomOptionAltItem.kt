/*
 * Block option, shown when the room is not appointed. It uses the block string and icon and
 * reports CHAT_BLOCK.
 */
package app.roomaction

import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class RoomOptionAltItem(
  val roomId: String
) :
  BackEvent(textResId = R.string.room_appoint_block, drawableResId = R.drawable.ic_block), AdapterItem {
  override fun getType(): ActionType = ActionType.CHAT_BLOCK
}
