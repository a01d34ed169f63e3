/*
 * An EditText that adds nothing of its own: all three constructors pass their arguments straight
 * to EditText, so it behaves exactly like one.
 */
package com.cylara.vhndapp.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEdittext extends EditText {

    public MyEdittext(Context context) {
        super(context);
    }

    public MyEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
