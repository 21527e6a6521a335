/*
 * Records whether a user is present; with no user, ownership is forced to false, while with a user
 * the current value is left for the ownership recomputation.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import androidx.lifecycle.MediatorLiveData

internal class OwnershipFlagSetter(
    private val data: MediatorLiveData<Boolean>,
    private val model: AdDetailsChildViewModel
) : (Boolean) -> Unit {

    override fun invoke(hasUser: Boolean) {
        if (!hasUser) {
            data.value = false
        }
        model.hasUser = hasUser
    }
}
