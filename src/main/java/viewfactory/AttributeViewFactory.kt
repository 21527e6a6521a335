/*
 * Turns one attribute into an input view. The numeric component type picks the widget class, the
 * attribute is handed to that widget when its class can take it, and the view is returned.
 */
package viewfactory

import android.content.Context
import android.view.View
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.common.widget.components.ComponentCheckbox
import com.lorvotro.presentation.common.widget.components.FilterComponent
import com.lorvotro.presentation.common.widget.components.RadioFilterComponent
import com.lorvotro.presentation.common.widget.components.SpinnerComponent
import com.lorvotro.presentation.common.widget.components.SwitchComponent
import com.lorvotro.presentation.common.widget.components.TextFilterComponent
import com.lorvotro.presentation.common.widget.components.TextViewComponent
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

/**
 * Builds the input view of one attribute from its component type (the same codes TopFilterAdapter
 * uses) and binds the attribute to it. Unknown codes get a label.
 */
fun createAttributeView(context: Context, attribute: TopFilterAttributeObject): View {
    // Codes 2 and 13 both give a switch. Any unlisted code, such as 3 or 0, gives a
    // TextViewComponent.
    val view: View = when (attribute.componentType) {
        2, 13 -> SwitchComponent(context)
        1 -> EditTextComponent(context)
        7 -> ComponentCheckbox(context)
        5 -> SpinnerComponent(context)
        8 -> RadioFilterComponent(context)
        99 -> TextFilterComponent(context)
        else -> TextViewComponent(context)
    }
    // The branches are checked in order, so a view that is a FilterComponent takes the first one.
    // A view that matches neither type is returned without the attribute bound.
    when (view) {
        is FilterComponent -> view.setAttributes(attribute)
        is ComponentCheckbox -> view.setAttributes(attribute)
    }
    return view
}
