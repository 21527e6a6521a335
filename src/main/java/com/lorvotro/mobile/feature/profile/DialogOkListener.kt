/*
 * On OK, if the fragment is still added, triggers back on the error dialog's activity and cancels
 * that dialog.
 */
package com.lorvotro.mobile.feature.profile

import com.lorvotro.mobile.dialogs.DialogClickListener

class DialogOkListener(private val fragment: ProfileFragment) : DialogClickListener {

    override fun onclick() {
        if (!fragment.isAdded) {
            return
        }
        ProfileFragment.getMessageDialog(fragment)?.let {
            it.activity!!.onBackPressed()
            it.dialog.cancel()
        }
    }
}
