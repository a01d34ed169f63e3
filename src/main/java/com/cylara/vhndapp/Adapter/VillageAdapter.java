/*
 * Feeds village names into a list and filters them as the user types. The list shows villageList.
 * orig is filled from it on the first filter and stays the source for every match after that.
 * publishResults swaps the matches into villageList and redraws. Each row is a common_list_item
 * whose title shows the village name.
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

import com.cylara.vhndapp.Model.VillageModel;
import com.cylara.vhndapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable adapter for VillageModel rows, shown and matched by village name. The field
 * villageList holds the visible villages.
 */
public class VillageAdapter extends BaseAdapter  implements Filterable{

    public Context context;
    public List<VillageModel> villageList;
    public List<VillageModel> orig;

    public VillageAdapter(Context context,List<VillageModel> villageList){
        this.context=context;
        this.villageList=villageList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after the worker-thread filtering; the cast matches the
                // ArrayList set in performFiltering.
                villageList = (ArrayList<VillageModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<VillageModel> filteredArrList = new ArrayList<VillageModel>();

                // Keep the full list so later filters start from all items
                if (orig == null) {
                    // Stored by reference, so until the first publishResults, orig and villageList
                    // are one list.
                    orig = villageList;
                }

                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        for (final VillageModel model : orig) {
                            // Matching ignores case, so "nag" finds "Nagpur", and an empty
                            // constraint keeps all villages; a null village name would throw here.
                            if (model.getVillage_name().toLowerCase()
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
        // Counts the filtered list once a filter has published.
        return villageList.size();
    }

    @Override
    public Object getItem(int position) {
        return villageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current list, not village ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The row is inflated with attachToRoot false so the list attaches it, and the title view
        // is kept in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_list_item, parent, false);
            holder = new ViewHolder();
            holder.name =convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(villageList.get(position).getVillage_name());

        return convertView;
    }

    public class ViewHolder {
        TextView name;



    }
}
