package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.domain.entity.postad.PostAdResponseObject
import app.analytics.properties.IndexedAnalyticsProperty

class PostNewAdSuccessFunction(
    private val viewModel: PostAdViewModel
) : Function1<PostAdResponseObject?, Unit> {

    override operator fun invoke(p1: PostAdResponseObject?) {
        viewModel.loadingState.value = false
        viewModel.filterSourceState.value = p1
        // The posted form is no draft: one kept as the form went to a picker goes too.
        viewModel.removeDraft()
        // The analytics event is sent only while submitting; a null isSubmitting counts as false.
        if (viewModel.isSubmitting.value == true) {
            viewModel.analytics?.dispatch(IndexedAnalyticsProperty(18))
        }
    }
}
