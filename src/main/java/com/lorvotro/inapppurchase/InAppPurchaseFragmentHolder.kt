package com.lorvotro.inapppurchase

import androidx.fragment.app.Fragment

import javax.inject.Inject
import javax.inject.Named

/**
 * Keeps the fragment bound under "in_app_purchase_context"; the store connection is made from it.
 */
class InAppPurchaseFragmentHolder @Inject constructor(
        @Named("in_app_purchase_context") val fragment: Fragment)
