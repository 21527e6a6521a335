package app.ui.widget

import android.view.View

/** Told when an expandable card finishes expanding or collapsing. */
fun interface OnExpandedListener {
    fun onExpandChanged(view: View, isExpanded: Boolean)
}
