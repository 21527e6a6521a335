/*
 * Binds a header row for the results list, copying the SerpHeaderObject title into its title text
 * view on each bind.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import binding.ViewBindingDelegate
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.divider.SerpHeaderObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import util.isNotNullOrEmpty

class SerpHeaderEpoxyItem(
    item: SerpHeaderObject,
    onFullyVisible: (View, DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(item, R.layout.epoxy_serp_header_item) {

    val headerObject: SerpHeaderObject = item

    // Resolved by the id titleTextView inside epoxy_serp_header_item through ViewBindingDelegate.
    private val serpHeaderTitleTextView: AppCompatTextView by ViewBindingDelegate(this, R.id.titleTextView)


    override fun bindView(view: View) {
        // A null or empty title clears the text view.
        if (headerObject?.title.isNotNullOrEmpty()) {
            serpHeaderTitleTextView.text = headerObject?.title
        } else {
            // Clearing the text explicitly stops a recycled view from keeping the previous item's
            // title.
            serpHeaderTitleTextView.text = null
        }
    }
}
