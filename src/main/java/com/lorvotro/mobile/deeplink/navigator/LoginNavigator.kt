/*
 * Starts the login and registration screen with a plain intent; it holds no data beyond the base
 * successor, which the no-argument constructor sets to null, and ignores the successor given to
 * navigate.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.mvp.ui.LoginRegisterActivity

class LoginNavigator : BaseNavigator {

    constructor() : super(null)

    constructor(source: Parcel) : super(source)

    override fun navigate(context: Context, successor: BaseNavigator?) {
        val intent = Intent(context, LoginRegisterActivity::class.java)
        context.startActivity(intent)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun isRoot() = true

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginNavigator> = LoginNavigatorCreator()
    }
}
