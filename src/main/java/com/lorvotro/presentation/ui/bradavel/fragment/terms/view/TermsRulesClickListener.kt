package com.lorvotro.presentation.ui.bradavel.fragment.terms.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent

/**
 * The rules row of the terms screen opens post-ad, if the terms screen is still the current
 * destination. Split from the merged MyAdsInfoChildClickListener (its case 24).
 */
class TermsRulesClickListener(private val fragment: ZaldeFenTermsAndConditionsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.navigateIfCurrent(ActionOnlyNavDirections(R.id.actionStartPostAd), R.id.zaldeFenTermsAndConditionsFragment)
    }
}
