/*
 * Sends one chat report for each submitReport call. The constructor keeps the view and injects
 * apiService; submitReport then packs its values into a ReportChatItem, sends it off the main
 * thread and calls the view back on the main thread.
 */
package com.lorvotro.mobile.chatreport;

import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.items.ReportChatItem;
import com.lorvotro.mobile.network.RetrofitException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/** Sends a chat report to the server and tells its view how it went (used by the chat ReportDialog). */
public class ReportSubmitPresenter {
    @Inject
    ApiService apiService;

    private final ReportSubmitView view;

    public ReportSubmitPresenter(ReportSubmitView view) {
        this.view = view;
        Injector.getInstance().getComponent().inject(this);
    }

    public void submitReport(String chatId, String comment, int listingId, int reasonId) {
        // ReportChatItem takes comment, reason, listing and chat id, an order that differs from
        // this method's parameters. The reply's content is ignored; only its arrival counts as
        // success.
        apiService.reportChat(new ReportChatItem(comment, reasonId, listingId, chatId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.onSubmitSuccess(), error -> view.showError(RetrofitException.castError(error)));
    }
}
