/*
 * Sends retry button clicks to GetJIDDialog.retry, which resets the views and requests again.
 */
package com.lorvotro.mobile.dialogs

import android.view.View

internal class RetryClickListener(private val dialog: GetJIDDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        GetJIDDialog.retry(dialog)
    }
}
