/*
 * Returns PostAdMode.EDIT, but first copies the fragment's ad id into postedAdIdLive and resets
 * pendingAdId to -1, so every call has these side effects.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.PostAdMode

internal class RestoredEditModeProvider(
    private val fragment: PostAdFragment
) : Function0<PostAdMode> {

    override fun invoke(): PostAdMode {
        fragment.viewModel.postedAdIdLive.value = fragment.getAdId()
        fragment.pendingAdId = -1
        return PostAdMode.EDIT
    }

}
