package com.gartalor.tracker.dispatch.helpers;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions for an AutoCompleteTextView: of the names given, it offers those that contain the
 * typed text anywhere, ignoring case ("bal" offers "Kambala Traders"); empty text offers all.
 * The names are copied, so the screen may clear and refill its own list for the next load.
 */
public class AutoSuggestAdapter extends ArrayAdapter<String> {

    private final List<String> myAllItems;
    private List<String> myShownItems;

    public AutoSuggestAdapter(Context context, int resource, List<String> items) {
        super(context, resource);
        myAllItems = new ArrayList<>(items);
        myShownItems = myAllItems;
    }

    @Override
    public int getCount() {
        return myShownItems.size();
    }

    @Override
    public String getItem(int position) {
        return myShownItems.get(position);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return myFilter;
    }

    private final Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<String> aMatches = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                aMatches.addAll(myAllItems);
            } else {
                String aTyped = constraint.toString().toLowerCase(Locale.getDefault());
                for (String aItem : myAllItems) {
                    if (aItem.toLowerCase(Locale.getDefault()).contains(aTyped)) {
                        aMatches.add(aItem);
                    }
                }
            }
            FilterResults aResults = new FilterResults();
            aResults.values = aMatches;
            aResults.count = aMatches.size();
            return aResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            myShownItems = (List<String>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    };
}
