/*
 * Snackbar callback that accepts DsSnackBarData and does nothing with it.
 */
package com.lorvotro.postlisting.presentation.post_ad

import com.lorvotro.postlisting.presentation.util.DsSnackBarData

object PostAdPageSnackBarIgnore : (DsSnackBarData) -> Unit {

    override fun invoke(data: DsSnackBarData) {

    }
}
