package com.cylara.vhndapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cylara.vhndapp.Model.DesinationModel;
import com.cylara.vhndapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a filterable list of DesinationModel items shown by their position name.
 * positionList holds the rows now shown, and orig holds the unfiltered list once a filter has
 * run.
 */
public class PositionAdapter extends BaseAdapter implements Filterable {

    public Context context;
    public List<DesinationModel> positionList;
    public List<DesinationModel> orig;

    public PositionAdapter(Context context, List<DesinationModel> positionList) {
        this.context = context;
        this.positionList = positionList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // When the constraint was null, results.values is never set, so this assigns null
                // and getCount then throws.
                positionList = (ArrayList<DesinationModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<DesinationModel> filteredArrList = new ArrayList<DesinationModel>();

                // Keep the full list so later filters start from all items
                if (orig == null) {
                    // Captured on the first filter, before positionList is swapped for a
                    // filtered copy. Later searches always match against this list, never against
                    // a previous result.
                    orig = positionList;
                }

                // Matching is a case-insensitive substring test, so an empty constraint keeps
                // every item and a null one leaves results.values unset.
                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        for (final DesinationModel model : orig) {
                            // A null position name throws here.
                            if (model.getPosition_name().toLowerCase()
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
        // Counts the currently shown list, which is the filtered one after any filter has been
        // published.
        return positionList.size();
    }

    @Override
    public Object getItem(int position) {
        return positionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_list_item, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reads from the shown list, so the position indexes the filtered results, not orig.
        holder.name.setText(positionList.get(position).getPosition_name());

        return convertView;
    }

    public class ViewHolder {
        TextView name;


    }
}
