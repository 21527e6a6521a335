/*
 * Turns a user id into the rating dialog flag and, for a logged-in user, the rating request code.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import com.lorvotro.core.common.general.extension.orZero

internal class AuthorizedStateUpdater(
    private val model: AdDetailsChildViewModel,
    private val requestCode: Int?
) : (Int) -> Unit {

    override fun invoke(userId: Int) {
        // Any id above zero counts as authorized; for example, 0 sets rateDialogState to false and
        // leaves ratingState untouched, while 42 sets it to true.
        val authorized = (userId > 0).also { model.rateDialogState.value = userId > 0 }
        if (authorized) {
            model.ratingState.value = requestCode.orZero()
        }
    }
}
