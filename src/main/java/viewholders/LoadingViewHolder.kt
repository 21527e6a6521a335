package viewholders

import android.view.View
import app.binding.ProgressRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class LoadingViewHolder(view: View) : ViewHolderBase(view) {

    override val layoutId: Int
        get() = R.layout.progress_row

    /**
     * Binds the row's views once, when the holder is built from itemView.
     */
    val binding: ProgressRowBinding = ProgressRowBinding.bind(itemView)
}
