/*
 * Helpers for plain values: fallbacks for null or zero, Rx hooks that replace an error with the
 * app's mapped error, an invoke operator on Boolean, and number formatting in the fa locale.
 */
package com.lorvotro.core.common.general.extension

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale

fun Long?.isNullOrZero(): Boolean {
    return this == null || this == 0L
}

fun Completable.onError(): Completable {
    return this.doOnError(CompletableErrorMapper)
}

fun Flowable<*>.onError(): Flowable<*> {
    return this.doOnError(FlowableErrorMapper)
}

fun Observable<*>.onError(): Observable<*> {
    return this.doOnError(ObservableErrorMapper)
}

fun Single<*>.onError(): Single<*> {
    return this.doOnError(SingleErrorMapper)
}

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun Int?.orMinusOne(): Int {
    return this ?: -1
}

fun Int?.orZero(): Int {
    return this ?: 0
}

fun Long?.orZero(): Long {
    return this ?: 0L
}

// Runs the block only when the receiver is true, otherwise yields null.
inline operator fun <R> Boolean.invoke(param: () -> R): R? = if (this) param() else null

fun Boolean.booleanToInt(): Int {
    // This uses the Boolean invoke operator: true { 1 } yields 1, and false yields null, which the
    // elvis turns into 0.
    return this { 1 } ?: 0
}

fun Long.formatNumber(): String {
    // Puts a grouping separator every three digits, using the fa locale's symbols rather than the
    // device default.
    return String.format(Locale("fa"), "%,d", this)
}
