/*
 * Shows a dialog for reporting a chat: it loads the report reasons, turns each into a radio
 * button, and submits the chosen reason together with an optional description. The chat and
 * listing ids come from the fragment arguments in onCreate. Loading and submitting are each done
 * by a presenter created on the spot, which answers through showOptions, showError and
 * onSubmitSuccess. The radio buttons keep the id of the chosen reason in a field, and submit
 * checks it before sending.
 */
package com.lorvotro.mobile.mvp.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.chatreport.ReportOptionsPresenter;
import com.lorvotro.mobile.chatreport.ReportOptionsView;
import com.lorvotro.mobile.chatreport.ReportSubmitPresenter;
import com.lorvotro.mobile.chatreport.ReportSubmitView;
import com.lorvotro.mobile.components.FloatEditText;
import com.lorvotro.mobile.items.ChatReportOptionsItem;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.network.RetrofitException;

import java.util.ArrayList;

public class ReportDialog extends DialogFragment implements CompoundButton.OnCheckedChangeListener, ReportOptionsView, ReportSubmitView {

    private static Logger logger = LoggerFactory.getLogger(ReportDialog.class);

    @BindView(R.id.options)
    public RadioGroup mOptions;
    @BindView(R.id.dialog_chat_report_text)
    public FloatEditText etReport;

    private String chatId;
    private int chatListingId;
    /**
     * -3 means nothing is chosen yet, and submit refuses to send while it holds that value; after
     * a choice it holds the checked button's id, which equals the option id.
     */
    private int selectedOption = -3;
    /**
     * Filled by showOptions; radio buttons exist only after that call, so any selection implies
     * the list is set.
     */
    private ArrayList<ChatReportOptionsItem> options;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has to be created with arguments; a missing key gives 0 for the listing id
        // and null for the chat id.
        chatListingId = getArguments().getInt("CHAT_LISTING_ID");
        chatId = getArguments().getString("USER_CHAT_ID");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // The title bar must be turned off before content is set, so it is requested right after
        // the dialog is created.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_report_chat, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made for each view creation; its result arrives through showOptions,
        // which fills mOptions.
        ReportOptionsPresenter presenter = new ReportOptionsPresenter(this);
        presenter.loadOptions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.report_close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void onCancel() {
        dismiss();
    }

    @OnClick(R.id.send)
    public void submit() {
        // The checks run in order: a choice must exist first, then, if the chosen id equals the id
        // of the last option in the list, the description must not be empty.
        if (selectedOption == -3) {
            ScreenUtils.b(getContext(), getString(R.string.chat_report_error));
            return;
        } else if (selectedOption == options.get(options.size() - 1).getId() &&
                etReport.getText().contentEquals("")) {
            // The last option requires a description
            ScreenUtils.b(getContext(), getString(R.string.pleaseEnterProblemDescryption));
            return;
        }

        // The description is sent even when empty; the dialog stays open until onSubmitSuccess
        // dismisses it.
        ReportSubmitPresenter presenter = new ReportSubmitPresenter(this);
        presenter.submitReport(chatId, etReport.getText().toString()
                , chatListingId, selectedOption);
        // The chosen id becomes the analytics label, for example option 5 is sent as "5".
        String value = String.valueOf(selectedOption);
        if (value == null || value.equals("")) {
            Analytics.trackEvent("Chat", "ReportChat", "");
        } else {
            Analytics.trackEvent("Chat", "ReportChat", value);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();
        new StringBuilder("onCheckedChanged: ").append(id);
        // Unchecks also arrive here; only the newly checked button updates the selection, so the
        // previous button's uncheck cannot overwrite it.
        if (isChecked) {
            selectedOption = id;
            // Only option 99 shows the description field
            if (id == 99) {
                etReport.setVisibility(View.VISIBLE);
            } else {
                // Clearing the text as the field hides keeps a hidden description from being
                // submitted.
                etReport.setText("");
                etReport.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void showOptions(ArrayList<ChatReportOptionsItem> items) {
        options = items;
        for (ChatReportOptionsItem option : options) {
            // Each button is inflated without a parent and then given the option's id, so the
            // checked id maps straight back to an option.
            RadioButton radioButton = (RadioButton) getActivity().getLayoutInflater().inflate(R.layout.item_radiobox, null);
            radioButton.setText(option.getTitle());
            radioButton.setId(option.getId());
            radioButton.setOnCheckedChangeListener(this);
            // Added to the RadioGroup, the buttons become mutually exclusive.
            mOptions.addView(radioButton);
        }
    }

    @Override
    public final void showError(RetrofitException ex) {
        ScreenUtils.b(getContext(), ex.getErrorBody(getResources()).getMessage());
    }

    @Override
    public final void onSubmitSuccess() {
        // The dialog closes only on success; on an error it stays open so the user can send again.
        ScreenUtils.b(getContext(), R.string.success_message);
        dismiss();
    }
}
