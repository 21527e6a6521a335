/*
 * Fresco listener for the profile image request built in showProfile, hiding the loading view
 * shown there whether the image arrives or fails; both callbacks need the fragment's view to
 * exist.
 */
package com.lorvotro.mobile.feature.profile

import android.graphics.drawable.Animatable

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvotro.mobile.R
import com.lorvotro.mobile.widgets.LoadingView

class ImageLoadListener(private val fragment: ProfileFragment) : BaseControllerListener<Any>() {

    override fun onFinalImageSet(id: String?, imageInfo: Any?, animatable: Animatable?) {
        fragment.requireView().requireViewById<LoadingView>(R.id.profileImageLoadingView).hide()
    }

    override fun onFailure(id: String?, throwable: Throwable?) {
        fragment.requireView().requireViewById<LoadingView>(R.id.profileImageLoadingView).hide()
        // On failure, the same placeholder person icon that showProfile uses when no image URI is
        // stored replaces the image.
        fragment.requireView().requireViewById<SimpleDraweeView>(R.id.userProfileImage).setImageResource(R.drawable.ic_person_dark_blue_60dp)
    }
}
