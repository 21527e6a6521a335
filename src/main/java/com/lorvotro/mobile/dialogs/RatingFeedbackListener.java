package com.lorvotro.mobile.dialogs;

/** What {@link RatingFeedbackDialog} reports: the feedback was sent, or the dialog was cancelled. */
public interface RatingFeedbackListener {
    void onFeedbackSent();

    void onFeedbackCancelled();
}
