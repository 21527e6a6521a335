/*
 * Inflates the view_image_text layout into a ConstraintLayout that is built from a Context alone.
 * It exposes a TextRowBinding over that layout, and setText forwards text to the binding's
 * textView.
 */
package app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TextRowBinding
import com.lorvotro.presentation.R

@SuppressLint("ViewConstructor")
class ImageTextView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: TextRowBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_image_text, this, true)
        binding = TextRowBinding(this, findViewById(R.id.imageTextLabel), 1)
    }

    fun setText(text: String) {
        binding.textView.setText(text)
    }
}
