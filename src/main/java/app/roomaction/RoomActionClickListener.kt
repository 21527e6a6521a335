package app.roomaction

/** Told the position of the popup row that was tapped. */
interface RoomActionClickListener {
  fun onItemClick(position: Int)
}
