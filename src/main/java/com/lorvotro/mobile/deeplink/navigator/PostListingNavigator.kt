/*
 * Opens the new-offer screen and then logs a post-listing analytics event with an empty label; it
 * stores nothing beyond the base successor, which starts as null, and it ignores the successor
 * passed to navigate.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.activities.NewOfferActivity
import com.lorvotro.mobile.analytics.Analytics

class PostListingNavigator : BaseNavigator {

    constructor() : super(null)

    constructor(source: Parcel) : super(source)

    override fun navigate(context: Context, successor: BaseNavigator?) {
        val intent = Intent(context, NewOfferActivity::class.java)
        context.startActivity(intent)
        Analytics.logEvent("ListingPage", "PostListing", "")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun isRoot() = true

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostListingNavigator> = PostListingNavigatorCreator()
    }
}
