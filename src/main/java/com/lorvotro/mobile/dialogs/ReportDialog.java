/*
 * Collects a report about one offer: issue checkboxes, a mobile number, an email and a comment,
 * shown inside the shared dialog frame. The offer id comes from the arguments that newInstance
 * writes. A ReportPresenter fetches complaint types and returns them through
 * onComplaintTypesLoaded, which builds one checkbox per type. Checkbox changes keep selectedIssues
 * in step, and that map outlives view recreation on the same instance. onSubmit builds a
 * ReportItem, checks it and sends it through ApiService; success closes the dialog, failure
 * re-enables the form, and onDestroyView unbinds the views and drops the pending request.
 */
package com.lorvotro.mobile.dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FeedbackSource;
import com.lorvotro.mobile.components.FloatEditText;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.interfaces.ComplaintTypeCallback;
import com.lorvotro.mobile.items.ReportItem;
import com.lorvotro.mobile.items.mv3.Complaint;
import com.lorvotro.mobile.items.mv3.ComplaintType;
import com.lorvotro.mobile.presenters.ReportPresenter;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.utils.UserSession;
import com.lorvotro.mobile.utils.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ReportDialog extends ParentDialog implements CompoundButton.OnCheckedChangeListener, ComplaintTypeCallback {

    @Inject
    AnalyticsTracker analytics;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.mobile)
    FloatEditText mMobile;
    @BindView(R.id.options)
    LinearLayout mOptions;
    @BindView(R.id.email)
    FloatEditText mEmail;
    @BindView(R.id.message)
    FloatEditText mMessage;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @Inject
    ApiService apiService;
    private int offerId;
    private FeedbackSource listener;
    /**
     * Only checked type ids are kept, each mapped to true, so the key set is the current
     * selection; unchecking removes the id.
     */
    private HashMap<Integer, Boolean> selectedIssues = new HashMap<>();
    private ReportPresenter presenter;
    private List<ComplaintType> complaintTypes;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getInstance().getComponent().inject(this);
        // Needs the arguments bundle that newInstance sets; a dialog made with the plain
        // constructor has none.
        offerId = getArguments().getInt("OFFER_ID");
        // The presenter reports back to this dialog through ComplaintTypeCallback.
        presenter = new ReportPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_main, container, false);

        ScrollView scrollView = dialogView.findViewById(R.id.scroll_View);
        View view = inflater.inflate(R.layout.dialog_report, container, false);
        scrollView.addView(view);

        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, dialogView);
        mToolbar.setTitle(R.string.report_title);

        // Prefills the session email and falls back to the account email when it is empty.
        String email = UserSession.getEmail();
        if (!TextUtils.isEmpty(email)) {
            mEmail.setText(email);
        } else {
            mEmail.setText(UserSession.getAccountEmail());
        }

        String phone = UserSession.getPhoneNumber();
        // A stored phone fills the field and locks it against editing.
        if (!TextUtils.isEmpty(phone)) {
            mMobile.setEnabled(false);
            mMobile.setText(phone);
        }

        // Without stored types this instance fetches them. Otherwise the checkboxes are rebuilt
        // from the types this instance already holds, with the checked state taken from
        // selectedIssues.
        if (complaintTypes == null) {
            presenter.loadComplaintTypes();
        } else {
            addComplaintOptions();
        }

        return dialogView;
    }

    /**
     * Only restores the submit button and hides the progress bar; it does not close the dialog.
     */
    private void cancelDialog() {
        mSubmit.setEnabled(true);
        mProgressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.submit)
    void onSubmit() {
        ReportItem item = new ReportItem();
        item.setEmail(ScreenUtils.b(mEmail.getText()));
        item.setComment(mMessage.getText());
        ArrayList<Integer> issueIDs = new ArrayList<>();
        // The ids come from a HashMap key set, so their order in the request is not defined.
        issueIDs.addAll(selectedIssues.keySet());
        item.setIssueIDs(issueIDs);
        item.setMobile(mMobile.getText());

        boolean isValid = true;

        // Only the first failing check reports: with no box checked, for example, the reason
        // prompt shows and mobile and email are not examined. Mobile is checked only for
        // emptiness, and an empty email is accepted.
        if (item.getIssueIDs().size() == 0) {
            ScreenUtils.b(getContext(), R.string.select_report_reason);
            isValid = false;
        } else if (TextUtils.isEmpty(item.getMobile())) {
            ScreenUtils.b(getContext(), R.string.phone_number_invalid);
            mMobile.showError(getString(R.string.phone_number_invalid));
            isValid = false;
        } else if (ScreenUtils.isValidEmail(item.getEmail()) || TextUtils.isEmpty(item.getEmail())) {
            mEmail.showError(null);
        } else {
            mEmail.showError(getString(R.string.email_invalid));
            isValid = false;
        }

        if (!isValid) {
            return;
        }

        // The int offer id is widened to long for sendReport.
        long offerID = offerId;

        mSubmit.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);

        // Sent on the IO scheduler and handled on the main thread, because both handlers touch
        // views.
        disposables.add(apiService
                .sendReport(offerID, item)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleReportSuccess, this::handleReportError));
    }

    @SuppressLint("InflateParams")
    private void addComplaintOptions() {
        if (complaintTypes == null) {
            return;
        }
        // A second load (one still running when the view was recreated) replaces the rows, so no
        // type shows twice.
        mOptions.removeAllViews();
        for (ComplaintType complaintType : complaintTypes) {
            // Rows are inflated without a parent, which the SuppressLint covers; each checkbox
            // takes the complaint type id as its view id, which onCheckedChanged reads back.
            CheckBox checkBox = (CheckBox) getActivity().getLayoutInflater().inflate(R.layout.item_checkbox, null);
            checkBox.setText(complaintType.getTitle());
            checkBox.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_family));
            checkBox.setId(complaintType.getComplainTypeID());
            checkBox.setOnCheckedChangeListener(this);
            // Restoring a checked state fires onCheckedChanged, which only puts the same true
            // entry again.
            if (selectedIssues.containsKey(complaintType.getComplainTypeID())) {
                checkBox.setChecked(selectedIssues.get(complaintType.getComplainTypeID()));
            }
            mOptions.addView(checkBox);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        disposables.clear();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The view id is the complaint type id set in addComplaintOptions.
        int issueID = buttonView.getId();
        if (isChecked) {
            selectedIssues.put(issueID, true);
        } else if (selectedIssues.containsKey(issueID)) {
            selectedIssues.remove(issueID);
        }
    }

    public static ReportDialog newInstance(int offerId) {
        ReportDialog dialog = new ReportDialog();
        Bundle args = new Bundle();
        dialog.listener = null;
        args.putInt("OFFER_ID", offerId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final void onComplaintTypesLoaded(List<ComplaintType> types) {
        complaintTypes = types;
        addComplaintOptions();
    }

    private void handleReportSuccess(Complaint response) throws Exception {
        // The button is reset first; a detached dialog then stops before using the context or
        // dismissing.
        cancelDialog();
        if (!this.isAdded()) {
            return;
        }
        // A non-empty server message goes to ScreenUtils.b; either way the dialog then closes.
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            ScreenUtils.b(getContext(), response.getMessage());
        }

        dismiss();
    }

    private void handleReportError(Throwable error) throws Exception {
        RetrofitException throwable = RetrofitException.castError(error);
        throwable.setDefaultMessageId(R.string.error_happened);
        // The isAdded check comes before getResources and getContext, which need an attached
        // fragment.
        if (!this.isAdded()) {
            return;
        }

        cancelDialog();
        String message = throwable.getErrorBody(getResources()).getMessage();
        ScreenUtils.b(getContext(), message);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal, including the one after a successful report, is logged.
        analytics.trackScreen("Dialog_Report");
    }
}
