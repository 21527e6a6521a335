/*
 * Switches the app between back-end environments and offers two debug actions: logging out and
 * copying the push token. The dependency injector fills appSettings in onCreate. ButterKnife then
 * binds the PR-number field and the six buttons in onCreateView. Each environment button writes an
 * API URL and clears the show-dialog flag through appSettings, then closes the dialog. Logout and
 * token copy leave the dialog open. The unbinder kept from binding is released in onDestroyView.
 */
package com.lorvotro.mobile.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.utils.AnalyticsTracker;

import javax.inject.Inject;

public class APIDialog extends DialogFragment {

	@BindView(R.id.api_pr_number)
	AppCompatEditText etPrNumber;

	/**
	 * Every click handler writes through this object, so it must be injected in onCreate before
	 * any view exists.
	 */
	@Inject
	AnalyticsTracker appSettings;

	/**
	 * Set by ButterKnife.bind in onCreateView; null if the view was never created, which is why
	 * onDestroyView checks it.
	 */
	private Unbinder unbinder;

    private static Logger logger = LoggerFactory.getLogger(APIDialog.class);

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs before super's view lifecycle reaches onCreateView, so appSettings is
		// ready by the time a button can be pressed.
		Injector.getInstance().getComponent().inject(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_api, container, false);
		// Binding assigns etPrNumber and attaches the click handlers; the returned Unbinder is the
		// only way to detach them later.
		unbinder = ButterKnife.bind(this, view);
		// Back presses and outside taps do not close the dialog. Only the live, staging, PR and
		// local handlers call dismiss.
		this.setCancelable(false);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After unbinding, the binding clears etPrNumber and the button listeners.
		if (unbinder != null)
			unbinder.unbind();
	}

	@OnClick(R.id.api_live)
	public void onLiveClick() {
		String LIVE_API = "http://www.marketplace.example/api/v3.1.7";
		// Parsing and re-serialising through Uri yields the same string; the other handlers store
		// their literals directly.
		appSettings.setApiUrl(Uri.parse(LIVE_API).toString());
		appSettings.setShowApiDialog(false);
		dismiss();
	}

	@OnClick(R.id.api_staging)
	public void onStagingClick() {
		String STAGING_API = "http://staging.devserver.example/api/v3.1.7/";
		appSettings.setApiUrl(STAGING_API);
		appSettings.setShowApiDialog(false);
		dismiss();
	}

	@OnClick(R.id.api_pr)
	public void onPrClick() {
		// The typed text is inserted into the host name unchanged. For example, entering 42 gives
		// a host starting with pr42. An empty field is accepted and gives a host starting with
		// "pr.".
		String PR_API = "http://pr" + etPrNumber.getText().toString() + ".devserver.example/api/v3.1.7/";
		appSettings.setApiUrl(PR_API);
		// The raw PR text is stored as well as the URL built from it.
		appSettings.setPrNumber(etPrNumber.getText().toString());
		appSettings.setShowApiDialog(false);
		dismiss();
	}

	@OnClick(R.id.api_local)
	public void onLocalClick() {
		String LOCAL_API = "http://localserver.example/api/v3.1.7/";
		appSettings.setApiUrl(LOCAL_API);
		appSettings.setShowApiDialog(false);
		dismiss();
	}

	@OnClick(R.id.api_logout)
	public void onLogoutClick() {
		appSettings.setLoggedIn(false);
		// Only the logged-in flag is cleared and a message is passed to ScreenUtils.b; the dialog
		// stays open.
		ScreenUtils.b(getContext(), "logout successfully");
	}

	@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
	@OnClick(R.id.api_copy_token)
	public void onTokenClick() {

		if (getContext() == null)
			return;

		// The clipboard is looked up now, while the context is known to be non-null, and captured
		// for the asynchronous callback.
		final ClipboardManager clipboard = (ClipboardManager) getContext()
				.getSystemService(Context.CLIPBOARD_SERVICE);

		try {
			// The token arrives later on the success listener. This catch only covers exceptions
			// thrown while starting the request, not failures reported afterwards.
			FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result -> copyToken(clipboard, result));
		} catch (Throwable t) {
            logger.error("Cannot load token", t);
		}
	}

	private void copyToken(ClipboardManager clipboard, com.google.firebase.iid.InstanceIdResult result) {
		final String token = result.getToken();
		// TextUtils.isEmpty treats both null and "" as empty, so neither reaches the clipboard.
		if (!TextUtils.isEmpty(token)) {
			String msg = "token: " + token;
			// Only the bare token is copied, under the clip label "label".
			ClipData clip = ClipData.newPlainText("label", token);
			clipboard.setPrimaryClip(clip);
			ScreenUtils.b(getContext(), "copied successfully");
		} else {
			ScreenUtils.b(getContext(), "Empty token!");
		}
	}
}
