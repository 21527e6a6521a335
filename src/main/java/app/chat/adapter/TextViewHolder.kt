/*
 * Uses a layout whose root is itself an AppCompatTextView, passing that root twice to
 * DualLabelBinding; a root of any other type throws ClassCastException.
 */
package app.chat.adapter

import com.lorvotro.presentation.R
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.binding.DualLabelBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class TextViewHolder(view: View) : ViewHolderBase(view) {

    val binding: DualLabelBinding

    init {
        // The root view itself is the text view
        val view1 = view as AppCompatTextView
        binding = DualLabelBinding(view1, view1, 1)
    }

    override fun getLayoutId() = R.layout.text_view
}
