/*
 * Contract for parcelable list items exposing an integer type and span.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcelable

interface BaseRecyclerData : Parcelable {

    val type: Int
    val span: Int
}
