package com.media.MoiDomTVBox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.media.MoiDomTVBox.R;
import com.media.MoiDomTVBox.service.ContentItem;

import java.util.ArrayList;

public class PlayItemAdapter extends ArrayAdapter<ContentItem> {
    private Context context;

    final static private String[] strings = new String[] {
        decryptChars(toXorChars("\u0067\u0020\u0033\u0025\u003b\u007f\u001e\u0023\u0024\u0028\u0067\u0020\u003e\u002f\u003c")),
        decryptChars(toXorChars("\u002e\u0032\u006a\u0062\u006b\u0078\u0068")) };

    public PlayItemAdapter(Context context, ArrayList<ContentItem> contentItems) {
        super(context, R.layout.play_simple_item);
        this.context = context;
        setItems(contentItems);
    }

    // Decodes an XOR-obfuscated string.
    private static String decryptChars(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            char c=cArr[i];
            switch (i % 5) {
                case 0:
                    c = (char) (c ^ 0xbL);
                    break;
                case 1:
                    c = (char) (c ^ 0x41L);
                    break;
                case 2:
                    c = (char) (c ^ 0x4aL);
                    break;
                case 3:
                    c = (char) (c ^ 0x4aL);
                    break;
                default:
                    c = (char) (c ^ 0x4eL);
                    break;
            }
            cArr[i] = c;
        }
        return new String(cArr).intern();
    }

    private static char[] toXorChars(String str) {
        char[] cArr = str.toCharArray();
        if (cArr.length < 2) {
            cArr[0] = (char) (cArr[0] ^ 0x4eL);
        }
        return cArr;
    }

    public boolean isEmpty() {
        return false;
    }

    public ContentItem getItem(int i) {
        if (i < 0 || i >= getCount()) {
            return null;
        }
        return super.getItem(i);
    }

    public void setItems(ArrayList<ContentItem> items) {
        clear();
        for (int i = 0; i < items.size(); i++) {
            ContentItem contentItem = items.get(i);
            if (contentItem.getDescription().length() == 0) {
                contentItem.setDescription(getContext().getResources().getText(R.string.selectVideoFile).toString());
            }
            add(contentItem);
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(strings[0])).inflate(R.layout.play_simple_item, null);
        }
        ContentItem item = getItem(position);
        if (item != null) {
            TextView nameView = (TextView) view.findViewById(R.id.name);
            if (nameView != null) {
                if (item.getThumbnail().equals("")) {
                    nameView.setText(item.getDescription());
                } else {
                    nameView.setText(String.format(strings[1], item.getDescription(), item.getThumbnail()));
                }
                nameView.setPadding(0, 15, 0, 15);
            }
        }
        return view;
    }
}
