/*
 * Plain holder for one list entry: the label, icon and Intent to show and launch.
 */
package com.cylara.vhndapp.utils;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropingOption {

	public CharSequence title;
	public Drawable icon;
	public Intent appIntent;
}
