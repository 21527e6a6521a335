package app.roomaction

import com.lorvotro.presentation.R

/**
 * Unblock action, listed second only for appointed rooms.
 */
class RoomOptionSecondaryItem(
  val roomId: String
) :
  BackEvent(textResId = R.string.room_appoint_unblock, drawableResId = R.drawable.ic_block)
