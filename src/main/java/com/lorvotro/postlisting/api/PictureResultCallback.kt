/*
 * Handles an activity result for a PostListingFragment. Results other than RESULT_OK, and a
 * fragment with no context, are ignored. Otherwise TakePictureResultHandler runs in a coroutine
 * tied to the fragment's view lifecycle.
 */
package com.lorvotro.postlisting.api

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class PictureResultCallback(private val fragment: PostListingFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val context = fragment.context ?: return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            TakePictureResultHandler(fragment, context, result).run()
        }
    }
}
