package com.lorvotro.mobile.interfaces;

import com.lorvotro.mobile.items.mv3.FeedbackType;

import java.util.List;

/** Shows the feedback categories to pick from (used by FeedbackDialog). */
public interface FeedbackView {
    void setFeedbackTypes(List<FeedbackType> feedbackTypes);
}
