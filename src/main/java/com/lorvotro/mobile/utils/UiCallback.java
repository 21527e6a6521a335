package com.lorvotro.mobile.utils;

/**
 * The answers of a {@link ConfirmDialogBuilder} question. The post-a-listing screen's draft question
 * answers go on with the draft ({@link #loadDraft()}) or drop it ({@link #discardDraft()}); a yes/no
 * question answers {@link #onConfirm()} for yes. Each caller overrides the answers it asks for.
 */
public interface UiCallback {

    default void loadDraft() {
    }

    default void discardDraft() {
    }

    default void onConfirm() {
    }

    /** The third (neutral) answer of a three-way question, such as "save as draft". */
    default void onNeutral() {
    }
}
