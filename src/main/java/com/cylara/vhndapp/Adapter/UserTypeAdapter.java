/*
 * Lets a list show ASHA names and search them by substring. The first filter run saves ashaList in
 * orig. Every later run matches against orig, so narrowing and widening a search both start from
 * all entries. publishResults puts the matches in ashaList and calls notifyDataSetChanged, and the
 * count, items and row views then follow that list.
 */
package com.cylara.vhndapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cylara.vhndapp.Model.AshasModel;
import com.cylara.vhndapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable adapter listing AshasModel entries by ASHA name. The field ashaList holds the
 * rows now shown.
 */
public class UserTypeAdapter extends BaseAdapter implements Filterable {

    public Context context;
    public List<AshasModel> ashaList;
    public List<AshasModel> orig;
    public UserTypeAdapter(Context context, List<AshasModel> ashaList){
        this.context=context;
        this.ashaList=ashaList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after performFiltering finishes on a worker thread; the
                // cast holds because performFiltering stores an ArrayList.
                ashaList = (ArrayList<AshasModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<AshasModel> filteredArrList = new ArrayList<AshasModel>();

                // Keep the full list so later filters start from all items
                if (orig == null) {
                    // Same reference as ashaList, not a copy, so the list passed to the
                    // constructor stays the search source after filtering.
                    orig = ashaList;
                }

                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        for (final AshasModel model : orig) {
                            // Case is ignored on both sides, so "dev" matches "Devi"; an empty
                            // constraint keeps every entry.
                            if (model.getName_of_asha().toLowerCase()
                                    .contains(constraint.toString().toLowerCase()))
                                filteredArrList.add(model);
                        }
                    }
                    results.values = filteredArrList;
                }
                return results;
            }
        };
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return ashaList.size();
    }

    @Override
    public Object getItem(int position) {
        return ashaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids refer to the filtered list and shift as filters drop
        // rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflated with attachToRoot false, and the title view is cached in the tag so a reused
        // row only updates its text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_list_item, parent, false);
            holder = new ViewHolder();
            holder.name =convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(ashaList.get(position).getName_of_asha());

        return convertView;
    }

    public class ViewHolder {
        TextView name;



    }
}
