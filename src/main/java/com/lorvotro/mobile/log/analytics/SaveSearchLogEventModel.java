/*
 * Builds analytics attributes from a saved search filter and sends them as one save-search tracker
 * event. process() loads the filter attributes flagged in the local database. fillFilterAttributes
 * then copies the user's selected value IDs onto them, appends search text, region, city,
 * neighborhood, image-only and sort entries, and turns stored IDs into readable values using the
 * category's attribute definitions. Category tiers come from the brand and from the category path
 * in the repository. Only the filter item travels through the parcel, and each constructor injects
 * the database helper first.
 */
package com.lorvotro.mobile.log.analytics;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.navigation.ScreenUtils;

import com.lorvotro.mobile.category.CategoryFacade;
import com.lorvotro.mobile.category.CategoryPath;
import com.lorvotro.mobile.category.CategoryRepository;
import com.lorvotro.mobile.data.local.DatabaseHelper;
import com.lorvotro.mobile.di.AppInjector;
import com.lorvotro.mobile.items.logic.AttributeOptionsModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeRelationModel;
import com.lorvotro.mobile.items.logic.CategoryAttributeRelationModelDao;
import com.lorvotro.mobile.items.mv3.Attribute;
import com.lorvotro.mobile.items.mv3.CategoryAttribute;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.tools.LocalyticsTracker;
import com.lorvotro.mobile.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class SaveSearchLogEventModel extends BaseLogEventModel {

	public static final Parcelable.Creator<SaveSearchLogEventModel> CREATOR =
			new SaveSearchLogEventModelCreator();
	@Inject DatabaseHelper daoSession;
	private final FilterItem filterItem;

	public SaveSearchLogEventModel(final FilterItem filterItem) {
		AppInjector.getInstance().getAppComponent().inject(this);
		this.filterItem = filterItem;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void process() {

		// Nothing is sent when the tracker is off or there is no filter to describe.
		if (!LocalyticsTracker.isEnabled()
				|| filterItem == null) {
			return;
		}

		// Fetch filter attribute info

		final QueryBuilder<CategoryAttributeModel> j1 = daoSession
				.getCategoryAttributeDao().queryBuilder();
		// This is the same join as for offers, but keyed on IsFilter equal to "1", so only
		// attributes used as search filters are loaded.
		j1.join(CategoryAttributeRelationModel.class,
				CategoryAttributeRelationModelDao.Properties.AttributeID)
				.where(CategoryAttributeRelationModelDao.Properties.IsFilter.eq("1"));
		final List<CategoryAttributeModel> list;
		final Query<CategoryAttributeModel> models = j1.build().forCurrentThread();
		list = models.list();

		final List<CategoryAttributeModel> list1;
		// A null result is treated as an empty list, which leaves only the fixed entries added
		// later.
		if (list != null) {
			list1 = list;
		} else {
			list1 = new ArrayList<>();
		}

		final ArrayList<Attribute> attributes = new ArrayList<>();

		for (int i = 0; i < list1.size(); i++) {
			attributes.add(new Attribute(list1.get(i).getAttributeID().intValue(),
					list1.get(i).getAttributeTitle(), "", list1.get(i).getLocalyticsKey(),
					list1.get(i).getQueryKey()));
		}

		// Values are filled before the category entries below are added, so those category entries
		// are never touched by the ID matching or the value translation.
		fillFilterAttributes(filterItem, attributes);
		final HashMap<Long, Attribute> hashmapAttribute = new HashMap<>();
		final CategoryRepository categoryRepository = new CategoryRepository();

		// The third tier comes from the brand title, not from the category path.
		if (filterItem.getBrand() != null && filterItem.getBrand().getTitle() != null) {
			attributes.add(new Attribute("tierThreeCategory", filterItem.getBrand().getTitle()));
		} else {
			attributes.add(new Attribute("tierThreeCategory", "n/a"));
		}
		// A category ID of 0 counts as no category. Both branches send the event exactly once; the
		// else branch sends it early with "n/a" tiers.
		if (filterItem.getCategory() != null && filterItem.getCategory().getId() != 0) {
			CategoryPath categoryPath = categoryRepository.getCategoryPath(filterItem.getCategory().getId());

			attributes.add(new Attribute("tierOneCategory", categoryPath.getTierOne() != null ? categoryPath.getTierOne().getTitle() : "n/a"));
			attributes.add(new Attribute("tierTwoCategory", categoryPath.getTierTwo() != null ? categoryPath.getTierTwo().getTitle() : "n/a"));
		} else {
			attributes.add(new Attribute("tierOneCategory", "n/a"));
			attributes.add(new Attribute("tierTwoCategory", "n/a"));
			LocalyticsTracker.tagSaveSearch(attributes);
			return;
		}


		LocalyticsTracker.tagSaveSearch(attributes);
	}

	/**
	 * Matches each selected filter to a database attribute by ID and copies its value ID. A later
	 * filter with the same ID overwrites an earlier one, and filters with a null value ID are
	 * skipped.
	 */
	private static void fillFilterAttributes(final FilterItem filterItem,
	                                         final List<Attribute> attributes) {

		final ArrayList<FilterItem.Attribute> filters = filterItem.getAttributes();
		if (filters != null
				&& filters.size() > 0) {
			for (int selectedFilter = 0;
			     selectedFilter < filters.size();
			     selectedFilter++) {
				for (int attributeIndex = 0;
				     attributeIndex < attributes.size();
				     attributeIndex++) {
					if (filters.get(selectedFilter).getId() == attributes.get(attributeIndex).getAttributeID().intValue()
							&& filters.get(selectedFilter).getValueId() != null) {
						final String str = filters.get(selectedFilter).getValueId();
						attributes.get(attributeIndex).setAttributeValue(str);
					}
				}
			}
		}

		final String cityName;
		if (filterItem.getCity() != null
				&& !TextUtils.isEmpty(filterItem.getCity().getName())) {
			cityName = filterItem.getCity().getName();
		} else { //city is missing
			cityName = "n/a";
		}

		final String provinceName;
		if (filterItem.getProvince() != null
				&& !TextUtils.isEmpty(filterItem.getProvince().getName())) {
			provinceName = filterItem.getProvince().getName();
		} else { //province is missing
			provinceName = "n/a";
		}

		// Districts are joined into one string, and an empty join gives "n/a". The count is 0 when
		// the district list is null.
		final String neighborhoodStr = ListUtils.join(filterItem.getDistricts());
		final String neighborhood = TextUtils.isEmpty(neighborhoodStr) ? "n/a" : neighborhoodStr;

		final int size = filterItem.getDistricts() != null ? filterItem.getDistricts().size() : 0;

		final String sq = filterItem.getSearchText();
		final String query = TextUtils.isEmpty(sq) ? "n/a" : sq;
		attributes.add(new Attribute("Search Query", query));
		attributes.add(new Attribute("region", provinceName));
		attributes.add(new Attribute("city", cityName));
		attributes.add(new Attribute("neighborhood", neighborhood));
		attributes.add(new Attribute("neighborhoodsCount", String.valueOf(size)));
		attributes.add(new Attribute("imageOnlyFilter", String.valueOf(filterItem.isWithImage())));
		attributes.add(new Attribute("sort", String.valueOf(filterItem.getSortId())));

		// A second pass turns stored values into display values for attributes whose ID matches a
		// category attribute. The named entries appended above are checked too, and are skipped
		// when their ID is null.
		final CategoryFacade askCategoryFacade = new CategoryFacade();
		final List<CategoryAttribute> categoryAttributes = askCategoryFacade.getCategoryAttributes(filterItem);

		if (categoryAttributes != null
				&& categoryAttributes.size() > 0) {
			for (final Attribute attribute : attributes) {
				for (final CategoryAttribute categoryAttribute : categoryAttributes) {
					if (attribute.getAttributeID() != null &&
							categoryAttribute.getAttributeID() == (attribute.getAttributeID().intValue())) {

						// Option lists map an option ID to its text. A value "5" becomes the value
						// of the option whose ID is 5, and a value with no matching option stays
						// unchanged.
						if (categoryAttribute.getOptions() != null && categoryAttribute.getOptions().size() > 0) {

							for (final AttributeOptionsModel optionsModel : categoryAttribute.getOptions()) {
								if (attribute.getAttributeValue().equals(String.valueOf(optionsModel.getOptionID()))) {
									attribute.setAttributeValue(optionsModel.getOptionValue());
								}
							}
						} else {
							// Switches become "True" for "1" or "true" and "False" for anything
							// else; for example, "0" gives "False".
							if (categoryAttribute.isSwitch()) {
								//switch view
								attribute.setAttributeValue((attribute.getAttributeValue().equals("1") ||
										attribute.getAttributeValue().equals("true")) ? "True" : "False");

							} else {
								//editText
								final String inputStr = categoryAttribute.isNumberEditText() ?
										attribute.getAttributeValue() :
										ScreenUtils.a(attribute.getAttributeValue());
								// Number inputs keep their raw value; other text inputs pass
								// through ScreenUtils.a first.
								attribute.setAttributeValue(inputStr);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Only the filter item is stored. Injection runs again so the rebuilt object can query the
	 * database.
	 */
	protected SaveSearchLogEventModel(final Parcel in) {
		AppInjector.getInstance().getAppComponent().inject(this);
		filterItem = in.readParcelable(FilterItem.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeParcelable(filterItem, flags);
	}
}
