/*
 * Hosts the new-offer form in a fragment container and sends the finished offer to the server,
 * creating a listing or editing one when an offer id above zero is known. The id comes from the
 * launching intent, a resumed draft or the fetched offer; on start the activity either fetches
 * that offer and posts it on the default EventBus, or asks whether to resume a stored draft.
 * Submission starts from the fragment's action stream, runs the call on an I/O thread and handles
 * the result on the main thread, choosing among a success dialog, a limit dialog, a paid-feature
 * fragment or an error dialog. A user who is not logged in is sent through a login round trip with
 * request code 10, and submission resumes when it succeeds. Every analytics event is tagged with
 * the flow name chosen in onCreate.
 */
package com.lorvotro.mobile.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.components.FeedbackSource;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.dialogs.SupportDialog;
import com.lorvotro.mobile.tracking.Analytics;
import com.lorvotro.mobile.feature.offer.model.OfferImageUpload;
import com.lorvotro.mobile.feature.useroffer.model.UserOfferDetail;
import com.lorvotro.mobile.feature.details.OfferDetailsBuilder;
import com.lorvotro.mobile.feature.details.actions.Action;
import com.lorvotro.mobile.feature.details.actions.ActionType;
import com.lorvotro.mobile.feature.details.policy.NewOfferPolicy;
import com.lorvotro.mobile.feature.bradaVel.BradaVelFragment;
import com.lorvotro.mobile.interfaces.CategoryListView;
import com.lorvotro.mobile.interfaces.ListingCallback;
import com.lorvotro.mobile.interfaces.SerpDataSource;
import com.lorvotro.mobile.items.CategoryItem;
import com.lorvotro.mobile.items.LocationItem;
import com.lorvotro.mobile.items.NewOfferImageItem;
import com.lorvotro.mobile.items.logic.CategoryModel;
import com.lorvotro.mobile.items.mv3.CategoryAttribute;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.items.mv3.NewListingsResponse;
import com.lorvotro.mobile.items.mv3.PostOfferDetailLocal;
import com.lorvotro.mobile.repository.CategoryAttributeMapper;
import com.lorvotro.mobile.repository.CategoryRepository;
import com.lorvotro.mobile.repository.LocationRequester;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.log.analytics.NewOfferLogEventModel;
import com.lorvotro.mobile.mvp.ui.LoginRegisterActivity;
import com.lorvotro.mobile.mvp.ui.NewOfferFragment;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.AppSession;
import com.lorvotro.mobile.utils.ConfirmDialogBuilder;
import com.lorvotro.mobile.utils.DraftStorage;
import com.lorvotro.mobile.utils.ModerationStatus;
import com.lorvotro.mobile.utils.UiCallback;
import com.lorvotro.mobile.utils.UserSession;
import com.lorvotro.mobile.utils.notification.NotificationTracker;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as the form's host and reacts to its submit actions; the category, location and attribute
 * callbacks it implements have empty bodies here.
 */
public class NewOfferActivity extends ParentActivity implements Toolbar.OnMenuItemClickListener, ListingCallback, CategoryListView, SerpDataSource {

	private static final Logger logger = LoggerFactory.getLogger(NewOfferActivity.class);
	/**
	 * Static, so it is shared by every instance; it is set while the login screen started by
	 * submitOffer is open and is cleared in onActivityResult and onDestroy.
	 */
	public static boolean awaitingLogin = false;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.container)
	FrameLayout container;

	@Inject
	ApiService apiService;
	@Inject
	AnalyticsTracker analytics;
	@Inject
	DraftStorage draftStorage;

	/**
	 * The offer last built by submitOffer; onSubmitResponse, onSubmitError, logPostEvent and
	 * imageCount all read it, so they rely on submitOffer having set it first.
	 */
	private PostOfferDetailLocal offerDetail;
	Context context;
	/**
	 * The form fragment; it is assigned near the end of onCreate, so code earlier in onCreate sees
	 * it as null.
	 */
	NewOfferFragment offerFragment;
	/**
	 * Zero or less means a new listing; above zero switches submitOffer to the edit call and the
	 * toolbar to the edit titles.
	 */
	long offerId;
	private ProgressDialog progressDialog;
	private CategoryAttributeMapper attributeMapper;
	/**
	 * Holds the network calls; it is cleared in onDestroy so their callbacks stop once the
	 * activity is gone.
	 */
	private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	/**
	 * Set when submission had to go through login first; it only changes the label of the final
	 * Success event from Login to New.
	 */
	private boolean isNewUserFlow = false;
	/**
	 * Holds only the subscription to the fragment's action stream, and is disposed rather than
	 * cleared in onDestroy.
	 */
	private io.reactivex.disposables.CompositeDisposable submitDisposable = new io.reactivex.disposables.CompositeDisposable();
	private LocationRequester locationRepository;
	/**
	 * EditListing when the activity was started with any extras, otherwise PostListing; used as
	 * the analytics category for every event.
	 */
	private String flowName;
	private CategoryRepository categoryStore;

	/** Sends the offer once the form asks again (after the no-image question was answered). */
	public final void postOffer() {
		submitOffer();
	}

	/**
	 * Does nothing until a fragment sits in the container, then asks the form to validate. A
	 * logged-out user is sent to the login screen with request code 10, and onActivityResult calls
	 * back in here on success. Otherwise the offer is built and sent, with offerId choosing
	 * between editing and creating.
	 */
	@SuppressWarnings("ConstantConditions")
	public final void submitOffer() {
		if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
			return;
		}

		if (offerFragment.validateForm()) {

			if (!ScreenUtils.isLoggedIn()) {
				isNewUserFlow = true;
				awaitingLogin = true;
				Intent intent = new Intent(this, LoginRegisterActivity.class);
				intent.putExtra("previous_activity", "PostListing");
				startActivityForResult(intent, 10);
				logSubmitEvent("PostListingSecondPage", "");
				return;
			}


			// A null result from buildOfferDetail skips sending altogether, so no progress dialog
			// appears and nothing is logged.
			offerDetail = offerFragment != null ? offerFragment.buildOfferDetail(false) : new PostOfferDetailLocal();

			if (offerDetail != null) {

				Single<Response<NewListingsResponse>> call;

				// For example, offerId 57 sends an edit of listing 57, while 0 creates a new
				// listing.
				if (offerId > 0) {
					call = apiService.editListing(offerDetail, offerId);
				} else {
					call = apiService.createListing(offerDetail, "PlayStore");
				}

				// Type 0 shows the sending dialog and disables the submit view until a response or
				// error handler re-enables it.
				showProgress(0);

				// The call runs on an I/O thread and both handlers run on the main thread, where
				// they touch views and dialogs.
				this.disposables.add(call
						.subscribeOn(io.reactivex.schedulers.Schedulers.io())
						.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(this::onSubmitResponse,
								t -> onSubmitError(t)));

				// The Post event is logged as soon as the call is queued, before any result is
				// known.
				logSubmitEvent("Post", "");
			}
		}
	}

	@Override
	public final void onCategoriesLoaded(List<CategoryItem> categoryItem) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		awaitingLogin = false;

		if (requestCode == 10 && resultCode == Activity.RESULT_OK) {

			if (offerFragment != null) {
				offerFragment.getSubmitView().setText(R.string.submit_offer);
			}

			submitOffer();

		}
	}


	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		String submitButtonText = savedInstanceState.getString("BUNDLE_KEY_SUBMIT_TITLE");
		String toolbarTitle = savedInstanceState.getString("BUNDLE_KEY_TOOLBAR_TITLE");
		if (!TextUtils.isEmpty(submitButtonText) && offerFragment != null) {
			offerFragment.getSubmitView().setText(submitButtonText);
		}
		if (!TextUtils.isEmpty(toolbarTitle)) {
			mToolbar.setTitle(toolbarTitle);
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewOfferFragment) {
			if (offerFragment != null) {
				TextView submit = offerFragment.getSubmitView();
				outState.putString("BUNDLE_KEY_SUBMIT_TITLE", submit.getText().toString());
			}
			outState.putString("BUNDLE_KEY_TOOLBAR_TITLE", mToolbar.getTitle().toString());
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		flipToolbarForRtl(mToolbar);

		menu.clear();
		getMenuInflater().inflate(R.menu.menu_new_offer, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.action_operator:
				showSupportDialog();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		analytics.trackScreen("Post_Listing");
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(Activity.RESULT_CANCELED);
		if (getResources().getBoolean(R.bool.portrait_only)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		setContentView(R.layout.activity_new_offer);
		Injector.getInstance().getComponent().inject(this);
		ButterKnife.bind(this);
		context = this;
		setSupportActionBar(mToolbar);
		// The toolbar is laid out right to left whatever the system locale is.
		ViewCompat.setLayoutDirection(mToolbar, ViewCompat.LAYOUT_DIRECTION_RTL);
		mToolbar.setOnMenuItemClickListener(this);
		if (this.getIntent().getExtras() != null) {
			flowName = "EditListing";
		}else{
			flowName = "PostListing";
		}
		// Labels the Open event Login or New by the login state at launch.
		logSubmitEvent("Open", ScreenUtils.isLoggedIn() ? "Login" : "New");

		categoryStore = new CategoryRepository(this);
		attributeMapper = new CategoryAttributeMapper(this);
		locationRepository = new LocationRequester(this);



		if (this.getIntent().getExtras() != null) {
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancelAll();

			// -1 is the default when no notif_id extra was passed, so only ids that were actually
			// sent are tracked.
			int notificationId = this.getIntent().getExtras().getInt("notif_id", -1);
			if (notificationId != -1) {
				new NotificationTracker(notificationId).track();
				UserSession.setNotificationId(-1);
				ScreenUtils.postNotificationsBadge();
			}

			// Read with getIntExtra, so a missing OFFER_ID gives 0, which keeps the new-listing
			// path.
			offerId = getIntent().getIntExtra("OFFER_ID", 0);
			if (offerId > 0) {
				mToolbar.setTitle(R.string.title_activity_edit);
				if (offerFragment != null) {
					offerFragment.getSubmitView().setText(R.string.title_activity_edit_submit);
				}

				showProgress(1);
				// Type 1 shows an untitled progress dialog; onOfferLoaded or onOfferLoadError
				// dismisses it.
				this.disposables.add(apiService.getUserOfferDetails(offerId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
						.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(this::onOfferLoaded,
								t -> onOfferLoadError(t)));
			}
		} else if (draftStorage.getFile().exists()) {

			// The user chooses between continuing the stored draft and starting a new offer; the
			// two callbacks below handle each choice.
			new ConfirmDialogBuilder(false).show(context, "", getString(R.string.continue_draft_question), getString(R.string.continue_draft), getString(R.string.new_offer), new UiCallback() {

				@Override
				public void loadDraft() {
					String text = ModerationStatus.readDraft(draftStorage.getFile());

					if (!TextUtils.isEmpty(text)) {
						try {
							PostOfferDetailLocal offer = PostOfferDetailLocal.newInstance(new JSONObject(text).toString());

							if (offer != null && offer.getId() > 0) {
								offerId = offer.getId();
								mToolbar.setTitle(R.string.title_activity_edit);
								if (offerFragment != null) {
									offerFragment.getSubmitView().setText(R.string.title_activity_edit_submit);
								}
							}

							org.greenrobot.eventbus.EventBus.getDefault().post(offer);

						} catch (JSONException e) {
							ScreenUtils.a(context, R.string.error_happened);
							e.printStackTrace();
						}
					}
				}

				@Override
				public void discardDraft() {
					ModerationStatus.deleteDraft(draftStorage.getFile());
				}
			}, null);
		}

		// After a configuration change the fragment manager has already restored the form, so it
		// is reused instead of placing a second copy over it.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
		if (fragment instanceof NewOfferFragment) {
			offerFragment = (NewOfferFragment) fragment;
		} else {
			offerFragment = NewOfferFragment.newInstance(offerId, flowName);
			getSupportFragmentManager().beginTransaction().replace(R.id.container, offerFragment, "newofferfragment").commit();
		}
		// Only SUBMIT_NEW_OFFER_CLICKED actions from the fragment's stream trigger submitOffer; an
		// error is logged and, as in any RxJava stream, ends the subscription.
		submitDisposable.add(offerFragment.getPriceSubject()
				.filter(NewOfferActivity::isSubmitClick)
				.subscribe(this::onSubmitAction, NewOfferActivity::logSubmitError));

		Lorvotro.init(AppSession.getInstance());
	}


	private static boolean isSubmitClick(Action action) throws Exception {
		return action.getType().equals(ActionType.SUBMIT_NEW_OFFER_CLICKED);
	}

	private void onSubmitAction(Action action) throws Exception {
		submitOffer();
	}

	private static void logSubmitError(Throwable throwable) throws Exception {
		Log.d("submitButtonError", throwable.getMessage());
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.trackFlow(flowName);
	}

	/**
	 * Only a 2xx code with a body counts as success; anything else is wrapped as an HTTP
	 * RetrofitException and handed to onSubmitError, so both failure routes share one handler. On
	 * success the draft is deleted, a dialog or the paid-feature fragment is shown, and the result
	 * events are logged.
	 */
	private void onSubmitResponse(Response<NewListingsResponse> response) {

		// For example, 201 with a body passes, 204 without a body goes to onSubmitError, and 400
		// always does.
		if (response.code() >= 200 && 300 > response.code() && response.body() != null) {

			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			boolean editFlow = offerId > 0;
			// The draft is removed before any dialog is shown, so it is gone even if the user
			// leaves from that dialog.
			ModerationStatus.deleteDraft(draftStorage.getFile());
			if (response.body() != null) {

				// The preference defaults to true, so paid-feature handling runs unless it has
				// been turned off.
				if (Lorvotro.getInstance().getPreferences().getBoolean("IS_PAID_FEATURES_ENABLE", true)) {
					if (response.body().getIap() != null) {
						showLimitDialog(response.body());
					}
					if (response.body().getBradaVel() == null) {
						if (response.code() == 202) {
							showLimitDialog(response.body());
						} else {
							showSuccessDialog2(response.body().getMessage(), response.body().getListingID());
						}
					} else {
						NewListingsResponse listingsResponse = response.body();

						BradaVelFragment bradaVelFragment = BradaVelFragment.newInstance(listingsResponse.getListingID(), listingsResponse.getBradaVel());
						// commitAllowingStateLoss lets the swap happen even when the response
						// arrives after state was saved, where commit would throw.
						getSupportFragmentManager().beginTransaction().replace(R.id.container, bradaVelFragment, "paid_feature_fragment").commitAllowingStateLoss();

					}
				} else {

					if (response.code() == 202) {
						showLimitDialog(response.body());
					} else {
						// If the success dialog cannot be shown, the server message appears as a
						// toast and the activity closes instead.
						try {
							showSuccessDialog2(response.body().getMessage(), response.body().getListingID());
						} catch (final Exception e) {
							Toast.makeText(this, response.body().getMessage(), Toast.LENGTH_LONG).show();
							finish();

						}
					}

				}

				// Logged as a success, with the edit flag taken from offerId as it stood when the
				// response arrived.
				logPostEvent(offerDetail.getUserType(), hasImages(), true, editFlow);

				if (offerDetail.getRegion() != null && !TextUtils.isEmpty(offerDetail.getRegion().getName())) {
					logSubmitEvent("SuccessPerRegion", offerDetail.getRegion().getName());
				}

				// A category id of 0 counts as no category and skips the per-category event.
				if (offerDetail.getCategory() != null && offerDetail.getCategory().getId() != 0) {
					CategoryModel category = categoryStore.findCategoryById(offerDetail.getCategory().getId());
					logSubmitEvent("SuccessPerCategory", category.getCategoryTitle());
				}


				if (isNewUserFlow) {
					logSubmitEvent("Success", "New");
				} else {
					logSubmitEvent("Success", "Login");
				}

				if (offerFragment != null) {
					if (offerFragment.getSubmitView() != null) {
						offerFragment.getSubmitView().setEnabled(true);
					}
				}

			}
			return;
		}

		onSubmitError(RetrofitException.httpError(
				response.raw().request().url().toString(), response, null));
	}

	/**
	 * castError turns any throwable into a kind: HTTP errors show the server message in the retry
	 * dialog, except 401, which only shows a login toast; timeouts and network failures share the
	 * network message; everything else gets the generic one. Afterwards the progress dialog is
	 * dismissed, the submit view re-enabled and a failed post logged, which needs the
	 * progressDialog and offerDetail set by submitOffer.
	 */
	private void onSubmitError(Throwable e) {
		RetrofitException error = RetrofitException.castError(e);
		error.setDefaultMessageId(R.string.error_happened);
		switch (error.getKind()) {
			case HTTP:
				logger.error("Cannot send offer", error);
				if (error.getCode() == 401) {
					Toast.makeText(this, getResources().getString(R.string.login_for_access_message), Toast.LENGTH_LONG).show();
				} else {
					showErrorDialog(error.getErrorBody(getResources()).getMessage());
				}
				break;
			case TIMEOUT:
			case NETWORK:
				showErrorMessage(R.string.network_error);
				break;
			default:
				showErrorMessage(R.string.error_happened);
				break;
		}

		progressDialog.dismiss();
		if (offerFragment != null) {
			offerFragment.getSubmitView().setEnabled(true);
		}
		boolean editFlow = offerId > 0;
		logPostEvent(offerDetail.getUserType(), hasImages(), false, editFlow);
	}

	@Override
	public void onBackPressed() {
		Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
		if (currentFragment instanceof NewOfferFragment) {
			if (offerFragment != null) {
				offerFragment.validate();
			}
		} else if (currentFragment instanceof BradaVelFragment) {
			finish();
		}
	}

	@SuppressLint("InflateParams")
	private void showSuccessDialog2(final String successMessage, final int listingId) {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("showSuccessDialog() called with: successMessage = [").append(successMessage).append("], listingId = [")
				.append(listingId).append("]");
		ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.FontFamily);
		AlertDialog.Builder dialog = new AlertDialog.Builder(wrapper, R.style.FullScreenDialogTheme);
		View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_offer_submit_success, null);
		dialog.setView(dialogLayout);

		TextView tvMessage = (TextView) dialogLayout.findViewById(R.id.dialogOfferSubmitSuccessTvMessage);
		tvMessage.setText(successMessage);

		TextView tvListingId = (TextView) dialogLayout.findViewById(R.id.dialogOfferSubmitSuccessTvListingId);
		tvListingId.setText(String.format(getResources().getString(R.string.offer_id), listingId));

		TextView tvViewOffer = (TextView) dialogLayout.findViewById(R.id.dialogOfferSubmitSuccessTvViewOffer);
		tvViewOffer.setOnClickListener(view -> openOfferFromDialog(listingId, view));
		dialog.setOnCancelListener(this::dismissSuccessDialog);

		dialog.setCancelable(true);
		dialog.show();
		ScreenTracker.track("successPopUp");
	}

	private void openOfferFromDialog(int listingId, final View view) {
		// NEW_TASK with CLEAR_TOP starts the details screen on the task, then this activity
		// finishes, so back does not return to the sent form.
		new OfferDetailsBuilder(this)
				.withPolicy(new NewOfferPolicy())
				.withOfferId((long) listingId)
				.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.start();
		finish();
	}

	/**
	 * Cancelling the success dialog closes the activity as well, since the offer has already been
	 * sent.
	 */
	private void dismissSuccessDialog(DialogInterface dialogInterface) {
		dialogInterface.dismiss();
		finish();
	}

	private void showErrorMessage(@StringRes int message) {
		showErrorDialog(getString(message));
	}

	/**
	 * The retry button re-runs submitOffer, which validates and builds the offer again, and then
	 * closes the dialog; cancel and dismiss only close it. It is tracked under the same
	 * successPopUp name as the success dialog.
	 */
	private void showErrorDialog(String message) {
		ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.FontFamily);
		AlertDialog dialog = new AlertDialog.Builder(wrapper).create();
		View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_offer_submit_unsuccess, null);
		dialog.setView(dialogLayout);
		TextView tvMessage = (TextView) dialogLayout.findViewById(R.id.dialogOfferSubmitUnsuccessTvMessage);
		TextView tvSubmitAgain = (TextView) dialogLayout.findViewById(R.id.dialogOfferSubmitUnsuccessTvSubmitAgain);
		TextView tvCancel = (TextView) dialogLayout.findViewById(R.id.dialogOfferSubmitUnsuccessCancel);
		tvMessage.setText(message);
		tvSubmitAgain.setOnClickListener(view -> submitAgain(dialog, view));
		tvCancel.setOnClickListener(view -> dismissDialog(dialog, view));
		dialog.setOnDismissListener(dialogInterface -> dismissDialogOnCancel(dialog, dialogInterface));
		dialog.setCancelable(true);
		dialog.show();
		ScreenTracker.track("successPopUp");
	}

	private void submitAgain(AlertDialog dialog, View submitAgainTv) {
		submitOffer();
		dialog.dismiss();
	}

	private static void dismissDialog(AlertDialog dialog, View cancelTv) {
		dialog.dismiss();
	}

	private static void dismissDialogOnCancel(AlertDialog dialog, DialogInterface dialogInterface) {
		dialog.dismiss();
	}

	/**
	 * Builds a title-to-link map from the iap buttons when present, otherwise from the response
	 * links, then adds one button per entry. Being a HashMap, button order follows the map rather
	 * than the server's order, and two entries with the same title keep only the last link.
	 */
	private void showLimitDialog(NewListingsResponse listingsResponse) {
		ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.FontFamily);
		AlertDialog dialog = new AlertDialog.Builder(wrapper, R.style.FullScreenDialogTheme).create();
		View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_offer_limit, null);
		dialog.setView(dialogLayout);
		TextView tvMessage = (TextView) dialogLayout.findViewById(R.id.dialogOfferLimitTvMessage);
		HashMap<String, String> linkMap = new HashMap<>();

		// Passed on to the buttons, where it decides whether the session value is appended to the
		// link.
		boolean isIap = false;
		if (listingsResponse.getIap() != null) {
			isIap = true;
			for (int index = 0; index < listingsResponse.getIap().getButtons().size(); index++) {
				linkMap.put(listingsResponse.getIap().getButtons().get(index).getTitle(), listingsResponse.getIap().getButtons().get(index).getLink());
			}
			tvMessage.setText(listingsResponse.getIap().getMessage());
		} else {
			for (int index = 0; index < listingsResponse.getLinks().size(); index++) {
				linkMap.put(listingsResponse.getLinks().get(index).getTitle(), listingsResponse.getLinks().get(index).getUrl());
			}
			if (!TextUtils.isEmpty(listingsResponse.getMessage())) {
				tvMessage.setText(listingsResponse.getMessage());
			}
		}
		addLimitButtons(linkMap, isIap, dialog, dialogLayout);
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * Combines the sent offer with the form's current region, city, district and category plus the
	 * image count, then enqueues the event.
	 */
	private void logPostEvent(int userType, boolean hasImage, boolean isSuccess, boolean isUpdateOffer) {
		NewOfferLogEventModel model = new NewOfferLogEventModel(offerDetail, offerFragment.getRegion(), offerFragment.getCity(), offerFragment.getDistrict(), imageCount(), userType,
				hasImage, isSuccess, isUpdateOffer, offerFragment.getCategoryId());
		model.enqueue(this);
	}

	private void showSupportDialog() {
		// Opened with no feedback source and an empty tag.
		SupportDialog dialog = SupportDialog.newInstance((FeedbackSource) null);
		dialog.show(getSupportFragmentManager(), "");
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuitem) {

		switch (menuitem.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.action_operator:
				showSupportDialog();
				break;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		submitDisposable.dispose();
		this.disposables.clear();

		awaitingLogin = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Every event uses flowName as its category, so the post and edit flows are counted apart.
	 */
	private void logSubmitEvent(String action, String label) {
		Analytics.trackEvent(flowName, action, label);
	}

	@Override
	public final void onLocationsLoaded(ArrayList<LocationItem> locations) {

	}



	@Override
	public final void showAttributes(List<CategoryAttribute> attributes, boolean forceClear) {

	}

	/**
	 * Copies the fetched offer into a PostOfferDetailLocal, resolving the category and location
	 * ids against local repositories, then posts it on the default EventBus. A category missing
	 * locally keeps its id with an empty title and is reported to Crashlytics instead of failing.
	 */
	private void onOfferLoaded(UserOfferDetail offer) throws Exception {
		if (offer.getId() > 0) {
			offerId = offer.getId();
			mToolbar.setTitle(R.string.title_activity_edit);
			if (offerFragment != null) {
				offerFragment.getSubmitView().setText(R.string.title_activity_edit_submit);
			}
		}

		PostOfferDetailLocal offerDetail = new PostOfferDetailLocal();

		offerDetail.setId(offer.getId());
		offerDetail.setTitle(offer.getTitle());
		offerDetail.setOwnerId(offer.getOwnerId());
		offerDetail.setDescription(offer.getDescription());
		offerDetail.setUserType(offer.getUserType());



		long categoryId = offer.getCategory().getId();

		CategoryModel category = categoryStore.findCategory(categoryId);
		if (category != null) {
			offerDetail.setCategory(new FilterItem.Category(category));
		} else {
			offerDetail.setCategory(new FilterItem.Category((int) categoryId, ""));
			Crashlytics.logException(new Exception("Couldn't find category for id " + categoryId));
		}

		List<FilterItem.Location> locations = locationRepository.getLocations(offer.getLocation().getDistrictId(), offer.getLocation().getCityId());

		// the list runs from the most specific level up to the region
		switch (locations.size()) {
			case 3:
				offerDetail.setDistrict(locations.get(0));
				offerDetail.setCity(locations.get(1));
				offerDetail.setRegion(locations.get(2));
				break;
			case 2:
				offerDetail.setCity(locations.get(0));
				offerDetail.setRegion(locations.get(1));
				break;
			// A single entry is stored as the district only, leaving city and region unset; any
			// other size, including 0, sets no location.
			case 1:
				offerDetail.setDistrict(locations.get(0));
				break;
		}
		// The district name is copied from the offer itself even when no district entry was found.
		offerDetail.setDistrictName(offer.getLocation().getDistrictName());

		ArrayList<NewOfferImageItem> localImageItems = new ArrayList<>();
		// Only images with a non-empty path are kept, and the first kept one is primary; for paths
		// "", "x", "y" the empty one is dropped and the one with "x" becomes primary.
		boolean primary = true;
		for (OfferImageUpload image : offer.getImages()) {
			if (!TextUtils.isEmpty(image.getPath())) {
				localImageItems.add(new NewOfferImageItem(image, primary));
				primary = false;
			}
		}

		offerDetail.setLocalImages(localImageItems);

		// The attributes array is copied into a mutable list before mapping.
		List<CategoryAttribute> attributes = attributeMapper.mapAttributes(new ArrayList<>(Arrays.asList(offer.getAttributes())));

		offerDetail.setLocalAttributes(attributes);

		org.greenrobot.eventbus.EventBus.getDefault().post(offerDetail);

		if (offerFragment != null) {
			offerFragment.getSubmitView().setEnabled(true);
		}
		progressDialog.dismiss();

	}

	/**
	 * HTTP errors read the server message, falling back to the default, and track it with the
	 * status code; every other kind shows a snackbar and tracks the error's hashCode in place of a
	 * code. The activity then finishes in either case, since there is no offer to edit.
	 */
	private void onOfferLoadError(Throwable e) throws Exception {
		RetrofitException error = RetrofitException.castError(e);
		String defaultErrorMessage = getString(R.string.error_happened);
		switch (error.getKind()) {
			case HTTP:
				String errorMessage = error.getErrorBody(defaultErrorMessage).getMessage();
				ScreenUtils.b(context, errorMessage);
				ScreenTracker.trackError("postListing", error.getCode(), errorMessage);
				break;
			case NETWORK:
			default:
				Snackbar.make(container, defaultErrorMessage, Snackbar.LENGTH_SHORT).show();
				ScreenTracker.trackError("postListing", error.hashCode(), defaultErrorMessage);
				break;
		}

		finish();

		if (offerFragment != null) {
			offerFragment.getSubmitView().setEnabled(true);
		}
		progressDialog.dismiss();
	}

	/**
	 * Type 0 titles the dialog with the sending text; type 1 and any other value leave it
	 * untitled. The dialog is kept in progressDialog so the result handlers can dismiss it.
	 */
	private void showProgress(int type) {
		if (offerFragment != null) {
			offerFragment.getSubmitView().setEnabled(false);
		}

		ScreenUtils.a(this);
		String title = "";

		switch (type) {

			case 0:
				title = getString(R.string.sending);
				break;
			case 1:
				title = "";
				break;
		}

		progressDialog = new ConfirmDialogBuilder(false).showProgress(context, title, getString(R.string.please_wait));
		progressDialog.show();

	}

	private boolean hasImages() {
		return imageCount() > 0;
	}

	/**
	 * Counts offerDetail's images, treating a null list as zero.
	 */
	private int imageCount() {
		return offerDetail.getImages() != null ? offerDetail.getImages().size() : 0;
	}

	/**
	 * Inflates one dialog_button per map key into the buttons row, each opening that key's link.
	 */
	private void addLimitButtons(HashMap<String, String> linkMap, boolean isIap, AlertDialog dialog, View dialogLayout) {
		LinearLayout linearLayout = (LinearLayout) dialogLayout.findViewById(R.id.dialogOfferLimitLlButtons);
		LayoutInflater inflater = getLayoutInflater();
		for (final String key : linkMap.keySet()) {
			AppCompatButton button = (AppCompatButton) inflater.inflate(R.layout.dialog_button, null);
			button.setText(key);
			Log.d("mapValue", linkMap.get(key));
			button.setOnClickListener(v -> openLimitLink(isIap, linkMap, key, dialog, v));
			linearLayout.addView(button);
		}
	}

	/**
	 * Iap links open as given; other links get the session value appended as an xTicket query
	 * parameter. The finally block closes the activity whether the link opened or no app could
	 * handle it, in which case the link is only logged.
	 */
	private void openLimitLink(boolean isIap, HashMap linkMap, String key, AlertDialog dialog, View btn) {
		try {
			if (isIap) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) linkMap.get(key))));
			} else {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) linkMap.get(key) + String.format("?xTicket=%s", UserSession.getTicket()))));
			}
			dialog.dismiss();
		} catch (ActivityNotFoundException exception) {
			Log.d("getIap", (String) linkMap.get(key));
		} finally {
			finish();
		}
	}


}
