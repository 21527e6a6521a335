/*
 * A Dagger module that only declares MyPaymentDetailsFragmentSubcomponent as a subcomponent;
 * instantiation is blocked.
 */
package com.lorvotro.presentation.ui.mypayments.detail.view;

@dagger.Module(subcomponents={MyPaymentDetailsFragmentSubcomponent.class})
public abstract class MyPaymentDetailsFragmentModule_MyPaymentDetailsFragmentInjector {
    private MyPaymentDetailsFragmentModule_MyPaymentDetailsFragmentInjector() {
    }
}
