/*
 * Shows a cancelable dialog for entering a coupon code and reports the outcome to a
 * caller-supplied listener. showWithListener stores the listener before showing. The dialog is
 * retained across configuration changes, so that listener survives recreation. Submit passes
 * non-empty text to the listener without closing the dialog. The caller can then show an error
 * with setCouponCode or reset it with clearError. Close notifies the listener and cancels, and
 * every dismissal is reported to appSettings.
 */
package com.lorvotro.mobile.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.utils.AnalyticsTracker;

import javax.inject.Inject;

import org.jivesoftware.smack.util.StringUtils;

public class BumpCouponDialog extends DialogFragment {

	@BindView(R.id.couponCodeEditText)
	FloatEditText couponCodeEditText;
	
	@Inject
	AnalyticsTracker appSettings;
	
	/**
	 * Stays null if the dialog is shown through plain show(), in which case submit and close act
	 * only locally.
	 */
	private BumpCouponListener listener;

	public final void showWithListener(FragmentActivity fragmentActivity, BumpCouponListener listener) {
		this.listener = listener;
		show(fragmentActivity.getSupportFragmentManager(), "");
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Injector.getInstance().getComponent().inject(this);
		// The retained instance keeps the listener field across activity recreation, which a fresh
		// fragment would lose.
		setRetainInstance(true);
		setCancelable(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		// Window features must be requested before content is set, so this has to happen before
		// the layout is inflated.
		getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);
		// Asks for the soft keyboard to open as soon as the dialog appears.
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		View view = inflater.inflate(R.layout.dialog_bump_coupon, container, false);
		ButterKnife.bind(this, view);
		couponCodeEditText.setHint(getResources().getString(R.string.coupon_code));
		// The hint text is set but shown disabled until setCouponCode enables it.
		couponCodeEditText.setHintEnabled(false);
		return view;
	}

	@OnClick(R.id.submitButton)
	void onSubmitClick() {
		// StringUtils.isNullOrEmpty rejects null and "" only, so whitespace-only input still
		// reaches the listener.
		if (StringUtils.isNullOrEmpty(couponCodeEditText.getText())) {
			ScreenUtils.a(getActivity(), R.string.couponCodeCanNotBeEmpty);
		} else {
			if (listener != null) {
				// The dialog stays open after submitting; closing or showing an error is up to the
				// listener.
				listener.onCouponSubmitted(couponCodeEditText.getText().toString());
			}
		}
	}

	@OnClick(R.id.btn_cancel)
	void onCloseClick() {
		if (listener != null)
			listener.onClose();
		// The listener is told first, then the dialog is cancelled, which in turn leads to
		// onDismiss.
		getDialog().cancel();
	}

	public final void setCouponCode(String couponCode) {
		couponCodeEditText.setHintEnabled(true);
		// The passed string goes to showError rather than into the field's text, and the hint is
		// re-enabled to go with it.
		couponCodeEditText.showError(couponCode);
	}

	public final String getCouponCode() {
		return couponCodeEditText.getText();
	}

	public final void clearError() {
		couponCodeEditText.setHintEnabled(false);
		// This restores the plain bordered background that showError is expected to replace.
		couponCodeEditText.setBackgroundResource(R.drawable.rect_white_border_blue_radius4dp);
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Runs on every dismissal, whether by close, a back press or the caller.
		appSettings.onDialogDismissed("Dialog_Bump_Coupon");
	}
}
