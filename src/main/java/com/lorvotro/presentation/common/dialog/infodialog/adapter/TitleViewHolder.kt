/*
 * Holds a title row whose inflated root is itself an AppCompatTextView, passed as both views of a
 * DualLabelBinding; the adapter sets text, style and gravity through its secondLabel.
 */
package com.lorvotro.presentation.common.dialog.infodialog.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.binding.DualLabelBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class TitleViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = R.layout.item_title

    val binding: DualLabelBinding

    init {
        val textView = view as AppCompatTextView
        binding = DualLabelBinding(textView, textView, 2)
    }

}
