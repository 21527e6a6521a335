/*
 * Extension that forwards a permission request to the fragment's own requestPermissions member.
 */
package com.lorvotro.presentation.common.extension

import androidx.fragment.app.Fragment

fun Fragment.requestPermissions(permissions: Array<String>, requestCode: Int) {
    requestPermissions(permissions, requestCode)
}
