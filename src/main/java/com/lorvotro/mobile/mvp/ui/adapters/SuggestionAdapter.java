/*
 * Shows a list of suggestion strings as RecyclerView rows and reports a tapped row's string to the
 * SuggestionListener given at construction. onCreateViewHolder inflates one row layout for every
 * view type and wraps it in a SuggestionHolder whose text view ButterKnife binds; onBindViewHolder
 * then sets the text and attaches the click handler for that position. The list starts empty, so
 * no rows show until entries are put in it.
 */
package com.lorvotro.mobile.mvp.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.listeners.SuggestionListener;

import java.util.ArrayList;

public final class SuggestionAdapter
        extends RecyclerView.Adapter {

    SuggestionListener listener;
    ArrayList<String> suggestions;
    private Context context;

    public SuggestionAdapter(Context context, SuggestionListener listener) {
        super();
        this.context = context;
        suggestions = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SuggestionHolder suggestionHolder = (SuggestionHolder) holder;
        // The click handler reads the list again when tapped, so the listener gets whatever string
        // sits at the bound index at that moment.
        suggestionHolder.tvSuggest.setText(suggestions.get(position));
        suggestionHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                listener.onSuggestionSelected(suggestions.get(position));
            }
        });

    }

    @Override
    public final int getItemCount() {
        return suggestions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int resId) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching to RecyclerView; the second argument of this method is not read.
        View v = LayoutInflater.from(context).inflate(R.layout.suggestion_row, parent, false);
        return new SuggestionHolder(this, v);
    }

    public static class SuggestionHolder extends RecyclerView.ViewHolder {

        private SuggestionAdapter adapter;

        @BindView(R.id.suggestion_text)
        public TextView tvSuggest;

        public SuggestionHolder(SuggestionAdapter suggestionAdapter, View v) {
            super(v);
            adapter = suggestionAdapter;
            ButterKnife.bind(this, v);
        }
    }

}
