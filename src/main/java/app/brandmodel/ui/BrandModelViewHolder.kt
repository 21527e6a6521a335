package app.brandmodel.ui

import com.lorvotro.presentation.R

import android.view.View
import app.binding.CheckBoxRowBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class BrandModelViewHolder(view: View) : ViewHolderBase(view) {

    val binding = CheckBoxRowBinding.bind(view)

    /**
     * BrandModelAdapter matches on this id to bind the holder.
     */
    override fun getLayoutId(): Int {
        return R.layout.check_box_row
    }
}
