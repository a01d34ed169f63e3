/*
 * Fills a dashboard list with a fixed number of rows inflated from one layout; each item and id is
 * just its position.
 */
package com.cylara.vhndapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.R;

public class ANMDashAdapter extends BaseAdapter
{
	private Context context;
	private LayoutInflater inflater = null;

	public ANMDashAdapter(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// The row count is fixed and does not depend on any data.
		return 10;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		Holder holder=new Holder();
		View rowView;
		// A new row is inflated on every call and convertView is never reused; with a null parent
		// the layout root's params are not applied.
		rowView = inflater.inflate(R.layout.anmdashlist_item, null);
		holder.title =(MyTextView) rowView.findViewById(R.id.title);
		holder.count =(MyTextView) rowView.findViewById(R.id.count);

		return rowView;

	}
	public class Holder
	{
		MyTextView title,count;
	}
}
