package com.lorvotro.mobile.chatreport;

import com.lorvotro.mobile.items.ChatReportOptionsItem;
import com.lorvotro.mobile.network.RetrofitException;

import java.util.ArrayList;

/** Shows the reasons a chat can be reported for (used by the chat ReportDialog). */
public interface ReportOptionsView {
    void showOptions(ArrayList<ChatReportOptionsItem> items);

    void showError(RetrofitException ex);
}
