/*
 * Holds the six views of the edit-text component layout, found by id under a given parent. inflate
 * inflates the layout into the parent and then binds the parent itself, so the binding's root is
 * that parent, not a new view. bind fails with a NullPointerException naming the first id it
 * cannot find.
 */
package com.lorvotro.presentation.common.widget.components.edittext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.lorvotro.presentation.R

/**
 * The views of layout_component_edittext, merged into an EditTextComponent: title, the holder whose
 * background marks an error, the input, its clear button, the error text and the counter.
 */
class EditTextComponentBinding private constructor(
    private val root: ViewGroup,
    val title: AppCompatTextView,
    val parentLayout: LinearLayout,
    val input: AppCompatEditText,
    val clear: AppCompatImageButton,
    val error: AppCompatTextView,
    val counter: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): EditTextComponentBinding {
            inflater.inflate(R.layout.layout_component_edittext, parent, attachToParent)
            // bind looks for the children under parent, so they are found only when inflation
            // attached them there or parent already holds them.
            return bind(parent)
        }

        /**
         * Searches the root's descendants for the id and turns an absent view into an exception
         * naming the resource.
         */
        private fun <T : View> find(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        @JvmStatic
        fun bind(root: ViewGroup): EditTextComponentBinding = EditTextComponentBinding(
            root,
            find(root, R.id.componentEditTextTitle),
            find(root, R.id.componentEditTextHolder),
            find(root, R.id.componentEditTextInput),
            find(root, R.id.componentEditTextClear),
            find(root, R.id.componentEditTextError),
            find(root, R.id.componentEditTextCounter)
        )
    }
}
