package com.lorvotro.mobile.components;

/** Whoever opened the support and feedback dialogs; they only hand it on. */
public interface FeedbackSource {
}
