/*
 * Retrofit callback for a Message call that keeps a reference to the feedback dialog it was built
 * with; its response and failure handlers both do nothing.
 */
package com.lorvotro.mobile.dialogs;

import com.lorvotro.mobile.items.mv3.Message;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class RatingFeedbackCallback implements Callback<Message> {
    private RatingFeedbackDialog dialog;

    RatingFeedbackCallback(RatingFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<Message> call, Response<Message> response) {
    }

    @Override
    public void onFailure(Call<Message> call, Throwable throwable) {
    }
}
