package com.lorvotro.data.datasource.mypayments;

import com.lorvotro.data.entity.model.remote.mypayments.MyPaymentDetails;
import com.lorvotro.data.entity.model.remote.mypayments.MyPayments;

import io.reactivex.Single;

/**
 * The payments data source: pages of the user's payments and one payment's details.
 */
public interface MyPaymentsMarker {
    Single<MyPayments> reloadPayments();

    Single<MyPayments> loadMorePayments();

    Single<MyPaymentDetails> getPaymentDetails(long id);
}
