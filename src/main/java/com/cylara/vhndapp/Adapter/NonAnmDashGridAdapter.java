/*
 * Supplies a grid with a fixed number of cells, each inflated from one layout with no per-position
 * data; each item and id is its position.
 */
package com.cylara.vhndapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cylara.vhndapp.R;

public class NonAnmDashGridAdapter extends BaseAdapter {
    private Context context;

    public NonAnmDashGridAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getCount() {
        return 12;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View grid;
        // A cell is inflated only when no recycled view is offered; otherwise convertView is
        // returned unchanged, since cells carry nothing that depends on position.
        if (convertView == null) {
            grid = new View(context);
            grid = inflater.inflate(R.layout.non_anm_grid_item, null);

        } else {
            grid = convertView;
        }

        return grid;
    }
}
