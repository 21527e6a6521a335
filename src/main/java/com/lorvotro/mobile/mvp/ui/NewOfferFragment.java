/*
 * Runs the form for creating or editing a listing: title, description, phone, user type, category,
 * region, city and neighbourhood, category-specific attribute views, and a grid of images.
 * Location and category pickers return through onActivityResult, which updates the selected values
 * and spinners. A chosen category loads attributes that showAttributes turns into views, and
 * syncAttributeValues reads those views back for validateForm, buildOfferDetail and getOfferJson.
 * Picked images go into the pendingUploads queue, which uploadNextImage drains one call at a time,
 * writing each server key back into its image item. onCreate must run before onCreateView, because
 * injection there supplies the presenter and upload services that the view setup uses.
 */
package com.lorvotro.mobile.mvp.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.navigation.ScreenUtils;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.activities.CategoryActivity;
import com.lorvotro.mobile.activities.LawActivity;
import com.lorvotro.mobile.activities.LocationActivity;
import com.lorvotro.mobile.activities.NewOfferActivity;
import com.lorvotro.mobile.adapters.NewImageAdapter;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.components.CheckBoxLayout;
import com.lorvotro.mobile.components.OnSpinnerClearListener;
import com.lorvotro.mobile.components.OnSpinnerClickListener;
import com.lorvotro.mobile.components.SpacingItemDecoration;
import com.lorvotro.mobile.components.SwitchLayout;
import com.lorvotro.mobile.components.ValidatorEditText;
import com.lorvotro.mobile.components.ValidatorSpinner;
import com.lorvotro.mobile.components.layoutmanagers.GridLayoutManager;
import com.lorvotro.mobile.data.utils.ParcelableUtils;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.dialogs.NoConnectionDialog;
import com.lorvotro.mobile.dialogs.NoConnectionListener;
import com.lorvotro.mobile.dialogs.NoImageDialog;
import com.lorvotro.mobile.dialogs.PostOptionListener;
import com.lorvotro.mobile.feature.details.actions.Action;
import com.lorvotro.mobile.feature.details.actions.SubmitAction;
import com.lorvotro.mobile.feature.intent_image_picker.CameraGalleryChooserDialog;
import com.lorvotro.mobile.feature.intent_image_picker.DeleteImageChooserDialog;
import com.lorvotro.mobile.feature.intent_image_picker.DeleteImageOption;
import com.lorvotro.mobile.feature.intent_image_picker.ImageActionListener;
import com.lorvotro.mobile.feature.intent_image_picker.ImagePicker;
import com.lorvotro.mobile.feature.location.LocationDetector2;
import com.lorvotro.mobile.feature.location.LocationEvent;
import com.lorvotro.mobile.feature.galvelio.GalveLioAction;
import com.lorvotro.mobile.feature.galvelio.GalveLioPresenter;
import com.lorvotro.mobile.feature.galvelio.GalveLioView;
import com.lorvotro.mobile.feature.galvelio.model.GalveLioHelper;
import com.lorvotro.mobile.feature.galvelio.model.GalveLioResponse;
import com.lorvotro.mobile.feature.galvelio.model.PriceRange;
import com.lorvotro.mobile.feature.galvelio.model.RangeType;
import com.lorvotro.mobile.utils.PriceFormatter;
import com.lorvotro.mobile.fragments.ValidationFragment;
import com.lorvotro.mobile.interfaces.OfferFormHost;
import com.lorvotro.mobile.interfaces.OnImageItemListener;
import com.lorvotro.mobile.items.ErrorItem;
import com.lorvotro.mobile.items.NewOfferImageItem;
import com.lorvotro.mobile.items.UploadResponseItem;
import com.lorvotro.mobile.items.mv3.CategoryAttribute;
import com.lorvotro.mobile.items.mv3.ConfigItem;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.items.mv3.PostOfferDetail;
import com.lorvotro.mobile.items.mv3.PostOfferDetailLocal;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.network.ImageUploadService;
import com.lorvotro.mobile.presenter.CategoryAttributeMapper;
import com.lorvotro.mobile.services.ImagePrepareTask;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnimationUtils;
import com.lorvotro.mobile.utils.ConfirmDialogBuilder;
import com.lorvotro.mobile.utils.DraftUtils;
import com.lorvotro.mobile.utils.PermissionUtils;
import com.lorvotro.mobile.utils.QueryStringUtils;
import com.lorvotro.mobile.utils.SessionManager;
import com.lorvotro.mobile.utils.UserSession;
import com.lorvotro.mobile.widgets.OnProgressChangeListener;
import com.lorvotro.mobile.widgets.SSeekbar;
import com.lorvotro.mobile.widgets.SeekbarLabel;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own spinner click and clear listener, image-grid listener, permission callback
 * target, form host and GalveLio view, so all of those callbacks arrive at methods of this class
 * and share its fields.
 */
public class NewOfferFragment extends ValidationFragment implements OnSpinnerClearListener, OnSpinnerClickListener, GalveLioView, OnImageItemListener, OfferFormHost, EasyPermissions.PermissionCallbacks {
    /**
     * Used to record image-handling errors and HTTPS handshake failures during uploads.
     */
    public static final Logger logger = LoggerFactory.getLogger(NewOfferFragment.class);
    /** The listing to edit, as NewOfferActivity reads it from its intent. */
    public static final String EXTRA_OFFER_ID = "OFFER_ID";
    /**
     * Argument-bundle key that newInstance writes and onCreate reads back; its text is the same as
     * EXTRA_OFFER_ID.
     */
    public static String OFFER_ID_KEY = "OFFER_ID";
    /**
     * Argument key for the analytics action; the value read in onCreate becomes the first argument
     * of every Analytics.logEvent call made by logAnalytics.
     */
    private static String ANALYTICS_ACTION_KEY = "ANALYTICS_ACTION";
    /**
     * Injected in onCreate and attached in onCreateView; notifyGalveLio dispatches to it, and
     * results come back through onGalveLioResult.
     */
    @Inject
    public GalveLioPresenter<GalveLioView, GalveLioAction> presenter;
    /**
     * Built in onViewCreated from the bound minimum lengths; each text serves both as the field
     * label and as the error shown when validation fails.
     */
    private String titleMinLengthError;
    private String descMinLengthError;
    private String neighbourhoodError;
    /**
     * Kept true between showLoading and hideLoading; validateForm returns false while it is set,
     * even when every field passes.
     */
    private boolean loading;
    /**
     * Created in onCreate with this fragment as its view; resetAttributeViews calls loadAttributes
     * on it, and the result arrives in showAttributes.
     */
    private CategoryAttributeMapper categoryAttributePresenter;
    private Unbinder unbinder;
    /**
     * Read from the arguments in onCreate and written into the draft JSON by getOfferJson;
     * onCategory resets the image limit only when it is 0.
     */
    private long offerId;
    private String analyticsAction;
    /**
     * Compared against the trimmed title length in validateForm and formatted into
     * titleMinLengthError.
     */
    @BindInt(R.integer.title_min_length)
    int mTitleMinLength;
    /**
     * Compared against the trimmed description length in validateForm and formatted into
     * descMinLengthError.
     */
    @BindInt(R.integer.description_min_length)
    int mDescMinLength;
    @BindView(R.id.offer_name_layout)
    ValidatorEditText mOfferName;
    @BindView(R.id.offer_desc_layout)
    ValidatorEditText mOfferDesc;
    @BindView(R.id.offer_call_layout)
    ValidatorEditText mOfferCall;
    @BindView(R.id.price_layout)
    ValidatorEditText mOfferPrice;
    @BindView(R.id.region_spinner)
    ValidatorSpinner mRegionSpinner;
    @BindView(R.id.city_spinner)
    ValidatorSpinner mCitySpinner;
    @BindView(R.id.category_spinner)
    ValidatorSpinner mCategorySpinner;
    @BindView(R.id.category_hint)
    TextView mCategoryHint;
    @BindView(R.id.company)
    AppCompatRadioButton mCompany;
    @BindView(R.id.person)
    AppCompatRadioButton mPerson;
    @BindView(R.id.list)
    RecyclerView mImagesList;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.inScrollViewLL)
    LinearLayout mRootLayout;
    @BindView(R.id.scroll_View)
    ScrollView mScrollView;
    @BindView(R.id.agreement)
    TextView mAgreement;
    @BindView(R.id.neighbourhood_spinner)
    ValidatorSpinner mNeighbourhoodSpinner;
    @BindView(R.id.neighbourhood_layout)
    ValidatorEditText mNeighbourhoodLayout;
    @BindView(R.id.attribute_layout)
    LinearLayout mAttributeLayout;
    @BindView(R.id.separated_attribute_layout)
    LinearLayout mSeparatedAttributeLayout;
    /**
     * Read again in onConfigurationChanged, because the integer resource can differ between
     * configurations.
     */
    @BindInt(R.integer.new_image_span_count)
    int mSpanCount;
    /**
     * Caps how many images the picker may add and how many images buildOfferDetail passes to
     * setImages.
     */
    @BindInt(R.integer.max_image_count)
    int mMaxImageCount;
    @BindView(R.id.offer_submit)
    TextView submit;
    /**
     * Kept so that a second connection failure does not open another dialog while this one is
     * still visible.
     */
    NoConnectionDialog noConnectionDialog;
    /**
     * The position of the image being replaced.
     */
    private int currentImageIndex; // -1 means a new image is being added!
    /**
     * The selected location levels. onCreateView restores them from preferences, the location
     * results replace them, clearing a spinner nulls them, and validateForm requires region and
     * city to have a non-zero id.
     */
    private FilterItem.Location region;
    private FilterItem.Location city;
    /**
     * Its id and name decide, in updateNeighbourhoodVisibility, whether the neighbourhood spinner
     * or the free-text neighbourhood field is shown.
     */
    private FilterItem.Location district;
    private FilterItem.Category category;
    /**
     * Filled by onLocationEvent when a fix arrives; until then both stay 0 and buildOfferDetail
     * sends "0.0" for each.
     */
    private double latitude = 0, longitude = 0;
    private GridLayoutManager gridLayoutManager;
    /**
     * Set in onCategory for the chosen category chain; when it is non-null, showAttributes hooks
     * monitored attributes to notifyGalveLio and its price attribute to updateRangeTag.
     */
    private ConfigItem.GalveLio galveLio;
    /**
     * The last GalveLio response with margin ranges added, stored by onGalveLioResult;
     * updateRangeTag does nothing while it is null.
     */
    private GalveLioResponse priceRanges;
    @Inject
    ImagePicker imagePicker;
    @Inject
    ImageUploadService imageUploadService;
    /**
     * True while an ImagePrepareTask started from the photo picker is running; the DELETE action
     * is refused during that time.
     */
    boolean uploadingFromPicker = false;
    @Inject
    SessionManager sessionManager;
    /**
     * Guards the upload queue so that at most one upload call runs at a time; every callback path
     * clears it before calling uploadNextImage again.
     */
    AtomicBoolean uploadInProgress = new AtomicBoolean();
    /**
     * Paths already picked through the photo picker, used to reject repeats. The DELETE action
     * removes entries by image index.
     */
    ArrayList<String> selectedPhotoPaths = new ArrayList<>();
    /**
     * Consecutive failures for the image at the head of the queue. The first failure leaves the
     * image queued for another try; the second resets the count to 0, drops the image and marks it
     * failed. A success also resets the count to 0.
     */
    int uploadFailures = 0;
    private LocationDetector2 locationHelper;
    @Inject
    ParcelableUtils offerRepository;
    /**
     * Set once the user chooses to post without images, so validateForm stops showing the no-image
     * dialog.
     */
    boolean noImageConfirmed = false;
    /**
     * Holds the location-update subscription and is cleared in onDestroyView.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * The most recently started upload call; onDestroyView cancels it, and the DELETE action
     * compares against it to cancel an in-flight upload.
     */
    private Call<UploadResponseItem> uploadCall;
    /**
     * Counts HTTPS handshake retries for the fragment's lifetime; after three, a handshake failure
     * is counted like any other failure.
     */
    int sslRetryCount = 0;

    /**
     * Recreated at the start of each validateForm and filled by showFieldError with field name to
     * error text, plus location and category context when any error was recorded.
     */
    private HashMap<String, Object> errorFields;
    /**
     * Attribute values carried over from a draft or from earlier edits. showAttributes prefills
     * its views from this list, syncAttributeValues updates matching entries, and onCategory
     * clears it.
     */
    private ArrayList<CategoryAttribute> categoryAttributes = new ArrayList<>();
    /**
     * The current category's attributes as given to showAttributes; syncAttributeValues copies
     * view values into it before it is sent or saved.
     */
    private List<CategoryAttribute> attributes = new ArrayList<>();
    /**
     * Maps each started upload call to its photo id, so the callbacks, which receive only the
     * call, can find the image they belong to.
     */
    HashMap<Call<UploadResponseItem>, Long> uploadCalls = new HashMap<>();
    /**
     * FIFO of (photo id, local path). The head is the image being uploaded; it is removed only
     * after success, a second failure, cancellation or a missing file.
     */
    ArrayDeque<Pair<Long, String>> pendingUploads = new ArrayDeque<>();
    /**
     * The same list instance is handed to NewImageAdapter in onViewCreated, so changes here are
     * what the grid shows once the adapter is notified.
     */
    ArrayList<NewOfferImageItem> images = new ArrayList<>();

    /**
     * These three handlers are attached in showAttributes only to attributes that galveLio
     * monitors; each one only triggers a new price request.
     */
    private void onCheckChanged(CompoundButton compoundButton, boolean b) {
        notifyGalveLio();
    }

    private void onAttributeClick(View view) {
        notifyGalveLio();
    }

    private void onAttributeTextChanged(ValidatorEditText validatorEditText) {
        notifyGalveLio();
    }

    /**
     * Each picker uses its own request code: 3 region, 4 city, 5 neighbourhood, 2 category.
     * onActivityResult maps these back. Picking a city needs a region, and picking a neighbourhood
     * needs a city; otherwise a message is shown and no picker opens.
     */
    @Override
    public void onSpinnerClick(View spinner) {
        switch (spinner.getId()) {
            case R.id.city_spinner:
                if (region == null) {
                    ScreenUtils.b(getContext(), R.string.first_region);
                } else {
                    openLocationPicker(1, 4);
                }
                break;
            case R.id.category_spinner:
                startActivityForResult(CategoryActivity.createIntent(getContext(), false, 2), 2);
                AnimationUtils.animateTransition(getActivity());
                break;
            case R.id.region_spinner:
                openLocationPicker(0, 3);
                break;
            case R.id.neighbourhood_spinner:
                if (city == null) {
                    ScreenUtils.b(getContext(), R.string.first_city);
                } else {
                    openLocationPicker(2, 5);
                }
                break;
        }
    }

    /**
     * Clearing works downward: clearing the region also clears the city, and clearing the city
     * also clears the neighbourhood. Clearing the category hides both attribute containers and the
     * progress bar and resets the image limit to mMaxImageCount.
     */
    @Override
    public final void onSpinnerClear(View spinner) {
        switch (spinner.getId()) {
            case R.id.category_spinner:
                category = null;
                mAttributeLayout.setVisibility(View.GONE);
                mSeparatedAttributeLayout.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                if (region == null)
                    clearCity();
                updateNeighbourhoodVisibility();
                imageAdapter.setLimit(mMaxImageCount);
                break;
            case R.id.region_spinner:
                region = null;
                mRegionSpinner.reset();
                clearCity();
                break;
            case R.id.city_spinner:
                clearCity();
                break;
            case R.id.neighbourhood_spinner:
                clearNeighbourhood();
                break;
        }
    }

    /**
     * Calls updateNeighbourhoodVisibility after nulling district, so the spinner-or-text choice
     * follows the current city.
     */
    private void clearNeighbourhood() {
        district = null;
        mNeighbourhoodSpinner.reset();
        updateNeighbourhoodVisibility();
    }

    /**
     * The city is nulled before clearNeighbourhood runs, so updateNeighbourhoodVisibility finds no
     * city and hides both neighbourhood views.
     */
    private void clearCity() {
        city = null;
        mCitySpinner.reset();
        clearNeighbourhood();
    }

    /**
     * Returns the stored value of the first entry in categoryAttributes with that id, or null when
     * there is none. For spinners the value is an option id; for switches and checkboxes it is
     * "true" or "false".
     */
    private String getCategoryValue(int attributeId) {
        for (CategoryAttribute attribute : categoryAttributes) {
            if (attribute.getAttributeID() == attributeId) {
                return attribute.getValues();
            }
        }
        return null;
    }

    /**
     * Updates every entry with the id and never adds one, so values for attributes missing from
     * categoryAttributes are not stored here.
     */
    private void setCategoryValue(int attributeId, String value) {
        for (CategoryAttribute attribute : categoryAttributes) {
            if (attribute.getAttributeID() == attributeId) {
                attribute.setValues(value);
            }
        }
    }

    /**
     * Same as setCategoryValue, but on the current attributes list.
     */
    private void setAttributeValue(int attributeId, String value) {
        for (CategoryAttribute attribute : attributes) {
            if (attribute.getAttributeID() == attributeId) {
                attribute.setValues(value);
            }
        }
    }


    /**
     * Binds the views, registers for EventBus events (unregistered in onDestroyView) and restores
     * the last region, city and district from preferences. The spinners are filled only when both
     * region and city were restored; the city's hasChild then decides between the neighbourhood
     * spinner and the free-text field.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_new_offer, container, false);

        unbinder = ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        region = ParcelableUtils.deserialize(Lorvotro.getInstance().getPreferences().getString("LAST_PROVINCE_IN_POST_LISTING", null), FilterItem.Location.CREATOR);
        city = ParcelableUtils.deserialize(Lorvotro.getInstance().getPreferences().getString("LAST_CITY_IN_POST_LISTING", null), FilterItem.Location.CREATOR);
        district = ParcelableUtils.deserialize(Lorvotro.getInstance().getPreferences().getString("LAST_DISTRICT_IN_POST_LISTING", null), FilterItem.Location.CREATOR);

        if (region != null && city != null) {
            mRegionSpinner.setLocations(region, city);
            mCitySpinner.setLocation(city);
            if (city.hasChild()) {
                mNeighbourhoodLayout.setVisibility(View.GONE);
                mNeighbourhoodSpinner.setVisibility(View.VISIBLE);
                if (district != null) {
                    mNeighbourhoodSpinner.setLocation(district);
                }
            } else {
                mNeighbourhoodLayout.setVisibility(View.VISIBLE);
                mNeighbourhoodSpinner.setVisibility(View.GONE);
            }
        }
        // onDestroyView nulls the helper after stopping it, so a recreated view builds a new
        // helper and subscribes again; disposables were cleared at that point.
        if (locationHelper == null) {
            locationHelper = new LocationDetector2(getActivity(), true, false, 100);
            disposables.add(locationHelper.getLocationUpdates()
                    .subscribe(this::onLocationEvent));
        }
        locationHelper.start();
        // Attached here, after injection in onCreate, so presenter callbacks can reach the views
        // bound above.
        presenter.attachView(this);
        return v;
    }

    /**
     * Formats the min-length messages with the bound lengths (a title minimum of 10 yields a
     * message containing 10), sets up the image grid around the shared images list, and registers
     * this fragment for click and clear events on all four spinners.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleMinLengthError = getString(R.string.min_length_error, mTitleMinLength);
        descMinLengthError = getString(R.string.min_length_error, mDescMinLength);
        neighbourhoodError = getString(R.string.invalid_neighbourhood_name);
        mOfferName.setLabel(titleMinLengthError);
        mOfferDesc.setLabel(descMinLengthError);
        mNeighbourhoodLayout.setLabel(neighbourhoodError);
        mOfferCall.setAllowLeadingZero(true);
        // A submit tap only emits a SubmitAction on actionSubject; the subscriber obtained through
        // getPriceSubject decides what happens next.
        submit.setOnClickListener(this::onSubmitClicked);
        int mSpacing = getResources().getDimensionPixelSize(R.dimen.list_item_margin);
        gridLayoutManager = new GridLayoutManager(getContext(), mSpanCount);
        mImagesList.setHasFixedSize(false);
        mImagesList.setNestedScrollingEnabled(false);
        mImagesList.addItemDecoration(new SpacingItemDecoration(mSpacing));
        mImagesList.setLayoutManager(gridLayoutManager);
        // The adapter gets the image limit and span count at creation; setLimit and
        // setItemsWithLimit change the limit later.
        imageAdapter = new NewImageAdapter(getContext(), images, this, mMaxImageCount, mSpanCount);
        mImagesList.setAdapter(imageAdapter);

        mNeighbourhoodSpinner.setOnSpinnerClickListener(NewOfferFragment.this);
        mCategorySpinner.setOnSpinnerClickListener(NewOfferFragment.this);
        mRegionSpinner.setOnSpinnerClickListener(NewOfferFragment.this);
        mCitySpinner.setOnSpinnerClickListener(this);

        mNeighbourhoodSpinner.setOnClearListener(this);
        mCategorySpinner.setOnClearListener(this);
        mRegionSpinner.setOnClearListener(this);
        mCitySpinner.setOnClearListener(this);

        // The phone field is shown only when UserSession has a non-empty mobile number, and it is
        // then prefilled with the contact number; buildOfferDetail falls back to the contact
        // number when the field is hidden.
        String userMobileNumber = UserSession.getMobileNumber();
        if (userMobileNumber != null && !userMobileNumber.equals("")) {
            mOfferCall.setVisibility(View.VISIBLE);
            mOfferCall.setText(UserSession.getContactNumber());
        } else
            mOfferCall.setVisibility(View.GONE);
        // Clears the first-time flag on the first view creation; nothing else in this class reads
        // it.
        if (Lorvotro.getInstance().getPreferences().getBoolean("FIRSTTIME_OFFER", true)) {
            Lorvotro.getInstance().getPreferences().edit().putBoolean("FIRSTTIME_OFFER", false).apply();
        }
    }

    private void onSubmitClicked(View view) {
        actionSubject.onNext(new SubmitAction());
    }

    /**
     * Puts the offer id and analytics action into the arguments that onCreate reads.
     */
    public static NewOfferFragment newInstance(long offerId, String analyticsAction) {
        Bundle args = new Bundle();
        args.putLong(OFFER_ID_KEY, offerId);
        args.putString(ANALYTICS_ACTION_KEY, analyticsAction);
        NewOfferFragment fragment = new NewOfferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injection must come before onCreateView, which uses the presenter. The arguments are
     * expected to be the ones newInstance sets.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getInstance().getComponent().inject(this);
        offerId = getArguments().getLong(OFFER_ID_KEY);
        analyticsAction = getArguments().getString(ANALYTICS_ACTION_KEY);
        categoryAttributePresenter = new CategoryAttributeMapper(this);
    }

    /**
     * Checks the active network first; when there is no context or no connected network, a message
     * is shown and no picker opens. The FilterItem carries the current category and location, so
     * the picker starts from the current choice.
     */
    private void openLocationPicker(int mode, int locationRequest) {
        Context context = getContext();
        boolean hasConnection = false;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            hasConnection = activeNetwork != null &&
                    activeNetwork.isConnected();
        }
        if (!hasConnection) {
            ScreenUtils.a(getContext(), R.string.network_error);
            return;
        }
        FilterItem filterItem = new FilterItem();
        filterItem.setCategory(category);
        filterItem.setProvince(region);
        filterItem.setCity(city);
        filterItem.setDistrict(district);
        startActivityForResult(LocationActivity.createIntent(getContext(), filterItem, mode, true, false, true, false, false), locationRequest);
        AnimationUtils.animateTransition(getActivity());
    }

    /**
     * Builds one view per attribute, giving it the attribute id as its view id, so
     * syncAttributeValues and the GalveLio code can find it again with findViewById. Views are
     * only appended here; resetAttributeViews empties both containers before a new load. Results
     * that arrive after the category was cleared are ignored.
     */
    @Override
    public final void showAttributes(List<CategoryAttribute> attributes, boolean refreshAttributes) {
        hideLoading();
        if (category == null) //category is not selected yet
            return;
        mAttributeLayout.setVisibility(View.VISIBLE);
        mSeparatedAttributeLayout.setVisibility(View.VISIBLE);
        this.attributes = attributes;
        for (CategoryAttribute attribute : this.attributes) {
            ValidatorSpinner spinner;
            ValidatorEditText editText;
            SwitchLayout postSwitch;
            CheckBoxLayout checkBoxLayout;
            // Attributes with a negative id get no view; syncAttributeValues skips the same ids.
            if (attribute.getAttributeID() < 0) {
                continue;
            }
            if (attribute.isSpinner()) {
                spinner = new ValidatorSpinner(getContext());
                spinner.setId(attribute.getAttributeID());
                spinner.setSpinnerText(attribute.getAttributeTitle());
                spinner.setHint(attribute.getAttributeTitle());
                ArrayList<String> spinnerValues = new ArrayList<>();
                int attrPosition = 0;
                // Position 0 of the spinner is its hint, so a stored value equal to the id of the
                // option at index j selects position j + 1. For example, with option ids 7 and 9
                // and stored value "9", the position is 2. With no match it stays 0.
                for (int j = 0; j < attribute.getOptions().size(); j++) {
                    spinnerValues.add(attribute.getOptions().get(j).getOptionValue());
                    String sAttributeValue = getCategoryValue(attribute.getAttributeID());
                    String sOptionId = String.valueOf(attribute.getOptions().get(j).getOptionID());
                    if (!TextUtils.isEmpty(sAttributeValue) && sAttributeValue.equals(sOptionId)) {
                        attrPosition = j + 1;
                    }
                }
                spinner.setOptionsAt(spinnerValues, attrPosition);
                if (galveLio != null) {
                    if (galveLio.shouldMonitorAttribute(attribute)) {
                        spinner.setOnSelectionChangedListener(this::onSpinnerChanged);
                    }
                }
                if (attribute.getIsSeparated()) {
                    mSeparatedAttributeLayout.addView(spinner);
                } else {
                    mAttributeLayout.addView(spinner);
                }
            } else if (attribute.isEditText()) {
                if (attribute.isNumberEditText()) {
                    //number
                    editText = new ValidatorEditText(getContext(), R.layout.layout_validator_edit_text_numeric);
                } else {
                    //text
                    editText = new ValidatorEditText(getContext());
                }
                editText.setId(attribute.getAttributeID());
                editText.setHelperText(attribute.getAttributeTitle());
                // Text attributes are limited to 18 characters; numeric ones use the numeric
                // layout and keep its settings.
                if (!attribute.isNumberEditText()) {
                    editText.resetState();
                    editText.getEditText().setMaxLength(18);
                }
                String sAttributeValue = getCategoryValue(attribute.getAttributeID());
                if (!TextUtils.isEmpty(sAttributeValue) && !attribute.isNumberEditText()) {
                    editText.setText(sAttributeValue);
                } else if (!TextUtils.isEmpty(sAttributeValue)) {
                    // Stored numeric field values must be numeric. Long.parseLong throws
                    // NumberFormatException otherwise, and values of 0 or below are not prefilled.
                    long longValue = Long.parseLong(sAttributeValue);
                    if (longValue > 0)
                        editText.setText(sAttributeValue);
                }

                // A monitored field requests new prices as it changes. The field that galveLio
                // names as its price attribute instead updates the range tag and seekbar as the
                // user types.
                if (galveLio != null) {
                    if (galveLio.shouldMonitorAttribute(attribute)) {
                        editText.setChangeListener(this::onAttributeTextChanged);
                    } else {
                        if (galveLio.getOnAttribute() == attribute.getAttributeID()) {
                            editText.setChangeListener(this::updateRangeTag);
                        }
                    }
                }
                if (attribute.getIsSeparated()) {
                    mSeparatedAttributeLayout.addView(editText);
                } else {
                    mAttributeLayout.addView(editText);
                }

            } else if (attribute.isSwitch()) {
                postSwitch = new SwitchLayout(getContext());
                postSwitch.setId(attribute.getAttributeID());
                String sAttributeValue = getCategoryValue(attribute.getAttributeID());
                // Only the exact text "true" turns the switch on; any other stored text, and no
                // stored value, leaves it off.
                if (!TextUtils.isEmpty(sAttributeValue)) {
                    boolean bChecked = sAttributeValue.equals("true");
                    postSwitch.setSwitchChecked(bChecked);
                } else {
                    postSwitch.setSwitchChecked(false);
                }
                postSwitch.setAttributeTitle(attribute.getAttributeTitle());

                if (galveLio != null) {
                    if (galveLio.shouldMonitorAttribute(attribute)) {
                        postSwitch.setOnClickListener(this::onAttributeClick);
                    }
                }
                if (attribute.getIsSeparated())
                    mSeparatedAttributeLayout.addView(postSwitch);
                else
                    mAttributeLayout.addView(postSwitch);
            } else if (attribute.isCheckbox()) {
                checkBoxLayout = new CheckBoxLayout(getContext());
                AppCompatCheckBox mCheckBox = checkBoxLayout.getCheckBox();
                TextView mCheckboxText = checkBoxLayout.getTitleView();
                checkBoxLayout.setId(attribute.getAttributeID());
                String sAttributeValue = getCategoryValue(attribute.getAttributeID());
                if (!TextUtils.isEmpty(sAttributeValue)) {
                    boolean bChecked = sAttributeValue.equals("true");
                    mCheckBox.setChecked(bChecked);
                } else {
                    mCheckBox.setChecked(false);
                }
                mCheckboxText.setText(attribute.getAttributeTitle());
                if (galveLio != null) {
                    if (galveLio.shouldMonitorAttribute(attribute)) {
                        mCheckBox.setOnCheckedChangeListener(this::onCheckChanged);
                    }
                }
                if (attribute.getIsSeparated())
                    mSeparatedAttributeLayout.addView(checkBoxLayout);
                else
                    mAttributeLayout.addView(checkBoxLayout);
            }
        }
    }

    /**
     * Shows the progress bar and marks loading, which makes validateForm fail until hideLoading
     * runs.
     */
    @Override
    public void showLoading() {
        loading = true;
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading = false;
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onError(int error) {

    }

    /**
     * A resource id of 0 or below gives an empty error text instead of a string lookup.
     */
    private boolean showFieldError(View field, @StringRes int errorRes, String logName) {
        String errorText = errorRes > 0 ? getString(errorRes) : "";
        return showFieldError(field, errorText, logName);
    }

    /**
     * Sets the error on the edit text or spinner, logs the field to analytics and records it in
     * errorFields when logName is non-empty, then scrolls to the field and focuses it. It always
     * returns false, so callers can assign the result straight to their validity flag. A null
     * field does nothing.
     */
    private boolean showFieldError(View field, String error, String logName) {
        if (field == null)
            return false;
        if (field instanceof ValidatorEditText) {
            ((ValidatorEditText) field).setError(error);
        } else if (field instanceof ValidatorSpinner) {
            ((ValidatorSpinner) field).setSpinnerError(error);
        }
        if (!TextUtils.isEmpty(logName)) {
            logError(logName);
            errorFields.put(logName, error);
        }
        mScrollView.scrollTo(0, field.getTop());
        field.requestFocus();
        return false;
    }

    private void logError(String s) {
        logAnalytics("Error", s);
    }

    /**
     * Every event carries analyticsAction as its first argument, so the same field name can be
     * told apart by how the screen was opened.
     */
    private void logAnalytics(String fieldName, String s) {
        Analytics.logEvent(analyticsAction, fieldName, s);
    }

    /**
     * Builds the payload for posting. With the flag true, used by onBackPressed for its "anything
     * changed?" check, phone and coordinates are left out so they do not count as user edits.
     * Local images are the full list, while setImages gets at most mMaxImageCount: with 12 images
     * and a limit of 10, only the first 10. User type is 1 for company and 0 otherwise.
     */
    public final PostOfferDetailLocal buildOfferDetail(boolean isShouldPostListingLog) {
        PostOfferDetailLocal detail = new PostOfferDetailLocal();
        ArrayList<NewOfferImageItem> imageItems = new ArrayList<>();
        for (int i = 0, n = images.size() > mMaxImageCount ? mMaxImageCount : images.size(); i < n; i++) {
            imageItems.add(images.get(i));
        }
        detail.setTitle(mOfferName.getText());
        detail.setDescription(mOfferDesc.getText());
        detail.setUserType(mCompany.isChecked() ? 1 : 0);
        detail.setLocation(region, city, district);
        detail.setRegion(region);
        detail.setLocalImages(images);
        if (!isShouldPostListingLog) {
            if (mOfferCall.getVisibility() == View.GONE) {
                detail.setMobileNumber(UserSession.getContactNumber());
            } else {
                detail.setMobileNumber(mOfferCall.getText());
            }
        }
        if (category != null) {
            detail.setCategoryID(category.getId());
            detail.setCategory(category);
        }
        if (!isShouldPostListingLog) {
            detail.setLongitude(String.valueOf(longitude));
            detail.setLatitude(String.valueOf(latitude));
        }
        // The free-text district name is sent only while that field is visible, that is, when the
        // city has no neighbourhood list.
        if (mNeighbourhoodLayout.getVisibility() == View.VISIBLE) {
            detail.setDistrictName(mNeighbourhoodLayout.getText());
        }
        detail.setImages(imageItems);
        // Must run before attributes are attached, so the payload holds what the views show now
        // rather than the last synced values.
        syncAttributeValues();
        detail.setAttributes(attributes);
        return detail;
    }

    /**
     * Copies each attribute view's state into attributes, looking in the main container first and
     * then in the separated one. Commas are removed from text, so "1,200,000" becomes "1200000". A
     * spinner at position 0 (the hint) leaves the stored value unchanged; position p stores the id
     * of option p - 1. Text and spinner values are also mirrored into categoryAttributes.
     */
    private void syncAttributeValues() {
        if (attributes == null) {
            return;
        }
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i).getAttributeID() < 0)
                continue;
            ValidatorSpinner spinner;
            ValidatorEditText editText;
            SwitchLayout postSwitch;
            CheckBoxLayout checkboxLayout;
            if (attributes.get(i).isEditText()) {
                editText = mAttributeLayout.findViewById(attributes.get(i).getAttributeID());
                if (editText == null)
                    editText = mSeparatedAttributeLayout.findViewById(attributes.get(i).getAttributeID());
                if (editText != null) {
                    String editTextValue = editText.getText();
                    editTextValue = editTextValue.replace(",", "");
                    attributes.get(i).setValues(editTextValue);
                    setCategoryValue(attributes.get(i).getAttributeID(), editTextValue);
                }
            } else if (attributes.get(i).isSpinner()) {
                spinner = mAttributeLayout.findViewById(attributes.get(i).getAttributeID());
                if (spinner == null) {
                    spinner = mSeparatedAttributeLayout.findViewById(attributes.get(i).getAttributeID());
                }
                if (spinner != null) {
                    if (spinner.getSelectedPosition() > 0) {
                        int valueId = (int) attributes.get(i).getOptions().get(spinner.getSelectedPosition() - 1).getOptionID();
                        attributes.get(i).setValues(String.valueOf(valueId));
                        attributes.get(i).setAttributeIndex(spinner.getSelectedPosition() - 1);
                        setCategoryValue(attributes.get(i).getAttributeID(), String.valueOf(valueId));
                    }
                }
            } else if (attributes.get(i).isSwitch()) {
                postSwitch = mAttributeLayout.findViewById(attributes.get(i).getAttributeID());
                if (postSwitch == null)
                    postSwitch = mSeparatedAttributeLayout.findViewById(attributes.get(i).getAttributeID());
                setAttributeValue(attributes.get(i).getAttributeID(), postSwitch.getSwitchValue());
            } else if (attributes.get(i).isCheckbox()) {
                checkboxLayout = mAttributeLayout.findViewById(attributes.get(i).getAttributeID());
                if (checkboxLayout == null)
                    checkboxLayout = mSeparatedAttributeLayout.findViewById(attributes.get(i).getAttributeID());
                setAttributeValue(attributes.get(i).getAttributeID(), "" + checkboxLayout.getCheckBox().isChecked());
            }
        }
    }

    /**
     * Produces the JSON snapshot used for drafts and saved instance state: offer id, text fields,
     * category id and title, the three location objects, local images and local attributes.
     * onViewStateRestored feeds it back through onDetailResponse.
     */
    @Override
    public final String getOfferJson() {
        PostOfferDetailLocal detail = new PostOfferDetailLocal();
        detail.setId(offerId);
        detail.setTitle(mOfferName.getText());
        detail.setMobileNumber(mOfferCall.getText());
        detail.setDescription(mOfferDesc.getText());
        FilterItem.Category cat = new FilterItem.Category();
        if (category != null) {
            cat.setId(category.getId());
            cat.setTitle(category.getTitle());
        }
        detail.setCategory(cat);
        detail.setRegion(region);
        detail.setCity(city);
        detail.setDistrict(district);
        detail.setLocalImages(images);
        syncAttributeValues();
        detail.setLocalAttributes(attributes);
        return detail.toJson();
    }

    /**
     * Fails any required attribute with a positive id and an empty value. Because showFieldError
     * always returns false, one failing attribute leaves the result false. The error view is
     * looked up in mAttributeLayout.
     */
    private boolean validateAttributes() {
        boolean valid = true;
        for (int i = 0; i < attributes.size(); i++) {
            CategoryAttribute attribute = attributes.get(i);
            int attributeId = attribute.getAttributeID();
            if (attributeId > 0 && attribute.isRequired() && TextUtils.isEmpty(attribute.getValues())) {
                String error = getString(R.string.attribute_error, attribute.getAttributeTitle());
                String attributeTitle = attribute.getAttributeTitle();
                valid = showFieldError(mAttributeLayout.findViewById(attributeId), error, attributeTitle);
            }
        }
        return valid;
    }

    /**
     * Runs every check, so each failing field is marked, not only the first one; because
     * showFieldError scrolls on each call, the last failing field in this order decides where the
     * screen ends up. Image upload state, the loading flag and the no-image dialog are checked
     * after the field checks.
     */
    public final boolean validateForm() {
        errorFields = new HashMap<>();
        syncAttributeValues();
        boolean validity = true;

        //check min length description
        if (TextUtils.getTrimmedLength(mOfferDesc.getText()) < mDescMinLength) {
            showFieldError(mOfferDesc, descMinLengthError, "Description");
            validity = false;
        }
        if (!validateAttributes())
            validity = false;
        boolean nh = true;
        // A neighbourhood is required only when the chosen city has child districts; otherwise nh
        // stays true.
        if (city != null && city.hasChild()) {
            nh = (district != null);
        }
        if (!nh)
            nh = showFieldError(mNeighbourhoodSpinner, R.string.force_offer_neighbourhood, "Neighbourhood");
        if (!nh) {
            validity = false;
        }
        // A non-empty free-text neighbourhood must match the character pattern; an empty one
        // passes.
        if (mNeighbourhoodLayout.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(mNeighbourhoodLayout.getText())) {
                if (!mNeighbourhoodLayout.getText().matches("^([0-9\\u0600-\\u06FF\\uFB8A\\u067E\\u0686\\u06AF]+\\s?)+$")) {
                    if (!showFieldError(mNeighbourhoodLayout, R.string.invalid_neighbourhood_name, "Neighbourhood"))
                        validity = false;
                }
            }
        }
        // City, region and category each need a non-null selection with a non-zero id.
        boolean c = city != null && city.getId() != null && city.getId() != 0;
        if (!c)
            c = showFieldError(mCitySpinner, R.string.force_offer_city, "City");
        if (!c) {
            validity = false;
        }
        boolean r = region != null && region.getId() != null && region.getId() != 0;
        if (!r)
            r = showFieldError(mRegionSpinner, R.string.force_offer_region, "Region");
        if (!r) {
            validity = false;
        }
        boolean k = category != null && category.getId() != 0;
        if (!k)
            k = showFieldError(mCategorySpinner, R.string.force_offer_category, "Category");
        if (!k) {
            validity = false;
        }
        //check title min length
        boolean titleValidation = true;

        if (TextUtils.getTrimmedLength(mOfferName.getText()) < mTitleMinLength) {
            showFieldError(mOfferName, titleMinLengthError, "Title");
            titleValidation = false;
        }
        if (!titleValidation) {
            validity = false;
        }
        if (!validity) {

            ScreenUtils.b(getContext(), R.string.check_fields);

        }
        // An image in error blocks submission and is recorded in errorFields; otherwise any image
        // still without a key, meaning it is still queued or uploading, blocks submission without
        // an errorFields entry.
        if (hasImageError()) {
            errorFields.put("Image", R.string.images_uploading_error);
            validity = false;
        } else if (hasPendingImages()) {
            validity = false;
        }

        // Location and category context is attached only when some error was recorded, so the
        // analytics record shows what was selected when validation failed.
        if (errorFields.size() > 0) {
            if (category != null && category.getId() > 0) {
                errorFields.put("CategoryID", "" + category.getId());
                errorFields.put("Category", category.getTitle());
            }
            if (district != null) {
                errorFields.put("Neighbourhood", district.getName());
            }
            if (city != null) {
                errorFields.put("City", city.getName());
            }
            if (region != null) {
                errorFields.put("Region", region.getName());
            }
        }
        if (!validity || loading)
            return false;
        // With no images, the first attempt shows a dialog and returns false. Choosing to post
        // anyway sets noImageConfirmed and calls postOffer on the hosting NewOfferActivity;
        // choosing to add images opens the picker in add mode.
        if (images.size() == 0 && !noImageConfirmed) {
            NoImageDialog dialog = new NoImageDialog();
            dialog.setListener(new PostOptionListener() {
                @Override
                public void onPostWithoutImage() {
                    noImageConfirmed = true;
                    ((NewOfferActivity) getActivity()).postOffer();
                }

                @Override
                public void onAddImage() {
                    onAddImageClick();
                }
            });
            dialog.show(getChildFragmentManager(), "");
            return false;
        }
        return true;
    }

    /**
     * Removes old attribute views before loading, because showAttributes only appends. Without a
     * category the containers stay empty.
     */
    private void resetAttributeViews() {
        mAttributeLayout.removeAllViews();
        mSeparatedAttributeLayout.removeAllViews();
        if (category != null) {
            //gets offer category attributes
            categoryAttributePresenter.loadAttributes(category.getId(), 0, 2, false);
        }
    }

    /**
     * Opens the terms screen unless the fragment is detached.
     */
    @OnClick(R.id.agreement)
    public void onAgreement() {
        if (getActivity() == null) return;
        Intent intent = new Intent(getActivity(), LawActivity.class);
        startActivity(intent);
    }

    /**
     * Fills the form from a detail delivered by EventBus or rebuilt from saved state. A null
     * detail shows an error and finishes the activity. Location objects are rebuilt from id and
     * name only. A non-zero owner id disables the category spinner and shows the hint explaining
     * why.
     */
    @Subscribe
    public void onDetailResponse(PostOfferDetailLocal detail) {
        if (detail == null) {
            ScreenUtils.a(getContext(), R.string.error_happened);
            getActivity().finish();
            return;
        }

        if (detail.getUserType() == 0) {
            mPerson.setChecked(true);
        } else {
            mCompany.setChecked(true);
        }

        mOfferName.setText(detail.getTitle());
        if (!TextUtils.isEmpty(detail.getMobileNumber())) {
            mOfferCall.setText(detail.getMobileNumber());
        } else {
            mOfferCall.setText(UserSession.getContactNumber());
        }

        mOfferDesc.setText(detail.getDescription());
        // Only id and title are kept, so parent information is not available for this category
        // afterwards.
        category = new FilterItem.Category(detail.getCategory().getId(), detail.getCategory().getTitle());
        if (detail.getRegion() != null && detail.getRegion() != null) {
            region = new FilterItem.Location(detail.getRegion().getId(), detail.getRegion().getName());
        } else region = null;
        if (detail.getCity() != null && detail.getCity().getId() != null) {
            city = new FilterItem.Location(detail.getCity().getId(), detail.getCity().getName());
        } else city = null;
        if (detail.getDistrict() != null && detail.getDistrict().getId() != null) {
            district = new FilterItem.Location(detail.getDistrict().getId(), detail.getDistrict().getName());
        } else district = null;
        mCitySpinner.setLocation(city);
        mRegionSpinner.setLocations(region, city);
        mCategorySpinner.setCategory(category);
        // The neighbourhood spinner shows the district when the city has child districts or a
        // district object exists; otherwise a stored free-text name goes into the text field.
        if ((city != null && city.hasChild()) || district != null) {
            mNeighbourhoodSpinner.setLocation(district);
        } else if (!TextUtils.isEmpty(detail.getDistrictName())) {
            mNeighbourhoodLayout.setText(detail.getDistrictName());
        }

        boolean isCreating = detail.getOwnerId() == 0;
        mCategorySpinner.setEnabled(isCreating);
        mCategoryHint.setVisibility(isCreating ? View.GONE : View.VISIBLE);
        updateNeighbourhoodVisibility();

        // Images with a server key or a local file are kept; those without a key are queued again
        // below. The limit grows to the kept count when it exceeds mMaxImageCount, so none are
        // hidden.
        if (detail.getLocalImages() != null) {
            images.clear();
            for (NewOfferImageItem item : detail.getLocalImages()) {
                if (item.getKey() != null || item.getLocalPath() != null) images.add(item);
            }
            int limit = mMaxImageCount;
            if (images.size() > limit) {
                limit = images.size();
            }
            imageAdapter.setItemsWithLimit(images, limit);
        }

        // Re-queues, in list order, each image that has a local file but no server key, so an
        // upload cut short by a restore resumes.
        for (int i = 0, n = images.size(); i < n; i++) {
            NewOfferImageItem image = images.get(i);
            if (image.getKey() == null && image.getLocalPath() != null) {
                enqueueUpload(image.getId(), image.getLocalPath());
            }
        }

        // A restored list without a primary image gets its first image marked primary.
        ensurePrimaryImage();

        List<CategoryAttribute> attributeList = detail.getLocalAttributes();
        for (CategoryAttribute attribute : attributeList) {
            //rejects all attributes with no set value! even if they are required!
            if (attribute.getValues() != null)
                categoryAttributes.add(attribute);
        }
        // Attribute views are rebuilt only when the category has a non-empty title; the stored
        // values collected just above then prefill them.
        if (category != null && category.getTitle() != null && !category.getTitle().equals("")) {
            resetAttributeViews();
        }
    }

    /**
     * Shows the first server message for each field that came back with errors; location errors
     * appear on the region spinner.
     */
    @Subscribe
    public void onError(ErrorItem error) {
        if (error.getErrors().getName() != null) {
            showFieldError(mOfferName, error.getErrors().getName().get(0), "Name");
        }
        if (error.getErrors().getDescription() != null) {
            showFieldError(mOfferDesc, error.getErrors().getDescription().get(0), "Description");
        }
        if (error.getErrors().getCategory() != null) {
            showFieldError(mCategorySpinner, error.getErrors().getCategory().get(0), "Category");
        }
        if (error.getErrors().getLocation() != null) {
            showFieldError(mRegionSpinner, error.getErrors().getLocation().get(0), "Location");
        }
    }

    /**
     * When no image is primary, the first one becomes primary; an empty list is left as it is.
     * With images [a, b] and neither primary, a becomes primary.
     */
    final void ensurePrimaryImage() {
        if (images.size() == 0) {
            return;
        }

        boolean primaryExists = false;
        for (NewOfferImageItem image : images) {
            if (image.isPrimary()) {
                primaryExists = true;
                break;
            }
        }

        if (!primaryExists) {
            images.get(0).setPrimary(true);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true only when write access to storage is already granted. Otherwise it starts the
     * request with the rationale and returns false, and the caller stops. For request code 1, the
     * AfterPermissionGranted annotation on openImagePicker runs it again once access is granted.
     */
    private boolean requestStoragePermission(int requestCode, int rationale) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            return true;
        } else {
            PermissionUtils.requestPermissions(this, getString(rationale),
                    R.string.ok, R.string.cancel, requestCode, perms);
            return false;
        }
    }

    /**
     * Chooses which neighbourhood input to show. A city with child districts shows the spinner. A
     * city with no district, a district without an id, or a district with id 0 shows the text
     * field. A district with a non-zero id and a name marks the city as having children and shows
     * the spinner. With no city, both are hidden.
     */
    private void updateNeighbourhoodVisibility() {
        if (city != null && city.hasChild()) {
            mNeighbourhoodSpinner.setVisibility(View.VISIBLE);
            mNeighbourhoodLayout.setVisibility(View.GONE);
            return;
        }
        if (city != null && (district == null || district.getId() == null)) {
            mNeighbourhoodSpinner.setVisibility(View.GONE);
            mNeighbourhoodLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (city != null && district != null) {
            if (district.getId() == 0 && !TextUtils.isEmpty(district.getName())) {
                mNeighbourhoodSpinner.setVisibility(View.GONE);
                mNeighbourhoodLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (district.getId() == 0 && TextUtils.isEmpty(district.getName())) {
                mNeighbourhoodSpinner.setVisibility(View.GONE);
                mNeighbourhoodLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (district.getId() != 0 && !TextUtils.isEmpty(district.getName())) {
                city.setHasChild(true);
                mNeighbourhoodSpinner.setVisibility(View.VISIBLE);
                mNeighbourhoodLayout.setVisibility(View.GONE);
            }
            return;
        }
        mNeighbourhoodSpinner.setVisibility(View.GONE);
        mNeighbourhoodLayout.setVisibility(View.GONE);
    }

    /**
     * Sets currentImageIndex to -1, the add-mode marker that isAddingImages and addUploadedImages
     * check.
     */
    @Override
    public final void onAddImageClick() {
        currentImageIndex = -1;
        openImagePicker();
    }

    /**
     * Works out how many images may be picked: the free slots when adding (limit 10 with 7 images
     * gives 3), and exactly 1 when replacing. Adding with no free slots does nothing. The count
     * limits only the photo-picker path; the chooser path hands the choice to imagePicker.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(1)
    final void openImagePicker() {
        int rationale = R.string.permission_gallery_rationale;
        if (!requestStoragePermission(1, rationale)) {
            return;
        }
        int maxCount = mMaxImageCount - images.size();
        if (maxCount <= 0 && isAddingImages()) {
            return;
        }

        // replacing one image is allowed
        if (!isAddingImages()) {
            maxCount = 1;
        }

        FragmentManager fm = getFragmentManager();
        NewOfferActivity activity = (NewOfferActivity) getActivity();
        if (fm != null && activity != null) {

            if (UserSession.isIntentPickerEnabled()) {
                CameraGalleryChooserDialog dialog = new CameraGalleryChooserDialog();
                dialog.setArguments(new Bundle());
                dialog.showChooser(fm, imageOption -> {
                    switch (imageOption) {
                        case GALLERY:
                            if (getActivity() != null) {
                                imagePicker.openGallery(NewOfferFragment.this, true);
                            }
                            break;
                        case CAMERA:
                            if (getActivity() != null) {
                                imagePicker.openCamera(NewOfferFragment.this);
                            }
                            break;
                    }
                });
            } else {
                Intent intent = new me.iwf.photopicker.PhotoPicker.PhotoPickerBuilder().setPhotoCount(maxCount).setShowCamera(true).setShowGif(true).setPreviewEnabled(false).getIntent(activity);
                // Request code 233 is handled by its own case in onActivityResult.
                startActivityForResult(intent, 233);
            }
        }
    }

    /**
     * True when currentImageIndex is -1; any other value is the position of the image being
     * replaced.
     */
    private boolean isAddingImages() {
        return currentImageIndex == -1;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSpanCount = getResources().getInteger(R.integer.new_image_span_count);
        gridLayoutManager.setSpanCount(mSpanCount);
    }

    /**
     * Ignores cancelled results and results that arrive after detaching. imagePicker.handleResult
     * is asked first with the current image count; when it returns a stream and the intent picker
     * is on, each prepared image is delivered on the main thread. Otherwise the request code
     * selects photo-picker, location or category handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || getContext() == null) {
            return;
        }

        Observable<Pair<String, Long>> uploader = imagePicker.handleResult(getContext(), requestCode, resultCode, data, images.size());
        if (uploader != null && UserSession.isIntentPickerEnabled()) {
            uploader
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::handleUploadResult, this::handleUploadError);

        } else {
            switch (requestCode) {
                case 233:
                    if (data == null)
                        break;
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ArrayList<String> newPhotos = new ArrayList<>();
                    // Paths picked before show a message and are skipped; new ones are recorded so
                    // they are caught next time.
                    for (int i = 0; i < photos.size(); i++) {
                        if (selectedPhotoPaths.contains(photos.get(i))) {
                            ScreenUtils.b(getActivity(), R.string.repetitious_pic);
                        } else {
                            selectedPhotoPaths.add(photos.get(i));
                            newPhotos.add(photos.get(i));
                        }
                    }
                    String[] NewOfferPhotos = new String[newPhotos.size()];
                    newPhotos.toArray(NewOfferPhotos);

                    // Each progress value is a (path, id) pair that becomes a grid item and a
                    // queued upload; uploadingFromPicker stays true until the task finishes, which
                    // blocks deletions meanwhile.
                    ImagePrepareTask task = new ImagePrepareTask(isAddingImages()) {
                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            uploadingFromPicker = false;
                        }

                        @Override
                        protected void onProgressUpdate(Pair<String, Long>[] values) {
                            super.onProgressUpdate(values);
                            addUploadedImages(values);
                        }
                    };
                    uploadingFromPicker = true;
                    task.execute(NewOfferPhotos);

                    break;
                case 3:
                    onSubmitLocation(data, 1);
                    break;
                case 4:
                    onSubmitLocation(data, 2);
                    break;
                case 5:
                    onSubmitLocation(data, 3);
                    break;
                case 2:
                    onCategory(data);
                    break;
            }
        }
    }

    /**
     * Mode 1 applies a province pick, mode 2 a city pick, and mode 3 applies province, city and
     * district from the same result. The analytics value joins the chosen names with colons; for
     * example, mode 2 with province P and city C logs "P:C".
     */
    private void onSubmitLocation(Intent data, int mode) {
        String filters = data.getStringExtra("FILTER_ITEM");
        FilterItem filterItem = FilterItem.newFuckedUpInstance(filters);
        switch (mode) {
            case 1:
                onProvince(filterItem);
                break;
            case 2:
                onCity(filterItem);
                break;
            case 3:
                onProvince(filterItem);
                onCity(filterItem);
                onDistrict(filterItem);
                break;
        }
        String region = "";
        switch (mode) {
            case 1:
                region = filterItem.getProvince() != null ? filterItem.getProvince().getName() : null;
                break;
            case 2:
                region = (filterItem.getProvince() == null ? "" : filterItem.getProvince().getName()) + ":"
                        + (filterItem.getCity() == null ? "" : filterItem.getCity().getName());
                break;
            case 3:
                region = (filterItem.getProvince() == null ? "" : filterItem.getProvince().getName()) + ":"
                        + (filterItem.getCity() == null ? null : filterItem.getCity().getName()) + ":"
                        + (filterItem.getDistrict() == null ? "" : filterItem.getDistrict().getName());
                break;
        }
        logAnalytics("PostRegion", region);
    }

    /**
     * Wraps the single result so both picker paths share addUploadedImages.
     */
    private void handleUploadResult(Pair<String, Long> pair) throws Exception {
        Pair<String, Long>[] pairs = new Pair[1];
        pairs[0] = pair;
        addUploadedImages(pairs);
    }

    private void handleUploadError(Throwable throwable) throws Exception {
        ScreenUtils.a(getContext(), R.string.error_happened);
        logger.log("Cannot handle image", throwable);
    }

    /**
     * Each pair is (local path, photo id). In add mode the image is appended and the adapter
     * refreshed; in replace mode the adapter updates the item at currentImageIndex. Either way a
     * primary is ensured and the file is queued for upload.
     */
    private void addUploadedImages(Pair<String, Long>[] pairs) {
        for (Pair<String, Long> pair : pairs) {
            long photoId = pair.second;
            String path = pair.first;
            if (isAddingImages()) {
                images.add(new NewOfferImageItem(photoId, path));
                imageAdapter.setItems(images);
            } else if (images.size() != 0) {
                imageAdapter.updateItem(currentImageIndex, photoId, path);
                imageAdapter.notifyDataSetChanged();
            }

            ensurePrimaryImage();
            enqueueUpload(photoId, path);
        }
    }

    /**
     * The spinner shows the district only when the current city has child districts; visibility is
     * then recomputed and the district saved as the last one used.
     */
    private void onDistrict(FilterItem filterItem) {
        mNeighbourhoodSpinner.setSpinnerError(null);
        mNeighbourhoodSpinner.reset();
        district = filterItem.getDistrict();
        if (city != null && city.hasChild()) {
            if (district != null) {
                mNeighbourhoodSpinner.setLocation(district);
            }
        }
        updateNeighbourhoodVisibility();
        UserSession.saveLastDistrict(ParcelableUtils.serialize(filterItem.getDistrict()));
    }

    /**
     * A city pick also sets the region from the result, clears any old neighbourhood, then applies
     * whatever district the result carries, which may be null.
     */
    private void onCity(FilterItem filterItem) {
        mCitySpinner.setSpinnerError(null);
        region = filterItem.getProvince();
        city = filterItem.getCity();
        mRegionSpinner.setLocations(region, city);
        clearNeighbourhood();
        onDistrict(filterItem);
        UserSession.saveLastCity(ParcelableUtils.serialize(filterItem.getCity()));
    }

    /**
     * Applies region and city, then calls onCity, which in turn calls onDistrict, so one province
     * pick updates all three levels and saves them in the order district, city, province.
     */
    private void onProvince(FilterItem filterItem) {
        mRegionSpinner.setSpinnerError(null);
        region = filterItem.getProvince();
        city = filterItem.getCity();
        mRegionSpinner.setLocations(region, city);
        onCity(filterItem);
        UserSession.saveLastProvince(ParcelableUtils.serialize(filterItem.getProvince()));
    }

    /**
     * The chosen category replaces the old one, whose stored attribute values are dropped.
     * GalveLio is looked up by the ids of the category and all its parents; for category 45 under
     * 12 under 1 the set is {45, 12, 1}. Attribute views are then reloaded for the new category.
     */
    private void onCategory(Intent data) {
        String categoryItemString = data.getStringExtra("CATEGORY_ITEM");
        //Category ids of offer may have changed. The old attribute values are no more valid.
        categoryAttributes.clear();

        category = FilterItem.Category.newInstance(categoryItemString);
        mCategorySpinner.setSpinnerError(null);
        mCategorySpinner.setCategory(category);
        Set<Integer> categoryIds = new HashSet<>();
        FilterItem.Category parent = category;
        while (parent != null) {
            categoryIds.add(parent.getId());
            parent = parent.getParent();
        }
        List<Integer> ids = new ArrayList<>(categoryIds);
        galveLio = Lorvotro.getInstance().getGalveLio(ids);
        // The image limit is reset only for a new listing; when editing, the limit set in
        // onDetailResponse is kept.
        if (offerId == 0) {
            imageAdapter.setLimit(mMaxImageCount);
        }
        logAnalytics("PostCategory", category.getTitle());
        resetAttributeViews();
    }

    /**
     * Starts uploading the head of the queue unless a call is already running. The flag is set
     * inside the synchronized block before the queue is checked, so two calls cannot both start,
     * and each early return clears it again. The head is only peeked at, so a failed attempt
     * retries the same image.
     */
    final void uploadNextImage() {
        synchronized (uploadInProgress) {
            if (uploadInProgress.get())
                return;

            uploadInProgress.set(true);
        }

        if (pendingUploads.isEmpty()) {
            uploadInProgress.set(false);
            return;
        }

        Pair<Long, String> pendingImage = pendingUploads.peekFirst();
        if (pendingImage == null) {
            uploadInProgress.set(false);
            return;
        }
        // When the file is missing, the head is dropped and marked failed, and the next one starts.
        File file = new File(pendingImage.second);
        if (file.exists()) {
            Map<String, RequestBody> map = new HashMap<>();

            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);

            // Embedding the file name in the part key makes Retrofit write it into the part's
            // content disposition, so the server receives the original file name.
            map.put("photo\"; filename=\"" + file.getName() + "\"", fileBody);

            uploadCall = imageUploadService.uploadOfferImage(map);
            uploadCalls.put(uploadCall, pendingImage.first);
            uploadCall.enqueue(new Callback<UploadResponseItem>() {
                @Override
                public void onResponse(Call<UploadResponseItem> call, Response<UploadResponseItem> response) {
                    long photoId = uploadCalls.get(call);
                    uploadInProgress.set(false);
                    if (response.isSuccessful()) {
                        uploadFailures = 0;
                        if (!pendingUploads.isEmpty() && pendingUploads.peekFirst().first == photoId) {
                            pendingUploads.pop();
                        }

                        uploadNextImage();
                        applyUploadResponse(response.body(), (int) photoId);
                        return;
                    }
                    // With the counter at 0, the first failure leaves the image at the head to be
                    // tried again; the second removes it and marks it failed with a message.
                    uploadFailures++;
                    if (uploadFailures > 1) {
                        uploadFailures = 0;
                        if (!pendingUploads.isEmpty() && pendingUploads.peekFirst().first == photoId) {
                            pendingUploads.pop();
                        }
                        markUploadFailed((int) photoId, true);
                    }
                    uploadNextImage();
                }

                @Override
                public void onFailure(Call<UploadResponseItem> call, Throwable t) {
                    boolean isConnectionError;
                    uploadInProgress.set(false);
                    if (t instanceof SSLHandshakeException && sslRetryCount < 3) {
                        sslRetryCount++;
                        uploadNextImage();
                        logger.log("Https failed", t);
                        return;
                    }
                    long photoId = uploadCalls.get(call);
                    if (call.isCanceled()) {
                        if (!pendingUploads.isEmpty() && pendingUploads.peekFirst().first == photoId) {
                            pendingUploads.pop();
                        }
                        uploadNextImage();
                        return;
                    }
                    uploadFailures++;
                    if (uploadFailures > 1) {
                        uploadFailures = 0;
                        if (!pendingUploads.isEmpty() && pendingUploads.peekFirst().first == photoId) {
                            pendingUploads.pop();
                        }
                        isConnectionError = t instanceof IOException;
                        markUploadFailed((int) photoId, !isConnectionError);
                        if (isConnectionError) {
                            // The dialog is shown only while the fragment is user-visible and no
                            // such dialog is showing. Retry re-queues every image in error. The
                            // IllegalStateException that showing a dialog can raise after state
                            // has been saved is swallowed.
                            if (getUserVisibleHint()) {
                                if (noConnectionDialog == null || !noConnectionDialog.isVisible()) {
                                    noConnectionDialog = NoConnectionDialog.newInstance(false, false);
                                    noConnectionDialog.setListener(new NoConnectionListener() {
                                        @Override
                                        public void onRetry() {
                                            for (NewOfferImageItem item : images) {
                                                if (item.isError()) {
                                                    item.setError(false);
                                                    enqueueUpload(item.getId(), item.getLocalPath());
                                                }
                                            }
                                            imageAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                    try {
                                        noConnectionDialog.show(getChildFragmentManager(), "");
                                    } catch (IllegalStateException ignore) {

                                    }
                                }
                            }
                        }
                    }
                    uploadNextImage();
                }
            });
        } else {
            // A missing file cannot be uploaded, so its entry is removed right away, marked failed
            // with a message, and the next upload starts.
            pendingUploads.pollFirst();
            uploadInProgress.set(false);
            markUploadFailed(pendingImage.first.intValue(), true);
            uploadNextImage();
        }
    }

    /**
     * Ids are compared as int on both sides. Only the first matching image gets the key and loses
     * its error flag.
     */
    public final void applyUploadResponse(UploadResponseItem response, int photoId) {
        for (NewOfferImageItem image : images) {
            if ((int) image.getId() == photoId) {
                image.setKey(response.getKey());
                image.setError(false);
                imageAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The message shows a 1-based position, so the third image appears as 3. A detached fragment
     * makes getString throw IllegalStateException, which is caught here.
     */
    public final void markUploadFailed(int photoId, boolean showMessage) {
        try {
            int position = 0;
            for (NewOfferImageItem image : images) {
                position++;
                if ((int) image.getId() == photoId) {
                    image.setError(true);
                    imageAdapter.notifyDataSetChanged();
                    if (showMessage) {
                        ScreenUtils.a(getContext(), getString(R.string.failure_upload_image2, position));
                    }
                    logError(getString(R.string.failure_upload_image2, position));
                    return;
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * SHOW_DELETE is true only for images in error. The chosen action arrives at
     * imagePickerListener with this index.
     */
    @Override
    public final void onImageClick(int imageIndex) {
        boolean showDelete = images.get(imageIndex).isError();
        DeleteImageChooserDialog dialog = new DeleteImageChooserDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", imageIndex);
        bundle.putBoolean("SHOW_DELETE", showDelete);
        dialog.setArguments(bundle);
        dialog.showChooser(getFragmentManager(), imagePickerListener);
    }

    /**
     * GALLERY opens the picker in whatever mode currentImageIndex is in. UPLOAD clears the error
     * and re-queues the image. PRIMARY leaves exactly one primary image.
     */
    private ImageActionListener imagePickerListener = new ImageActionListener() {
        @Override
        public final void onAction(DeleteImageOption option) {
            switch (option) {
                case GALLERY:
                    openImagePicker();
                    break;
            }
        }

        @Override
        public final void onAction(DeleteImageOption option, int imageIndex) {
            switch (option) {
                case UPLOAD:
                    NewOfferImageItem item = images.get(imageIndex);
                    item.setError(false);
                    enqueueUpload(item.getId(), item.getLocalPath());
                    imageAdapter.notifyDataSetChanged();
                    break;
                case PRIMARY:
                    for (NewOfferImageItem i : images) {
                        i.setPrimary(false);
                    }
                    images.get(imageIndex).setPrimary(true);
                    imageAdapter.setItems(images);

                    break;
                // Refused while picker images are still being prepared. Removing from
                // pendingUploads relies on Pair equality of id and path. When the image was not
                // queued, its in-flight call is cancelled if it is the current one; the cancel
                // branch of onFailure then drops the head. A deleted primary passes the role to
                // the first image.
                case DELETE:
                    boolean primaryDeleted;
                    if (uploadingFromPicker) {
                        ScreenUtils.b(getActivity(), R.string.delete_denied);
                    } else {
                        if (imageIndex >= 0 && imageIndex < selectedPhotoPaths.size())
                            selectedPhotoPaths.remove(imageIndex);
                        boolean LastImageUploaded = pendingUploads.remove(new Pair<>(images.get(imageIndex).getId(), images.get(imageIndex).getLocalPath()));
                        //remove upload task from call queue
                        for (Map.Entry<Call<UploadResponseItem>, Long> entry : uploadCalls.entrySet()) {
                            if (!LastImageUploaded && entry.getValue().longValue() == images.get(imageIndex).getId()) {
                                if (entry.getKey() == uploadCall && entry.getKey().isExecuted()) {
                                    entry.getKey().cancel();
                                    uploadInProgress.set(false);
                                    uploadNextImage();
                                    break;
                                }
                            }
                        }
                        primaryDeleted = images.get(imageIndex).isPrimary();
                        images.remove(imageIndex);
                        imageAdapter.setItems(images);
                        if (primaryDeleted) {
                            ensurePrimaryImage();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public final void onPermissionDenied(int requestCode) {
        ScreenUtils.b(getContext(), R.string.permissions_not_granted);
    }

    /**
     * Passes the result to EasyPermissions so that its AfterPermissionGranted handling and the
     * denial callback run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Parses both sides with Gson so that key order and formatting do not affect the comparison. A
     * form equal to an empty PostOfferDetail closes at once. Otherwise a dialog offers leaving,
     * staying or saving a draft, handled by ExitDialogListener.
     */
    @Override
    public final void onBackPressed() {
        com.google.gson.JsonParser gson = new com.google.gson.JsonParser();
        if (gson.parse(buildOfferDetail(true).toJson(true).toString()).equals(gson.parse(new PostOfferDetail().toJsonString(true)))
                ) {
            clearFields();
            getActivity().finish();
            return;
        }
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(true);
        builder.show(getContext(), getString(R.string.changes_not_saved), getString(R.string.exit_ensure_message), getString(R.string.yes), getString(R.string.no), getString(R.string.save_draft),
                new ExitDialogListener(this));
    }

    final void clearFields() {
        mOfferName.setError((String) null);
        mOfferDesc.setError((String) null);
        mOfferName.setError((String) null);
    }

    /**
     * Returns false when storage access is not yet granted (a request with code 6 is started
     * instead) or when DraftUtils fails to save the JSON for the current user.
     */
    boolean saveDraft() {
        if (requestStoragePermission(6, R.string.permission_write_rationale)) {
            String json = getOfferJson();
            if (json != null && DraftUtils.save(json, sessionManager.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the form from the JSON saved in onSaveInstanceState, which also re-queues images
     * that had no server key. currentImageIndex defaults to 0 when absent.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            String data = savedInstanceState.getString("BUNDLE_KEY_NEW_OFFER");
            if (!TextUtils.isEmpty(data)) {
                PostOfferDetailLocal offerDetail = PostOfferDetailLocal.newInstance(data);
                onDetailResponse(offerDetail);
            }

            currentImageIndex = savedInstanceState.getInt("BUNDLE_KEY_CURRENT_IMEAGE", 0);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("BUNDLE_KEY_NEW_OFFER", getOfferJson());
        outState.putInt("BUNDLE_KEY_CURRENT_IMEAGE", currentImageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen("postListing");
    }

    /**
     * Returns true at the first image in error and shows the upload-error message.
     */
    private boolean hasImageError() {
        if (images == null) {
            return false;
        }
        for (NewOfferImageItem img : images) {
            if (img != null && img.isError()) {
                ScreenUtils.b(getContext(), R.string.images_uploading_error);
                return true;
            }
        }
        return false;
    }

    /**
     * An image with no key that is not in error is still queued or uploading; the first one found
     * shows the wait message.
     */
    private boolean hasPendingImages() {
        if (images == null) {
            return false;
        }
        for (NewOfferImageItem img : images) {
            if (img != null && img.getKey() == null && !img.isError()) {
                ScreenUtils.b(getContext(), R.string.wait_image_uploading);
                return true;
            }
        }
        return false;
    }

    /**
     * Only when the fragment is being removed or the activity is finishing, upload calls that have
     * not started running are cancelled.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (isRemoving() || getActivity().isFinishing()) {
            for (Call<UploadResponseItem> call : uploadCalls.keySet()) {
                if (call != null && !call.isCanceled() && !call.isExecuted()) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * Undoes the setup of onCreateView and cancels the current upload. Nulling locationHelper
     * makes the next onCreateView create and subscribe a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        disposables.clear();
        if (locationHelper != null)
            locationHelper.stop();
        locationHelper = null;
        if (uploadCall != null && !uploadCall.isCanceled()) {
            uploadCall.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Appends to the queue and tries to start; while another upload runs, the new entry waits for
     * the callbacks to call uploadNextImage again.
     */
    private void enqueueUpload(long photoId, String path) {
        pendingUploads.add(new Pair<>(photoId, path));
        uploadNextImage();
    }

    /**
     * Created in onViewCreated around the shared images list.
     */
    NewImageAdapter imageAdapter;

    /**
     * Emits a SubmitAction on each submit tap; getPriceSubject exposes it as an Observable of
     * Action.
     */
    private io.reactivex.subjects.PublishSubject actionSubject = io.reactivex.subjects.PublishSubject.create();

    public final Observable<Action> getPriceSubject() {
        return actionSubject;
    }

    public final TextView getSubmitView() {
        return submit;
    }

    /**
     * A request is sent only when every monitored attribute has a value; one empty monitored
     * attribute cancels the whole dispatch. galveLio must be non-null here, which holds
     * because these listeners are attached only when it is set.
     */
    private void notifyGalveLio() {
        syncAttributeValues();
        HashMap<Integer, String> attrs = new HashMap<>();
        for (CategoryAttribute attribute : attributes) {
            if (galveLio.shouldMonitorAttribute(attribute)) {
                if (attribute.getValues() == null || attribute.getValues().isEmpty()) {
                    return;
                }
                attrs.put(attribute.getAttributeID(), attribute.getValues());
            }
        }
        // Sends the monitored values keyed by attribute id, for example {12: "3", 15: "40"}.
        presenter.dispatch(GalveLioHelper.createAction(attrs));
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Normalizes the typed price and reads it as a long, with 0 for unreadable text, then finds
     * its range. No range hides the label and icon; a range with a non-empty label or icon shows
     * it in the range's color. The seekbar, looked up inside the same field, moves to match the
     * price.
     */
    private void updateRangeTag(ValidatorEditText edt) {
        if (priceRanges == null) {
            return;
        }
        List<PriceRange> ranges = priceRanges.getRanges();
        if (ranges == null) {
            return;
        }
        String price = edt.getText();
        price = PriceFormatter.normalize(price);
        long priceValue = QueryStringUtils.toLong(price, 0L);
        PriceRange range = GalveLioHelper.findRange(ranges, priceValue);
        TextView priceRangeTextView = edt.findViewById(R.id.tagTextView);
        AppCompatImageView priceRangeImageView = edt.findViewById(R.id.tagImageView);
        if (range == null) {
            priceRangeTextView.setVisibility(View.INVISIBLE);
            priceRangeImageView.setVisibility(View.INVISIBLE);

        } else {
            if (!range.getLabel().isEmpty()) {
                priceRangeTextView.setVisibility(View.VISIBLE);
                priceRangeTextView.setText(range.getLabel());
                priceRangeTextView.setTextColor(Color.parseColor(range.getColor()));
            }

            if (!range.getIcon().isEmpty()) {
                priceRangeImageView.setVisibility(View.VISIBLE);
                com.bumptech.glide.load.resource.bitmap.n.a(priceRangeImageView, range.getIcon());
            }
        }
        setSeekbarValue(edt.findViewById(R.id.range_seekBar), priceValue);
    }

    /**
     * Turns a seekbar percent into a price: length * percent / 100 + min. From 100000 upward it
     * rounds to the nearest 100000, with a remainder of exactly 50000 rounding down. With length
     * 2000000, min 500000 and 37 percent, the price is 1240000, which becomes 1200000; 1260000
     * would become 1300000.
     */
    private void onSeekBarProgress(ValidatorEditText edt, Number value) {
        CategoryAttribute galveLioAttribute = findAttribute(galveLio.getOnAttribute());
        if (galveLioAttribute == null)
            return;
        int percent = value.intValue();
        List<PriceRange> ranges = priceRanges.getRanges();
        long maxLength = GalveLioHelper.getLength(ranges);
        long min = GalveLioHelper.getMin(ranges);
        long price = maxLength * percent / 100 + min;
        // round to the nearest 100000 once the price reaches that size
        if (price >= 100000) {
            long remainder = price % 100000;
            price -= remainder;
            if (remainder > 50000) {
                price += 100000;
            }
        }

        galveLioAttribute.setValues("" + price);
        ValidatorEditText pv = mAttributeLayout.findViewById(galveLioAttribute.getAttributeID());
        pv.setText("" + price);
        updateRangeTag(edt);
    }

    /**
     * Gives each range its color and a position as a fraction of the full span, taken from the
     * range's start, except for the last range, which uses its end. With min m and length L, a
     * range starting at m + L/4 sits at 0.25.
     */
    private void setupRangeSeekbar(ValidatorEditText edt, List<PriceRange> rangeTexts) {
        SSeekbar seekBar = edt.findViewById(R.id.range_seekBar);
        int[] colors = new int[rangeTexts.size()];
        float[] positions = new float[rangeTexts.size()];
        long maxLength = GalveLioHelper.getLength(rangeTexts);
        long min = GalveLioHelper.getMin(rangeTexts);
        for (int i = 0; i < rangeTexts.size(); i++) {
            PriceRange rangeText = rangeTexts.get(i);

            colors[i] = Color.parseColor(rangeText.getColor());
            if (i == (rangeTexts.size() - 1)) {
                positions[i] = ((float) (rangeText.getTo() - min) / maxLength);
            } else {
                positions[i] = ((float) (rangeText.getFrom() - min) / maxLength);
            }
        }
        seekBar.setColors(colors);
        seekBar.setPositions(positions);

        seekBar.setThumb(R.drawable.ic_seekbar_thumb);

        setSeekbarLabel(rangeTexts, seekBar);

        seekBar.refresh();
    }

    /**
     * Places the offered-price label at the suggested price's percent position along the bar.
     */
    private void setSeekbarLabel(List<PriceRange> rangeTexts, SSeekbar seekBar) {
        Typeface typeface = ResourcesCompat.getFont((Context) getActivity(), R.font.iran_yekan_mobile_bold);
        String label = getResources().getString(R.string.lorvotro_offered_price);
        float startPosition = (float) computePosition(priceRanges.getSuggestedPrice(), rangeTexts);
        int seekBarLabelColor = ContextCompat.getColor(getContext(), R.color.n800);
        int seekBarLabelShadowColor = ContextCompat.getColor(getContext(), R.color.n500);
        seekBar.setLabel(new SeekbarLabel(label, startPosition, 14f, 3f, typeface, 14f, 13f, seekBarLabelColor, seekBarLabelShadowColor));
    }

    private void setSeekbarValue(SSeekbar seekBar, long price) {
        double percent = computePosition(price, priceRanges.getRanges());
        seekBar.setProgress(percent);
    }

    /**
     * Adds a margin range on each side, 14 percent of the total length (a length of 1000000 gives
     * 140000), and stores the result in priceRanges. The price attribute and its field are then
     * set to the suggested price. The seekbar is hidden when there are no ranges and otherwise set
     * up with a progress listener.
     */
    @Override
    public final void onGalveLioResult(GalveLioResponse properResponse) {
        Log.d("GalveLio", properResponse.getSuggestedPrice() + "");
        GalveLioResponse _response = properResponse;
        List<PriceRange> extraRanges = new ArrayList<>();
        int suggestedPrice = _response.getSuggestedPrice();
        List<PriceRange> ranges = properResponse.getRanges();
        if (ranges.size() != 0) {
            long rangeLength = GalveLioHelper.getLength(_response.getRanges());
            String marginColor = getResources().getString(R.string.seekbarMarginColor);
            long rangeMin = GalveLioHelper.getMin(_response.getRanges());
            long rangeMax = GalveLioHelper.getMax(_response.getRanges());
            // margins on both sides of the ranges, 14% of the total length each
            long offset = rangeLength * 14L / 100;
            PriceRange leftRange = new PriceRange(marginColor, (rangeMin - offset), rangeMin, "", "");
            PriceRange rightRange = new PriceRange(marginColor, rangeMax, (rangeMax + offset), "", "");
            leftRange.setType(RangeType.System);
            rightRange.setType(RangeType.System);
            extraRanges.add(leftRange);
            extraRanges.addAll(_response.getRanges());
            extraRanges.add(rightRange);
        }
        GalveLioResponse response = new GalveLioResponse(suggestedPrice, extraRanges);
        this.priceRanges = response;
        CategoryAttribute galveLioAttribute = findAttribute(galveLio.getOnAttribute());
        if (galveLioAttribute == null) {
            return;
        }
        galveLioAttribute.setValues("" + priceRanges.getSuggestedPrice());
        ValidatorEditText pv = mAttributeLayout.findViewById(galveLioAttribute.getAttributeID());
        SSeekbar seekBar = pv.findViewById(R.id.range_seekBar);
        if (response == null || response.getRanges().isEmpty()) {
            seekBar.setVisibility(View.GONE);
            seekBar.setOnProgressChangeListener((OnProgressChangeListener) null);
        } else {
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setOnProgressChangeListener(percent -> onSeekBarProgress(pv, percent));
            setupRangeSeekbar(pv, this.priceRanges.getRanges());
            setSeekbarValue(seekBar, this.priceRanges.getSuggestedPrice());
        }
        pv.setText("" + priceRanges.getSuggestedPrice());
        updateRangeTag(pv);
    }

    /**
     * Returns the first attribute with the id, or null.
     */
    private CategoryAttribute findAttribute(int id) {
        for (CategoryAttribute attribute : attributes) {
            if (attribute.getAttributeID() == id) {
                return attribute;
            }
        }
        return null;
    }

    private void onSpinnerChanged() {
        notifyGalveLio();
    }

    /**
     * Maps a price to a percent of the full span: (price - min) / length * 100. With min 500000
     * and length 2000000, a price of 1000000 gives 25.0. Prices outside the span give values below
     * 0 or above 100, and the double division gives infinity or NaN for a zero length.
     */
    private static double computePosition(long price, List<PriceRange> priceRanges) {
        long totalLength = GalveLioHelper.getLength(priceRanges);
        double position = price - GalveLioHelper.getMin(priceRanges);
        double totalLengthDouble = totalLength;
        return position / totalLengthDouble * 100d;
    }

    /**
     * Only a received fix updates the coordinates; other statuses keep the last values.
     */
    private void onLocationEvent(LocationEvent locationEvent) throws Exception {
        switch (locationEvent.getStatus()) {
            case LOCATION_RECEIVED:
                Location location = locationEvent.getLocation();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                break;
            default:
                break;
        }
    }

    public final FilterItem.Location getRegion() {
        return region;
    }

    public final FilterItem.Location getCity() {
        return city;
    }

    public final FilterItem.Location getDistrict() {
        return district;
    }

    /**
     * Returns null when no category is selected, rather than an id of 0.
     */
    public final Integer getCategoryId() {
        if (category != null) {
            return category.getId();
        }
        return null;
    }
}
