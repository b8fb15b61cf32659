package com.media.MoiDomTVBox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.media.MoiDomTVBox.EpgButton;
import com.media.MoiDomTVBox.EpgEntry;
import com.media.MoiDomTVBox.R;
import com.media.MoiDomTVBox.RemoveButton;
import com.media.MoiDomTVBox.RoundedGradientDrawable;
import com.media.MoiDomTVBox.AppSettingsUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class FavProgramAdapter extends ArrayAdapter<EpgEntry> {
    private Context context;
    private DisplayImageOptions imageOptions;

    final static private String[] strings = new String[] {
        decryptChars(toXorChars("\u0037\u0014\u001c\n\u003e\u0061")),
        decryptChars(toXorChars("\u0076\u0003\u001e\u0067\u0056\u003c\u001e\u0049\u0053\u0062")),
        decryptChars(toXorChars("\u0077\u0009")),
        decryptChars(toXorChars("\u0037\u0014\u0010\u0007\u003b\u0037\u0014")),
        decryptChars(toXorChars("\u005a\u002f\n\u0047\u0076")),
        decryptChars(toXorChars("\u007e\u0006\u0049\u0045\u006e\u0066\u0038\u0059\u0044\u007d\u007e\u0006\u0044\u004f\u0069")) };

    public FavProgramAdapter( Context context , ArrayList<EpgEntry> items) {
        super(context, R.layout.fav_program_item);
        this.context=context;
        imageOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading()
                .cacheInMemory().cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

        for ( int i = 0; i < items.size(); i++ ) {
            add(items.get(i));
        }
    }

    // Decodes an XOR-obfuscated string.
    private static String decryptChars(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            char c=cArr[i];
            switch (i % 5) {
                case 0:
                    c = (char) (c ^ 0x12L);
                    break;
                case 1:
                    c = (char) (c ^ 0x67L);
                    break;
                case 2:
                    c = (char) (c ^ 0x30L);
                    break;
                case 3:
                    c = (char) (c ^ 0x2aL);
                    break;
                default:
                    c = (char) (c ^ 0x1bL);
                    break;
            }
            cArr[i] = c;
        }
        return new String(cArr).intern();
    }

    private static char[] toXorChars(String str) {
        char[] cArr = str.toCharArray();
        if (cArr.length < 2) {
            cArr[0] = (char) (cArr[0] ^ 0x1bL);
        }
        return cArr;
    }

    public void clearItems() {
        clear();
    }

    public void setItems( ArrayList<EpgEntry> items ) {
        clear();
        for ( int i = 0; i < items.size(); i++ ) {
            add(items.get(i));
        }
    }

    public int getCount() {
        return super.getCount();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelRowHolder holder;
        if (convertView != null) {
            Object object = convertView.getTag();
            if (object instanceof ChannelRowHolder) {
                holder = (ChannelRowHolder) object;
            } else {
                holder = null;
            }
        } else {
            holder = null;
        }
        if (holder == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(strings[5]);
            holder = new ChannelRowHolder();
            convertView = inflater.inflate(R.layout.fav_program_item, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iconID);
            holder.descriptionText = (TextView) convertView.findViewById(R.id.channel);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.day);
            holder.titleText = (TextView) convertView.findViewById(R.id.description);
            holder.epgButton = (EpgButton) convertView.findViewById(R.id.epg_button);
            holder.removeButton = (RemoveButton) convertView.findViewById(R.id.fav_program_remove_button);
            convertView.setTag(holder);
        }

        EpgEntry entry = getItem(position);
        if (entry != null) {
            int color = entry.getColor();
            convertView.setBackgroundDrawable(new RoundedGradientDrawable(new int[]{color, Color.BLACK, Color.BLACK, Color.BLACK}, 0).setAlphaPercent(70));

            if (holder.iconView != null) 
                ImageLoader.getInstance().displayImage(entry.getIconUrl(), holder.iconView, imageOptions);
            if (holder.descriptionText != null) {
                holder.descriptionText.setText(entry.getChannelName());
                holder.descriptionText.setTextColor(Color.WHITE);
            }
            if (holder.subtitleText != null && entry.getStartTime() != 0 && entry.getEndTime() != 0) {
                String dayName;
                Date date = new Date(1000 * entry.getStartTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                String weekday = AppSettingsUtil.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK), new Locale(strings[2]));
                if (weekday.length() > 0) {
                    dayName = weekday.substring(0, 1).toUpperCase() + weekday.substring(1);
                } else {
                    dayName = weekday;
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strings[1]);
                simpleDateFormat.setCalendar(calendar);
                String dateLine = String.format(strings[0], dayName, simpleDateFormat.format(date));
                holder.subtitleText.setText(dateLine);
            }
            if (holder.titleText != null) {
                String timeRange = "";
                if (!(entry.getStartTime() == 0 || entry.getEndTime() == 0)) {
                    Date startDate = new Date(entry.getStartTime() * 1000);
                    Date endDate = new Date(entry.getEndTime() * 1000);
                    SimpleDateFormat timeFormat = new SimpleDateFormat(strings[4]);
                    timeRange = String.format(strings[3], timeFormat.format(startDate), timeFormat.format(endDate));
                }
                String line = String.format(strings[3], timeRange, entry.getDescription());
                if (timeRange != "") {
                    holder.titleText.setText(line);
                } else {
                    holder.titleText.setText(entry.getDescription());
                }
            }
            if (holder.epgButton != null) {
                holder.epgButton.setEpgEntry(entry);
            }
            if (holder.removeButton != null) {
                holder.removeButton.setItem(entry);
            }
        }
        return convertView;
    }
}
