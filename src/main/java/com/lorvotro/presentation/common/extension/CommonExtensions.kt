package com.lorvotro.presentation.common.extension

import android.text.SpannableString
import androidx.lifecycle.LiveData
import java.util.function.IntPredicate

/**
 * Static forms of the extension helpers, for the callers that reach them through one object.
 * Called from three places (ZaldeFenTermsAndConditionsFragment, FavoriteToggleAction,
 * OnResumeRateDialogHandler).
 */
object CommonExtensions {

    // An index from indexOf may be used only when the text was found.
    @JvmField
    val indexPredicate: IntPredicate = IntPredicate { it >= 0 }

    @JvmStatic
    fun htmlToSpannable(text: String): SpannableString = text.htmlToSpannable()

    @JvmStatic
    fun <T> observeWithHandler(liveData: LiveData<T>, onChangeHandler: (T?) -> Unit) =
        liveData.observeWithHandler(onChangeHandler)
}
