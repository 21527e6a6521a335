/*
 * Turns off the loading flag when a submission ends, copying the state so that its other fields
 * keep their values.
 */
package com.lorvotro.postlisting.presentation.post_ad

internal class PerformSubmissionFinish(private val model: PostAdViewModel) {
    suspend operator fun invoke() {
        model.mutableState.value = model.mutableState.value.copy(isLoading = false)
    }
}
