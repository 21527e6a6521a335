/*
 * A Toolbar that switches itself to a right-to-left layout and sets the navigation content
 * description. post() runs the switch after construction, so children added by then are flipped
 * too.
 */
package com.lorvotro.mobile.widgets

import android.content.Context
import android.os.Build
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.View

open class RtlToolbar
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    init {
        post(::changeToolbarLayoutToRtl)
    }

    /**
     * Flip the toolbar and its children to a right-to-left layout
     */
    private fun changeToolbarLayoutToRtl() {
        navigationContentDescription = "main menu"
        // Older platforms lack layoutDirection, so the toolbar is mirrored with scaleX -1 and each
        // child is mirrored back, keeping its own content readable. Only children present at that
        // moment are flipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            scaleX = -1f
            val toolbarChildCount = childCount
            for (i in 0 until toolbarChildCount) {
                val view = getChildAt(i)
                view.scaleX = -1f
            }
        } else {
            layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }
}
