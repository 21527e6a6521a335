package app.location.ui

import android.view.View
import app.binding.FormRowBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class ProvinceViewHolder(view: View) : ViewHolderBase(view) {

    val binding = FormRowBinding.bind(view)

    /**
     * LocationListAdapter matches this form_row id to bind a province row.
     */
    override fun getLayoutId(): Int {
        return app.R.layout.form_row
    }
}
