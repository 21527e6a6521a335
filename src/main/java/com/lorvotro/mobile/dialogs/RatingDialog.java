/*
 * Asks the user a yes-or-no rating question and reports the answer through a RatingListener. Yes
 * gives 1, no gives 2, and cancelling by back press or outside touch gives 3, while the toolbar's
 * close action calls onCloseClick. The listener comes in through show, and every callback checks
 * it for null. onDismiss records an analytics event.
 */
package com.lorvotro.mobile.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.utils.AnalyticsTracker;

import javax.inject.Inject;

public class RatingDialog extends ParentDialog implements View.OnClickListener, Toolbar.OnMenuItemClickListener {
    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * Set only by the three-argument show; it stays null when the dialog is shown another way, in
     * which case taps do nothing.
     */
    private RatingListener listener;
    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ratingDialogNoButton)
    RelativeLayout noButton;
    @BindView(R.id.ratingDialogYesButton)
    RelativeLayout yesButton;

    public static RatingDialog newInstance() {
        return new RatingDialog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_rating, viewGroup, false);
        // Bind fills the view fields; the click listeners are set here rather than by the binding.
        ButterKnife.bind(this, inflate);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.yesButton.setOnClickListener(this);
        this.noButton.setOnClickListener(this);
        ((Toolbar) inflate.findViewById(R.id.toolbar)).setOnMenuItemClickListener(this);
        // Cancelable, so back presses and outside taps reach onCancel and report 3.
        setCancelable(true);
        return inflate;
    }

    @Override
    public void onClick(View view) {
        // For example, a tap on the no button has id ratingDialogNoButton and reports 2; ids other
        // than the two buttons are ignored.
        switch (view.getId()) {
            case R.id.ratingDialogNoButton:
                if (this.listener != null) {
                    this.listener.onRatingResult(2);
                    return;
                }
                return;
            case R.id.ratingDialogYesButton:
                if (this.listener != null) {
                    this.listener.onRatingResult(1);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void show(FragmentManager fragmentManager, String str, RatingListener ratingListener) {
        super.show(fragmentManager, str);
        // Assigned after super.show, which commits its transaction to run later, so the listener
        // is in place before the view exists.
        this.listener = ratingListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_close && this.listener != null) {
            this.listener.onCloseClick();
        }
        // Returning false reports the menu click as not consumed.
        return false;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (this.listener != null) {
            this.listener.onRatingResult(3);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.analyticsTracker.trackDialogDismissed("Dialog_Rating");
    }
}
