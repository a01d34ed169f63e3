/*
 * Builds a fixed, in-code list of question records for the Yes/No answer group. For each entry it
 * creates a new QuestionModel, fills in its text, type 1, the "Yes/No" option and the group, and
 * then appends it. Each call returns a new ArrayList of fresh objects, so changing one returned
 * list does not affect the lists from later calls.
 */
package com.cylara.vhndapp.Model;

import java.util.ArrayList;
import java.util.List;

public class QueationList {
/**
 * This field is reassigned for every entry, so after a call it refers to the last object added to
 * the returned list.
 */
static QuestionModel model;


    public static List<QuestionModel> getQueationList() {
        List<QuestionModel> list = new ArrayList<>();
            model=new QuestionModel();
        model.setIndicator_text("क्या ग्राम स्वास्थ्य पोषण दिवस का माइक्रोप्लान तैयार किया गया है?");
        model.setIndicator_type(1);
        model.setIndicator_option("Yes/No");
        model.setIndicator_group("ANM/Monitor");
        // status starts as an empty string rather than null.
        model.setStatus("");
        list.add(model);
        model=new QuestionModel();
        model.setIndicator_text("\u0915\u0915\u094d\u092f\u093e \u0917\u094d\u0930\u093e\u092e \u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f \u090f\u0935\u0902 \u092a\u094b\u0937\u0923 \u0926\u093f\u0935\u0938");
        model.setIndicator_type(1);
        model.setIndicator_option("Yes/No");
        model.setIndicator_group("ANM/Monitor");
        model.setStatus("");
        list.add(model);
        model=new QuestionModel();
        model.setIndicator_text("\u0915\u0915\u094d\u092f\u093e \u0917\u094d\u0930\u093e\u092e \u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f \u090f\u0935\u0902 \u092a\u094b\u0937\u0923 \u0926\u093f\u0935\u0938");
        model.setIndicator_type(1);
        model.setIndicator_option("Yes/No");
        model.setIndicator_group("ANM/Monitor");
        model.setStatus("");
        list.add(model);

        return list;
    }

}
