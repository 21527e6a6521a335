/*
 * Dismisses the held dialog when the view is clicked; every kind value gives the same result.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.view.View

class DialogDismissClickListener(val dialog: SaveSearchHelperBottomSheetDialog, 
    val kind: Int) : View.OnClickListener {
    override fun onClick(p1: View?): Unit {
      when(kind) {
        0 -> dialog.dismiss()
        
        else -> dialog.dismiss()
      }
    }
}
