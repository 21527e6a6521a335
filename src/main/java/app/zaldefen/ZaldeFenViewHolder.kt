/*
 * Holds the bindings for one paid-feature row and draws its checked look. The adapter and
 * ZaldeFenClickListener call updateCheckedState whenever an item's state is set or toggled.
 */
package app.zaldefen

import android.view.View
import app.zaldefen.adapter.ZaldeFenItemBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ZaldeFenViewHolder constructor(view: View) : ViewHolderBase(view) {

    /**
     * The binding is made once per holder and reused across rebinds.
     */
    val binding: ZaldeFenItemBinding = ZaldeFenItemBinding.bind(view)

    fun updateCheckedState(checked: Boolean) {
        if (checked) {
            (binding.avatarView as View).apply {
                setBackgroundResource(R.drawable.chat_attachment_background)
                // The content description tells non-visual users the same state the background
                // shows.
                contentDescription = "checked"
            }
        } else {
            (binding.avatarView as View).apply {
                setBackgroundResource(R.drawable.shape_checkbox_not_selected)
                contentDescription = "unchecked"
            }
        }
    }

    /**
     * The adapter compares this id with the paid-feature layout to choose its bind branch.
     */
    override fun getLayoutId(): Int = R.layout.adapter_paid_feature_item
}

