package app.ui.widget

/** Told each time the seek bar's selected value changes, while dragging and when set. */
interface OnSeekBarChangeListener {
    fun onValueChanged(value: Number)
}
