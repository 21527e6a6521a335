/*
 * Stores the loaded draft, which may be null, into the view model's draftLive for observers.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.domain.entity.postad.PostAdDraftObject

internal class CheckDraftSuccess(
    private val viewModel: PostAdViewModel
) : Function1<PostAdDraftObject?, Unit> {

    override fun invoke(draft: PostAdDraftObject?) {
        viewModel.draftLive.value = draft
    }
}
