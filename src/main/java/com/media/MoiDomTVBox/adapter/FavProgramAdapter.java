package com.media.MoiDomTVBox.adapter;

import android.content.Context;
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
            ChannelRowHolder holder2 = new ChannelRowHolder();
            convertView = inflater.inflate(R.layout.fav_program_item, null);
            holder2.iconView = (ImageView) convertView.findViewById(R.id.iconID);
            holder2.descriptionText = (TextView) convertView.findViewById(R.id.channel);
            holder2.subtitleText = (TextView) convertView.findViewById(R.id.day);
            holder2.titleText = (TextView) convertView.findViewById(R.id.description);
            holder2.epgButton = (EpgButton) convertView.findViewById(R.id.epg_button);
            holder2.removeButton = (RemoveButton) convertView.findViewById(R.id.fav_program_remove_button);
            convertView.setTag(holder2);
            holder = holder2;
        }

        EpgEntry founded = getItem(position);
        if (founded != null) {
            int color = founded.getColor();
            convertView.setBackgroundDrawable(new RoundedGradientDrawable(new int[]{color, -16777216, -16777216, -16777216}, 0).setAlphaPercent(70));

            if (holder.iconView != null) 
                ImageLoader.getInstance().displayImage(founded.getIconUrl(), holder.iconView, imageOptions);
            if (holder.descriptionText != null) {
                holder.descriptionText.setText(founded.getChannelName());
                holder.descriptionText.setTextColor(-1);
            }
            if (holder.subtitleText != null && founded.getStartTime() != 0 && founded.getEndTime() != 0) {
                String str;
                Date date = new Date(1000 * founded.getStartTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                String obj3 = AppSettingsUtil.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK), new Locale(strings[2]));
                if (obj3.length() > 0) {
                    str = obj3.substring(0, 1).toUpperCase() + obj3.substring(1);
                } else {
                    str = obj3;
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strings[1]);
                simpleDateFormat.setCalendar(calendar);
                String format = String.format(strings[0], str, simpleDateFormat.format(date));
                holder.subtitleText.setText(format);
            }
            if (holder.titleText != null) {
                String str4 = "";
                if (!(founded.getStartTime() == 0 || founded.getEndTime() == 0)) {
                    Date date2 = new Date(founded.getStartTime() * 1000);
                    Date date3 = new Date(founded.getEndTime() * 1000);
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(strings[4]);
                    str4 = String.format(strings[3], simpleDateFormat2.format(date2), simpleDateFormat2.format(date3));
                }
                String str5 = String.format(strings[3], str4, founded.getDescription());
                if (str4 != "") {
                    holder.titleText.setText(str5);
                } else {
                    holder.titleText.setText(founded.getDescription());
                }
            }
            if (holder.epgButton != null) {
                holder.epgButton.setEpgEntry(founded);
            }
            if (holder.removeButton != null) {
                holder.removeButton.setItem(founded);
            }
        }
        return convertView;
    }
}
