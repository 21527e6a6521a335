/*
 * Shows a three-button support prompt that reports the user's choice to a RatingSupportListener as
 * a number and then closes. onCreate injects analytics, blocks cancelling and sets an untitled
 * style. onCreateView binds the buttons and routes their clicks to onClick. The listener is set
 * only through showDialog, and every callback checks it for null. Each dismissal is logged to
 * analytics.
 */
package com.lorvotro.mobile.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.utils.AnalyticsTracker;

import javax.inject.Inject;

public class RatingSupportDialog extends DialogFragment implements View.OnClickListener {

    @Inject
    AnalyticsTracker analytics;
    @BindView(R.id.ratingSupportTitle)
    TextView title;
    @BindView(R.id.ratingSupportMessageButton)
    TextView messageButton;
    @BindView(R.id.ratingSupportCallButton)
    TextView callButton;
    @BindView(R.id.ratingSupportCancellButton)
    TextView cancellButton;
    private RatingSupportListener listener;

    public static RatingSupportDialog newInstance() {
        return new RatingSupportDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getInstance().getComponent().inject(this);
        // Not cancelable: back presses and outside touches do not close it, so the buttons are the
        // way out.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.AppDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rating_support, container, false);
        ButterKnife.bind(this, view);

        // A transparent window background means only the inflated layout's own drawing is seen.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);

        messageButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        cancellButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Codes sent are 1 for the message button, 2 for call and 3 for cancel, each reported
        // before dismiss().
        switch (v.getId()) {
            case R.id.ratingSupportMessageButton:
                if (listener != null) listener.onOptionSelected(1);

                dismiss();
                break;

            case R.id.ratingSupportCallButton:
                if (listener != null) listener.onOptionSelected(2);

                dismiss();
                break;

            case R.id.ratingSupportCancellButton:
                if (listener != null) listener.onOptionSelected(3);

                dismiss();
                break;
        }
    }

    /**
     * The listener is stored after show and is not saved with the fragment, so a recreated dialog
     * reports nothing.
     */
    public final void showDialog(FragmentManager manager, String folling, RatingSupportListener listener) {
        super.show(manager, folling);
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel reports 3, the same code as the cancel button.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onOptionSelected(3);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        analytics.trackScreen("Dialog_Rating_Support");
    }
}
