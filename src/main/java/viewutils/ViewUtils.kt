@file:JvmName("ViewUtils")

package viewutils

import android.view.View
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.visible

// The show/hide helpers the older checkout step indicator calls statically: the presentation
// layer's visible()/gone().

fun show(view: View) = view.visible()

fun hide(view: View) = view.gone()
