/*
 * Supplies sub-centre names to a list and narrows them by a typed substring. The field
 * SubCenterModel holds the visible rows. The first filter run saves it in orig, and each run
 * matches names against orig. publishResults then replaces SubCenterModel with the matches and
 * tells the list to redraw. getCount, getItem and getView all read the current, possibly filtered,
 * list.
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

import com.cylara.vhndapp.Model.SubCenterModel;
import com.cylara.vhndapp.R;

import java.util.ArrayList;
import java.util.List;

public class SubCenterAdapter extends BaseAdapter  implements Filterable{

    public Context context;
    public List<SubCenterModel> SubCenterModel;
    public List<SubCenterModel> orig;
    public SubCenterAdapter(Context context,List<SubCenterModel> SubCenterModel){
        this.context=context;
        this.SubCenterModel=SubCenterModel;
    }

	@Override
	public Filter getFilter() {
		return new Filter() {
            // Android runs performFiltering on a worker thread and publishResults on the main
            // thread, so the list is only swapped on the main thread.
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                SubCenterModel = (ArrayList<SubCenterModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<SubCenterModel> filteredArrList = new ArrayList<SubCenterModel>();

                // Keep the full list so later filters start from all items
                if (orig == null) {
                	// Stored by reference, not copied: orig and SubCenterModel are the same list
                	// until publishResults swaps in a new one.
                	orig = SubCenterModel;
                }

                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        for (final SubCenterModel model : orig) {
                        	 // Both sides are lower-cased, so "pur" matches "Rampur"; an empty
                        	 // constraint matches every name.
                        	 if (model.getSubcenter_name().toLowerCase()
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
        return SubCenterModel.size();
    }

    @Override
    public Object getItem(int position) {
        return SubCenterModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in the current list, so it changes when a filter drops rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row keeps its title view in the tag so that reused rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_list_item, parent, false);
            holder = new ViewHolder();
            holder.name =convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(SubCenterModel.get(position).getSubcenter_name());

        return convertView;
    }

    public class ViewHolder {
        TextView name;



    }
}
