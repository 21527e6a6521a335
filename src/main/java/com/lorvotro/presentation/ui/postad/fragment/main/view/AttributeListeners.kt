package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.view.View
import com.lorvotro.presentation.common.widget.components.FilterComponent
import com.lorvotro.presentation.common.widget.components.IComponent
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

/** A change in a grouped (type 7) attribute list goes to the form's value-changed handling. */
internal class AttributesChangedListener(private val receiver: PostAdFragment) : (IComponent<*, *>) -> Unit {
    override fun invoke(component: IComponent<*, *>) = receiver.onComponentValueChanged(component)
}

/** A price typed in (reported when its field loses focus) goes to the form's value-changed handling. */
internal class AttributeValueAddedListener(private val receiver: PostAdFragment) : (FilterComponent) -> Unit {
    override fun invoke(component: FilterComponent) = receiver.onComponentValueChanged(component)
}

/** The value of a price field is reported when focus leaves it (its value-added listener). */
internal class ChatFocusListener(private val target: EditTextComponent) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) target.getValueAddedListener()?.invoke(target)
    }
}

/** After the attribute sections are rebuilt, scrolls back to the last position the form kept (none: stays). */
internal class MoveToPreviousItemRunnable(private val receiver: PostAdFragment) : Runnable {
    override fun run() {
        val position = receiver.lastPosition ?: return
        if (position >= 0) receiver.binding?.scrollView?.scrollTo(0, position)
    }
}
