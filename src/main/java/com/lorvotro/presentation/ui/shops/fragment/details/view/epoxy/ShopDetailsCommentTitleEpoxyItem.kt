/*
 * Shows the comment-count heading for a shop's comment list. The text is set only when totalCount
 * is above zero. With a null or zero count, the view keeps whatever text it already holds.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.comment.CommentTitleObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

class ShopDetailsCommentTitleEpoxyItem(private val item: CommentTitleObject) :
    EpoxyItem(item, R.layout.adapter_shop_details_comments_title) {

    private val adapterShopDetailsCommentsTitleTextView by bind<AppCompatTextView>(R.id.adapterShopDetailsCommentsTitleTextView)

    override fun bindView(view: View) {
        item?.let {
            // orZero treats a null count as zero, so that case skips formatting like a real zero.
            if (it.totalCount.orZero() > 0) {
                adapterShopDetailsCommentsTitleTextView.text = view.context.getString(
                    R.string.txt_shop_comments_count,
                    item.totalCount
                )
            }
        }
    }
}
