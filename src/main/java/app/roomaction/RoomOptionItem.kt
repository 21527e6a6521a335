package app.roomaction

import com.lorvotro.presentation.R

/**
 * Always the first popup action, whether or not the room is appointed.
 */
class RoomOptionItem(
  val roomId: String
) : BackEvent(textResId = R.string.room_appoint_blocking, drawableResId = 2131231181)
