/*
 * Shows a single button for a ShowAllResumesObject. Its click is handled by a
 * MyAdsInfoChildClickListener built with this item and the value 15.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.ShowAllResumesObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import delegate.BindViewDelegate

class ShowAllResumeEpoxyItem(
    private val data: ShowAllResumesObject,
    onFullyVisible: (View, DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(data, R.layout.item_serp_show_all_resume) {

    private val adapterShowAll: AppCompatButton by BindViewDelegate(this, R.id.adapter_serp_show_all)

    override fun bindView(view: View) {
        // The listener is set again on each bind and replaces the one from the view's previous
        // binding.
        data?.let { _ ->
            adapterShowAll.setOnClickListener(MyAdsInfoChildClickListener(this, 15))
        }
    }
}
