package app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TextRowBinding

/**
 * Built only from code with a Context, so there is no XML attribute constructor.
 */
@SuppressLint("ViewConstructor")
class ImageTextView(context: Context) : ConstraintLayout(context, null, 0) {

    private val binding: TextRowBinding

    /**
     * attachToRoot is true, so the inflated row becomes this layout's child.
     */
    init { binding = TextRowBinding.inflate(LayoutInflater.from(context), this, true) }

    fun setText(text: String) {
        binding.label.setText(text)
    }
}
