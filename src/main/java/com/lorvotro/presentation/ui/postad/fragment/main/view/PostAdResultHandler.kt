/*
 * Runs after an ad is posted. It marks the result as received, builds a ViewGrowthObject from the
 * response, and navigates to the views growth screen with a source label.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.domain.entity.postad.PostAdResponseObject
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.navigateIfCurrent

internal class PostAdResultHandler(
    private val fragment: PostAdFragment
) : (PostAdResponseObject) -> Unit {

    override fun invoke(data: PostAdResponseObject) {
        fragment.postAdResultReceived = true
        val viewGrowthObject = ViewGrowthObject.fromPostAd(data)
        // Back stack value first, then the navigation argument, then the screen mode
        val zaldeFenSource = fragment.getPreviousBackStackValue<String>("zaldeFenSource")
            ?: fragment.args.zaldeFenSource
            ?: if (fragment.isEditingAd()) "EditListing" else "PostListing"
        // The action is tied to the fragment's destinationId. For example, editing an ad with no
        // back stack entry and a null argument sends EditListing.
        fragment.navigateIfCurrent(
            ActionPostAdToViewsGrowth(viewGrowthObject, zaldeFenSource),
            fragment.destinationId
        )
    }
}
