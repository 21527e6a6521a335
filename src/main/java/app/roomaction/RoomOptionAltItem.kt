package app.roomaction

import com.lorvotro.presentation.R

/**
 * Block action, listed second only for rooms not appointed.
 */
class RoomOptionAltItem(
  val roomId: String
) :
  BackEvent(textResId = R.string.room_appoint_block, drawableResId = R.drawable.ic_block)
