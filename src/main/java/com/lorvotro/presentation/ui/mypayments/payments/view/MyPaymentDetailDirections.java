/*
 * Navigation directions that carry one payment id to the payment detail screen. getActionId names
 * the navigation action, and getArguments packs the id into a new Bundle. Equality and hashing
 * depend only on that id.
 */
package com.lorvotro.presentation.ui.mypayments.payments.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvotro.presentation.R;

public final class MyPaymentDetailDirections implements NavDirections {
    public final long paymentId;

    public MyPaymentDetailDirections(long paymentId) {
        this.paymentId = paymentId;
    }

    @Override
    public int getActionId() {
        return R.id.action_myPaymentsFragment_to_myPaymentDetailFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle outArgs = new Bundle();
        // Any long value, including zero or a negative one, is stored unchanged under this key.
        outArgs.putLong("paymentId", paymentId);
        return outArgs;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        MyPaymentDetailDirections that = (MyPaymentDetailDirections) object;

        return paymentId == that.paymentId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32 bits. For example, id 5 hashes to 5, and
        // 4294967297 (high word 1, low word 1) hashes to 0.
        return (int) (paymentId ^ (paymentId >>> 32));
    }

    @Override
    public String toString() {
        return "ActionMyPaymentsFragmentToMyPaymentDetailFragment(paymentId=" + paymentId + ")";
    }
}
