package com.lorvotro.mobile.widgets

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

class SquareImageView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SimpleDraweeView(context, attrs, defStyle) {

    /**
     * super must run first so measuredWidth holds. Height then copies width: 320 wide measures
     * 320x320.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        setMeasuredDimension(width, width)
    }

    /** Shows the image at [url] (used by the related-offer row). */
    fun loadImage(url: String?) = setImageURI(url)

    /** Shows a category's icon from its URL (used by the home category item). */
    fun showIcon(url: String?) = setImageURI(url)
}
