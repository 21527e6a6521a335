/*
 * Describes the navigation from the filter screen to brand and model search. It holds an entity id
 * and the current selections, and writes both into a Bundle for the Navigation component along
 * with the action id. Equality and hashing use those two fields.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.presentation.R
import java.io.Serializable

class BrandsAndModelsSearchDirections(
    val entityId: Long,
    val selections: SelectedBrandsAndModelsObject
) : NavDirections {
    /**
     * Builds a new Bundle on every read, with the keys id, from (always 102) and selections.
     * Parcelable is tried before Serializable, and a selections type that is neither throws
     * UnsupportedOperationException when the arguments are read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("id", this.entityId)
        result.putInt("from", 102)
        if (Parcelable::class.java.isAssignableFrom(SelectedBrandsAndModelsObject::class.java)) {
            result.putParcelable("selections", this.selections as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectedBrandsAndModelsObject::class.java)) {
            result.putSerializable("selections", this.selections as Serializable)
        } else {
            throw UnsupportedOperationException(SelectedBrandsAndModelsObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int get() {
        return R.id.action_filterFragment_to_brandsAndModelsSearchFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as BrandsAndModelsSearchDirections

        if (entityId != other.entityId) return false
        if (selections != other.selections) return false

        return true
    }

    /**
     * The constant 102 is added last. For entityId 7 and a selections hash of 0, the result is
     * (7*31+0)*31+102 = 6829.
     */
    override fun hashCode(): Int {
        var result = entityId.hashCode()
        result = 31 * result + selections.hashCode()
        result = 31 * result + 102
        return result
    }

    override fun toString(): String {
        return "ActionFilterFragmentToBrandsAndModelsSearchFragment(id=$entityId, selections=$selections, from=102)"
    }
}
