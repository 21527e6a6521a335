/*
 * Holder whose getLayoutId always returns R.layout.ad_list_item_layout, whatever view it wraps.
 */
package com.lorvotro.presentation.adapter

import android.view.View

import com.lorvotro.presentation.R

class LayoutIdViewHolder(val view: View) : ViewHolderBase(view) {
    override fun getLayoutId(): Int {
        return R.layout.ad_list_item_layout
    }
}
