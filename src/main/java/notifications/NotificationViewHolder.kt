package notifications

import android.view.View
import app.binding.FormRowBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

/**
 * Row holder for one notification, bound to the inflated form_row view.
 */
class NotificationViewHolder(view: View) : ViewHolderBase(view) {

    /**
     * The adapter checks this id before casting a holder to this type.
     */
    override val layoutId: Int
        get() {
            return R.layout.form_row
        }

    val binding = FormRowBinding.bind(view)
}
