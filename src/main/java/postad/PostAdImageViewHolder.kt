package postad

import android.view.View
import app.binding.TransactionDaoBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class PostAdImageViewHolder(view: View) : ViewHolderBase(view) {

    /**
     * Bound once per holder and reused across rebinds.
     */
    val binding = TransactionDaoBinding.bind(view)

    override fun getLayoutId(): Int {
        return R.layout.item_post_ad_image
    }
}
