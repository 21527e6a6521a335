package com.lorvotro.presentation.ui.form.epoxy

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorvotro.domain.entity.form.FormPlainTextObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import binding.ViewBindingDelegate

class FormPlainTextItem(private val item: FormPlainTextObject) :
    EpoxyItem(R.layout.item_form_plain_text) {

    private val adapterFormPlainText : AppCompatTextView by ViewBindingDelegate(this, R.id.adapterFormPlainText)

    override fun bindView(view: View) {
        adapterFormPlainText.apply {
            text = item.text
            // Only an explicit true makes the text bold; null or false reset the typeface to the
            // normal style.
            if (item.isBold == true) setTypeface(typeface, Typeface.BOLD)
            else setTypeface(Typeface.create(typeface, Typeface.NORMAL))
        }
    }
}
