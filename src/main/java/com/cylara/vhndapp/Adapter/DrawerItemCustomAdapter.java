/*
 * Builds list rows that show an icon and a name for each DataModel in an array.
 */
package com.cylara.vhndapp.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylara.vhndapp.Model.DataModel;
import com.cylara.vhndapp.R;

public class DrawerItemCustomAdapter extends ArrayAdapter<DataModel> {

    Context mContext;
    int layoutResourceId;
    DataModel data[] = null;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, DataModel[] data) {

        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        // This is the same array given to ArrayAdapter, so getView indexes it directly by
        // position.
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem;

        // The cast requires mContext to be an Activity; a row is inflated fresh on every call and
        // convertView is not used.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        listItem = inflater.inflate(layoutResourceId, parent, false);

        ImageView imageViewIcon = (ImageView) listItem.findViewById(R.id.imageViewIcon);
        TextView textViewName = (TextView) listItem.findViewById(R.id.textViewName);

        DataModel entry = data[position];

        // entry.icon is used as a drawable resource id, and entry.name as the row text.
        imageViewIcon.setImageResource(entry.icon);
        textViewName.setText(entry.name);

        return listItem;
    }
}
