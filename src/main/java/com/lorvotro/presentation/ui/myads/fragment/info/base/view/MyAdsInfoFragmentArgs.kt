/*
 * Reads this screen's one navigation argument, an optional MyAdInstanceObject, out of a Bundle.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.base.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.myad.MyAdInstanceObject
import java.io.Serializable

data class MyAdsInfoFragmentArgs(val myAdInstanceObject: MyAdInstanceObject?): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyAdsInfoFragmentArgs {
            // The class loader is set first so that a Parcelable value can be rebuilt from the
            // bundle.
            bundle.classLoader = MyAdsInfoFragmentArgs::class.java.classLoader
            val __myAdInstanceObject :
                    MyAdInstanceObject?
            if (bundle.containsKey("myAdInstanceObject")) {
                // A missing key yields null. A present key throws UnsupportedOperationException
                // unless the type is Parcelable or Serializable, and a stored null also yields
                // null.
                if (Parcelable::class.java.isAssignableFrom(
                        MyAdInstanceObject::class.java) || 
                    Serializable::class.java.isAssignableFrom(MyAdInstanceObject::class.java)) {
                    __myAdInstanceObject = bundle.get("myAdInstanceObject")
                            as MyAdInstanceObject?
                } else {
                    throw UnsupportedOperationException(
                MyAdInstanceObject::class.java.name + " must implement Parcelable or Serializable" +
                        " or must be an Enum.")
                }
            } else {
                __myAdInstanceObject = null
            }
            return MyAdsInfoFragmentArgs(__myAdInstanceObject)
        }
    }
}
