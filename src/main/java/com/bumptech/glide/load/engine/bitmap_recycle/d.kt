package com.bumptech.glide.load.engine.bitmap_recycle

import android.view.View
import android.view.ViewStub

/**
 * App code under a library package name. Kind 6: a ViewStub ([c_2]) inflated on first use; [b] holds the
 * inflated view once [o] has run, null before.
 */
class d(private val kind: Int, private val flag: Boolean) {
    var c_2: ViewStub? = null
    var b: View? = null

    fun o(): View = b ?: c_2!!.inflate().also { b = it }
}
