package com.lorvotro.presentation.ui.rate.epoxy

import android.view.View
import app.rating.action.RateTextInputAction
import app.rating.action.TextEditAction
import com.lorvotro.domain.entity.rate.RateTextInputTypeObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setTextChangeListener
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import delegate.ViewDelegate

class RateTextInputEpoxyItem(item: RateTextInputTypeObject) : EpoxyItem<RateTextInputTypeObject>(
    item,
    R.layout.item_rate_textinput
) {

    val textInputType: RateTextInputTypeObject = item

    private val adapterRateTextInput: EditTextComponent by ViewDelegate(this, R.id.adapterRateTextInput)

    override fun bindView(view: View) {
        view.apply {
            adapterRateTextInput.setHint(textInputType.hint.orEmpty())
            // Set before the change listener is attached, so restoring the stored text emits no
            // action.
            adapterRateTextInput.setText(textInputType.currentText)
            adapterRateTextInput.setTextChangeListener {
                // Stored on the item so a rebind shows the edited text instead of the original.
                textInputType.currentText = it
                visibilitySubject.onNext(RateTextInputAction(TextEditAction(
                    name = textInputType.name.orEmpty(),
                    textPair = Pair(textInputType.analyticsKey.orEmpty(), it)
                )))
            }
        }
    }
}
