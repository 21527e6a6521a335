/*
 * Builds a list of analytics attributes for one offer and sends it as one of several tracker
 * events, chosen by an event-type code. process() first loads the detail attributes flagged in the
 * local database and fills their values from the offer's own attributes. It then appends location,
 * category, certificate, price, image and shop entries, using "n/a" for missing parts. The shared
 * attributes list is cleared at the start of each process() call, so entries read back from a
 * parcel are replaced. Each constructor runs dependency injection before the database helper can
 * be used, and a separate creator rebuilds the object from a parcel.
 */
package com.lorvotro.mobile.log.analytics;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.lorvotro.mobile.data.local.DatabaseHelper;
import com.lorvotro.mobile.di.AppInjector;
import com.lorvotro.mobile.feature.details.model.OfferDetailsAttributeModel;
import com.lorvotro.mobile.feature.details.model.OfferDetailsModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeRelationModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeRelationModelDao;
import com.lorvotro.mobile.items.mv3.Attribute;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.tools.LocalyticsTracker;
import com.lorvotro.mobile.analytics.EventLogger;
import com.lorvotro.mobile.utils.FeatureFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class OfferItemLogEventModel extends BaseLogEventModel {

	private static Logger logger = LoggerFactory.getLogger(OfferItemLogEventModel.class);
	private final OfferDetailsModel offerDetails;
	private final int eventType;
	private final String source;
	private final long offset;
	/**
	 * Filled by the injection call that each constructor makes first; process() reads the
	 * category-attribute DAO from it.
	 */
	@Inject DatabaseHelper daoSession;
	/**
	 * Rebuilt on every process() call; it is both the payload handed to the tracker and the list
	 * written to and read from the parcel.
	 */
	private final List<Attribute> attributes = new ArrayList<>();

	@Override @SuppressWarnings("unchecked")
	public final void process() {
		// When the Localytics feature flag is off, nothing is built or sent.
		if (!FeatureFlags.isLocalyticsEnabled()) return;

		// Clearing stops repeated calls, or entries read back from a parcel, from piling
		// duplicates onto the list.
		attributes.clear();

		/*
		*  First, load the detail attributes from the local database
		* */

		final QueryBuilder<CategoryAttributeModel> j1 =
				daoSession.getCategoryAttributeDao().queryBuilder();
		// The inner join to the relation table on attribute ID keeps only category attributes
		// whose relation row has IsDetail equal to "1".
		j1
				.join(CategoryAttributeRelationModel.class, CategoryAttributeRelationModelDao.Properties.AttributeID)
				.where(CategoryAttributeRelationModelDao.Properties.IsDetail.eq("1"));
		// forCurrentThread binds the query to the calling thread, so the list is read on the
		// thread running process(); enqueue() calls it directly.
		final Query<CategoryAttributeModel> h1 = j1.build().forCurrentThread();
		final List<CategoryAttributeModel> list = new ArrayList<>(h1.list());
		for (int i = 0; i < list.size(); i++) {
			attributes.add(new Attribute(list.get(i).getAttributeID().intValue(), list.get(i).getAttributeTitle(), "", list.get(i).getLocalyticsKey(), list.get(i).getQueryKey()));
		}

		// Runs after the database attributes are added and before the fixed entries below, so only
		// the database attributes receive offer values.
		applyOfferAttributeValues();

		// locations
		final String[] locations = offerDetails.getLocations();
		String city = null;
		String region = null;
		String neighborhood = null;
		// Two parts mean region then city with no neighborhood, and three parts add the
		// neighborhood. Any other length, such as a single entry, leaves all three null, and they
		// become "n/a" when added below. Example: {"A","B"} gives region A, city B and
		// neighborhood "n/a".
		switch (locations.length) {
			case 2:
				region = locations[0];
				city = locations[1];
				neighborhood = "n/a";
				break;
			case 3:
				region = locations[0];
				city = locations[1];
				neighborhood = locations[2];
				break;
			default:
				logger.warn("length of location array is " + locations.length);
		}

		// Diagnostic events flag offers whose location gave no city or region. Any exception while
		// building them is caught and reported under its own event, so tracking still goes ahead.
		try {
			if (TextUtils.isEmpty(city)) {
				EventLogger.logEvent("Dev", "localytics_empty_city",
						offerDetails.getOfferId() + " | " + Arrays.toString(locations) + " | view listing");
			}

			if (TextUtils.isEmpty(region)) {
				EventLogger.logEvent("Dev", "localytics_empty_region",
						offerDetails.getOfferId() + " | " + Arrays.toString(locations) + " | view listing");
			}
		} catch (final Exception e) {
			String event = TextUtils.isEmpty(e.getLocalizedMessage()) ? "Empty" : e.getLocalizedMessage();
			EventLogger.logEvent("Dev", "check_empty_city|region",
					offerDetails.getOfferId() + " | exception: " + event);
		}

		// categories
		final String[] categoryStrings = offerDetails.getCategories();

		String tierOneCat, tierTwoCat, tierThreeCat;
		// Tiers fill from the front, and missing tiers become "n/a". An empty array, or one with
		// more than three entries, sets all three tiers to "n/a"; for example, four entries give
		// "n/a" for every tier.
		switch (categoryStrings.length) {
			case 3:
				tierOneCat = categoryStrings[0];
				tierTwoCat = categoryStrings[1];
				tierThreeCat = categoryStrings[2];
				break;
			case 2:
				tierOneCat = categoryStrings[0];
				tierTwoCat = categoryStrings[1];
				tierThreeCat = "n/a";
				break;
			case 1:
				tierOneCat = categoryStrings[0];
				tierTwoCat = "n/a";
				tierThreeCat = "n/a";
				break;
			default:
				tierOneCat = "n/a";
				tierTwoCat = "n/a";
				tierThreeCat = "n/a";
		}

		// These fixed entries are appended after the offer values were applied, so their values
		// come only from the arguments given here.
		attributes.add(new Attribute("certified", offerDetails.getCertificate() != null ? "Yes" : "No"));
		attributes.add(new Attribute("price", offerDetails.getPriceString()));
		attributes.add(new Attribute("neighborhood", neighborhood == null ? "n/a" : neighborhood));
		attributes.add(new Attribute("city", city == null ? "n/a" : city));
		attributes.add(new Attribute("region", region == null ? "n/a" : region));
		attributes.add(new Attribute("tierOneCategory", tierOneCat));
		attributes.add(new Attribute("tierTwoCategory", tierTwoCat));
		attributes.add(new Attribute("tierThreeCategory", tierThreeCat));
		attributes.add(new Attribute("imageCount", offerDetails.getImages().length + ""));
		// Both the shop info and its ID are checked before the ID is turned into text.
		attributes.add(new Attribute("shopId", offerDetails.getShopInfo() != null
				&& offerDetails.getShopInfo().getId() != null ?
				String.valueOf(offerDetails.getShopInfo().getId()) : "n/a"));

		final String offerId = String.valueOf(offerDetails.getOfferId());

		// event
		switch (eventType) {
			case OfferLogEventType.VIEW:
				LocalyticsTracker.tagView(attributes, source, offerId);
				LocalyticsTracker.tagViewSource(attributes, source, offerId);
				break;
			case OfferLogEventType.SORTED_TOGGLE_ON:
				LocalyticsTracker.tagSortedToggle(offerDetails.getSortInfo(), attributes, true, offerId);
				break;
			case OfferLogEventType.SORTED_TOGGLE_OFF:
				LocalyticsTracker.tagSortedToggle(offerDetails.getSortInfo(), attributes, false, offerId);
				break;
			case OfferLogEventType.SORTED_VIEW:
				LocalyticsTracker.tagSortedView(offerDetails.getSortInfo(), attributes, offerId);
				LocalyticsTracker.tagSortedViewDetails(offerDetails.getSortInfo(), attributes, offerId);
				break;
			case OfferLogEventType.TOGGLE_ON:
				LocalyticsTracker.tagToggle(attributes, true);
				break;
			case OfferLogEventType.TOGGLE_OFF:
				LocalyticsTracker.tagToggle(attributes, false);
				break;
			case OfferLogEventType.OFFER_ACTION:
				LocalyticsTracker.tagOfferAction(attributes, offerId);
				break;
			case OfferLogEventType.VIEW_AT_OFFSET:
				LocalyticsTracker.tagViewAtOffset(offerDetails.getSortInfo(), attributes, offerId, offset);
				break;
			case OfferLogEventType.SORTED_ACTION:
				LocalyticsTracker.tagSortedAction(offerDetails.getSortInfo(), attributes, offerId);
				break;
		}

		Log.d("LocalyticsEvent", attributes.toString());
	}

	@Override
	public final void enqueue(@Nullable final Context context) {
		// The context is not used; the event is built and sent right away on the calling thread.
		process();
	}

	/**
	 * Injection comes first so daoSession is set before process() can use it; offset defaults to
	 * 0.
	 */
	public OfferItemLogEventModel(@NonNull final OfferDetailsModel offerDetails, @NonNull final int eventType) {
		AppInjector.getInstance().getAppComponent().inject(this);
		this.offerDetails = offerDetails;
		this.eventType = eventType;
		this.source = "";
		this.offset = 0;
	}

	/**
	 * Used for offset-based events; source gets the same default as in the two-argument
	 * constructor.
	 */
	public OfferItemLogEventModel(@NonNull final OfferDetailsModel offerDetails, @NonNull final int eventType, final long offset) {
		AppInjector.getInstance().getAppComponent().inject(this);
		this.offerDetails = offerDetails;
		this.eventType = eventType;
		this.offset = offset;
		this.source = "";
	}

	public OfferItemLogEventModel(@NonNull final OfferDetailsModel offerDetails, @NonNull final int eventType, @NonNull final String source) {
		AppInjector.getInstance().getAppComponent().inject(this);
		this.offerDetails = offerDetails;
		this.source = source;
		this.eventType = eventType;
		this.offset = 0;
	}

	/**
	 * For each database attribute, scans every offer attribute and copies the value of each one
	 * whose Localytics key matches. When several match, the last one wins. The cost is the product
	 * of the two list sizes.
	 */
	private void applyOfferAttributeValues() {
		for (final Attribute attribute : attributes) {
			for (final OfferDetailsAttributeModel detailAttribute : offerDetails.getAttributes()) {
				if (attribute.getLocalyticsKey().contentEquals(detailAttribute.getLocalyticsKey()))
					attribute.setAttributeValue(detailAttribute.getValue());
			}
		}
	}

	public static final Parcelable.Creator<OfferItemLogEventModel> CREATOR = new OfferItemLogEventModelCreator();

	/**
	 * Fields are read in exactly the order writeToParcel writes them: offer, event code, source,
	 * offset, then attribute list. Changing one side without the other misreads the parcel.
	 */
	protected OfferItemLogEventModel(final Parcel in) {
		AppInjector.getInstance().getAppComponent().inject(this);
		offerDetails = in.readParcelable(OfferDetailsModel.class.getClassLoader());
		final int randInt = in.readInt();
		// A stored -1 marks event type 0.
		eventType = randInt == -1 ? 0 : OfferLogEventType.values()[randInt];
		source = in.readString();
		offset = in.readLong();
		attributes.addAll(in.createTypedArrayList(Attribute.CREATOR));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeParcelable(offerDetails, flags);
		// Event type 0 is written as -1, and any other type is written one lower; for example, 5
		// becomes 4.
		int outEvent = eventType == 0 ? -1 : eventType - 1;
		dest.writeInt(outEvent);
		dest.writeString(source);
		dest.writeLong(offset);
		dest.writeTypedList(attributes);
	}

}
