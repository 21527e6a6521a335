/*
 * Asks for a from value and a to value, prefilled from the ValidatorSpinner's selected value and
 * selected id, and titled by the given title or else by the spinner's text. On submit the two
 * strings, with commas removed when groupDigits is set, go to the FromToListener together with the
 * spinner. The dialog then dismisses whether or not a listener exists. groupDigits and the title
 * travel in the arguments bundle, while the listener and spinner are held only in fields.
 */
package com.lorvotro.mobile.dialogs;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;
import com.lorvotro.mobile.components.ValidatorSpinner;
import com.lorvotro.mobile.interfaces.FromToListener;

public class FromToDialog extends ParentDialog {

    @BindView(R.id.valueFrom)
    FloatEditText mValueFrom;
    @BindView(R.id.valueTo)
    FloatEditText mValueTo;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.submit)
    TextView mSubmit;
    private Unbinder unbinder;
    private String initialValueTo;
    private String initialValueFrom;
    private boolean groupDigits;
    private String title;

    private FromToListener listener;
    private ValidatorSpinner spinner;

    public static FromToDialog newInstance(final FromToListener fromToListener,
                                           final ValidatorSpinner validatorSpinner, final boolean groupDigits) {
        // A null title makes onCreateView fall back to the spinner's text.
        return newInstance(fromToListener, validatorSpinner, groupDigits, null);

    }

    public static FromToDialog newInstance(FromToListener fromToListener,
                                           ValidatorSpinner validatorSpinner, boolean groupDigits,
                                           String title) {
        FromToDialog dialog = new FromToDialog();
        Bundle args = new Bundle();
        args.putBoolean("GROUP_DIGITS", groupDigits);
        args.putString("TITLE", title);
        dialog.listener = fromToListener;
        dialog.spinner = validatorSpinner;
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null spinner leaves both initial values null. onCreate reads getArguments without a
        // null check, so the dialog must be built through newInstance.
        if (spinner != null) {
            initialValueFrom = spinner.getSelectedValue();
            initialValueTo = spinner.getSelectedId();
        }
        groupDigits = getArguments().getBoolean("GROUP_DIGITS", false);
        title = getArguments().getString("TITLE");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_main, container, false);
        View dialogView = inflater.inflate(R.layout.dialog_from_to, container, false);
        ScrollView scrollView = rootView.findViewById(R.id.scroll_View);
        scrollView.addView(dialogView);
        unbinder = ButterKnife.bind(this, rootView);
        // An empty or null title counts as absent; with no spinner either, the toolbar title is
        // not set here.
        if (!TextUtils.isEmpty(title)) {
            mToolbar.setTitle(title);
        } else if (spinner != null) {
            mToolbar.setTitle(spinner.getText());
        }
        if (this.groupDigits) {
            mValueFrom.enableClear();
            mValueTo.enableClear();
        }
        mValueTo.setText(initialValueTo);
        mValueFrom.setText(initialValueFrom);
        // Focus goes to the from field, and each caret is moved to the end of its prefilled text.
        mValueFrom.requestFocus();
        mValueFrom.getEditText().setSelection(mValueFrom.getText().length());
        mValueTo.getEditText().setSelection(mValueTo.getText().length());
        return rootView;
    }

    @OnClick(R.id.submit)
    void onSubmit() {
        if (listener != null) {
            String valueFrom = mValueFrom.getText();
            String valueTo = mValueTo.getText();
            // Example: '1,250,000' becomes '1250000'; without groupDigits, commas pass through
            // unchanged.
            if (groupDigits) {
                valueFrom = valueFrom.replaceAll(",", "");
                valueTo = valueTo.replaceAll(",", "");
            }
            listener.onValuesSelected(valueFrom, valueTo, spinner);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Bindings are released with the view; the null check covers a view whose binding never
        // ran.
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }
}
