/*
 * Builds a ShareDialog with the current ad's link, image, title and a fixed FROM value, then shows
 * it on the parent fragment manager when show is true; a false emission does nothing.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import android.os.Bundle
import com.lorvotro.presentation.ui.addetails.fragment.share.ShareDialog

/**
 * Shows the share options of the current ad when [fragment] asks for them.
 */
internal class ShareOptionsDialogObserver(
    private val fragment: AdDetailsChildFragment,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        with(fragment) {
            if (show) {
                val adDetails = viewModel.adDetailsState.value
                ShareDialog()
                    .apply {
                        // The keys in this bundle are the arguments the ShareDialog receives.
                        arguments = Bundle().apply {
                            putString(
                                "ADS_LINK",
                                "https://www.classifieds.example/v/${adDetails?.id.toString()}",
                            )
                            // The thumbnail is preferred, then the first image's original; with
                            // neither, or with no ad details, the image argument is null.
                            putString(
                                "ADS_IMAGE",
                                adDetails?.thumbImageURL ?: adDetails?.images?.getOrNull(0)?.original,
                            )
                            putString("FROM", "details")
                            putString("ADS_TITLE", adDetails?.title)
                        }
                    }
                    .show(parentFragmentManager, "ShareOptionsBottomSheet")
            }
        }
    }
}
