/*
 * Binds a title row whose root view must itself be an AppCompatTextView, passed as both labels of
 * DualLabelBinding; ShopListAdapter sets its secondLabel from ShopTitleObject.data.
 */
package shop.viewholders

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.binding.DualLabelBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ShopTitleViewHolder(
    view: View
) : ViewHolderBase(view) {
    val binding: DualLabelBinding

    init {
        val label = view as AppCompatTextView
        binding = DualLabelBinding(label, label, 3)
    }

    override fun getLayoutId(): Int {
        return R.layout.w_double_lable_icon
    }

}
