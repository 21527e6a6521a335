package app.district

import android.view.View
import app.binding.LinearTextBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

/**
 * Reports layout_linear_text as its layoutId so an adapter can tell this holder apart.
 */
class TextViewHolder(view: View) : ViewHolderBase(view) {
    override val layoutId = R.layout.layout_linear_text
    val binding: LinearTextBinding = LinearTextBinding.bind(view)
}
