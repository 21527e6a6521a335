/*
 * Holds one brand-and-model filter row and wraps its views in a CheckBoxRowBinding.
 */
package app.brandmodel.ui

import com.lorvotro.presentation.R

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CheckBoxRowBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class BrandModelViewHolder(view: View) : ViewHolderBase(view) {

    /**
     * The root view is cast to ConstraintLayout, so the row layout must have one at its root or
     * creating the holder throws.
     */
    val binding = CheckBoxRowBinding(
        view as ConstraintLayout, view.findViewById(R.id.checkBox), view.findViewById(R.id.label), 0
    )

    override fun getLayoutId(): Int {
        return R.layout.adapter_brand_and_model_search_filter
    }
}
