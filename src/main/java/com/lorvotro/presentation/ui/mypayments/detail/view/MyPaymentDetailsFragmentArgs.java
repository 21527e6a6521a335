/*
 * Holds the paymentId argument of the payment details screen. fromBundle reads it from a
 * navigation Bundle and falls back to -1 when the key is absent. equals, hashCode and toString
 * depend only on that id.
 */
package com.lorvotro.presentation.ui.mypayments.detail.view;

import compose.ComposeHelper;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class MyPaymentDetailsFragmentArgs
implements NavArgs {
    /**
     * -1 when fromBundle found no paymentId key.
     */
    public final long paymentId;

    public MyPaymentDetailsFragmentArgs(long paymentId) {
        this.paymentId = paymentId;
    }

    @JvmStatic
    public static final MyPaymentDetailsFragmentArgs fromBundle(Bundle bundle) {
        // Falls back to -1 when the bundle holds no paymentId.
        bundle.setClassLoader(MyPaymentDetailsFragmentArgs.class.getClassLoader());
        long paymentId = bundle.containsKey("paymentId")
                ? bundle.getLong("paymentId") : -1L;
        return new MyPaymentDetailsFragmentArgs(paymentId);
    }

    @Override
    public final int hashCode() {
        long l = this.paymentId;
        // The default -1 hashes to 0. -1 >>> 32 has only the low 32 bits set, so the XOR leaves
        // only the high bits set, and the cast keeps the low 32 bits, which are all zero.
        return (int)(l ^ l >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MyPaymentDetailsFragmentArgs(paymentId=");
        return ComposeHelper.appendWithSuffix(')', this.paymentId, builder);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MyPaymentDetailsFragmentArgs)) {
            return false;
        }
        MyPaymentDetailsFragmentArgs myPaymentDetailsFragmentArgs = (MyPaymentDetailsFragmentArgs)object;
        // Equality rests on the id alone, which matches hashCode.
        return this.paymentId == myPaymentDetailsFragmentArgs.paymentId;
    }

}
