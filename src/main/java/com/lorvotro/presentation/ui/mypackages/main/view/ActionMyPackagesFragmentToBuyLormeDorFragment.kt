/*
 * Navigation action to the buy destination that carries an optional ViewGrowthObject and an
 * optional source string. Each read of arguments builds a new Bundle from the current field
 * values.
 */
package com.lorvotro.presentation.ui.mypackages.main.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionMyPackagesFragmentToBuyLormeDorFragment(
        val viewGrowthObject: ViewGrowthObject?,
        val zaldeFenSource: String? = null,
) : NavDirections {
    override val actionId: Int = R.id.action_myPackagesFragment_to_buyLormeDorFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // Checks at runtime which interface ViewGrowthObject implements. Parcelable is tried
        // before Serializable. If it implements neither, no "viewGrowthObject" key is written, and
        // a null value is stored under the chosen key.
        if (Parcelable::class.java.isAssignableFrom(ViewGrowthObject::class.java)) {
            result.putParcelable("viewGrowthObject", this.viewGrowthObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ViewGrowthObject::class.java)) {
            result.putSerializable("viewGrowthObject", this.viewGrowthObject as Serializable?)
        }
        // Written even when null, so the key is always present in the bundle.
        result.putString("zaldeFenSource", this.zaldeFenSource)
        return result
    }
}
