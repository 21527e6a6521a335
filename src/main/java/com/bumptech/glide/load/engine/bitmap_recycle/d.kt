package com.bumptech.glide.load.engine.bitmap_recycle

import android.view.View
import android.view.ViewStub
import androidx.compose.ui.text.input.OffsetMapping

/**
 * App code under a library package name. Kind 6: a ViewStub ([stub]) inflated on first use; [inflatedView] holds the
 * inflated view once [view] has run, null before. Kind 5: the cursor mapping between a typed number and its
 * form with thousand separators.
 */
class d(private val kind: Int, private val flag: Boolean) : OffsetMapping {
    var stub: ViewStub? = null
    var inflatedView: View? = null
    private var original = ""
    private var formatted = ""

    constructor(kind: Int, original: String, formatted: String) : this(kind, false) {
        this.original = original
        this.formatted = formatted
    }

    // An offset after n typed characters lands after the n-th character that is no separator.
    override fun originalToTransformed(offset: Int): Int {
        var count = 0
        formatted.forEachIndexed { index, c ->
            if (count >= offset) return index
            if (c != ',') count++
        }
        return formatted.length
    }

    override fun transformedToOriginal(offset: Int): Int =
        formatted.take(offset).count { it != ',' }.coerceAtMost(original.length)

    fun view(): View = inflatedView ?: stub!!.inflate().also { inflatedView = it }
}
