package com.lorvotro.presentation.ui.location.viewmodel

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The use cases return untyped streams; these give them the element type the subscriber expects.
 */
@Suppress("UNCHECKED_CAST")
fun <T> prepareSingle(single: Single<*>): Single<T> = single as Single<T>

@Suppress("UNCHECKED_CAST")
fun <T> prepareFlowable(flowable: Flowable<*>): Flowable<T> = flowable as Flowable<T>
