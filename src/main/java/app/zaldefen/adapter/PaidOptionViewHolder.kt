package app.zaldefen.adapter

import android.view.View
import app.binding.CaptionRowBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class PaidOptionViewHolder(view: View) : ViewHolderBase(view) {

    val binding: CaptionRowBinding = CaptionRowBinding.bind(view)

    /**
     * The adapter dispatches binding on this id, so it must match the inflated layout.
     */
    override val layoutId: Int
        get() = R.layout.caption_row
}
