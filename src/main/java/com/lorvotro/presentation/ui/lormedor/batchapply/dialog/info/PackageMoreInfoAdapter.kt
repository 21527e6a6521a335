/*
 * Shows package feature items as list rows. onCreateViewHolder inflates the view type directly as
 * a layout resource and wraps it in a matching holder. onBindViewHolder then branches on the
 * holder's getLayoutId() to fill the row from the items list inherited from BaseRecyclerAdapter.
 * Only item_package_more_info_layout rows receive data; any other layout becomes a
 * PlaceholderViewHolder and is left unbound.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.dialog.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.lormedor.batchapply.PackageBatchItemObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible

class PackageMoreInfoAdapter : BaseRecyclerAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolderBase).run {
            // Runs before the layout branch, so it is called for every position whatever kind of
            // row is bound.
            checkLoadMore(holder, position)
            when (holder.getLayoutId()) {
                R.layout.item_package_more_info_layout -> {
                    (holder as PackageMoreInfoItemViewHolder).run {
                        // Safe cast: an entry of another type gives null, and the row's views are
                        // then left untouched.
                        val item = items[position] as? PackageBatchItemObject
                        binding.run {
                            if (item != null) {
                                packageItemTitleTextView.text = item.featureTitle
                                packageItemSizeTextView.run {
                                    packageItemImageView.loadImageWithOptions(item.image, radius = 25)
                                    // The subtitle shows only when it is non-null and non-empty,
                                    // wrapped in brackets, so "Large" is shown as "(Large)"; null
                                    // or "" hides the view with setGone.
                                    if (item.featureSubtitle?.isNotEmpty() == true) {
                                        setVisible()
                                        text = "(${item.featureSubtitle})"
                                    } else {
                                        setGone()
                                    }
                                }
                                // The remaining count is turned into a string and passed as the
                                // format argument of the string resource.
                                packageItemRemainingTextView.text = itemView.context.getString(R.string.online_package_more_info_remained_item, item.remaining.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_package_more_info_layout -> PackageMoreInfoItemViewHolder(v)
            else -> PlaceholderViewHolder(v)
        }
    }
}
