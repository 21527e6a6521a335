/*
 * Holder for any view whose getLayoutId returns 0, not a resource.
 */
package com.lorvotro.presentation.adapter

import android.view.View

class PlaceholderViewHolder(val view: View) : ViewHolderBase(view) {
    override fun getLayoutId(): Int {
        return 0
    }
}
