/*
 * Handles a failed profile update. The Throwable is ignored and updateState becomes ERROR; the
 * avatar busy flags are left unchanged.
 */
package com.lorvotro.presentation.ui.profile.fragment.edit.viewmodel

import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel
import com.lorvotro.common.util.UpdateState

internal class UpdateErrorConsumer(private val viewModel: EditProfileViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.updateState.value = UpdateState.ERROR
    }
}
