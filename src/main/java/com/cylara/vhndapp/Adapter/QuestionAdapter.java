/*
 * Renders a question list, one row per IndicatorModel, and picks what to show from the indicator
 * type string. For type "1", the row gets the question text and a RadioGroup built from the
 * comma-separated options. The group id equals the question id, and each button id is derived from
 * it. For type "0", the text is shown as a heading and the question card is hidden. The group id
 * is what lets a reused row skip adding a second group. Picking an option shows its text in a
 * toast.
 */
package com.cylara.vhndapp.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.cylara.vhndapp.Common.MyTextView;
import com.cylara.vhndapp.Model.AnswerModel;
import com.cylara.vhndapp.Model.IndicatorModel;
import com.cylara.vhndapp.R;
import com.cylara.vhndapp.VHNDDatabase.ALLDATABASEVHND;
import com.cylara.vhndapp.VHNDDatabase.ResponseTypeDB;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class QuestionAdapter extends BaseAdapter {
    AnswerModel answerModel;
    /**
     * Static, so it is shared by every QuestionAdapter; each constructor resets it to 0.
     */
    public static int labelcount = 0;

    private LayoutInflater inflater;
    private List<IndicatorModel> indicatorList;
    private Context context;
    int usertype;
    String spinnerdata = "";
    String checkdata = "", data;
    String cooments = "";
    private List<AnswerModel> modelList = new ArrayList<>();
    DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd ss");
    Date date = new Date();
    int ppp = 0;
    private RadioButton selected = null;
    ViewHolder newholder;
    ViewHolder seeholder;
    private int newposition;
    ALLDATABASEVHND alldatabasevhnd;
    private String sessionid;
    String pos;
    String postion;
    String responsevalue;
    ResponseTypeDB responseTypeDB;
    int squestionno;
    IndicatorModel indicatorModel;

    int responseotp = 0;
    private SparseIntArray mSpCheckedState = new SparseIntArray();

    public QuestionAdapter(Context context, List<IndicatorModel> indicatorList, String
            sessionid, int usertype) {
        this.context = context;
        this.indicatorList = indicatorList;
        responseTypeDB = new ResponseTypeDB(context);
        this.usertype = usertype;
        this.sessionid = sessionid;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        alldatabasevhnd = new ALLDATABASEVHND(context);
        labelcount = 0;
    }

    @Override
    public int getCount() {
        return indicatorList.size();
    }

    @Override
    public Object getItem(int position) {
        return indicatorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return indicatorList.size();
    }

    // Every row has its own view type, so rows are never recycled into other positions
    @Override
    public int getViewTypeCount() {
        // The view type count is fixed when the adapter is set on the list, so growing the list
        // later gives positions with no valid type. A list takes no count below one.
        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Position 5 reports type 5. Every type returned must stay below getViewTypeCount, which
        // is why that count follows the list size.
        return position;
    }

    private static class ViewHolder {
        MyTextView headingTextView;
        MyTextView titletextquestion;
        LinearLayout customLayout;
        CardView headerdata;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final IndicatorModel item = indicatorList.get(position);
        final ViewHolder holder;

        // A new row looks up its four views once and stores them in the tag; a reused row reads
        // them back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_question_data, null);
            holder.headingTextView = (MyTextView) convertView.findViewById(R.id.headingTextView);
            holder.headerdata = (CardView) convertView.findViewById(R.id.headerdata);
            holder.customLayout = (LinearLayout) convertView.findViewById(R.id.customLayout);
            holder.titletextquestion = (MyTextView) convertView.findViewById(R.id.titletextquestion);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row keeps its earlier children, so its radio group, with the selection, is
        // added to customLayout only once.
        if (item.getIndicator_type().equalsIgnoreCase("1")) {
            holder.titletextquestion.setText(item.getIndicator_text());
            holder.titletextquestion.setTextColor(context.getResources().getColor(R.color.colorAccent));
            // Margins are in pixels: 3 above and below, 10 on the left. The same params object is
            // shared by every button and by the group itself.
            LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rprms.topMargin = 3;
            rprms.bottomMargin = 3;
            rprms.leftMargin = 10;
            // The regex swallows whitespace around each comma, so "Yes , No" gives ["Yes", "No"];
            // the options string must not be null.
            List<String> options = Arrays.asList(item.getIndicator_options().split("\\s*,\\s*"));
            RadioGroup rg = new RadioGroup(context);
            final int questionid = item.get_id();
            // The group id equals the question id so that the check before adding it can find an
            // existing group in customLayout.
            rg.setId(questionid);
            for (int i = 0; i < options.size(); i++) {
                RadioButton rb = new RadioButton(context);
                rg.addView(rb, rprms);
                // Button id is the question id followed by the option index
                String buttonIdText = "" + questionid + i;
                // For question 12 and option 3 the text is "123", giving id 123. The joined digits
                // must fit an int, or parseInt throws NumberFormatException.
                rb.setId(Integer.parseInt(buttonIdText));
                rb.setLayoutParams(rprms);
                // The tag holds the option text, which the change listener reads back from the
                // checked button.
                rb.setTag(options.get(i));
                rb.setText(options.get(i));

                // Each pass replaces the group's listener. The one left after the loop looks up
                // the checked button by id and toasts its tag.
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        View checkedButton = group.findViewById(checkedId);
                        String value = checkedButton.getTag().toString();
                        Toast.makeText(context, "" + value, Toast.LENGTH_SHORT).show();
                    }
                });
            }
            if (holder.customLayout.findViewById(questionid) == null)
                holder.customLayout.addView(rg, rprms);
        } else if (item.getIndicator_type().equalsIgnoreCase("2")) {

        } else if (item.getIndicator_type().equalsIgnoreCase("3")) {

        } else if (item.getIndicator_type().equalsIgnoreCase("4")) {

        } else if (item.getIndicator_type().equalsIgnoreCase("0")) {
            // A type "0" row is a section heading: headingTextView gets the text, and the card
            // view is set GONE so it takes no space.
            holder.headingTextView.setText(item.getIndicator_text());
            holder.headerdata.setVisibility(View.GONE);
        }
        return convertView;
    }
}
