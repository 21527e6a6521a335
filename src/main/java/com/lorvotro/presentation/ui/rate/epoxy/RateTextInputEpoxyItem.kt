/*
 * Binds a RateTextInputTypeObject to an EditTextComponent by showing its hint and stored text.
 * Each edit is fed back into the object's currentText and emitted on mSubject as a
 * RateTextInputAction keyed by the object's name.
 */
package com.lorvotro.presentation.ui.rate.epoxy

import android.view.View
import androidx.core.view.ViewCompat
import app.rating.action.RateTextInputAction
import com.lorvotro.domain.entity.rate.RateTextInputTypeObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setTextChangeListener
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

class RateTextInputEpoxyItem(item: RateTextInputTypeObject) : EpoxyItem(R.layout.item_rate_textinput) {

    val textInputType: RateTextInputTypeObject = item

    override fun bindView(view: View) {
        val adapterRateTextInput = ViewCompat.requireViewById<EditTextComponent>(view, R.id.adapterRateTextInput)
        // A null hint is shown as an empty hint.
        adapterRateTextInput.setHint(textInputType.hint.orEmpty())
        adapterRateTextInput.setText(textInputType.currentText)
        adapterRateTextInput.setTextChangeListener {
            // Writing currentText before emitting keeps the object holding the latest text, so a
            // later bind restores what was typed.
            textInputType.currentText = it
            mSubject.onNext(RateTextInputAction(name = textInputType.name.orEmpty(), value = it))
        }
    }
}
