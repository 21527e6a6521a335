/*
 * Opens the navigation drawer when the toolbar's menu icon is tapped, but only if the host is a
 * HomeActivity whose drawer is not null.
 */
package com.lorvotro.mobile.feature.profile

import android.view.View

import com.lorvotro.mobile.activities.HomeActivity

class NavigationClickListener(private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.activity as? HomeActivity)?.drawer?.openDrawer()
    }
}
