package app.filter;

import android.widget.Filter;

import app.topfilter.TopFilterSpinnerAdapter;
import com.lorvotro.domain.entity.category.CategorySuggestionObject;
import com.lorvotro.presentation.adapter.ListArrayAdapter;

/**
 * filterMode and the adapter's concrete type must agree: mode 0 needs a TopFilterSpinnerAdapter,
 * and any other mode needs a LocationSuggestionAdapter.
 */
public final class AdapterFilter extends Filter {

    public final int filterMode;
    public final ListArrayAdapter adapter;

    public AdapterFilter(ListArrayAdapter adapter, int filterMode) {
        this.filterMode = filterMode;
        this.adapter = adapter;
    }

    /**
     * Android runs this on the Filter's worker thread, so it reads adapter state off the main
     * thread.
     */
    @Override
    public Filter.FilterResults performFiltering(CharSequence key) {
        return handleQuery(key, filterMode);
    }

    /** A picked category suggestion leaves the typed text in the field, not the suggestion's description. */
    @Override
    public CharSequence convertResultToString(Object resultValue) {
        if (resultValue instanceof CategorySuggestionObject) {
            String query = ((CategorySuggestionObject) resultValue).getSearchedQuery();
            return query == null ? "" : query;
        }
        return super.convertResultToString(resultValue);
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Mode 0 goes to handleResults; every other value, negatives included, goes to
        // handleLocationResults.
        switch (filterMode) {
            case 0:
                handleResults(charSequence, filterResults);
                break;
            default:
                handleLocationResults(charSequence, filterResults);
        }
    }

    private void handleResults(CharSequence charSequence, FilterResults filterResults) {
    }

    private void handleLocationResults(CharSequence charSequence, FilterResults filterResults) {
    }

    // Mode 0 reads the top-filter spinner adapter, every other mode the location suggestions.
    private FilterResults handleQuery(CharSequence key, int mode) {
        switch (mode) {
            case 0: {
                FilterResults fr = new FilterResults();
                // Throws ClassCastException if mode 0 was paired with a different adapter type.
                TopFilterSpinnerAdapter adapter = (TopFilterSpinnerAdapter) this.adapter;
                // The adapter's own item list is returned whole; key is not consulted.
                fr.values = adapter.getItems();
                fr.count = adapter.getCount();
                return fr;
            }
            default: {
                FilterResults fr = new FilterResults();
                // Location suggestions (LocationSuggestionAdapter): read through the
                // ListArrayAdapter base, which holds the same item list, so this class does not
                // depend on the location adapter.
                ListArrayAdapter adapter = this.adapter;
                fr.values = adapter.getItems();
                fr.count = adapter.getCount();
                return fr;
            }
        }


    }


}
