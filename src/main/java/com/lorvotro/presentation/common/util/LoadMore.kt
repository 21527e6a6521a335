package com.lorvotro.presentation.common.util

import com.lorvotro.presentation.common.utils.LoadMoreVisibilityListener
import kotlin.jvm.internal.Ref

/** Runs onLoadMore once when one of the last 5 of more than 20 models becomes visible (LoadMoreVisibilityListener). */
fun withLoadMore(models: List<EpoxyItem>, onLoadMore: () -> Unit) {
    val pending = Ref.BooleanRef().apply { element = true }
    models.forEachIndexed { i, m -> m.visibilityListener = LoadMoreVisibilityListener(models, i, 5, pending, onLoadMore) }
}
