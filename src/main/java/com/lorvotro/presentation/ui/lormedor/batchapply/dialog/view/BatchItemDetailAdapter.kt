/*
 * Shows the detail rows of one batch item. Each row has a title, a selected mark, a remaining
 * count and a cover that blocks taps. Each row's view type is a layout resource id.
 * onCreateViewHolder inflates that id and maps it to a holder, passing every new holder to the
 * constructor's listener first. onBindViewHolder runs the shared load-more check and then fills
 * detail rows from their item. Tapping an enabled row flips its selected flag in place and later
 * sends that same item on the holder's clickSubject.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.dialog.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemDetailObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import util.isNotNullOrEmpty

class BatchItemDetailAdapter(val listener: (ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {

    /**
     * Detail rows use this list's own layout; other items keep the shared ones.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is BatchItemDetailObject) R.layout.layout_package_item else super.getItemViewType(position)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is inflated directly as a layout resource, so any view type the base class
        // returns must also be a layout id.
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder: ViewHolderBase = when (viewType) {
            R.layout.layout_package_item -> {
                BatchItemViewHolder(itemView)
            }
            else -> {
                PlaceholderViewHolder(itemView)
            }
        }
        // Runs once per created holder, not once per bind, so whatever the listener attaches stays
        // with that holder across rebinds.
        listener(holder)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit =
        with(holder as ViewHolderBase) {
            checkLoadMore(this, position)

            // Holders of any other layout get only the load-more check above.
            when (getLayoutId()) {
                R.layout.layout_package_item -> {
                    with(this as BatchItemViewHolder) {
                        val packageDetails =
                            items[position] as? BatchItemDetailObject ?: return
                        binding.apply {
                            // The subtitle is appended after a single space only when it is
                            // non-empty.
                            // The shared binding's slots: fifth the title, sixth the selected
                            // mark, seventh and fourth the remaining label and count, second the
                            // cover.
                            if (packageDetails.featureSubtitle.isNotNullOrEmpty()) {
                                (fifth as AppCompatTextView).text =
                                    "${packageDetails.featureTitle} ${packageDetails.featureSubtitle}"
                            } else {
                                (fifth as AppCompatTextView).text = "${packageDetails.featureTitle}"
                            }

                            val selectedFeature = sixth as AppCompatTextView
                            val remainingAdvertise = seventh as AppCompatTextView
                            val remainingAdvertiseText = fourth as AppCompatTextView
                            val coverContainer = second as FrameLayout

                            selectedFeature.setVisibleOrGone(packageDetails.selected)

                            // A null count is treated as zero and shown as "0". Only a negative
                            // count, such as -1, hides both remaining views.
                            if (packageDetails.remaining.orZero() >= 0) {
                                remainingAdvertise.setVisible()
                                remainingAdvertiseText.setVisible()
                                remainingAdvertiseText.text = rootView.resources.getString(
                                    R.string.package_remaining_count,
                                    packageDetails.remaining.orZero().toString()
                                )
                            } else {
                                remainingAdvertise.setGone()
                                remainingAdvertiseText.setGone()
                            }

                            // A row stays tappable while it is selected, so it can be deselected,
                            // or while its count is non-zero, unless enabled is exactly false; a
                            // null enabled counts as enabled. Example: remaining 0 and not
                            // selected shows the cover; remaining 2 with enabled null hides the
                            // cover and sets the tap listener.
                            if ((packageDetails.selected || packageDetails.remaining.orZero() != 0) &&
                                packageDetails.enabled != false
                            ) {
                                coverContainer.setGone()
                                rootView.setOnClickListener {
                                    // The mark updates at once; the toggled item is sent a moment
                                    // later, once the tap has been seen.
                                    packageDetails.selected = !packageDetails.selected
                                    selectedFeature.setVisibleOrGone(packageDetails.selected)
                                    // Sent 250 ms later with the same instance just toggled, so
                                    // receivers see the new selected value; two taps within that
                                    // window send the item twice.
                                    rootView.postDelayed({ clickSubject.onNext(packageDetails) }, 250L)
                                }
                            } else {
                                coverContainer.setVisible()
                                // Because the cover is clickable, it consumes taps over its area.
                                coverContainer.isClickable = true
                            }
                        }
                    }
                }
            }
        }

}
