/*
 * Row holder for the notice layout, exposing a binding over its root and button.
 */
package presentation.zaldefen.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonLayoutBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ZaldeFenCheckViewHolder(view: View) : ViewHolderBase(view) {
    override fun getLayoutId(): Int = R.layout.adapter_notice_view

    /**
     * The root view is cast, so the layout's root must be a ConstraintLayout.
     */
    val binding = ButtonLayoutBinding(view as ConstraintLayout, view.findViewById(R.id.button), 0)
}
