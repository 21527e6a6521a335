/*
 * Turns on the loading flag as a submission starts, copying the state so that its other fields
 * stay the same.
 */
package com.lorvotro.postlisting.presentation.post_ad

internal class PerformSubmissionStart(private val model: PostAdViewModel) {
    suspend operator fun invoke() {
        model.mutableState.value = model.mutableState.value.copy(isLoading = true)
    }
}
