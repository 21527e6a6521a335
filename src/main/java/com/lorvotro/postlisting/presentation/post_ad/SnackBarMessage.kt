/*
 * Effect whose snack bar data is passed unchanged to onShowSnackBar.
 */
package com.lorvotro.postlisting.presentation.post_ad

import com.lorvotro.postlisting.presentation.util.DsSnackBarData

data class SnackBarMessage(val snackBarData: DsSnackBarData) : PostAdEffect()
