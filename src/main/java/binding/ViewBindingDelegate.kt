package binding

import android.view.View
import androidx.annotation.IdRes
import com.lorvotro.presentation.common.util.EpoxyItem
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view of an Epoxy item's layout, looked up by id in the view the item is bound to at the time of reading
 * (a recycled item is bound to other views later). Reading it while the item is unbound throws.
 */
class ViewBindingDelegate<V : View>(
    private val item: EpoxyItem,
    @IdRes private val id: Int
) : ReadOnlyProperty<Any?, V> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        val view = checkNotNull(item.view) { "${property.name} read while the item is not bound" }
        return checkNotNull(view.findViewById(id)) { "${property.name}: no view with id $id in the item's layout" }
    }
}
