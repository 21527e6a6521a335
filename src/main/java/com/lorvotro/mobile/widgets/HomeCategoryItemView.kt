/*
 * Displays one HomeCategoryItem as a title and an icon: init inflates the layout and binds the
 * views, and setItem then fills them from the item.
 */
package com.lorvotro.mobile.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.home_serp.data.HomeCategoryItem
import com.lorvotro.mobile.utils.CategoryIconProvider

/**
 * Private, so views come only from the four-argument constructor, which leaves attributes null.
 */
class HomeCategoryItemView private constructor(context: Context, private val attributes: AttributeSet?, defStyle: Int) : LinearLayout(context, attributes, defStyle) {

    // The given attributes and styles are not passed on; the view is always built with the defaults.
    constructor(context: Context, attributes: AttributeSet?, defStyle: Int, defStyleRes: Int) : this(context, null, 0)

    private var item: HomeCategoryItem? = null

    @BindView(R.id.icon)
    lateinit var icon: SquareImageView

    @BindView(R.id.title)
    lateinit var title: TextView

    init {
        // Inflating first attaches the children that bind then searches for R.id.icon and
        // R.id.title.
        LayoutInflater.from(context).inflate(R.layout.view_home_category_item, this, true)
        ButterKnife.bind(this, this)
    }

    fun setItem(item: HomeCategoryItem) {
        this.item = item

        this.item?.let {
            title.text = it.title
            val iconProvider = CategoryIconProvider()
            // The icon is looked up by the item's id, with a new provider created on each call.
            icon.showIcon(iconProvider.getIcon(context, it.id))
        }
    }
}
