/*
 * Shows the owner's listings in a paged grid with pull-to-refresh and lets each one be edited,
 * bumped, deleted or viewed. loadOffers asks api.getOwnerOffers for page currentPage,
 * onOffersLoaded appends the result to offers and hands the list to the adapter, and the adapter's
 * onLoadMore raises currentPage to fetch the next page; refreshOffers resets the counters and the
 * list, then loads again. Bump and delete requests run through disposables and report back through
 * handleActionResponse. A delete with a positive count posts OfferDeletedEvent, which this
 * fragment also subscribes to, so the list reloads. Scroll direction drives ProfileFragment's
 * visibility LiveData, and the view-bound fields are usable only between onCreateView and
 * onDestroyView.
 */
package com.lorvotro.mobile.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.ScreenUtils;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.activities.HomeActivity;
import com.lorvotro.mobile.activities.NewOfferActivity;
import com.lorvotro.mobile.adapters.UserOffersAdapter;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.components.ComponentHost;
import com.lorvotro.mobile.components.EndlessScrollListener;
import com.lorvotro.mobile.components.SwipeLayout;
import com.lorvotro.mobile.components.layoutmanagers.GridLayoutManager;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.feature.details.OfferDetailsBuilder;
import com.lorvotro.mobile.feature.details.policy.OwnerPolicy;
import com.lorvotro.mobile.feature.bradaVel.dto.ZaldeFen;
import com.lorvotro.mobile.feature.profile.ProfileFragment;
import com.lorvotro.mobile.interfaces.OfferActionListener;
import com.lorvotro.mobile.items.EditResponseItem;
import com.lorvotro.mobile.items.Iap;
import com.lorvotro.mobile.items.OfferResultItem;
import com.lorvotro.mobile.items.UserOffersModel;
import com.lorvotro.mobile.items.mv3.MyOfferDetailItem;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.mvp.ui.NewOfferFragment;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.register.OfferDeletedEvent;
import com.lorvotro.mobile.register.OfferEditedEvent;
import com.lorvotro.mobile.tools.AnalyticsAgent;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.AppSession;
import com.lorvotro.mobile.utils.ConfirmDialogBuilder;
import com.lorvotro.mobile.utils.ModerationStatus;
import com.lorvotro.mobile.utils.UiCallback;
import com.lorvotro.mobile.utils.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The adapter is built with this fragment as its third argument, and the scroll listener gets it
 * as the ComponentHost, so item clicks and the busy check both come back here.
 */
@SuppressLint("ValidFragment")
public class UserOffersFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ComponentHost, OfferActionListener {

    static {
        // The returned logger is not kept; the call only runs once, when the class is loaded.
        LoggerFactory.getLogger(UserOffersFragment.class);
    }

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.swipe)
    SwipeLayout mSwipe;
    @BindView(R.id.empty)
    View mEmpty;
    @BindView(R.id.main_layout)
    View mMainLayout;
    @BindView(R.id.imageArtwork)
    AppCompatImageView imageArtwork;
    @BindView(R.id.emptyMessage)
    TextView emptyMessage;
    /**
     * Read once at bind time; onConfigurationChanged reads the resource again instead of using
     * this field.
     */
    @BindInt(R.integer.grid_column)
    int mColumns;
    @Inject
    ApiService api;
    @Inject
    AnalyticsTracker screenTracker;
    /**
     * Holds whether the item last acted on was pending moderation and is carried into the events
     * posted by handleActionResponse. Every click handler overwrites it, so overlapping actions
     * share one value.
     */
    boolean moderationFlag;
    /**
     * Set once a bump or delete request has started and cleared in its result handlers, or in
     * onDestroyView, which cancels the request. Only the delete confirmation checks it.
     */
    boolean requestInFlight = false;
    /**
     * Set false by a downward scroll and true when scrolling stops; the delayed runnable checks
     * it, so a downward scroll that starts within the delay keeps the profile view hidden.
     */
    Boolean scrollIdle = true;
    private UserOffersAdapter adapter;
    private ProgressDialog progressDialog;
    private String filterPreset;
    /**
     * Taken from the last loaded page that had a positive total and a non-null iap. refreshOffers
     * does not clear it, so a value from an earlier load stays until a later page replaces it.
     */
    private Iap iap;
    private GridLayoutManager layoutManager;
    /**
     * Found in onAttach and cleared in onDetach.
     */
    private ZaldeFenListener zaldeFenListener = null;
    /**
     * Starts at 1 on each refresh and goes up once per page appended, so after the first page it
     * is 2. It is passed to OfferDetailsBuilder as the page index.
     */
    private int nextPageIndex = 1;
    private Unbinder unbinder;

    /**
     * Adapter positions index into this list, so every click handler checks the position against
     * its size before reading it.
     */
    ArrayList<MyOfferDetailItem> offers = new ArrayList<>();
    /**
     * Holds bump, delete and bradaVel requests. Page loads are kept apart in pageLoadDisposables,
     * so a refresh can cancel them without touching these. onDestroyView clears both.
     */
    final CompositeDisposable disposables = new CompositeDisposable();
    final CompositeDisposable pageLoadDisposables = new CompositeDisposable();
    /**
     * The page number sent to the server. onLoadMore raises it, and onOffersError lowers it again
     * for pages above 1.
     */
    int currentPage = 1;

    /**
     * The preset is stored under FILTER_PRESET and read back in onCreate. onOffersLoaded compares
     * it with "all", "active" and "inactive" to pick the empty message; any other value leaves the
     * message text as it is.
     */
    public static UserOffersFragment newInstance(String preset) {
        UserOffersFragment fragment = new UserOffersFragment();

        Bundle bundle = new Bundle();
        bundle.putString("FILTER_PRESET", preset);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Every event here uses category MyAds and label All; only the action varies.
     */
    private static void trackAction(String action) {
        Analytics.trackEvent("MyAds", "All", action);
    }

    @Override
    public void onPause() {
        screenTracker.trackPage("My_Listing");
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before onCreateView and onPause, which use api and screenTracker.
        Injector.getInstance().getComponent().inject(this);

        // getArguments is expected to hold the bundle set by newInstance.
        filterPreset = getArguments().getString("FILTER_PRESET");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_offers, container, false);

        // Binding comes first because mSwipe, mList and mColumns are set only by the bind.
        unbinder = ButterKnife.bind(this, view);
        mSwipe.setOnRefreshListener(this);

        // The span count comes from mColumns, which the bind above has just filled.
        layoutManager = new GridLayoutManager(getContext(), mColumns);

        // onLoadMore raises the page before loading. If the load fails, onOffersError lowers it
        // again, so the same page is asked for on the next try.
        adapter = new UserOffersAdapter(getContext(), new ArrayList<>(), this) {
            @Override
            public void onLoadMore() {
                currentPage++;
                loadOffers();
            }
        };

        mList.setLayoutManager(layoutManager);
        mList.setHasFixedSize(false);
        mList.setAdapter(adapter);
        mList.addOnScrollListener(new EndlessScrollListener(layoutManager, this) {

            private Handler handler = new Handler();
            private Runnable pendingRunnable;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A zero vertical delta carries no direction, so visibility is left as it is.
                if (dy == 0) {
                    return;
                }

                if (dy < 0) {
                    ProfileFragment.Companion.getVisibilityLiveData()
                            .setValue(true);
                } else {
                    scrollIdle = false;
                    ProfileFragment.Companion.getVisibilityLiveData()
                            .setValue(false);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any earlier pending runnable is removed, so only one is ever queued. After
                // HomeActivity.NOTIFY_TIME the profile view is shown again, unless a downward
                // scroll has set scrollIdle to false in the meantime.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (pendingRunnable != null) {
                        handler.removeCallbacks(pendingRunnable);
                    }
                    scrollIdle = true;
                    pendingRunnable = () -> {
                        if (scrollIdle) {
                            ProfileFragment.Companion.getVisibilityLiveData()
                                    .setValue(true);
                        }
                    };
                    handler.postDelayed(pendingRunnable, HomeActivity.NOTIFY_TIME);
                }
            }
        });

        // Registration is paired with the unregister in onDestroyView, so the fragment receives
        // offer events only while its view exists.
        EventBus.getDefault()
                .register(this);
        // The empty view stays hidden until onOffersLoaded decides from the loaded list.
        mEmpty.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Injecting here as well means the injected fields are set whenever this runs, including
        // before onCreate.
        Injector.getInstance().getComponent().inject(this);

        if (isVisibleToUser) {
            trackAction("Open");
        }
    }

    @Override
    public final boolean isBusy() {
        // True while the pull-to-refresh spinner or the progress dialog is showing.
        return mSwipe.isRefreshing() || (progressDialog != null && progressDialog.isShowing());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        zaldeFenListener = null;
    }

    @Override
    public final void onEditClick(final int position) {
        // Clicks are ignored for stale positions and while a refresh is clearing and refilling
        // offers.
        if (position >= offers.size()) {
            return;
        }

        if (mSwipe.isRefreshing()) {
            return;
        }

        final MyOfferDetailItem item = offers.get(position);

        moderationFlag = ModerationStatus.isPending(item.getModerationStatus());

        Intent intent = new Intent(getContext(), NewOfferActivity.class);
        // Only the listing id is passed to the edit screen.
        intent.putExtra(NewOfferFragment.OFFER_ID_KEY, item.getListingID());
        startActivity(intent);

        trackAction("Edit");
    }

    /**
     * When isCanBeBumped is false, the offer is sent to updateOffer. When it is true, the iap
     * dialog is shown if one was loaded; otherwise bradaVel is requested for the listing.
     */
    @Override
    public final void onBumpClick(final int position) {

        if (position >= offers.size()) {
            return;
        }

        if (mSwipe.isRefreshing()) {
            return;
        }

        final MyOfferDetailItem item = offers.get(position);

        if (!item.isCanBeBumped()) {
            moderationFlag = ModerationStatus.isPending(item.getModerationStatus());

            final long offerId = item.getListingID();

            showProgress();
            disposables.add(
                    api.updateOffer(offerId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onUpdateResponse, this::onUpdateError)
            );

            // The flag is set after subscribing, yet it is still set before any result arrives.
            // Results are delivered on the main thread, which is busy running this method.
            requestInFlight = true;

            AnalyticsAgent.getInstance()
                    .trackUpdate();
        } else {
            Analytics.trackEvent("MyAds", "Active", "VitaminPackages");

            // A local copy keeps the dialog and its button lambdas on one Iap instance, even if a
            // page load replaces the field.
            final Iap currentIap = iap;
            if (currentIap != null) {
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.FontFamily);
                AlertDialog alertDialog = new AlertDialog.Builder(contextThemeWrapper).create();
                View view = getLayoutInflater().inflate(R.layout.dialog_iap, (ViewGroup) getView(), false);
                alertDialog.setView(view);

                TextView textView = view.findViewById(R.id.dialogIapTvMessage);

                textView.setText(currentIap.getMessage());
                LinearLayout linearLayout = view.findViewById(R.id.dialogIapLlButtons);
                LayoutInflater layoutInflater = getLayoutInflater();
                // One button per Iap entry; each lambda captures its own index, so the first
                // button handles entry 0, the second entry 1, and so on.
                for (int i = 0; i < currentIap.getButtons().size(); i++) {
                    final AppCompatButton button = (AppCompatButton) layoutInflater.inflate(R.layout.dialog_button, (ViewGroup) getView(), false);
                    button.setText(currentIap.getButtons().get(i)
                            .getTitle());
                    final int finalI = i;
                    button.setOnClickListener(view12 -> onIapButtonClick(currentIap, finalI, alertDialog, view12));
                    linearLayout.addView(button);
                }
                alertDialog.setCancelable(true);
                alertDialog.show();

                ScreenTracker.trackScreen("successPopUp");

                // When an iap dialog is shown, no bradaVel request is made.
                return;
            }

            // The host must implement ZaldeFenListener (see onAttach), because the result is
            // handed to it without a null check.
            int listingId = (int) item.getListingID();
            // The long listing id is narrowed to int for this call and for the listener.
            disposables.add(api.getBradaVel(listingId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bradaVel -> onZaldeFenSelected(listingId, bradaVel), this::onBradaVelError));
        }
    }

    @Override
    public final void onDeleteClick(final int position) {
        // The bounds, refresh and in-flight checks run in onConfirm, not here, because the list
        // can change while the dialog is open.
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(true);
        builder.build(getContext(), R.string.ask_to_delete, R.string.yes, R.string.no, new UiCallback() {
            @Override
            public void onConfirm() {
                if (position >= offers.size()) {
                    return;
                }

                if (mSwipe.isRefreshing()) {
                    return;
                }

                if (requestInFlight) {
                    return;
                }

                final MyOfferDetailItem item = offers.get(position);

                moderationFlag = ModerationStatus.isPending(item.getModerationStatus());

                final long offerId = item.getListingID();

                showProgress();
                disposables.add(
                        api.deleteOffer(offerId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(UserOffersFragment.this::onDeleteResult, UserOffersFragment.this::onDeleteError)
                );

                requestInFlight = true;
            }
        }, null);
    }

    /**
     * The typed response is turned back into JSON and parsed again by handleActionResponse.
     */
    private void onDeleteResult(EditResponseItem response) throws Exception {
        if (!isAdded()) {
            return;
        }

        handleActionResponse(0, response.toJson());

        hideProgress();
        requestInFlight = false;
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        if (!isAdded()) {
            return;
        }

        // The default message id is used when the error carries no message of its own.
        RetrofitException error = RetrofitException.castError(throwable);
        error.setDefaultMessageId(R.string.error_happened);

        Snackbar.make(mMainLayout, error.getErrorBody(getResources())
                .getMessage(), Snackbar.LENGTH_LONG)
                .show();

        hideProgress();
        requestInFlight = false;
    }

    private void onUpdateResponse(OfferResultItem response) throws Exception {
        if (!isAdded()) {
            return;
        }

        // An update result only shows a snackbar; no event is posted, so the list is not reloaded.
        handleActionResponse(2, response.toJson());

        hideProgress();
        requestInFlight = false;
    }

    private void onUpdateError(Throwable throwable) throws Exception {
        if (!isAdded()) {
            return;
        }

        RetrofitException error = RetrofitException.castError(throwable);
        error.setDefaultMessageId(R.string.error_happened);

        Snackbar.make(mMainLayout, error.getErrorBody(getResources())
                .getMessage(), Snackbar.LENGTH_LONG)
                .show();

        hideProgress();
        requestInFlight = false;
    }

    @Override
    public final void onViewClick(final int position) {
        if (position >= offers.size()) {
            return;
        }

        final MyOfferDetailItem offer = offers.get(position);

        int moderationStatus = offer.getModerationStatus();

        // Pending or rejected offers open the details pager, and all other offers go to the edit
        // screen.
        if (ModerationStatus.isPending(moderationStatus) || ModerationStatus.isRejected(moderationStatus)) {

            this.moderationFlag = ModerationStatus.isPending(moderationStatus);

            Context context = getContext();

            if (context == null) {
                return;
            }

            /*
             * Only show offers which are IN moderation and Rejected
             */
            List<MyOfferDetailItem> filtered = new ArrayList<>();
            // Example: for offers [active, pending, rejected] and a tap on index 1, the pager gets
            // [pending, rejected] and opens at the tapped listing's id.
            for (MyOfferDetailItem item : offers) {
                if (ModerationStatus.isPending(item.getModerationStatus()) || ModerationStatus.isRejected(item.getModerationStatus()))
                    filtered.add(item);
            }

            new OfferDetailsBuilder(context).setPolicy(new OwnerPolicy())
                    .setOffers(filtered)
                    .setListingId((long) offer.getListingID())
                    .setPageIndex(nextPageIndex)
                    .show();

            trackAction("View");
        } else {
            // onEditClick checks the bounds again and also checks the refresh state, which this
            // method does not check.
            onEditClick(position);
        }
    }

    @Override
    public void onRefresh() {
        refreshOffers();
    }

    private void refreshOffers() {
        // Pending page loads are cancelled first, so a response for the old list cannot append to
        // the cleared one. Pending bump and delete requests keep running.
        pageLoadDisposables.clear();
        // Both counters go back to 1, so the next response is treated as page 1 and nextPageIndex
        // becomes 2.
        currentPage = 1;
        nextPageIndex = 1;
        offers.clear();
        adapter.clearItems();
        loadOffers();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        // The resource is read again because the column count can differ in the new configuration;
        // mColumns keeps the value from bind time.
        int columnCount = getResources().getInteger(R.integer.grid_column);
        layoutManager.setSpanCount(columnCount);

        // The artwork is hidden in landscape and shown in any other orientation.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageArtwork.setVisibility(View.GONE);
        } else {
            imageArtwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like the two handlers below, this ignores events that arrive while the fragment is not
     * added.
     */
    @Subscribe
    public void onAddResponse(ScreenUtils response) {
        if (!isAdded()) {
            return;
        }

        refreshOffers();
    }

    @Subscribe
    public void onEditResponse(OfferEditedEvent response) {
        if (!isAdded()) {
            return;
        }

        refreshOffers();
    }

    @Subscribe
    public void onDeleteResponse(OfferDeletedEvent response) {
        if (!isAdded()) {
            return;
        }

        refreshOffers();
    }

    // actionType 2 is an update result, 0 a delete result; other values post an edit event
    private void handleActionResponse(int actionType, String rawResponse) {
        // An update result counts as a success only if it parses and has a non-empty listing id.
        if (actionType == 2) {
            OfferResultItem result = OfferResultItem.newInstance(rawResponse);
            if (result != null && !TextUtils.isEmpty(result.getListingID())) {
                Snackbar.make(mMainLayout, getString(R.string.offer_update_successful), Snackbar.LENGTH_LONG)
                        .show();
                trackAction("Update");
            }
            return;
        }

        // Any other type is parsed as EditResponseItem; if that gives null, no snackbar or event
        // follows.
        EditResponseItem response = EditResponseItem.newInstance(rawResponse);
        if (response == null) {
            return;
        }

        Snackbar.make(mMainLayout, response.getMessage(), Snackbar.LENGTH_LONG)
                .show();

        if (actionType == 0) {
            // The snackbar shows either way, but the delete event is posted only when the count is
            // positive. EventBus delivers to this fragment's onDeleteResponse, which reloads the
            // list.
            if (response.getCount() > 0) {
                trackAction("Delete");
                EventBus.getDefault()
                        .post(new OfferDeletedEvent(moderationFlag));
            }
        } else {
            EventBus.getDefault()
                    .post(new OfferEditedEvent(moderationFlag));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so nothing may touch them after this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault()
                .unregister(this);
        // Clearing both containers cancels outstanding requests, so no result handler runs against
        // the unbound views.
        disposables.clear();
        pageLoadDisposables.clear();
        requestInFlight = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The candidates are checked in the order parent fragment, target fragment, context,
        // activity, and the first one that implements ZaldeFenListener wins.
        for (Object obj : new Object[]{getParentFragment(), getTargetFragment(), context, getActivity()}) {
            if (obj instanceof ZaldeFenListener) {
                zaldeFenListener = (ZaldeFenListener) obj;
                break;
            }
        }
    }

    final void loadOffers() {

        // Only a first-page load shows the pull-to-refresh spinner.
        if (currentPage == 1) {
            mSwipe.setRefreshing(true);
        }

        if (currentPage > 1) {
            showRefreshingIfFirstPage();
        }

        // The seller flag is sent as 1 or 0 from UserSession. The subscription goes into
        // pageLoadDisposables, so refreshOffers and onDestroyView can cancel it.
        pageLoadDisposables.add(
                api.getOwnerOffers(currentPage, filterPreset, UserSession.isSeller() ? 1 : 0, "PlayStore")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onOffersLoaded, this::onOffersError)
        );
    }

    private void onOffersLoaded(UserOffersModel offerList) throws Exception {
        // hideRefreshing checks mSwipe for null first, because the view may already be unbound
        // when the result arrives.
        hideRefreshing();

        Lorvotro.setSession(AppSession.getInstance());

        // An iap is kept only from a response with a positive total and a non-null iap.
        if (offerList != null && offerList.getTotalCount() > 0 && offerList.getIap() != null) {
            iap = offerList.getIap();
        }

        List<MyOfferDetailItem> nextPage = offerList.getListings();

        // Items are appended and nextPageIndex is raised only while the fragment is added, so a
        // late response does not grow the list.
        if (isAdded()) {
            offers.addAll(nextPage);
            adapter.setItems(offers);
            nextPageIndex++;

            // When ScreenUtils.a(offers) holds, the empty view is shown with a message chosen by
            // filterPreset; otherwise it is hidden.
            if (ScreenUtils.a(offers)) {
                mEmpty.setVisibility(View.VISIBLE);

                switch (filterPreset) {
                    case "all":
                        emptyMessage.setText(R.string.userOffersEmptyMessageForAllOffers);
                        break;
                    case "active":
                        emptyMessage.setText(R.string.userOffersEmptyMessageForActiveOffers);
                        break;
                    case "inactive":
                        emptyMessage.setText(R.string.userOffersEmptyMessageForInactiveOffers);
                        break;
                }
            } else {
                mEmpty.setVisibility(View.GONE);
            }
        }

        // Example: with a total of 45 and pages of 20, the loader stays on after 20 and 40 items
        // and is turned off at 45.
        if (offerList.getTotalCount() > offers.size()) {
            adapter.setLoadMorePending(true);
            adapter.enableLoader();
        } else {
            adapter.disableLoader();
        }

        if (mSwipe != null) {
            mSwipe.setRefreshing(false);
        }
    }

    private void onOffersError(Throwable throwable) throws Exception {
        RetrofitException error = RetrofitException.castError(throwable);
        error.setDefaultMessageId(R.string.error_happened);

        hideRefreshing();
        adapter.disableLoader();
        adapter.setItems(offers);

        // Example: if page 3 fails, currentPage drops to 2, so the next onLoadMore asks for page 3
        // again. A failed page 1 stays at 1.
        if (currentPage > 1) {
            currentPage--;
        }
        adapter.setLoadMorePending(true);

        // The adapter and counters are reset even when detached; only the snackbar needs the
        // fragment to be added.
        if (!isAdded()) {
            return;
        }

        Snackbar.make(mMainLayout, error.getErrorBody(getResources())
                .getMessage(), Snackbar.LENGTH_LONG)
                .show();

        if (mSwipe != null) {
            mSwipe.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads from page 1 unless a refresh is already running; onCreateView does
        // not load, so the first load starts here.
        if (!mSwipe.isRefreshing()) {
            refreshOffers();
        }

        ScreenTracker.trackScreen("myListings");
        Analytics.trackPageView("MyAds");
    }

    @Override
    public final void onItemRecycled(int position) {

    }

    @Override
    public final void onListChanged() {

    }

    @Override
    public final void onEmptyStateShown() {

    }

    private void showRefreshingIfFirstPage() {
        // Shows the spinner only when the current page is 1.
        if (currentPage == 1) {
            if (mSwipe != null) {
                mSwipe.setRefreshing(true);
            }
        }
    }

    private void hideRefreshing() {
        if (mSwipe != null) {
            mSwipe.setRefreshing(false);
        }
    }

    final void showProgress() {
        // The dialog is created once and reused; without a context, nothing is shown.
        if (progressDialog == null && getContext() != null) {
            progressDialog = new ConfirmDialogBuilder(false).createProgressDialog(getContext(), "", getContext().getString(R.string.please_wait));
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void onIapButtonClick(Iap iap, int finalI, AlertDialog alertDialog, View view12) {

        if (getActivity() != null) {
            try {
                if (iap.getButtons().get(finalI)
                        .getLink()
                        .contains("classifieds.example")) {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(iap.getButtons().get(finalI)
                            .getLink())));
                } else if (iap.getButtons()
                        .get(finalI)
                        .getLink()
                        .contains("market://")) {
                    Context activity = getActivity();
                    if (null != activity) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=YOUR_APP_ID"));
                            intent.setPackage("com.android.vending");
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=YOUR_APP_ID")));
                        }
                    }
                } else {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(iap.getButtons()
                            .get(finalI)
                            .getLink())));
                }

            } catch (
                    ActivityNotFoundException anfe) {
                // If no app can handle the intent, the store address from the
                // googlePlay_download_app string resource is opened instead.
                getActivity().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(getActivity().getResources()
                                .getString(R.string.googlePlay_download_app))));
            }
        }
        // The dialog is cancelled after every button press, even when there is no activity.
        alertDialog.cancel();

    }

    private void onZaldeFenSelected(int listingId, ZaldeFen bradaVel) throws Exception {
        // Runs on the main thread because of observeOn in onBumpClick.
        zaldeFenListener.onZaldeFenSelected(listingId, bradaVel);
    }

    private void onBradaVelError(Throwable throwable) throws Exception {
        // The toast is shown only while the fragment has an activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.error_happened), Toast.LENGTH_LONG)
                    .show();
        }
    }
}
