/*
 * Describes the navigation from serpFragment to the save-search helper dialog; SerpScrollListener
 * creates one each time it opens that dialog.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.zaldefen.DialogInfoObject
import com.lorvotro.presentation.R
import java.io.Serializable

// "dialogInfoObject" is always null
class ActionSerpFragmentToSaveSearchHelperDialog : NavDirections {

    override val actionId: Int get() {
        return R.id.action_serpFragment_to_saveSearchHelperDialog
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // The key is written with a null value, so containsKey reports it present; the choice of
        // put method depends only on DialogInfoObject's class.
        if (Parcelable::class.java.isAssignableFrom(DialogInfoObject::class.java)) {
            result.putParcelable("dialogInfoObject", null)
        } else if (Serializable::class.java.isAssignableFrom(DialogInfoObject::class.java)) {
            result.putSerializable("dialogInfoObject", null)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ActionSerpFragmentToSaveSearchHelperDialog
    }

    /**
     * A constant hash agrees with equals, under which every instance is equal.
     */
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "ActionSerpFragmentToSaveSearchHelperDialog(dialogInfoObject=null)"
    }
}
