/*
 * Adapter that shows each CropingOption as a row of icon and label built from the croping_selector
 * layout.
 */
package com.cylara.vhndapp.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylara.vhndapp.R;

import java.util.ArrayList;

public class CropingOptionAdapter extends ArrayAdapter {

	private ArrayList mOptions;
	private LayoutInflater mInflater;

	public CropingOptionAdapter(Context context, ArrayList options) {
		super(context, R.layout.croping_selector, options);

		mOptions = options;

		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group) {
		// A recycled row is reused as it is, and only its icon and text are replaced, which keeps
		// scrolling cheap.
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.croping_selector, null);

		// The raw list holds Objects, so each entry must be a CropingOption or this cast throws
		// ClassCastException.
		CropingOption item = (CropingOption) mOptions.get(position);

		if (item != null) {
			((ImageView) convertView.findViewById(R.id.img_icon))
					.setImageDrawable(item.icon);
			((TextView) convertView.findViewById(R.id.txt_name))
					.setText(item.title);

			return convertView;
		}

		return null;
	}

}
