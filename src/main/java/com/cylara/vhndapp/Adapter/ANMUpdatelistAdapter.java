/*
 * Backs a list of session models with rows that each hold a checkbox and two radio buttons in a
 * group, with one row per model.
 */
package com.cylara.vhndapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cylara.vhndapp.Model.VHNDSESSIONMODEL;
import com.cylara.vhndapp.R;

import java.util.List;

public class ANMUpdatelistAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    List<VHNDSESSIONMODEL> vhndsessionmodelList;

    public ANMUpdatelistAdapter(Context context, List<VHNDSESSIONMODEL> vhndsessionmodelList) {
        this.context = context;
        this.vhndsessionmodelList = vhndsessionmodelList;
        // The inflater is fetched once here and used for every new row.
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        // The list is held by reference, so the caller's changes to it show after a redraw.
        return vhndsessionmodelList.size();
    }

    public Object getItem(int position)
    {
        return vhndsessionmodelList.size();
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
        Holder holder = new Holder();
        // Only a fresh row is inflated and its widgets looked up; a recycled convertView is
        // returned as it is, with no per-position data set on it.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.anm_update_item, null);
            holder.updateanmchkbox = ((CheckBox)convertView.findViewById(R.id.updateanmchkbox));
            holder.updateanmnameRadiogrp = ((RadioGroup)convertView.findViewById(R.id.updateanmnameRadiogrp));
            holder.radioYes = ((RadioButton)convertView.findViewById(R.id.radioYes));
            holder.radioNo = ((RadioButton)convertView.findViewById(R.id.radioNo));
        }

        return convertView;

    }

    public class Holder
    {
        RadioGroup updateanmnameRadiogrp;
        CheckBox updateanmchkbox;
        RadioButton radioYes,radioNo;
    }

}
