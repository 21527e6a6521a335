/*
 * Click listener for CaptchaDialog whose action code selects the behaviour. Code 0 dismisses the
 * dialog, code 1 forwards the click to the dialog's button, and any other code checks the typed
 * captcha, then either reports it through onActionClick or shows an error.
 */
package com.lorvotro.presentation.common.dialog

import android.view.View
import com.lorvotro.core.common.general.extension.hasSpecialCharsOrSpace
import com.lorvotro.core.common.general.extension.toEnglishDigits
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.presentation.R

class DialogClickListener(private val dialog: CaptchaDialog, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.binding!!.button.performClick()
            }

            else -> {

                // Requires binding to be non-null and the content layout's value to hold a
                // SerpFilterAttributeObject as its second element, otherwise the !! or the cast
                // throws.
                val input = (dialog.binding!!.contentLayout.value.second as SerpFilterAttributeObject).value
                if (input != null) {
                    if (!input.isBlank() && !input.hasSpecialCharsOrSpace()) {
                        // Digits are normalised before the callback runs, and the callback runs
                        // before the dialog is dismissed.
                        dialog.onActionClick?.invoke(input.toEnglishDigits())
                        dialog.dismiss()
                    } else {
                        dialog.binding!!.contentLayout.setErrorText(dialog.getString(R.string.dialog_wrong_captcha_error))
                        dialog.binding!!.contentLayout.showError()
                    }
                }
            }
        }
    }
}
