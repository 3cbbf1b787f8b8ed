/*
 * getView and getDropDownView both hand off to one row builder, so the closed spinner and its
 * drop-down show an entry the same way. The layout id given to the constructor is kept for
 * inflating every row, and that layout must hold a TextView with the id spinnerItemTextView.
 */
package com.dorlaren.digitalclockwallpaper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner rows for the font setting. Each entry is {display name, font file name}; the row shows
 * the name in the font loaded from assets/fonts.
 */
public class FontSpinnerAdapter extends ArrayAdapter<String[]> {
    private final int layout;

    public FontSpinnerAdapter(Context context, int layout, ArrayList<String[]> fonts) {
        super(context, layout, fonts);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return fontRow(position, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return fontRow(position, parent);
    }

    /**
     * convertView is ignored: a fresh row is inflated and a new typeface created from the assets
     * on every call. Each entry's second element must therefore name a file under fonts/ in the
     * assets.
     */
    private View fontRow(int position, ViewGroup parent) {
        View row = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        TextView textView = row.findViewById(R.id.spinnerItemTextView);
        String[] font = getItem(position);
        textView.setText(font[0]);
        textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + font[1]));
        return row;
    }
}
