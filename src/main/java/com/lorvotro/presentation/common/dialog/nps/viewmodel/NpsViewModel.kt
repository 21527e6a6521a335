package com.lorvotro.presentation.common.dialog.nps.viewmodel

import app.nps.usecase.ClearNpsCache
import app.nps.usecase.SubmitNpsFeedback
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Completable
import javax.inject.Inject
import repository.NpsRepository

/**
 * View model of the NPS dialog: on opening it clears the stored NPS request ([source]); the
 * submit button sends the score through [npsRepository].
 */
class NpsViewModel @Inject constructor(
    private val submitFeedback: SubmitNpsFeedback,
    private val clearNpsCache: ClearNpsCache
) : BaseViewModel() {

    val source: ClearNpsCache
        get() = clearNpsCache

    val npsRepository: NpsRepository
        get() = submitFeedback.repository

    /** Runs the given work with this view model's error handling. */
    fun execute(work: Completable): Completable = work.handleCompletableError()
}
