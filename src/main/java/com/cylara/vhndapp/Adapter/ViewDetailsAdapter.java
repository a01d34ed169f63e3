/*
 * Shows the names from a list of AshasModel in attendance rows, with each row's checkbox hidden.
 * The constructor keeps the session id, a question id and a database helper, and fills
 * positionArray with one false per entry. getView only sets the name and hides the checkbox.
 */
package com.cylara.vhndapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.Model.AnswerModel;
import com.cylara.vhndapp.Model.AshasModel;
import com.cylara.vhndapp.R;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;

import java.util.ArrayList;
import java.util.List;

public class ViewDetailsAdapter extends BaseAdapter {
    public List<AshasModel> ashasModelList;
    private Context context;
    private LayoutInflater inflater;
    String sessionid;
    ALLDATABASEVHND alldatabasevhnd;
    int attenquestionid;
    ArrayList<Boolean> positionArray;
    List<AnswerModel> answerModelList = new ArrayList<>();
    /**
     * ashasModelList must not be null, since its size is read here.
     */
    public ViewDetailsAdapter(Context context, List<AshasModel> ashasModelList, String sessionid,int attenquestionid) {
        this.context = context;
        this.ashasModelList = ashasModelList;
        this.sessionid = sessionid;
        this.attenquestionid=attenquestionid;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        alldatabasevhnd = new ALLDATABASEVHND(context);
        // Starts with the list size as capacity; the loop then adds one false per entry, so
        // indexes match positions at construction time.
        this.positionArray = new ArrayList<Boolean>(ashasModelList.size());
        for(int i = 0; i < ashasModelList.size();i++) {
            this.positionArray.add(false);
        }
    }

    @Override
    public int getCount() {
        return ashasModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return ashasModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public class Holder {
        MyTextView ashaname;
        CheckBox updateanmchkbox;


    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            // A new row caches its name and checkbox views in a Holder tag; reused rows read them
            // back.
            convertView = LayoutInflater.from(context).inflate(R.layout.attendence_item, parent, false);
            holder = new Holder();
            holder.ashaname =  convertView.findViewById(R.id.ashaname);
            holder.updateanmchkbox =  convertView.findViewById(R.id.updateanmchkbox);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.ashaname.setText(ashasModelList.get(position).getName_of_asha());
        // Set GONE on every bind, so a reused row never shows the checkbox either.
        holder.updateanmchkbox.setVisibility(View.GONE);

        return convertView;
    }
}
