// Stand-in for com.hbb20.CountryCodePicker (CountryCodePicker library, not served): a text view that
// shows the selected country calling code (Indonesia, +62, at first) and, when tapped, lets the user
// pick another one from a small table.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

public class CountryCodePicker extends AppCompatTextView {

    private static final String[] NAMES = {"Indonesia", "Malaysia", "Singapore", "Philippines", "Thailand",
            "Vietnam", "India", "Australia", "United Kingdom", "United States"};
    private static final int[] CODES = {62, 60, 65, 63, 66, 84, 91, 61, 44, 1};

    private int selected;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose();
            }
        });
    }

    /** The selected calling code with a leading plus, e.g. "+62". */
    public String getSelectedCountryCodeWithPlus() {
        return "+" + CODES[selected];
    }

    private void show() {
        setText(getSelectedCountryCodeWithPlus());
    }

    private void choose() {
        String[] items = new String[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) items[i] = NAMES[i] + " (+" + CODES[i] + ")";
        new AlertDialog.Builder(getContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected = which;
                        show();
                    }
                })
                .show();
    }
}
