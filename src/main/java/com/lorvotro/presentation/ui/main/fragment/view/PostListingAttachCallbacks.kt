/*
 * Fragment lifecycle callback that sets mainNavigator to the main fragment on each
 * PostListingFragment the fragment manager creates, so that fragment navigates through
 * MainFragment.
 */
package com.lorvotro.presentation.ui.main.fragment.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorvotro.postlisting.api.PostListingFragment

class PostListingAttachCallbacks(private val fragment: MainFragment) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        // Other fragment types are ignored. The assignment happens at creation, before the post
        // listing view exists.
        if (f is PostListingFragment) {
            f.mainNavigator = fragment
        }
    }
}
