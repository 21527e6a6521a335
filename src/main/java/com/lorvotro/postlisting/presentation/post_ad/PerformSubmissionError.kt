/*
 * Passes a submission failure on to the view model's handleError and adds no handling of its own.
 */
package com.lorvotro.postlisting.presentation.post_ad

internal class PerformSubmissionError(private val model: PostAdViewModel) {
    suspend operator fun invoke(error: Throwable) {
        model.handleError(error)
    }
}
