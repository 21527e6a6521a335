package com.lorvotro.core.common.general.extension

import io.reactivex.Single
import timber.log.Timber

/** The block's result when the condition holds, else null. */
inline fun <T> Boolean.invokeIf(block: () -> T): T? = if (this) block() else null

@JvmName("invokeIfCondition")
inline fun <T> invokeIf(condition: Boolean, block: () -> T): T? = if (condition) block() else null

/** Logs a failure of the Single and passes it on unchanged. */
fun <T> Single<T>.logOnError(): Single<T> = doOnError { Timber.e(it) }
