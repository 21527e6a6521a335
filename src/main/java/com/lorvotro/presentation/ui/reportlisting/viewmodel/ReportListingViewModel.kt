/*
 * Holds the state for reporting an ad and sends the report. The items list is shared with
 * ComplaintTypesPublisher, which reads it to rebuild complaintTypes. A submission runs
 * submitReport, then a user lookup, then submitReportWithUser, then the submit use case. The
 * loading, error and success LiveData follow that request. adId must be set above zero first.
 */
package com.lorvotro.presentation.ui.reportlisting.viewmodel

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.data.entity.model.remote.reportlisting.ReportListingResponse
import com.lorvotro.domain.entity.reportlisting.ComplaintDescriptionObject
import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.domain.entity.reportlisting.ReportListingParams
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.common.view.MessageData
import app.usecase3.ReportListingUseCase
import app.usecase3.RepositoryFlowableUseCase
import reactive.toFlowable
import app.usecase6.CountUseCase
import app.usecase6.FlowableRepositoryUseCase
import javax.inject.Inject

class ReportListingViewModel @Inject constructor(
    loadComplaintTypesUseCase: RepositoryFlowableUseCase,
    private val submitReportUseCase: ReportListingUseCase,
    val getUserCountUseCase: CountUseCase,
    private val getUserUseCase: FlowableRepositoryUseCase
) : BaseViewModel() {

    val success = MutableLiveData(false)

    val error = MutableLiveData(false)

    val loading = MutableLiveData(false)

    var adId = -1L

    /**
     * Takes the last ComplaintObject in items. It throws NoSuchElementException when there is
     * none, so a submission needs at least one complaint in items.
     */
    val lastSelectedComplaintId: Long
        get() = items.filterIsInstance<ComplaintObject>()
            .map { it.id }
            .last()

    /**
     * The publisher reads this for selected complaints and the existing description.
     */
    val items = ArrayList<Any>()

    /**
     * LiveData subscribes to the publisher when it gains an active observer and cancels when it
     * loses one, so complaint types load again on each activation.
     */
    val complaintTypes = LiveDataReactiveStreams.fromPublisher(
        ComplaintTypesPublisher(this, loadComplaintTypesUseCase)
    )

    fun submitReport() {

        // With the default -1, or any id at or below zero, nothing is sent.
        if (adId <= 0) return

        getUserUseCase
            .toFlowable()
            .handleFlowableError()
            .onErrorReturn { null }
            .subscribe({ submitReportWithUser(it as UserObject?) }, { submitReportWithUser(null) })
            .addDisposable()
    }

    /** Sends the report with the user (null: none), under the name the older view model's user handlers call. */
    fun sendReport(user: UserObject?) = submitReportWithUser(user)

    private fun submitReportWithUser(user: UserObject?) {

        error.value = false

        loading.value = true

        val email = user?.emailAddress ?: ""

        val comment = items.filterIsInstance<ComplaintDescriptionObject>().firstOrNull()?.comment ?: ""

        submitReportUseCase.execute(
            Pair(
                adId, ReportListingParams(
                    email,
                    comment,
                    listOf(lastSelectedComplaintId)
                )
            )
        )
            .handleSingleError()
            .subscribe(
                {
                    error.value = false

                    loading.value = false

                    // The server's message goes out through errorEvent before success is set.
                    errorEvent.value = MessageData((it as ReportListingResponse).message)

                    success.value = true
                },
                {
                    // On failure, success keeps its previous value.
                    error.value = true

                    loading.value = false
                }
            )
            .addDisposable()
    }
}
