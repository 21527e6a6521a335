/*
 * Keeps the selection for applying features to several listings at once and drives two use-case
 * calls. getBatchItems loads listing data into batchesResponse. Taps that arrive through
 * observeClicks go to addToBatchItems, which edits batchFeatures, mirrors the tap into the loaded
 * response and recomputes applyEnabled. batchApply then sends batchFeatures with the package code
 * and publishes the returned PaymentDetails. Each subscription is registered with addDisposable,
 * and LoadingResetAction clears the matching loading flag when a call ends.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.viewmodel

import androidx.lifecycle.MutableLiveData
import app.usecase.packages.BatchApplyUseCase
import app.usecase.packages.PackageDetailsUseCase
import analytics.events2.AnalyticsPropertyResolver as ItemSelectionEvent
import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.lormedor.batchapply.BatchApplyRequestObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchFeaturesObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchesResponseObject
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class BatchApplyViewModel @Inject constructor(
    private val getBatchItemsUseCase: PackageDetailsUseCase,
    private val batchApplyUseCase: BatchApplyUseCase
): BaseViewModel(){

    private val batchItemsData = MutableLiveData<Resource<BatchesResponseObject>>()
    val batchItemsState = batchItemsData.toSingleEvent()

    /** The payment modal answered for an apply. */
    private val featuresData = MutableLiveData<PaymentDetails>()
    val featuresState = featuresData.toSingleEvent()

    /** Row actions of the list (select a feature, view an item's sub-items). */
    private val actionsData = MutableLiveData<BaseAction>()
    val actions = actionsData.toSingleEvent()

    private val batchesResponseData = MutableLiveData<BatchesResponseObject>()

    /**
     * The same LiveData instance as batchesResponseData, so writes by getBatchItems and
     * updateBatchesResponse land in one place.
     */
    val batchesResponse = batchesResponseData

    val batchItemsLoading = MutableLiveData<Boolean>()

    val applyLoading = MutableLiveData<Boolean>()

    /**
     * Selection sent on apply. addToBatchItems keeps one entry per listing id (parentId as text),
     * creating it on the first tap for that listing and dropping it once its feature list is
     * empty.
     */
    val batchFeatures = ArrayList<BatchFeaturesObject>()

    val applyEnabled = MutableLiveData<Boolean>()

    /**
     * Applies one tap to batchFeatures. Example: slug A tapped on listing 5 with no entry gives
     * ("5", [A]); a selected tap of B then gives [A, B]; an unselected tap of A gives [B]. A
     * selected tap whose slug is already listed falls into the else branch and removes it.
     */
    fun addToBatchItems(batchItemObject: BatchItemObject){

        // No entry for this listing yet: start a new one with the item's feature
        if (batchFeatures.isEmpty() || (batchFeatures.filter { it.listing==batchItemObject.parentId.toString() }.toList().isEmpty())){
            analytics?.dispatch(ItemSelectionEvent(19))
            // The first tap for a listing adds its slug whatever isSelected is.
            val features = mutableListOf(batchItemObject.featureSlug ?: "")
            val item = BatchFeaturesObject(batchItemObject.parentId.toString(),features)
            batchFeatures.add(item)

            updateBatchesResponse(batchItemObject)
            applyEnabled.value = hasSelectedFeatures()

            return
        }

        val listedFeatures = batchFeatures.filter { it.listing == batchItemObject.parentId.toString() }
        for (listedFeature in listedFeatures) {
            if (batchItemObject.isSelected && !listedFeature.features?.contains(batchItemObject.featureSlug).orFalse()) {
                analytics?.dispatch(ItemSelectionEvent(19))
                // A selected tap with a null slug leaves the list unchanged.
                batchItemObject.featureSlug?.apply {
                    listedFeature.features = listedFeature.features?.plus(this)

                }
            } else {
                // For an item with sub-items, every sub-item's slug is removed, so one unselect
                // clears the whole group.
                if (batchItemObject.hasSubItems()) {
                    batchItemObject.groupByFeatureType?.forEach { item ->
                        item.featureSlug?.let {
                            listedFeature.features = listedFeature.features?.minus(it)
                        }
                    }
                } else {
                    batchItemObject.featureSlug?.let {
                        listedFeature.features = listedFeature.features?.minus(it)
                    }
                }
            }
        }

        // Drop listings that are left without features
        batchFeatures.removeAll { it.listing.isNullOrEmpty() || it.features.isNullOrEmpty() }

        updateBatchesResponse(batchItemObject)
        applyEnabled.value = hasSelectedFeatures()
    }

    /**
     * applyLoading is set here and is cleared by LoadingResetAction type 1 on success or error.
     */
    fun batchApply(packageCode:String){
        applyLoading.value = true
        val requestObject = BatchApplyRequestObject(batchFeatures)

        val disposable = batchApplyUseCase.convert(packageCode.to(requestObject))
            .doFinally(LoadingResetAction(this, 1))
            .subscribe(FunctionConsumer<Any> {
                // featuresState hands the payment details to the screen as a single event.
                featuresData.value = it as PaymentDetails
            }, FunctionConsumer<Throwable> {
                onError(it)
            })
        addDisposable(disposable, null)
    }

    fun getBatchItems(packageCode:String){
        batchItemsLoading.value = true
        // The result is cast before subscribing. LoadingResetAction type 0 clears
        // batchItemsLoading when the call ends.
        val disposable = getBatchItemsUseCase.convert(packageCode).map { it as BatchesResponseObject }
            .doFinally(LoadingResetAction(this, 0))
            .subscribe(FunctionConsumer<BatchesResponseObject> {
                // Stored first so later taps can update this same response through
                // updateBatchesResponse.
                batchesResponse.value = it
                batchItemsData.value = Resource.success(it)
            }, FunctionConsumer<Throwable> {
                // On failure the earlier response in batchesResponse is kept, and only the event
                // carries the error.
                batchItemsData.value = Resource(false, false, error = it)
            })
        addDisposable(disposable, null)
    }

    /**
     * True once any entry has both a listing id and at least one feature. False for an empty list.
     */
    fun hasSelectedFeatures():Boolean{
            if (batchFeatures.isNotEmpty()){
                for (batchFeature in batchFeatures) {
                    if (batchFeature.listing.isNullOrEmpty().not() && batchFeature.features.isNullOrEmpty().not()) {
                        return true
                    }
                }
        }
        return false
    }

    fun observeClicks(actions: Observable<Any>) {
        // A tapped item (from the item dialog) is added at once; a row action of the list goes to
        // the screen. Other emissions are ignored.
        val disposable = actions.subscribe(FunctionConsumer<Any> {triple: Any ->
            if (triple is BatchItemObject) addToBatchItems(triple)
            else if (triple is BaseAction) actionsData.value = triple
        })
        addDisposable(disposable, null)
    }

    /**
     * Mirrors a tap into every loaded item with the same featureTitle. A match on the same parent
     * with a different selection takes the tap's isSelected and slug, and each match is passed to
     * updateRemaining. Before getBatchItems has succeeded, there is no data to edit.
     */
    private fun updateBatchesResponse(item: BatchItemObject){
       val resp = batchesResponse.value
        if (resp!=null){
            resp.data?.forEach { data->
                data.items?.forEach {
                    if (it.featureTitle == item.featureTitle) {
                        if (it.parentId == item.parentId && it.isSelected != item.isSelected) {
                            it.isSelected = item.isSelected
                            it.featureSlug = item.featureSlug
                        }
                        item.updateRemaining(it)
                    }
                }
            }
        }

        // The response was edited in place, and reassigning it makes LiveData notify its observers
        // again.
        batchesResponse.value = resp

    }
}
