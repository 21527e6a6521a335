/*
 * Holds the report-listing screen's state: the row list shared with the handlers, LiveData flags
 * for loading, submit and success, and the target listing id. Complaint rows come from a publisher
 * built over this model and the load use case, and are exposed as LiveData. sendReport gathers
 * email, description, mobile number and complaint ids from the given user and the rows. It then
 * submits them with listingId and sets the flags on success or failure.
 */
package com.lorvotro.presentation.ui.reportlisting.fragment.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.reportlisting.ComplaintDescriptionObject
import com.lorvotro.domain.entity.reportlisting.ComplaintMobileNoObject
import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.domain.entity.reportlisting.ReportListingParams
import com.lorvotro.presentation.common.view.BaseViewModel

import message.MessageData

import reportusecase.LoadComplaintTypesUseCase
import reportusecase.SubmitReportUseCase

import complainttypes.ComplaintTypesPublisher

import userusecase.GetUserCountUseCase
import userusecase.GetUserUseCase

class ReportListingViewModel constructor(
    loadComplaintTypesUseCase: LoadComplaintTypesUseCase,
    private val submitReportUseCase: SubmitReportUseCase,
    private val getUserCountUseCase: GetUserCountUseCase,
    private val getUserUseCase: GetUserUseCase
) : BaseViewModel() {

    val isSuccess = MutableLiveData<Boolean>(false)
    val isSubmitEnabled = MutableLiveData<Boolean>(false)
    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * Stays -1 until it is set. sendReport passes whatever value it holds at that moment.
     */
    var listingId: Long = -1L



    /**
     * Shared, mutable row list. The handlers read it and ObserveActionsHandler replaces its
     * contents, and every lookup below reads from it.
     */
    var items = mutableListOf<DomainObject>()
    /**
     * LiveDataReactiveStreams subscribes to the publisher only while this LiveData has active
     * observers.
     */
    val complaintTypes: LiveData<List<DomainObject>> =
        LiveDataReactiveStreams.fromPublisher(ComplaintTypesPublisher(this, loadComplaintTypesUseCase))

    fun findMobileNoComplaint(): ComplaintMobileNoObject? {
        return items.filterIsInstance<ComplaintMobileNoObject>().firstOrNull()
    }

    /**
     * Returns the ids of every ComplaintObject in items, in list order, or an empty list when
     * there are none.
     */
    fun getSelectedComplaintIds(): List<Long> {
        return items.filterIsInstance<ComplaintObject>().map { it.id }
    }

    @VisibleForTesting
    fun sendReport(userObject: UserObject?) {
        // Turns submit off before the request starts, so it cannot be pressed again while the
        // request runs.
        isSubmitEnabled.value = false
        isLoading.value = true

        // A missing user or a missing email becomes an empty string.
        val email = userObject?.emailAddress ?: ""
        val description =
            items.filterIsInstance<ComplaintDescriptionObject>().firstOrNull()?.comment ?: ""
        // The user's own mobile number wins. Otherwise the number from the mobile row is used, or
        // an empty string when that row is absent.
        val mobileNumber = if (userObject != null && userObject.mobileNumber != null) {
            userObject.mobileNumber
        } else {
            findMobileNoComplaint().let { if (it != null) it.mobileNo else "" }
        }
        val complaintIds = getSelectedComplaintIds()
        val params = ReportListingParams(email, description, mobileNumber, complaintIds)
        // On success, submit stays off, the response message is posted and isSuccess is set. On
        // failure, submit is turned back on so the user can retry. The subscription is passed to
        // track().
        submitReportUseCase.invoke(Pair(listingId, params)).applySchedulers().subscribe({
            isSubmitEnabled.value = false
            isLoading.value = false
            this.messageData.value = MessageData(it.message)
            isSuccess.value = true
        }, {
            isSubmitEnabled.value = true
            isLoading.value = false
        })
            .track()
    }

}
