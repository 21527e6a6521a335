/*
 * Builds the list behind the complaint-type screen and pushes it to one subscriber. On subscribe
 * it loads the complaint types, marks those already chosen in the view model's items as selected,
 * and pairs the result with the latest user count. Each combined emission becomes a fresh list: a
 * header first, then the complaints, then one description. Cancelling disposes the chain through a
 * SerialDisposable, and the chain is also registered with the view model.
 */
package com.lorvotro.presentation.ui.reportlisting.viewmodel

import com.lorvotro.domain.entity.reportlisting.ComplaintDescriptionObject
import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.domain.entity.reportlisting.ReportListingHeaderObject
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import io.reactivex.disposables.SerialDisposable
import app.usecase3.RepositoryFlowableUseCase
import reactive.toFlowable

class ComplaintTypesPublisher(
    private val viewModel: ReportListingViewModel,
    private val loadComplaintTypesUseCase: RepositoryFlowableUseCase
) :
    Publisher<List<Any>> {
    override fun subscribe(subscriber: Subscriber<in List<Any>>) {

        val work = SerialDisposable()
        subscriber.onSubscribe(object : Subscription {
            // Demand is not tracked, so every combined emission is pushed through onNext.
            override fun request(n: Long) {}
            override fun cancel() {
                work.dispose()
            }
        })

        with(viewModel) {
            loadComplaintTypesUseCase.toFlowable()
                .handleFlowableError()
                .map {

                    // Mark the complaints that were already chosen as selected
                    val selectedIds = viewModel.items.filterIsInstance<ComplaintObject>()

                    (it as List<ComplaintObject>)
                        .filter { complaint -> selectedIds.any { it.id == complaint.id } }
                        .forEach { it.selected = true }

                    it
                }
                .onErrorReturn {
                    listOf()
                }
                .run {

                    // Nothing is emitted until both sources have produced a value, and each new
                    // count emits the list again; the count itself is not put in the list.
                    Flowable.combineLatest(
                        viewModel.getUserCountUseCase.toFlowable(),
                        this,
                        BiFunction { t1: Long, t2: List<ComplaintObject> ->
                            Pair(t1, t2)
                        }
                    )
                }
                .subscribe {

                    // With 3 complaints the result is [header, c1, c2, c3, description], which has
                    // size 5.
                    val newItemsList = it.second.toMutableList<Any>()

                    newItemsList.add(0, ReportListingHeaderObject())

                    // Reuses the existing description so typed text survives a reload.
                    newItemsList.add(
                        viewModel.items.filterIsInstance<ComplaintDescriptionObject>().firstOrNull()
                            ?: ComplaintDescriptionObject()
                    )

                    subscriber.onNext(newItemsList)
                }
                .also { work.set(it) }
                .addDisposable()
        }
    }

}
