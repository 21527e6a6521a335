package com.lorvotro.mobile.utils;

/**
 * The answer of a DialogHelper question: yes calls {@link #onConfirm()}; the other answers of
 * {@link UiCallback} do nothing unless a caller overrides them.
 */
public abstract class DialogCallback implements UiCallback {

    @Override
    public void onConfirm() {
    }
}
