/*
 * Vertical LinearLayout that inflates the icon-text layout into itself on construction and exposes
 * the inflated views through binding.
 */
package com.lorvotro.presentation.ui.ads.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.IconTextBinding

class AdsTitleView(context: Context) : LinearLayout(context, null, 0) {

    val binding: IconTextBinding = IconTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
    }
}
