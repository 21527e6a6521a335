/*
 * Describes the navigation from the main screen to the info dialog as a NavDirections value:
 * actionId picks the graph edge, and the arguments getter packs the dialog parameters into a new
 * Bundle each time it is read. Only infoDialogParams varies. The version object is always sent as
 * null and the update flag as false, and equals, hashCode and toString reflect those fixed values.
 */
package com.lorvotro.presentation.ui.main.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialogParams
import java.io.Serializable

class ActionMainFragmentToInfoDialog(
  val infoDialogParams: InfoDialogParams
) : NavDirections {
  override val actionId: Int = R.id.action_mainFragment_to_infoDialog

  override val arguments: Bundle
    get() {
    val result = Bundle()
    // The branch depends on the declared class, not on the instance, so every call takes the same
    // path. A type that is neither Parcelable nor Serializable makes every read of arguments
    // throw.
    if (Parcelable::class.java.isAssignableFrom(InfoDialogParams::class.java)) {
      result.putParcelable("infoDialogParams", this.infoDialogParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InfoDialogParams::class.java)) {
      result.putSerializable("infoDialogParams", this.infoDialogParams as Serializable)
    } else {
      throw UnsupportedOperationException(InfoDialogParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // If AppVersionObject is neither type, the key is left out and no exception is thrown.
    if (Parcelable::class.java.isAssignableFrom(AppVersionObject::class.java)) {
      result.putParcelable("appVersionObject", null)
    } else if (Serializable::class.java.isAssignableFrom(AppVersionObject::class.java)) {
      result.putSerializable("appVersionObject", null)
    }
    result.putBoolean("updateDialog", false)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionMainFragmentToInfoDialog
    if (infoDialogParams != other.infoDialogParams) return false
    return true
  }

  override fun hashCode(): Int {
    var result = infoDialogParams.hashCode()
    // 0 stands for the null version object, and 1237 is Java's Boolean hash for false.
    result = 31 * result + 0
    result = 31 * result + 1237
    return result
  }

  override fun toString(): String {
    return "ActionMainFragmentToInfoDialog(infoDialogParams=$infoDialogParams, appVersionObject=${null}, updateDialog=false)"
  }
}
