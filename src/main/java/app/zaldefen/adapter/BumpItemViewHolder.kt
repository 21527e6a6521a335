package app.zaldefen.adapter

import android.view.View
import app.binding.DetailScreenBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class BumpItemViewHolder(view: View) : ViewHolderBase(view) {

    val binding: DetailScreenBinding = DetailScreenBinding.bind(view)

    /**
     * The adapter dispatches binding on this id, so it must match the inflated layout.
     */
    override val layoutId: Int
        get() = R.layout.pf_bump_row
}
