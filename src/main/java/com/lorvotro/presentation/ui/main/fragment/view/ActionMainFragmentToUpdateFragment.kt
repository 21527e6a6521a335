/*
 * Describes the navigation from the main screen to the update screen, carrying the dialog
 * parameters and an optional app version object, with the update flag fixed to true. The arguments
 * getter builds a new Bundle on each read and chooses Parcelable or Serializable storage from the
 * declared classes. equals and hashCode compare both fields.
 */
package com.lorvotro.presentation.ui.main.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialogParams
import java.io.Serializable

class ActionMainFragmentToUpdateFragment(
  val infoDialogParams: InfoDialogParams,
  val appVersionObject: AppVersionObject?
) : NavDirections {
  override val actionId: Int = R.id.action_mainFragment_to_updateFragment

  override val arguments: Bundle
    get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(InfoDialogParams::class.java)) {
      result.putParcelable("infoDialogParams", this.infoDialogParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InfoDialogParams::class.java)) {
      result.putSerializable("infoDialogParams", this.infoDialogParams as Serializable)
    } else {
      throw UnsupportedOperationException(InfoDialogParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AppVersionObject::class.java)) {
      // The nullable cast lets a null appVersionObject be stored as a null value under its key.
      result.putParcelable("appVersionObject", this.appVersionObject as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AppVersionObject::class.java)) {
      result.putSerializable("appVersionObject", this.appVersionObject as Serializable?)
    }
    // The keys match the info dialog action, so both actions produce the same argument shape and
    // differ only in this flag and in the version object.
    result.putBoolean("updateDialog", true)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionMainFragmentToUpdateFragment
    if (infoDialogParams != other.infoDialogParams) return false
    if (appVersionObject != other.appVersionObject) return false
    return true
  }

  override fun hashCode(): Int {
    var result = infoDialogParams.hashCode()
    // In Kotlin, hashCode on a null value gives 0, the same constant the info dialog action uses.
    // 1231 is Java's Boolean hash for true.
    result = 31 * result + appVersionObject.hashCode()
    result = 31 * result + 1231
    return result
  }

  override fun toString(): String {
    return "ActionMainFragmentToUpdateFragment(infoDialogParams=$infoDialogParams, appVersionObject=$appVersionObject, updateDialog=true)"
  }
}
