/*
 * Inflates dialog_price_suggestion and keeps its three views, failing at once if any of their ids
 * is missing. inflate is the only way to get an instance, because the constructor is private.
 * secondaryView exposes the same input under a second name.
 */
package com.lorvotro.presentation.common.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

/**
 * Binds dialog_price_suggestion: the description, the offer input and the send button.
 */
class DialogPriceSuggestionBinding private constructor(
    private val rootView: View,
    val primaryView: AppCompatTextView,
    val suggestionInputEditText: EditTextComponent,
    val tertiaryView: MaterialButton
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The offer input, under the name the send check reads. */
    val secondaryView: EditTextComponent get() = suggestionInputEditText

    companion object {
        /**
         * With attachToParent true, LayoutInflater returns parent itself, so rootView is then the
         * parent and the views are looked up inside it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogPriceSuggestionBinding {
            val root = inflater.inflate(R.layout.dialog_price_suggestion, parent, attachToParent)
            // Each !! throws if the layout has no view with that id.
            return DialogPriceSuggestionBinding(
                root,
                root.findViewById<AppCompatTextView>(R.id.primaryView)!!,
                root.findViewById<EditTextComponent>(R.id.suggestionInputEditText)!!,
                root.findViewById<MaterialButton>(R.id.tertiaryView)!!
            )
        }
    }
}
