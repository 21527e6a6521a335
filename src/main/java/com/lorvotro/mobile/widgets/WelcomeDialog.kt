/*
 * Shows the welcome_dialog layout in a dialog without a title bar, which closes when its OK button
 * is tapped.
 */
package com.lorvotro.mobile.widgets

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import butterknife.ButterKnife
import butterknife.OnClick
import com.lorvotro.mobile.R

class WelcomeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before the dialog's content is set, and that happens
        // after onCreateDialog returns.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.welcome_dialog, container, false)
        // Binding registers onOkClicked as the OK button's click handler.
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.welcome_dialog_ok_button)
    fun onOkClicked() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
