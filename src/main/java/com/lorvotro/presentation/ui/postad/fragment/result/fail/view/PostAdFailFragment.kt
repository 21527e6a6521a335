/*
 * Shows a failure screen made of a text taken from the "object" string argument and a button that
 * returns to the main destination. onCreateView inflates the layout, verifies four children and
 * keeps the text view and the button in binding. onViewStateRestored, which runs after the view is
 * created, fills them in. onDestroyView clears the binding.
 */
package com.lorvotro.presentation.ui.postad.fragment.result.fail.view

import app.binding.TextButtonRowBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.view.BaseFragment

class PostAdFailFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewStateRestored reads it with !!.
     */
    var binding: TextButtonRowBinding? = null

    override fun getScreenName(): String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558769, container, false)
        // Every required child must be present, otherwise the missing one is reported by name
        var missingId = 2131363209
        // The first two lookups are only checked for presence; only the later text view and button
        // are kept.
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363209) != null) {
            missingId = 2131363217
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363217) != null) {
                missingId = 2131363222
                val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363222)
                if (textView != null) {
                    missingId = 2131363223
                    val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131363223)
                    if (button != null) {
                        val root = view as ConstraintLayout
                        binding = TextButtonRowBinding(root, textView, button)
                        return root
                    }
                }
            }
        }
        // missingId names the first child that was not found, and the exception replaces any
        // partial binding.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // If the arguments or the key are missing, the text is set to null, so the view shows
        // nothing.
        binding!!.textView.text = arguments?.getString("object")
        binding!!.button.setOnClickListener {
            // With inclusive false, every entry above dest_main is popped and dest_main stays on
            // top; if dest_main is not on the back stack, nothing is popped.
            findNavController().popBackStack(R.id.dest_main, false)
        }
    }
}
