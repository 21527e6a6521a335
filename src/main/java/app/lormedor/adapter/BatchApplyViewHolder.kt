/*
 * Holds the buy-button row. The root view must be a ConstraintLayout or construction throws. The
 * button is looked up once by id so ActivePackagesAdapter can attach its click listener.
 */
package app.lormedor.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonLayoutBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class BatchApplyViewHolder(view: View) : ViewHolderBase(view) {
    val binding: ButtonLayoutBinding =
        ButtonLayoutBinding(view as ConstraintLayout, view.findViewById(R.id.buyPackageButton), 0)
    override fun getLayoutId() = R.layout.button_layout
}
