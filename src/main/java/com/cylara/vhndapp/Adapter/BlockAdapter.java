/*
 * Lists block names from BlockModel objects and narrows them by a search string. The filter saves
 * the full list in orig the first time it runs; each search then scans orig on a worker thread,
 * and publishResults puts the matches into blockList and redraws. Every count, item and row lookup
 * reads blockList, so the list reflects the last published search.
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

import com.cylara.vhndapp.Model.BlockModel;
import com.cylara.vhndapp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//******************************************
//Adapter class for show in listViews
//***********************************************
//Adapter class starts here
public class BlockAdapter extends BaseAdapter
        implements Filterable
{
    public Context context ;
    /**
     * Null before any search, afterwards the full list, which lets a shorter query bring back rows
     * dropped by a longer one.
     */
    public List<BlockModel> orig;
    public List<BlockModel> blockList;

    public BlockAdapter(Context context,List<BlockModel> blockList) {
        this.context = context;
        this.blockList = blockList;
    }


    public Filter getFilter()
    {
        return new Filter() {
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps the reference only, so orig keeps every block.
                blockList = ((ArrayList)results.values);
                notifyDataSetChanged();
            }

            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<BlockModel> filteredList = new ArrayList<BlockModel>();
                if (orig == null) {
                    // Captured before any result is published, so it is the constructor's list.
                    orig = blockList;
                }
                if (constraint != null) {
                    if ((orig != null) && (orig.size() > 0)) {
                        Iterator iterator = orig.iterator();

                        while (iterator.hasNext()) {
                            BlockModel model = (BlockModel)iterator.next();
                            // Case is ignored and the query may match anywhere: "OCK" becomes
                            // "ock" and keeps "Rockfield", and an empty query keeps all blocks.
                            if (model.getBlock_name().toLowerCase().contains(constraint.toString().toLowerCase()))
                                filteredList.add(model);
                        }
                    }
                    results.values = filteredList;
                }
                return results;
            }
        };
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public int getCount() {
        return blockList.size();
    }

    public Object getItem(int position) {
        return blockList.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions, so a block's id shifts when a search moves it to another row.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Inflation and the TextView lookup happen only for a new row; a recycled row returns its
        // ViewHolder from the tag.
        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.common_list_item, parent, false);
            holder = new ViewHolder();

            holder.name = ((TextView)convertView.findViewById(R.id.title));

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }

        // Reads blockList, so position must be below the filtered size.
        BlockModel block = blockList.get(position);
        holder.name.setText(block.getBlock_name());
        return convertView;
    }

    public class ViewHolder
    {
        TextView name;
    }
}
