@file:JvmName("ViewExtensions")

package app.base.ui.common.extensions

import android.view.View
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.visible

// The show/hide helpers the older Java views call statically (CheckoutStepIndicator): the
// presentation layer's visible()/gone().

fun show(view: View) = view.visible()

fun hide(view: View) = view.gone()
