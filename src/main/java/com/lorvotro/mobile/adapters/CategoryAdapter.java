package com.lorvotro.mobile.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the category picker: one title per category of the level shown. A tap reports the row's
 * position to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final CategoryClickListener listener;
    /** Whether a level is headed by its "all of ..." row (the repository adds it). */
    private final boolean showAll;
    private final List<CategoryItem> items = new ArrayList<>();

    public CategoryAdapter(Context context, CategoryClickListener listener, boolean showAll) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.showAll = showAll;
    }

    public void setItems(List<CategoryItem> categories) {
        items.clear();
        if (categories != null) {
            items.addAll(categories);
        }
        notifyDataSetChanged();
    }

    public CategoryItem getItem(int position) {
        return items.get(position);
    }

    /**
     * The parent of the level shown (null at the top level). The picker's "all of ..." row, which
     * heads a level when it shows all, has the parent as its own parent too.
     */
    public Integer getParentId() {
        for (CategoryItem item : items) {
            if (item.getParentId() != null && item.getParentId() != 0) {
                return item.getParentId();
            }
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_category_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        holder.title.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.category_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(position);
            }
        }
    }
}
