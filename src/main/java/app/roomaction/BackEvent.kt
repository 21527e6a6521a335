package app.roomaction

/**
 * One action of the room popup: its title and icon resources.
 */
open class BackEvent(val textResId: Int, val drawableResId: Int)
