package com.cylara.vhndapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cylara.vhndapp.Model.ANMModel;
import com.cylara.vhndapp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//******************************************
//Adapter class for show in listViews
//***********************************************
//Adapter class starts here
public class ANMAdapter extends BaseAdapter
        implements Filterable
{
    public Context context ;
    public List<ANMModel> orig;
    public List<ANMModel> SubCenterModel;

    /**
     * The adapter keeps the caller's list reference, so changes the caller makes to that list show
     * up after notifyDataSetChanged.
     */
    public ANMAdapter(Context context,List<ANMModel> SubCenterModel) {
        this.context = context;
        this.SubCenterModel = SubCenterModel;
    }


    /**
     * Filters on the display name. The first filter run copies the current list into orig, so
     * every later query searches that full list and not the last result.
     */
    public Filter getFilter()
    {
        return new Filter() {
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // This swaps the shown list for the filtered one; getCount and getView then read
                // from it.
                ANMAdapter.this.SubCenterModel = ((ArrayList)results.values);
                ANMAdapter.this.notifyDataSetChanged();
            }

            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<ANMModel> filteredList = new ArrayList<ANMModel>();
                // orig is set only once, from whatever list is shown when filtering first runs.
                if (ANMAdapter.this.orig == null) {
                    ANMAdapter.this.orig = ANMAdapter.this.SubCenterModel;
                }
                // With a null constraint, results.values stays unset and the results are returned
                // without a list.
                if (constraint != null) {
                    if ((ANMAdapter.this.orig != null) && (ANMAdapter.this.orig.size() > 0)) {
                        Iterator iterator = ANMAdapter.this.orig.iterator();

                        while (iterator.hasNext()) {
                            ANMModel model = (ANMModel)iterator.next();
                            if (model.getAnm_name().toLowerCase().contains(constraint.toString().toLowerCase()))
                                filteredList.add(model);
                        }
                    }
                    results.values = filteredList;
                }
                return results;
            }
        };
    }

    /**
     * This only delegates to BaseAdapter so the filter's publish step can refresh the list.
     */
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public int getCount() {
        return this.SubCenterModel.size();
    }

    public Object getItem(int position) {
        return this.SubCenterModel.get(position);
    }

    /**
     * The id is the position, so ids follow the current filtered order and not the item.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ANMAdapter.EmployeeHolder holder = null;

        // A recycled row already carries its holder in its tag, so the TextView lookup runs only
        // when a row is first inflated.
        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.common_list_item, parent, false);
            holder = new ANMAdapter.EmployeeHolder();

            holder.name = ((TextView)convertView.findViewById(R.id.title));

            convertView.setTag(holder);
        }
        else
        {
            holder = (ANMAdapter.EmployeeHolder)convertView.getTag();
        }

        // The position indexes the shown list, which may be the filtered one.
        ANMModel employee = this.SubCenterModel.get(position);
        holder.name.setText(employee.getAnm_name());
        return convertView;
    }

    /**
     * Caches the title TextView of common_list_item for reuse across recycled rows.
     */
    public class EmployeeHolder
    {
        TextView name;

        public EmployeeHolder() {}
    }
}
