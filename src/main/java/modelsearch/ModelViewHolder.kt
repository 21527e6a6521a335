/*
 * Holds one check-box row and binds its views by hand at construction, looking up the check box
 * first and then the label. getLayoutId reports the row layout, which the adapter uses to decide
 * how to bind.
 */
package modelsearch

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.CheckBoxRowBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ModelViewHolder(view: View) : ViewHolderBase(view) {

    val binding: CheckBoxRowBinding

    init {
        // missingId tracks the id last searched, so the exception names the first view not found;
        // a missing label reports label.
        var missingId = R.id.checkBox
        val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, missingId)
        var bound: CheckBoxRowBinding? = null
        if (checkBox != null) {
            missingId = R.id.label
            val label = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
            if (label != null) {
                // The root view is cast to ConstraintLayout, so any other root type throws
                // ClassCastException here.
                bound = CheckBoxRowBinding(view as ConstraintLayout, checkBox, label, 1)
            }
        }
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun getLayoutId() = R.layout.layout_check_box_row
}
