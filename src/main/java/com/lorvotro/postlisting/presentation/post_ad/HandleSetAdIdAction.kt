/*
 * Applies a loaded draft to the view model, and a null draft changes nothing. Otherwise the draft
 * becomes current and is given to the form manager, which either resets the form or restores its
 * static fields in a new coroutine. A positive ad id then triggers a refresh.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.listing.model.AdRequest
import kotlinx.coroutines.launch

internal class HandleSetAdIdAction(private val model: PostAdViewModel, private val action: SetAdId) {
    suspend operator fun invoke(draft: AdRequest?) {
        draft?.let {

            model.currentDraft = it

            // Without a stored category the form is reset, otherwise its statics are reloaded from the draft
            model.formManager.apply {
                draftData = it

                // A null category id counts as 0, so null or 0 resets the form, while an id such
                // as 7 launches the restore.
                if ((categoryId ?: 0L) <= 0L) {
                    onReset?.invoke()
                } else {
                    // With a null scope nothing is restored. The launch does not wait, so
                    // refreshAfterAdId can run before the restore finishes.
                    scope?.launch {
                        RestoreStaticsFromDraft(model.formManager).invoke()
                    }
                }


            }


            if (action.adId > 0) {
                model.refreshAfterAdId()
            }
        }
    }
}
