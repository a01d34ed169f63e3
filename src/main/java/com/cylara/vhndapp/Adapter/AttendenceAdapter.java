/*
 * Lists ASHAs for an attendance session with a checkbox each, and passes every change of a row's
 * check to the hosting AttendenceActvity. A parallel positionArray holds each row's checked flag
 * by index, and the model's selected flag is set alongside it. getView rebinds a recycled row by
 * first tagging its checkbox with the new position, so the shared listener acts on the row now
 * shown. The context must be an AttendenceActvity, because the listener casts it.
 */
package com.cylara.vhndapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cylara.vhndapp.Activity.AttendenceActvity;
import com.cylara.vhndapp.Common.DialogClass;
import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.Model.AnswerModel;
import com.cylara.vhndapp.Model.AshasModel;
import com.cylara.vhndapp.R;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;

import java.util.ArrayList;
import java.util.List;

//******************************************
//Adapter class for show in listViews
//***********************************************

//Adapter class starts here
public class AttendenceAdapter extends BaseAdapter
{

    /**
     * One flag per row, in the same order as ashasModelList and all false at the start; the
     * listener compares against it so that only real changes reach the activity.
     */
    ArrayList<Boolean> positionArray;
    private Context context;
    ALLDATABASEVHND alldatabasevhnd;
    private LayoutInflater inflater;
    List<AnswerModel> answerModelList = new ArrayList<AnswerModel>();
    public List<AshasModel> ashasModelList;
    String sessionid;
    int attenquestionid;


    public AttendenceAdapter(Context context,List<AshasModel> ashasModelList,String sessionid,int attenquestionid) {
        this.context = context;
        this.ashasModelList = ashasModelList;
        this.sessionid=sessionid;
        this.attenquestionid=attenquestionid;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        alldatabasevhnd = new ALLDATABASEVHND(this.context);

        // Filled from the list as given here, so ashasModelList must keep this length; a later row
        // would have no flag to read.
        positionArray = new ArrayList<>(ashasModelList.size());
        for (int i = 0; i < ashasModelList.size(); i++) {
            positionArray.add(false);}
    }

    public int getCount()
    {
        return ashasModelList.size();
    }

   public Object getItem(int position)
    {
        return ashasModelList.get(position);
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
        Holder holder= null;

        if (convertView == null)
        {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.attendence_item, parent, false);
            holder  = new Holder();
            holder. ashaname =  (MyTextView) convertView.findViewById(R.id.ashaname);
            holder.   updateanmchkbox =  (CheckBox) convertView.findViewById(R.id.updateanmchkbox);
            // The listener is attached once per inflated row. It reads the row the checkbox shows
            // from its tag, and on a change of that row's flag keeps it and calls toggleAshaId with
            // the ASHA id.
            holder.   updateanmchkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // getView sets the tag before either setChecked call, on new and recycled rows
                    // alike, so the tag is present whenever the listener fires.
                    int row = (Integer) buttonView.getTag();
                    // Example: a checked box recycled for a row whose flag is false is set to
                    // false, arrives here with isChecked false and returns before toggleAshaId.
                    if (positionArray.get(row) == isChecked)
                        return;
                    positionArray.set(row, isChecked);
                    ashasModelList.get(row).setSelected(isChecked);
                    if (isChecked)
                          ((AttendenceActvity)context).toggleAshaId(ashasModelList.get(row).getAsha_id());
                    else
                       ((AttendenceActvity)context).toggleAshaId(ashasModelList.get(row).getAsha_id());
                    }
                });
            convertView.setTag(holder);
        }
        else
        {
            holder = (Holder)convertView.getTag();
        }
        // This must come before the setChecked calls below, because they can fire the listener,
        // which reads this tag.
        holder.updateanmchkbox.setTag(position);
        holder. ashaname.setText(ashasModelList.get(position).getName_of_asha());
        // Both hold the row's flag, so a change from either call fires the listener above with the
        // flag it already has.
        holder. updateanmchkbox.setChecked(ashasModelList.get(position).isSelected());
        holder.updateanmchkbox.setChecked(positionArray.get(position));
        // DialogClass.checksize is set to the number of rows on every bind.
        DialogClass.checksize= positionArray.size();

        return convertView;
    }

    public class Holder
    {
        MyTextView ashaname;
        CheckBox updateanmchkbox;
    }

}
