package com.lorvotro.postlisting.presentation.post_ad

internal class PerformSubmissionFinish(private val model: PostAdViewModel) {
    suspend operator fun invoke() {
        // This clears the loading flag that the start step set.
        model.state.value = model.state.value.copy(isLoading = false)
    }
}
