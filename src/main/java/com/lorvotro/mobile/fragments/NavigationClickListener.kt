/*
 * Opens the home drawer on toolbar navigation clicks, and does nothing when the fragment's
 * activity is missing or is not a HomeActivity.
 */
package com.lorvotro.mobile.fragments

import android.view.View

import com.lorvotro.mobile.activities.HomeActivity

class NavigationClickListener(private val fragment: ChatTabFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.activity as? HomeActivity)?.drawer?.openDrawer()
    }
}
