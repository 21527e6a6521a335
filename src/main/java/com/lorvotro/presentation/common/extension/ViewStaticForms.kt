package com.lorvotro.presentation.common.extension

import android.view.View

/** [View.setVisibleOrInvisible] in the static form that decompiled callers use (the view first). */
fun setVisibleOrInvisible(view: View, isVisible: Boolean) = view.setVisibleOrInvisible(isVisible)
