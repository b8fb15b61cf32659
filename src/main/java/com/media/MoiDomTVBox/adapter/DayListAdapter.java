/*
 * Shows a list of dates, one row per date with a weekday name and a formatted date. The
 * constructor hands its list to setDays, which replaces the adapter's contents, and getView binds
 * each date into the "day" and "date" text views of an inflated R.layout.day row. The strings
 * table is built at class load by splitChars followed by decodeStrings.
 */
package com.media.MoiDomTVBox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.media.MoiDomTVBox.AppSettingsUtil;
import com.media.MoiDomTVBox.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DayListAdapter extends ArrayAdapter<Date> {

    /**
     * Index 0 is passed to getSystemService for the inflater, index 1 builds the weekday Locale,
     * and index 2 is the date pattern.
     */
    private static final String[] strings={decodeStrings(splitChars("\u0072\u007d\u006b\u007a\u0021\u006a\u0043\u007b\u007b\u0032\u0072\u007d\u0066\u0070\u0026")),decodeStrings(splitChars("\u007b\u0072")),decodeStrings(splitChars("\u007a\u0078\u003c\u0058\u0019\u0030\u0065\u006b\u006c\u002d"))};


    private Context context;

    public DayListAdapter(Context context, ArrayList<Date> resource) {
        super(context, R.layout.day);

        this.context = context;

        setDays(resource);
    }

    //解码方法
    private static char[] splitChars(String str){
        char[] chars=str.toCharArray();
        // Only for a one-char input, the first char gets an extra XOR with 84 here before
        // decodeStrings applies its own position key.
        if(chars.length<2)chars[0]^=84;
        return chars;
    }
    /**
     * Each char is XORed with a key chosen by position mod 5, cycling 30, 28, 18, 21, 84, so
     * position 7 uses 18; the result is interned.
     */
    private static String decodeStrings(char[] raw){
        for (int i=0, len=raw.length;i<len;i++){
            switch (i%5){
                case 0:raw[i]^=30;break;
                case 1:raw[i]^=28;break;
                case 2:raw[i]^=18;break;
                case 3:raw[i]^=21;break;
                default:raw[i]^=84;break;
            }
        }return new String(raw).intern();
    }

    /**
     * Clears first, then adds in list order, so the adapter holds exactly newDays, duplicates
     * included.
     */
    public void setDays(ArrayList<Date> newDays) {
        clear();
        for (int q=0; q<newDays.size(); q++) {
            add(newDays.get(q));
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;

        // A recycled row is reused as is; with no view holder, findViewById runs on every bind.
        if (row == null) {
            LayoutInflater layoutInflator = (LayoutInflater)context.getSystemService(strings[0]);
            row = layoutInflator.inflate(R.layout.day, null);
        }

        Date ins = getItem(position);

        // A null item skips binding and returns the row untouched.
        if (ins != null) {

            TextView txtVw = (TextView)row.findViewById(R.id.day);

            if (txtVw != null) {

                Calendar cal = Calendar.getInstance();
                cal.setTime(ins);
                String txt = AppSettingsUtil.getWeekdayName(cal.get(Calendar.DAY_OF_WEEK), new Locale(strings[1]));
                // The length check keeps substring from failing on an empty weekday name.
                if (txt.length()>0)
                    txt = txt.substring(0, 1).toUpperCase()+txt.substring(1);
                txtVw.setText(txt);
            }

            txtVw = (TextView)row.findViewById(R.id.date);

            if (txtVw != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(ins);

                SimpleDateFormat df = new SimpleDateFormat(strings[2]);
                // Formatting through cal, a default-zone Calendar, keeps the date text consistent
                // with the weekday shown above it.
                df.setCalendar(cal);
                txtVw.setText(df.format(ins));
            }

        }

        return row;
    }
}
