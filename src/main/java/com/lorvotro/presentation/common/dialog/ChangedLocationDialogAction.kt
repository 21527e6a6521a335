/*
 * Parcelable holder of two flags, accepted and cancelled, so it can travel in a Bundle.
 */
package com.lorvotro.presentation.common.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangedLocationDialogAction(
    val accepted: Boolean,
    val cancelled: Boolean
) : Parcelable
