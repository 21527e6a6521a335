/*
 * Maps the request code of a finished login to the action that waited for it, either by setting
 * event fields on the fragment's view model or by navigating; a code with no branch, such as 1000,
 * is ignored.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.domain.entity.addetails.isContactTypeExist
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.ui.addetails.fragment.base.view.ActionAdDetailsFragmentToReportListingFragment
import com.lorvotro.presentation.ui.addetails.fragment.child.events.AdCancelRateClick
import com.lorvotro.presentation.ui.addetails.fragment.child.events.AdSubmitRateClick
import com.lorvotro.presentation.ui.rate.RateDialogEventParams

/**
 * Resumes the action of [fragment] that was waiting for the login with the given request code.
 */
internal class LoginResultObserver(
    private val fragment: AdDetailsChildFragment,
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        with(fragment) {
            when (result) {
                1007 -> {
                    // Nothing happens until ad details are loaded, and the checks run in order, so
                    // an ad offering both SendResume and PriceSuggestion only fires
                    // sendResumeEvent.
                    viewModel.adDetailsState.value?.run {
                        if (isContactTypeExist(ContactInfoType.SendResume)) {
                            viewModel.sendResumeEvent.value = Unit
                        } else if (isContactTypeExist(ContactInfoType.PriceSuggestion)) {
                            viewModel.priceSuggestionEvent.value = suggestedPrice
                        } else {
                            // If the ad has neither contact type, the stored pending action is
                            // replayed only when one was flagged.
                            if (viewModel.isPendingAction) {
                                viewModel.pendingActionEvent.value = Unit
                            }
                        }
                    }
                }
                2015 -> {
                    // The value held by favoriteToggleEvent becomes the report target; if it or
                    // the parent fragment is null, no navigation happens.
                    viewModel.favoriteToggleEvent.value?.run {
                        parentFragment?.navigateIfCurrent(
                            ActionAdDetailsFragmentToReportListingFragment(
                                this,
                            ),
                            postAdDestinationId,
                        )
                    }
                }

                // 1014 and 1017 both go to handleRegisterResponse and differ only in the contact
                // type passed.
                1014 -> {
                    handleRegisterResponse(ContactInfoType.Chat)
                }

                2038 -> {
                    viewModel.quickChatMessage?.run {
                        viewModel.sendQuickChatMessage(this)
                    }
                }

                2009 -> {
                    val params = RateDialogEventParams("ad", AdSubmitRateClick("ad"), AdCancelRateClick("ad"))
                    // The rate dialog params are always built, but toastState is set to true with
                    // them only once ad details exist.
                    if (viewModel.adDetailsState.value != null) {
                        viewModel.toastState.value = true to params
                    }
                }

                1017 -> {
                    handleRegisterResponse(ContactInfoType.DranoLin)
                }
            }
        }
    }
}
