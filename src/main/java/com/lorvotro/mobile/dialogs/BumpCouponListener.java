package com.lorvotro.mobile.dialogs;

/** What {@link BumpCouponDialog} reports: the coupon code typed, or that it was closed. */
public interface BumpCouponListener {
    void onCouponSubmitted(String couponCode);

    void onClose();
}
