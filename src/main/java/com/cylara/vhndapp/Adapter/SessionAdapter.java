/*
 * Binds stored VHND sessions to cards in a RecyclerView and sends a tap to one of two screens by
 * user type. Each bind copies the session's ids and values into final locals, resolves the block,
 * sub-centre and village names through ALLDATABASEVHND by id, and captures the locals in a click
 * listener. Usertype 1 opens ViewDetails with each field as its own extra. Any other usertype
 * opens MonitoringCheckListNonANM with the whole session serialized to JSON by Gson, plus
 * COMINGFROM set to VIEW.
 */
package com.cylara.vhndapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.cylara.vhndapp.Activity.MonitoringCheckListNonANM;
import com.cylara.vhndapp.Activity.ViewDetails;
import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.Model.VHNDSESSIONMODEL;
import com.cylara.vhndapp.R;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;

import java.util.List;

public class SessionAdapter extends RecyclerView.Adapter<SessionAdapter.MyViewHolder> {
    Context context;
    List<VHNDSESSIONMODEL> vhndsessionmodelList;
    int usertype;

    ALLDATABASEVHND alldatabasevhnd;

    public SessionAdapter(Context context, List<VHNDSESSIONMODEL> vhndsessionmodelList, int usertype) {
        this.context = context;
        this.vhndsessionmodelList = vhndsessionmodelList;
        this.usertype = usertype;
        // One database helper per adapter, reused for the name lookups on every bind.
        alldatabasevhnd=new ALLDATABASEVHND(context);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        MyTextView sesseiondate, sessionblock, sessionsubcenter, sessionvillage;
        CardView layout_1;

        /**
         * Views are found once when the holder is made, so binding only sets text and listeners.
         */
        public MyViewHolder(View view) {
            super(view);
            sessionblock = (MyTextView) view.findViewById(R.id.sessionblock);
            sessionsubcenter = (MyTextView) view.findViewById(R.id.sessionsubcenter);
            sessionvillage = (MyTextView) view.findViewById(R.id.sessionvillage);
            sesseiondate = (MyTextView) view.findViewById(R.id.sesseiondate);
            layout_1 = (CardView) view.findViewById(R.id.layout_1);

        }
    }


    @Override
    public SessionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params and RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_item_layout, parent, false);

        return new SessionAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SessionAdapter.MyViewHolder holder, int position) {
        // Copied into final locals because the anonymous click listener reads them after this
        // method returns.
        final String sessionId = vhndsessionmodelList.get(position).getVhnd_uid();
        final String dates = vhndsessionmodelList.get(position).getSubmission_date_time();
        final int villageid = vhndsessionmodelList.get(position).getVillage_id();
        final int blockid = vhndsessionmodelList.get(position).getBlock_id();
        final int subcenterid = vhndsessionmodelList.get(position).getSub_center_id();
        final String mobilenumber =vhndsessionmodelList.get(position).getUser_id();
        final String villageasha =vhndsessionmodelList.get(position).getVillageasha();
        final int villagepopulation=vhndsessionmodelList.get(position).getVillagepopulation();

        // These three lookups run on each bind, so scrolling repeats them for every card shown.
        final String blockName=alldatabasevhnd.getBlockName(blockid);
        final String subcenterName=alldatabasevhnd.getSubCenter(subcenterid);
        final String villageName=alldatabasevhnd.getVillageName(villageid);

        // The block name has no fallback and is shown as returned.
        holder.sessionblock.setText(blockName);
        // Fall back to the names stored with the session when the local lookup finds nothing
        if(subcenterName.equals("")){
            holder.sessionsubcenter.setText(vhndsessionmodelList.get(position).getSubcenterName());
        }else {
            holder.sessionsubcenter.setText(subcenterName);
        }

        // equals is called on the lookup result, so getVillageName and getSubCenter must return a
        // non-null string.
        if(villageName.equals("")){
            holder.sessionvillage.setText(vhndsessionmodelList.get(position).getVillageName());
        }else {
            holder.sessionvillage.setText(villageName);
        }

        holder.sesseiondate.setText(dates);

        holder.layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (usertype == 1) {
                    Intent intent = new Intent(context, ViewDetails.class);
                    intent.putExtra("SESSIONID", sessionId);
                    // Block, sub-centre and village ids go as strings, while VILLAGEPOPULATION and
                    // USERTYPE go as ints, so the receiver must read each with the matching
                    // getter.
                    intent.putExtra("BLOCK", String.valueOf(blockid));
                    intent.putExtra("SUBCENTER", String.valueOf(subcenterid));
                    intent.putExtra("SUBMISSIONDATE", dates);
                    intent.putExtra("VILLAGE", String.valueOf(villageid));
                    intent.putExtra("ASHA",villageasha);
                    intent.putExtra("VILLAGEPOPULATION",villagepopulation);
                    intent.putExtra("USERTYPE", usertype);
                    intent.putExtra("MOBILE",mobilenumber);
                    context.startActivity(intent);
                } else {
                    Intent i = new Intent(context, MonitoringCheckListNonANM.class);
                    i.putExtra("USERTYPE", usertype);
                    i.putExtra("SESSIONID", sessionId);
                    i.putExtra("MOBILE", mobilenumber);
                    i.putExtra("COMINGFROM","VIEW");
                    // The list is read at click time, so the session serialized is whichever one
                    // holds this index then.
                    VHNDSESSIONMODEL vhndsessionmodel = vhndsessionmodelList.get(position);
                    Gson gson = new Gson();
                    String sessionJson = gson.toJson(vhndsessionmodel);
                    // The receiver gets the session as a JSON string under "myObject" and can
                    // rebuild a VHNDSESSIONMODEL from it with Gson.
                    i.putExtra("myObject", sessionJson);
                    context.startActivity(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return vhndsessionmodelList.size();
    }
}
