/*
 * GridLayoutManager that always reports right-to-left, so rows fill from the right whatever the
 * layout direction.
 */
package com.lorvotro.presentation.adapter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class RtlGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    public override fun isLayoutRTL(): Boolean = true
}
