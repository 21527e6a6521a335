/*
 * Shows one listing's details inside a pager of listings. The header is filled from the fragment
 * arguments, then the full details are fetched through ApiService and the progress bar is shown
 * until onRefresh hides it. The owner of the listing can edit or delete it; any viewer can report
 * it, mark it as a favourite or open a chat after a login round trip. Every Rx subscription goes
 * into one CompositeDisposable that is cleared with the view. The pager host receives open,
 * favourite and usage events through the OfferPageListener.
 */
package com.lorvotro.mobile.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.common.c.OldScreenHelpers;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.activities.NewOfferActivity;
import com.lorvotro.mobile.activities.OfferViewActivity;
import com.lorvotro.mobile.components.CustomViewPager;
import com.lorvotro.mobile.components.FlingNestedScrollView;
import com.lorvotro.mobile.components.layoutmanagers.GridLayoutManager;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.AppInjector;
import com.lorvotro.mobile.dialogs.ReportDialog;
import com.lorvotro.mobile.events.RefreshOfferListEvent;
import com.lorvotro.mobile.feature.shop.main.ShopActivity;
import com.lorvotro.mobile.helpers.CategoryDetails;
import com.lorvotro.mobile.helpers.CategoryDetailsCallback;
import com.lorvotro.mobile.helpers.CategoryHelper;
import com.lorvotro.mobile.helpers.ContactCallback;
import com.lorvotro.mobile.helpers.ContactRequester;
import com.lorvotro.mobile.helpers.LocationHelper;
import com.lorvotro.mobile.helpers.OfferHelper;
import com.lorvotro.mobile.items.CategoryItem;
import com.lorvotro.mobile.items.OfferDetailItem;
import com.lorvotro.mobile.items.UserJidItem;
import com.lorvotro.mobile.items.logic.AttributeOptionsModel;
import com.lorvotro.mobile.items.logic.ConferenceModel;
import com.lorvotro.mobile.items.logic.FavoriteModel;
import com.lorvotro.mobile.items.mv3.Attribute;
import com.lorvotro.mobile.items.mv3.CategoryAttribute;
import com.lorvotro.mobile.items.mv3.Favorite;
import com.lorvotro.mobile.listeners.AttributeListener;
import com.lorvotro.mobile.listeners.CategoryListener;
import com.lorvotro.mobile.listeners.OfferActionListener;
import com.lorvotro.mobile.listeners.OfferPageListener;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.mvp.ui.ConversationPageActivity;
import com.lorvotro.mobile.mvp.ui.NewOfferFragment;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.tools.UsageTracker;
import com.lorvotro.mobile.utils.ChatUtils;
import com.lorvotro.mobile.utils.DialogCallback;
import com.lorvotro.mobile.utils.DialogHelper;
import com.lorvotro.mobile.utils.OfferUtils;
import com.lorvotro.mobile.utils.PermissionUtils;
import com.lorvotro.mobile.utils.db.FavoriteManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the category, attribute and offer-action listener for the helpers it creates, and as the
 * EasyPermissions callback for the storage permission request.
 */
public class OfferViewFragment extends Fragment implements CategoryListener, AttributeListener, OfferActionListener, EasyPermissions
    .PermissionCallbacks {
  private static Logger             logger         = LoggerFactory.getLogger(OfferViewFragment.class);
  /**
   * Holds every network subscription this fragment starts. onDestroyView clears it, which cancels
   * callbacks that would otherwise reach views that are no longer bound.
   */
  final         io.reactivex.disposables.CompositeDisposable  disposables    = new io.reactivex.disposables.CompositeDisposable();
  @BindView(R.id.offer_view_error)           View                              errorView;
  @BindView(R.id.offerBumpExpirationRemainTime)
  TextView                          mBumpExpirationRemainTime;
  @Nullable @BindView(R.id.fragmentToolbar)
  Toolbar                           mFakeToolbar;
  @BindView(R.id.imageLayout)       @Nullable View                              mImageLayout;
  @BindView(R.id.image_pager)       CustomViewPager                   mImagePager;
  @BindView(R.id.indicator)         View                              mIndicator;
  @BindView(R.id.indicator_right)   View                              mIndicatorRight;
  @BindView(R.id.fragment_shop_btnOpenShop)
  Button                            mBtnOpenShop;
  @BindView(R.id.desc_card)         View                              mDescCard;
  @BindView(R.id.indicator_text)    TextView                          tvIndicator;
  @BindView(R.id.indicator_left)    View                              mIndicatorLeft;
  @BindView(R.id.expired_card)      View                              mExpiredCard;
  @BindView(R.id.offerName)         TextView                          mOfferName;
  @BindView(R.id.offerLocation)     TextView                          mOfferLocation;
  @BindView(R.id.offerDate)         TextView                          mOfferDate;
  @BindView(R.id.offerPrice)        TextView                          mOfferPrice;
  @BindView(R.id.offerExpirationDate)
  TextView                          mOfferExpirationDate;
  @BindView(R.id.offer_report)      TextView                          mReportButton;
  @BindView(R.id.offerId)           TextView                          mOfferId;
  @BindView(R.id.offerDesc)         TextView                          mOfferDesc;
  @BindView(R.id.offerDescPhone)    TextView                          mOfferDescPhone;
  @BindView(R.id.detail_card)       View                              mDetailLayout;
  @BindView(R.id.attribute_card)    View                              mAttributeCard;
  @BindView(R.id.attribute_layout)  LinearLayout                      mAttributeLayout;
  @BindView(R.id.fata_card)         View                              mFataCard;
  @BindView(R.id.fata_message)      TextView                          mFataMessage;
  @BindView(R.id.footer)            View                              mFooter;
  @BindView(R.id.related_card)      TextView                          mRelatedCard;
  @BindView(R.id.relatedList)       RecyclerView                      mRelatedList;
  @BindView(R.id.progressBar)       ProgressBar                       mProgressBar;
  @BindView(R.id.offerMainLayout)   CoordinatorLayout                 mMainLayout;
  /**
   * Column count for the related-listings grid, read from an integer resource so it can differ by
   * configuration.
   */
  @BindInt(R.integer.related_column) int mRelatedColumns;
  @BindView(R.id.relativeProgressBarContainer)
  FrameLayout relativeProgressBarContainer;
  @BindView(R.id.theParallaxContainer)
  FlingNestedScrollView theParallaxContainer;
  /**
   * Created on the first delete and reused by later deletes, so only one progress dialog exists
   * per fragment.
   */
  ProgressDialog    progressDialog;
  /**
   * Written by SubCategoryTitleCallback. It is "n/a" unless the loaded details include a sub
   * category.
   */
  String            subCategoryTitle;
  OfferImageAdapter imageAdapter;
  @Inject ApiService apiService;
  /**
   * Set only by newInstance and never saved in the arguments. A fragment the system rebuilds from
   * saved state therefore has a null listener, which is why most calls on it are guarded.
   */
  private OfferPageListener listener;
  private Unbinder                        unbinder;
  private ViewTreeObserver.OnScrollChangedListener scrollListener;
  /**
   * Index of this listing in the host pager. The listener uses it to decide whether the detail
   * card is hidden.
   */
  private int                             offerPosition;
  int      offerId;
  /**
   * Scroll distance that ToolbarFadeScrollListener divides by to fade the toolbar in.
   */
  double   scrollRatio;
  /**
   * True when the viewer owns the listing. It turns off the toolbar fade and keeps
   * relativeProgressBarContainer hidden after loading.
   */
  boolean  owner;
  private GoogleApiClient                                    apiClient;
  private String                                             uniqueId;
  private Handler                                            handler;
  private Runnable                                           pendingRunnable;
  private ContactRequester         contactRequester;
  private LocationHelper           locationResolver;
  private Bundle                                             arguments;
  private boolean                                            isFavorite;
  private com.bumptech.glide.load.c.a.OfferImageListener                                       glideListener  =
      new GlideListener(this);

  /**
   * Use this instead of the constructor so the listener is attached. The arguments must include
   * OFFER_ID, and onActivityCreated also reads the name, date, location and price strings from
   * them.
   */
  public static OfferViewFragment newInstance(Bundle args, OfferPageListener listener) {
    OfferViewFragment myFragment = new OfferViewFragment();
    myFragment.listener = listener;
    myFragment.setArguments(args);
    return myFragment;
  }

  /**
   * Only the open-shop button has a case here, so clicks on call, chat and SMS fall through the
   * switch without an action.
   */
  @SuppressWarnings("unused")
  @OnClick({ R.id.offer_call, R.id.offer_chat, R.id.offer_sms, R.id
      .fragment_shop_btnOpenShop }) void onFooterClick(View view) {
    switch (view.getId()) {
      case R.id.fragment_shop_btnOpenShop:
        startActivity(new Intent(getContext(), ShopActivity.class));
        break;
    }

  }

  /**
   * Reads the identity of the listing from the arguments, so the arguments must be non-null. A
   * missing OFFER_ID reads as 0.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppInjector.getInstance().getComponent().inject(this);
    // The instance, and with it the listener, survives configuration changes. onCreate runs once
    // per retained instance, while the view methods run again on each rotation.
    setRetainInstance(true);

    arguments = getArguments();
    offerId = arguments.getInt("OFFER_ID");
    offerPosition = arguments.getInt("OFFER_POSITION", 0);
    owner = arguments.getBoolean("OFFER_OWNER", false);
    uniqueId = ChatUtils.getUniqueId();

    Lorvotro.setCurrentActivity(getActivity());

    // The App Indexing client is connected in onStart and disconnected in onStop.
    apiClient = new GoogleApiClient.Builder(getContext()).addApi(com.google.android.gms.appindexing.AppIndex.API).build();

    new OfferHelper(this);
    new OfferHelper(glideListener);
    new CategoryHelper(this);
    locationResolver = new LocationHelper();

    // pendingRunnable is posted on this handler elsewhere. onDetach removes it only when the
    // fragment is leaving for good.
    handler = new Handler();
    pendingRunnable = new DelayedRunnable(this);
  }

  /**
   * Binds the views, wires the scroll fade, the image pager and the related grid, and leaves the
   * data to onActivityCreated.
   */
  @SuppressWarnings("ConstantConditions")
  @Override @Nullable public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_offer_view, container, false);
    unbinder = ButterKnife.bind(this, v);

    // The shop button starts hidden on every new view.
    mBtnOpenShop.setVisibility(View.GONE);
    scrollListener = new ToolbarFadeScrollListener(this);
    if (theParallaxContainer != null) {
      theParallaxContainer.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }
    // Stops the pager from saving and restoring its own state, so a recreated view starts from its
    // adapter afresh.
    mImagePager.setSaveEnabled(false);
    imageAdapter = new OfferImageAdapter(this);
    mImagePager.setAdapter(imageAdapter);
    String fataMessage = getString(R.string.fata_message);
    mFataMessage.setText(Html.fromHtml(fataMessage));
    mRelatedList.setHasFixedSize(false);
    mRelatedList.setNestedScrollingEnabled(false);
    mRelatedList.setLayoutManager(new GridLayoutManager(getContext(), mRelatedColumns));

    // Tints the indeterminate spinner with the listing-detail colour. SRC_ATOP keeps the
    // drawable's shape and replaces its colour.
    mProgressBar.getIndeterminateDrawable()
        .setColorFilter(getResources().getColor(R.color.listing_detail_progress_bar), PorterDuff.Mode.SRC_ATOP);

    return v;
  }

  /**
   * A pager marks the current page menu-visible, so this records an "Open" when the listing
   * becomes the visible page. The host activity must be an OfferViewActivity, because its
   * scrollDirection is read as the label. With no activity the label is "direct".
   */
  @Override public void setMenuVisibility(boolean menuVisible) {
    super.setMenuVisibility(menuVisible);

    if (menuVisible) {
      trackEvent("Open",
          getActivity() != null ? ((OfferViewActivity) getActivity()).scrollDirection
              : "direct");
    }
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Bundle args = getArguments();

    mOfferId.setText(getString(R.string.offer_id, offerId));
    mOfferName.setText(args.getString("OFFER_NAME"));
    mOfferDate.setText(args.getString("OFFER_DATE"));
    mOfferLocation.setText(args.getString("OFFER_LOCATION"));
    // The price is set only when the price string is non-empty, and it is trimmed. An empty or
    // missing price leaves the layout's default text.
    if (!TextUtils.isEmpty(args.getString("OFFER_PRICE_STRING"))) {
      mOfferPrice.setText(args.getString("OFFER_PRICE_STRING").trim());
    }
    // With no listener the details always show. Otherwise the listener decides per position and is
    // told when it chose to hide them.
    if (listener == null || !listener.shouldHideDetails(offerPosition)) {
      mDetailLayout.setVisibility(View.VISIBLE);
    } else {
      listener.onDetailsHidden(offerId);
      mDetailLayout.setVisibility(View.GONE);
    }

    // Runs the request on the io scheduler and delivers the result on the main thread, since the
    // consumers touch views.
    disposables.add(apiService.getOfferDetails(offerId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new OfferDetailsConsumer(this), new OfferDetailsErrorConsumer(this)));

    // The spinner stays visible until onRefresh hides it.
    setLoading(true);
  }

  /**
   * Guards with isAdded because it can run after the fragment has been detached. Non-owners also
   * get relativeProgressBarContainer shown here.
   */
  final void onRefresh() throws Exception {
    if (!isAdded()) {
      return;
    }

    if (!owner) {
      relativeProgressBarContainer.setVisibility(View.VISIBLE);
    }
    if (listener != null) {
      listener.onLoadFinished();
    }
    setLoading(false);
  }

  /**
   * Shows the progress dialog, deletes the listing on the server, and dismisses the dialog on both
   * success and failure.
   */
  void deleteOffer() {
    if (progressDialog == null) {
      progressDialog = new DialogHelper(false).showProgressDialog(getContext(), "", getContext().getString(R.string.please_wait));
    } else {
      progressDialog.show();
    }

    disposables.add(apiService.deleteOffer(offerId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(item -> {
          // A response may arrive after the fragment is detached, when getActivity() and
          // getContext() would be null.
          if (!isAdded()) {
            return;
          }
          // Only a positive count counts as a deletion. The success message, finishing the host
          // and the event that asks lists to refresh all happen only then. A null item or a count
          // of 0 just dismisses the dialog.
          if (item != null && item.getCount() > 0) {
            OldScreenHelpers.d(getContext(), R.string.success_message);
            getActivity().finish();
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshOfferListEvent(true));
          }
          // "Delete" is tracked even when the count was 0.
          trackEvent("Delete", "");
          dismissProgress();
        }, throwable -> {
          if (!isAdded()) {
            return;
          }

          RetrofitException error = RetrofitException.castError(throwable);
          switch (error.getKind()) {
            case HTTP:
              break;
          }

          // Any error, whatever its kind, ends with the error view visible and the dialog
          // dismissed.
          errorView.setVisibility(View.VISIBLE);
          dismissProgress();
        })
    );
  }

  /**
   * Safe to call before the dialog exists or after it was already dismissed.
   */
  private void dismissProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * Inflates one title/value row with the light font and appends it, so rows appear in the order
   * of the calls. An empty value gives a row that shows only the title.
   */
  @SuppressLint("InflateParams") private void addAttributeView(String title, String value) {

    // The view is inflated with a null parent, so root layout params from the XML are dropped and
    // addView supplies the defaults of the LinearLayout.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_attribute, null);
    TextView titleView = view.findViewById(R.id.title_text_view);
    titleView.setText(title);
    titleView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_family_light),
        Typeface.NORMAL);
    TextView valueView = view.findViewById(R.id.value_text_view);
    valueView.setText(value);
    valueView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_family_light),
        Typeface.NORMAL);
    mAttributeLayout.addView(view);
  }

  /**
   * When OldScreenHelpers.a reports true for the list, nothing is added. Otherwise only the first
   * category is used: its title becomes the "category" row, and its details are loaded to fill
   * subCategoryTitle.
   */
  @Override public final void onCategoriesLoaded(final List<CategoryItem> categories) {
    if (OldScreenHelpers.a(categories)) {
      return;
    }

    addAttributeView(getString(R.string.category), categories.get(0).getTitle());
    new CategoryHelper().loadCategoryDetails(categories.get(0).getId(), new SubCategoryTitleCallback(this));
  }

  /**
   * Only source type 1000 is handled and other types are ignored. Attributes that OfferUtils marks
   * hidden are skipped. Each remaining category attribute is matched to listing attributes by ID,
   * so a category attribute with no matching value adds no row.
   */
  @Override
  public final void showAttributes(List<CategoryAttribute> attributes, int sourceType, boolean hasDetails) {
    if (sourceType != 1000) {
      return;
    }

    for (CategoryAttribute categoryAttribute : attributes) {
      if (!OfferUtils.isHiddenAttribute(categoryAttribute.getAttributeID())) {
        for (Attribute attribute : ((OfferDetailItem) null).getAttributes()) {
          if (categoryAttribute.getAttributeID() != attribute.getAttributeID()) {
            continue;
          }

          // For an attribute with options, the stored value is an option ID as text. For example,
          // a value of "7" shows the option whose ID is 7. Every option that matches adds a row.
          if (categoryAttribute.getOptions() != null && categoryAttribute.getOptions().size() > 0) {
            for (AttributeOptionsModel attributeOptionsModel : categoryAttribute.getOptions()) {
              if (attribute.getAttributeValue().equals(String.valueOf(attributeOptionsModel.getOptionID()))) {
                addAttributeView(categoryAttribute.getAttributeTitle(), attributeOptionsModel.getOptionValue());
              }
            }

          } else if (categoryAttribute.isSwitch()) {

            // A switch attribute adds a title-only row when its value is "1" or "true", and
            // nothing when it is off.
            if (attribute.getAttributeValue().equals("1") || attribute.getAttributeValue().equals("true")) {
              addAttributeView(categoryAttribute.getAttributeTitle(), "");
            }

          } else {
            // Numeric attributes show the raw value. Any other value is passed through
            // OldScreenHelpers.attributeDisplayValue first.
            addAttributeView(categoryAttribute.getAttributeTitle(), categoryAttribute.isNumberEditText()
                ? attribute.getAttributeValue() : OldScreenHelpers.attributeDisplayValue(attribute.getAttributeValue()));
          }


        }
      }
    }
  }

  @Override public final void onMessageClick() {
    trackEvent("SendMessage", "Send");
  }

  @Override public final void onLoadComplete() {
  }

  /**
   * A plain detach, such as during a configuration change of the retained fragment, keeps
   * pendingRunnable queued. It is removed only when the fragment is being removed or the activity
   * is finishing.
   */
  @Override public void onDetach() {
    super.onDetach();
    if (isRemoving() || getActivity().isFinishing()) {
      handler.removeCallbacks(pendingRunnable);
    }
  }

  /**
   * Does nothing when no listener is set.
   */
  private void trackEvent(String event, String label) {
    if (listener != null) {
      listener.onTrackEvent(event, label);
    }
  }

  /**
   * Null-checked because the progress bar is unbound between onDestroyView and the next
   * onCreateView.
   */
  public final void setLoading(boolean isLoading) {
    if (mProgressBar != null) {
      mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
  }

  void updateIndicatorVisibility() {
    // The dots show only when there are at least two images. INVISIBLE rather than GONE keeps the
    // space they take, so the layout does not shift.
    mIndicator.setVisibility(imageAdapter.getCount() > 1 ? View.VISIBLE : View.INVISIBLE);
  }

  public final void share() {
    if (showPleaseWait()) {
      return;
    }

    // Text layout is "<offer> <title> <in_lorvotro>", then a newline and the listing URL.
    // Locale.US keeps the formatting independent of the device locale.
    ShareCompat.IntentBuilder.from(getActivity()).setType("text/plain")
        .setText(String.format(Locale.US, "%s %s %s \n %s", getString(R.string.offer),
            ((OfferDetailItem) null).getTitle(), getString(R.string.in_lorvotro),
            ((OfferDetailItem) null).getListingURL()))
        .setChooserTitle(R.string.share_with)
        .startChooser();

    trackEvent("Share", "");
  }

  /**
   * Request code 2 ties the permission request to the annotation, so EasyPermissions calls this
   * method again once the storage permission is granted. Without the permission, the first call
   * only asks and returns.
   */
  @AfterPermissionGranted(2) public final void toggleFavorite() {
    String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    boolean yes = false;

    if (EasyPermissions.hasPermissions(getContext(), perms)) {
      yes = true;
    } else {
      PermissionUtils.requestPermissions(this, getString(R.string.permission_write_rationale), R.string.ok,
          R.string.cancel, 2, perms);
    }

    if (!yes) {
      return;
    }

    // An existing favourite is removed. The state is synced, the user is told, and the listener is
    // notified without a null check.
    if (FavoriteManager.getInstance().isFavorite(offerId)) {
      isFavorite = false;
      syncFavorite();

      OldScreenHelpers.d(getContext(), R.string.removed_from_favs);
      listener.onFavoriteChanged(offerId, false);

    } else if (!showPleaseWait()) {
      UsageTracker.getInstance().onFavoriteAdded();

      FavoriteModel favoriteItem = new FavoriteModel();
      favoriteItem.setListingID(((OfferDetailItem) null).getListingID());
      favoriteItem.setTitle(((OfferDetailItem) null).getTitle());
      favoriteItem.setThumbImageURL(((OfferDetailItem) null).getDefaultImageUrl());

      String locationName = LocationHelper.join(getString(R.string.comma) + " ",
          locationResolver.getLocationNames(((OfferDetailItem) null).getLocationID(),
              ((OfferDetailItem) null).getLocationType()));

      favoriteItem.setLocationName(locationName);
      favoriteItem.setAttributes(OfferUtils.getAttributes(getContext(), (OfferDetailItem) null));
      favoriteItem.setLastModifiedDate(((OfferDetailItem) null).getSortInfo());
      favoriteItem.setSync(false);
      favoriteItem.setSaveTime(System.currentTimeMillis());

      // The favourite counts as added only when addFavorite returns a positive value. Otherwise
      // the generic error message is shown and isFavorite is left unchanged.
      if (FavoriteManager.getInstance().addFavorite(favoriteItem) > 0) {
        isFavorite = true;
        syncFavorite();

        OldScreenHelpers.d(getContext(), R.string.added_to_favs);
        listener.onFavoriteChanged(offerId, true);
        trackEvent("Favorite", "");
      } else {
        OldScreenHelpers.d(getContext(), R.string.error_happened);
      }
    }
  }

  /**
   * Cancels a contact lookup that is still running, so its callbacks do not start a chat screen
   * after the user has left.
   */
  @Override public void onPause() {
    if (contactRequester != null) {
      contactRequester.cancel();
    }

    super.onPause();
  }

  /**
   * Passes R.string.please_wait to OldScreenHelpers.d and returns true on every call.
   */
  private boolean showPleaseWait() {
    OldScreenHelpers.d(getContext(), R.string.please_wait);
    return true;
  }

  @Override public void onStart() {
    super.onStart();
    apiClient.connect();
  }

  @Override public void onStop() {
    super.onStop();
    apiClient.disconnect();
  }

  @Override public final void onPermissionsGranted(int requestCode, List<String> perms) {
    // The granted request goes on in its @AfterPermissionGranted method (toggleFavorite).
  }

  /**
   * Shown for any denied request code, with the message anchored to mMainLayout so that it is a
   * CoordinatorLayout child.
   */
  @Override public final void onPermissionsDenied(int requestCode, List<String> perms) {
    Snackbar snackbar = Snackbar
        .make(mMainLayout, R.string.permissions_not_granted, Snackbar.LENGTH_LONG);

    // In portrait the snackbar is lifted 75 dp above the bottom edge. For example, at density 2.0
    // the bottom margin is 150 px. The cast relies on the snackbar living in a CoordinatorLayout.
    if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      View snackbarView = snackbar.getView();
      CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
      params.setMargins(0, 0, 0, (int) (75 * getResources().getDisplayMetrics().density));
      snackbarView.setLayoutParams(params);
    }
    snackbar.show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Forwarding the result lets EasyPermissions call onPermissionsGranted, onPermissionsDenied
    // and the @AfterPermissionGranted method.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  /**
   * Builds a one-element list holding this listing's ID as a long, in the form sendFavorite
   * expects.
   */
  private List<Long> favoriteIdList() {
    List<Long> list = new ArrayList<>();
    // Goes through a string to widen the int. For example, 42 becomes "42" and then 42L.
    list.add(Long.parseLong(offerId + ""));
    return list;
  }

  /**
   * Mirrors isFavorite to local storage and, when logged in, to the server as well.
   */
  private void syncFavorite() {
    // Logged-out users keep favourites only locally.
    if (!ChatUtils.isLoggedIn()) {
      FavoriteManager.getInstance().setFavorite(Long.parseLong(offerId + ""), isFavorite, false);
      return;
    }

    // A single sync object carries either the favourite list or the unfavourite list, depending on
    // the new state.
    Favorite.FavoriteListSync favoriteListSync = new Favorite.FavoriteListSync();

    if (isFavorite) {
      favoriteListSync.setFavoriteIds(favoriteIdList());
    } else {
      favoriteListSync.setUnfavoriteIds(favoriteIdList());
    }

    disposables.add(apiService.sendFavorite(favoriteListSync)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new FavoriteSyncConsumer(this), new FavoriteSyncErrorConsumer(this)));

    // The local state is written right after the request is subscribed, without waiting for the
    // server reply, so it reflects isFavorite whether or not the sync succeeds.
    FavoriteManager.getInstance().setFavorite(Long.parseLong(offerId + ""), isFavorite, false);
  }

  /**
   * The order matters. ButterKnife's unbind nulls the bound fields, so the scroll listener must be
   * removed from theParallaxContainer first.
   */
  @Override public void onDestroyView() {
    if (theParallaxContainer != null) {
      theParallaxContainer.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }
    // clear, unlike dispose, leaves the container usable, which the retained instance needs when a
    // new view subscribes again.
    disposables.clear();
    if (unbinder != null) {
      unbinder.unbind();
    }
    // Unregisters from EventBus only if registered, because unregistering an object that was never
    // registered is not allowed.
    if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
      org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
    super.onDestroyView();
  }

  /**
   * Handles the owner actions (edit, delete) and reporting. Delete goes through a confirmation
   * dialog before deleteOffer runs.
   */
  @SuppressWarnings("unused")
  @OnClick({ R.id.edit, R.id.offer_report, R.id.delete }) void onClick(View view) {
    switch (view.getId()) {
      case R.id.edit:
        Intent intent = new Intent(getContext(), NewOfferActivity.class);
        intent.putExtra(NewOfferFragment.EXTRA_OFFER_ID, offerId);
        startActivity(intent);

        trackEvent("Edit", "");
        break;
      case R.id.delete:
        new DialogHelper(true).showConfirmDialog(getContext(), R.string.ask_to_delete, R.string.yes, R.string.no,
            new DeleteConfirmCallback(this), null);
        break;
      case R.id.offer_report:
        // The report dialog gets only the listing ID. The empty tag means it cannot be looked up
        // later by tag.
        ReportDialog.newInstance(offerId).show(getFragmentManager(), "");
        break;
    }
  }

  /**
   * Only request code 101 continues, and only if the user is logged in afterwards. A cancelled
   * login therefore starts no contact lookup.
   */
  @Override public void onActivityResult(final int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode != 101 || !ChatUtils.isLoggedIn()) {
      return;
    }

    // Created lazily and reused, so its isRequesting state can block a second lookup while the
    // first is in flight.
    if (contactRequester == null) {
      contactRequester = new ContactRequester(new ChatContactCallback(this));
    }

    if (!contactRequester.isRequesting()) {
      contactRequester.request(offerId);
    } else {
      OldScreenHelpers.c(getContext(), getString(R.string.please_wait));
    }
  }

    /**
     * Fades the fake toolbar in as the detail scroll view moves, but only for non-owners. The fade
     * reaches full opacity at scrollRatio pixels and stays opaque beyond that.
     */
    static final class ToolbarFadeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
        private OfferViewFragment f;
        ToolbarFadeScrollListener(OfferViewFragment owner) { f = owner; }
        @Override
        public final void onScrollChanged() {
          // Example: with scrollY 150 and scrollRatio 300, alpha is 0.5. That gives (int)127.5 =
          // 127, so the top byte is 0x7F, about half opaque.
          if (f.theParallaxContainer != null && !f.owner) {
            // here we use the concept of parallax view

            float alpha = f.theParallaxContainer.getScrollY() / (float) f.scrollRatio;
            if (f.mFakeToolbar != null) {
              // Adding works like OR here: the colour masked with 0xffffff is below 2^24, so it
              // never carries into the alpha byte.
              int color = f.getResources().getColor(R.color.primary);
              // alpha clamped to 0..255 becomes the top byte, the colour keeps its RGB part
              f.mFakeToolbar.setBackgroundColor((Math.min(255, Math.max(0, (int) (alpha * 255.0F))) << 24)
                  + (color & 0xffffff));
            }
          }
        }
      }

    static final class GlideListener implements com.bumptech.glide.load.c.a.OfferImageListener {
        GlideListener(OfferViewFragment owner) { }
      }

    /**
     * Runs deleteOffer only when the user confirms. Cancelling the dialog does nothing.
     */
    static final class DeleteConfirmCallback extends DialogCallback {
        private OfferViewFragment f;
        DeleteConfirmCallback(OfferViewFragment owner) { super(); f = owner; }
        @Override
        public final void onConfirm() {
          f.deleteOffer();
        }
      }

    static final class SubCategoryTitleCallback implements CategoryDetailsCallback {
        private OfferViewFragment f;
        SubCategoryTitleCallback(OfferViewFragment owner) { f = owner; }
        @Override public final void onDetailsLoaded(CategoryDetails data) {
          // "n/a" is the fallback that stays when the details have no sub category.
          f.subCategoryTitle = "n/a";

          if (data.getParentCategory() != null) {
            data.getParentCategory().getTitle();
          }

          if (data.getCategory() != null) {
            data.getCategory().getTitle();
          }

          // Only the sub category's title is stored, replacing the fallback.
          if (data.getSubCategory() != null) {
            f.subCategoryTitle = data.getSubCategory().getTitle();
          }
        }
      }

    /**
     * Receives the result of the contact lookup started in onActivityResult.
     */
    static final class ChatContactCallback implements ContactCallback {
    	private OfferViewFragment f;

    	ChatContactCallback(OfferViewFragment owner) {
    		f = owner;
    	}

    	@Override
    	public final void onError(RetrofitException error) {
    		// The server's error body supplies the message shown to the user.
    		com.facebook.common.c.OldScreenHelpers.c(f.getContext(), error.getErrorBody(f.getResources()).getMessage());
    	}

    	@Override
    	public final void onUserLoaded(UserJidItem jidItem) {
    		// The chat ID from the lookup is stored before the conversation screen opens.
    		ChatUtils.setUserChatId(jidItem.getUserChatId());
    		// The conversation model is built from the loaded user and the listing's attributes,
    		// and is passed to ConversationPageActivity through its intent.
    		ConferenceModel mockChat = new ConferenceModel(jidItem, (OfferDetailItem) null, OfferUtils.getAttributes(f.getContext(), (OfferDetailItem) null), false);
    		f.startActivity(ConversationPageActivity.newIntent(f.getActivity(), mockChat));
    	}
    }
}
