package com.lorvotro.inapppurchase

import androidx.fragment.app.Fragment

import javax.inject.Inject
import javax.inject.Named

/**
 * Takes the fragment bound under "in_app_purchase_context"; the parameter is not kept as a
 * property.
 */
class InAppPurchaseFragmentHolder @Inject constructor(
        @Named("in_app_purchase_context") fragment: Fragment)
