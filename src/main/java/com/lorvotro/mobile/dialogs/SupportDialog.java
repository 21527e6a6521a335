/*
 * Shows a help dialog whose support content is inflated into a shared dialog frame and offers
 * message and call choices. The steps run in order: newInstance stores the feedback source,
 * onCreate injects the analytics tracker, onCreateView nests the layouts and binds the views, and
 * onDestroyView releases the bindings. onClick handles the three clickable views: message opens a
 * feedback dialog with the same source and closes this one, call reveals the phone number view,
 * and tapping that number passes on the number string. Each dismissal records an analytics event.
 */
package com.lorvotro.mobile.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.navigation.ScreenUtils;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FeedbackSource;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnalyticsTracker;

public class SupportDialog extends ParentDialog {

    @BindView(R.id.description)
    TextView mDescription;

    @BindView(R.id.call)
    TextView mCall;

    @BindView(R.id.message)
    TextView mMessage;

    @BindView(R.id.phoneNumber)
    TextView mPhoneNumber;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.cardView)
    CardView mCardView;

    /**
     * Held in a plain field rather than in fragment arguments, so only instances made through
     * newInstance carry it.
     */
    private FeedbackSource args;

    @Inject
    AnalyticsTracker analyticsTracker;

    private Unbinder unbinder;

    public static SupportDialog newInstance(FeedbackSource args) {
        SupportDialog dialog = new SupportDialog();
        dialog.args = args;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any dismissal can happen, so analyticsTracker is set by the time
        // onDismiss uses it.
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_main, container, false);
        View parentView = inflater.inflate(R.layout.dialog_support, container, false);
        // The frame layout must contain a ScrollView with id scroll_View, and the support layout
        // becomes its child.
        ScrollView mainLayout = (ScrollView) v.findViewById(R.id.scroll_View);
        mainLayout.addView(parentView);
        // Binding against v after addView lets the lookups reach ids in both layouts; binding
        // before nesting would miss the support views.
        unbinder = ButterKnife.bind(this, v);
        mToolbar.setTitle(R.string.need_help);
        ScreenTracker.track("helpPopUp");
        return v;
    }

    /**
     * All three ids share one handler, and the switch tells them apart by the clicked view's id.
     */
    @OnClick({R.id.call, R.id.message, R.id.phoneNumber})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.message:
                FeedbackDialog dialog = FeedbackDialog.newInstance(args);
                // show comes before dismiss, so the feedback dialog is already queued when this
                // one closes.
                dialog.show(getFragmentManager(), "");
                dismiss();
                break;

            case R.id.call:
                mPhoneNumber.setVisibility(View.VISIBLE);
                break;

            case R.id.phoneNumber:
                // Passes the context, the support number string and false to ScreenUtils.a.
                ScreenUtils.a(getContext(), getContext().getString(R.string.lorvotro_number), false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran, and this check keeps unbind from being
        // called on null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        analyticsTracker.track("Dialog_Support");
    }
}
