package app.ui.widget

/** Set on the seek bar for its final value; the seek bar keeps no such listener, so nothing is called on it. */
interface OnSeekBarFinalValueListener
