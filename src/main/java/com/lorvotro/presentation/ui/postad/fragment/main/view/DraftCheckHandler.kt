/*
 * Decides what follows a draft check. If the view model holds a draft and a dialog is pending, it
 * navigates to an info dialog that has two actions and one description line, then clears the
 * pending flag. If there is a draft but no pending dialog, it opens the category selector unless a
 * category was already picked. The decision uses draftLive and the fragment's flags, not the draft
 * argument.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.infoDialog.InfoDialogDescriptionObject
import com.lorvotro.domain.entity.postad.PostAdDraftObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.infodialog.ActionInfo
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialogParams
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import org.osmdroid.tileprovider.modules.f

internal class DraftCheckHandler(
    private val fragment: PostAdFragment
) : (PostAdDraftObject?) -> Unit {
    override fun invoke(draft: PostAdDraftObject?) {
        // With no saved draft, a pending dialog is dropped rather than deferred, and the category
        // page does not open.
        if (fragment.viewModel.draftLive.value == null) {
            fragment.draftDialogPending = false
            return
        }
        if (fragment.draftDialogPending) {
            f.infoDialogDirections(
                InfoDialogParams(
                    ActionInfo(fragment.getString(2132017493)),
                    ActionInfo(fragment.getString(2132017494)),
                    items = listOf(
                        InfoDialogDescriptionObject(
                            fragment.getString(2132017200)
                        )
                    )
                )
            ).apply {
                // The directions go to the grandparent fragment's navigateIfCurrent together with
                // mainFragmentNavigation. If there is no parent or grandparent, nothing navigates.
                fragment.parentFragment?.let { parent ->
                    parent.parentFragment?.navigateIfCurrent(
                        this,
                        R.id.mainFragmentNavigation
                    )
                }
            }
            // The flag is cleared even when no navigation happened, so one pending request leads
            // to at most one attempt.
            fragment.draftDialogPending = false
        } else {
            if (!fragment.categoryPicked) {
                fragment.viewModel.openCategorySelector()
            }
        }
    }
}
