/*
 * Supplies location suggestion rows to an Android list. getView inflates or recycles a row and
 * hands it to a SearchViewHolder, whose bind fills the icon, title and description from a
 * LocationSuggestionItem according to its type. The filter hands back the whole item list for any
 * query. search forwards queries to the shared LocationSearchService, together with the district
 * flag fixed at construction.
 */
package com.lorvotro.mobile.feature.search_suggestion.location_suggestion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class LocationSuggestionArrayAdapter extends ArrayAdapter<LocationSuggestionItem> {
  private static final Logger logger = LoggerFactory.getLogger(LocationSuggestionArrayAdapter.class);

  private final LocationSearchService service = LocationSearchService.getInstance();

  final List<LocationSuggestionItem> items;
  private List<LocationSuggestionItem> filteredItems;

  private final boolean withDistricts;
  private final int viewMode;

  public LocationSuggestionArrayAdapter(@NonNull Context context, @NonNull List<LocationSuggestionItem> data, int viewMode, boolean withDistricts) {
    // Resource id 0 is passed on because getView always inflates suggestion_row_item itself; items
    // keeps the list passed in and is what the filter returns.
    super(context, 0, data);
    this.items = data;
    this.viewMode = viewMode;
    this.withDistricts = withDistricts;
  }

  @Override
  public View getView(int position, View itemView, @NonNull ViewGroup parent) {
    SearchViewHolder holder; // view lookup cache stored in tag

    // A null itemView means there is no row to recycle. The new holder is stored as the view's
    // tag, so later calls with a recycled view reuse it instead of finding the child views again.
    if (itemView == null) {
      // If there's no view to re-use, inflate a brand new view for row
      final View convertView = LayoutInflater.from(getContext()).inflate(R.layout.suggestion_row_item, parent, false);
      holder = new SearchViewHolder(convertView, viewMode);
      itemView = convertView;
      itemView.setTag(holder);
    } else {
      // View is being recycled, retrieve the viewHolder object from tag
      holder = (SearchViewHolder) itemView.getTag();
    }

    // This runs for new and recycled rows alike, so bind must set every shown field and overwrite
    // whatever the previous item left there.
    holder.bind(getItem(position));

    return itemView;
  }

  @Override
  public @NonNull
  Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        FilterResults filterResults = new FilterResults();
        // The query is ignored: every constraint, empty or not, produces the full items list with
        // its size as count.
        filterResults.values = items;
        filterResults.count = items.size();

        return filterResults;
      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
      }
    };
  }

  public final Flowable<LocationSuggestionItem> search(@NonNull String query, long provinceId, long cityId) {
    // province and city ids must not both be set
    logger.assertTrue((provinceId == 0 ^ cityId == 0) || provinceId == 0);

    return service.search(query, provinceId, cityId, withDistricts);
  }

  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
    filteredItems = new ArrayList<>(items);
  }

  public static class SearchViewHolder {
    private final View itemView;
    @BindView(R.id.icon)
    AppCompatImageView iconView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.description)
    TextView descriptionView;
    private LocationSuggestionItem item;
    private final int viewMode;

    SearchViewHolder(View itemView, int viewMode) {
      this.itemView = itemView;
      this.viewMode = viewMode;
      ButterKnife.bind(this, itemView);
    }

    /**
     * The holder remembers the bound item, so getItem returns the item currently shown in this
     * row.
     */
    final void bind(final LocationSuggestionItem item) {
      this.item = item;

      this.iconView.setImageResource(item.iconRes);

      String title = null, description = null;

      // The title comes from the item's own level, and the description is built from its parents.
      // For example, a district with a city but no province gets item_description_in_city with the
      // city name. A type outside these three cases leaves both title and description null.
      switch (item.getType()) {
        case PROVINCE:
          title = item.getProvince().getName();
          description = "";

          break;

        case CITY:
          title = item.getCity().getName();
          if (item.getProvince() == null)
            description = "";
          else
            description = itemView.getContext().getString(R.string.item_description_in_province,
                    item.getProvince().getName());

          break;

        case DISTRICT:
          title = item.getDistrict().getName();

          if (item.getProvince() == null && item.getCity() == null)
            description = "";
          else if (item.getProvince() == null)
            description = itemView.getContext().getString(R.string.item_description_in_city,
                    item.getCity().getName());
          else
            description = itemView.getContext().getString(R.string.item_description_in_city_in_province,
                    item.getCity().getName(), item.getProvince().getName());

          break;
      }

      // An empty or null description hides the view with GONE so it takes no space. A later item
      // with a description makes the view visible again, which matters because rows are recycled.
      if (TextUtils.isEmpty(description)) {
        descriptionView.setVisibility(View.GONE);
      } else {
        descriptionView.setVisibility(View.VISIBLE);
        descriptionView.setText(description);
      }
      titleView.setText(title);
      // Stores the displayed title back on the item, so code that reads item.title sees the text
      // shown in the row.
      item.title = title;
    }

    public final LocationSuggestionItem getItem() {
      return item;
    }
  }
}
