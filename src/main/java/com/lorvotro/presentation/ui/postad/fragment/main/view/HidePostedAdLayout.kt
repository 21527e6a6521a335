/*
 * Given a posted ad, calls setGone on the fragment's post-ad RelativeLayout; binding must be
 * non-null when it runs.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.widget.RelativeLayout
import com.lorvotro.domain.entity.addetails.PostedAdObject
import com.lorvotro.presentation.common.extension.setGone

internal class HidePostedAdLayout(private val fragment: PostAdFragment) : (PostedAdObject) -> Unit {
    override fun invoke(data: PostedAdObject) {
        (fragment.binding!!.fragmentPostAdRelativeLayout as RelativeLayout).setGone()
    }
}
