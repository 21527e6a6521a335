package com.lorvotro.mobile.chatreport;

import com.lorvotro.mobile.network.RetrofitException;

/** Told how a chat report went (used by the chat ReportDialog). */
public interface ReportSubmitView {
    void onSubmitSuccess();

    void showError(RetrofitException ex);
}
