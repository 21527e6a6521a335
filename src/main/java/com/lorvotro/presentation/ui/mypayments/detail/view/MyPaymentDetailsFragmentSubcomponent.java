/*
 * An AndroidInjector type declared as a subcomponent by the payment details module.
 */
package com.lorvotro.presentation.ui.mypayments.detail.view;

import dagger.android.AndroidInjector;

public interface MyPaymentDetailsFragmentSubcomponent
extends AndroidInjector {
}
