/*
 * Describes the navigation from serpFragment to the brands-and-models search screen, with an id,
 * the current selections and a fixed "from" code of 1015. Selections is required, and the
 * arguments getter throws if its type can be stored neither way.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionSerpFragmentToBrandsAndModelsSearchFragment(
    val id: Long,
    val selections: SelectedBrandsAndModelsObject
) : NavDirections {
    override val actionId: Int get() = R.id.action_serpFragment_to_brandsAndModelsSearchFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("id", this.id)
        // Throws UnsupportedOperationException when SelectedBrandsAndModelsObject implements
        // neither interface; because the test reads the class, this would fail on every call, not
        // only for some values.
        if (Parcelable::class.java.isAssignableFrom(SelectedBrandsAndModelsObject::class.java)) {
            result.putParcelable("selections", this.selections as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectedBrandsAndModelsObject::class.java)) {
            result.putSerializable("selections", this.selections as Serializable)
        } else {
            throw UnsupportedOperationException(SelectedBrandsAndModelsObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("from", 1015)
        return result
    }

    /**
     * Folds in the constant 1015 as a third field would; the generated equals compares only id and
     * selections, which stays consistent because the constant is the same for every instance.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + selections.hashCode()
        result = 31 * result + 1015
        return result
    }

    override fun toString(): String {
        return "ActionSerpFragmentToBrandsAndModelsSearchFragment(id=$id, selections=$selections, from=1015)"
    }
}
