package com.media.MoiDomTVBox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.media.MoiDomTVBox.R;
import com.media.MoiDomTVBox.service.ChannelList;

import java.util.ArrayList;

public class GroupSpinnerAdapter extends ArrayAdapter<ChannelList> {

	private Context context;
	private static final String[] strings;

	private boolean highlightSelected;

	public GroupSpinnerAdapter(Context context, ArrayList<ChannelList> items) {
		super(context, R.layout.groups_spinner);
		this.context = context;
		highlightSelected = false;
		setItems(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return buildView(position, convertView, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return buildView(position, convertView, parent);
	}

	public View buildView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(strings[6]);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.groups_spinner, parent, false);
		}

		ChannelList item = getItem(position);
		if (item != null) {
			TextView groupNameView = (TextView) convertView.findViewById(R.id.group_name);
			groupNameView.setText(item.getName());
			groupNameView.setPadding(5, 7, 5, 7);

			if (highlightSelected) {
				groupNameView.setTextColor(Color.parseColor(strings[3]));
			}

			ImageView groupMarkView = (ImageView) convertView.findViewById(R.id.group_mark);
			int markColor = item.getColor();

			switch (item.getPosition()) {
				case 5668:
					markColor = Color.parseColor(strings[1]);
					break;
				case 5669:
					markColor = Color.parseColor(strings[0]);
					break;
				case 5675:
					markColor = Color.parseColor(strings[2]);
					break;
				case 5671:
					markColor = Color.parseColor(strings[5]);
					break;
				case 5677:
					markColor = Color.parseColor(strings[4]);
					break;
			}
			groupMarkView.setBackgroundColor(markColor);
		}

		return convertView;
	}

	public ChannelList itemAt(int position) {
		return getItem(position);
	}

	public int findPositionById(int groupId) {
		int position = -1;

		// известные группы стоят на фиксированных позициях
		switch (groupId) {
		case 5668:
			return 0;
		case 5669:
			return 1;
		case 5675:
			return 2;
		case 5671:
			return 3;
		case 5677:
			return 4;
		}

		for (int i = 0; i < getCount(); i++) {
			if (getItem(i) != null && getItem(i).getPosition() == groupId) {
				position = i;
				break;
			}
		}

		return position != -1 ? position : 0;
	}

	public void setItems(ArrayList<ChannelList> items) {
		clear();

		for (int i = 0; i < items.size(); i++) {
			add(items.get(i));
		}
	}

	public void setHighlightSelected(boolean highlightSelected) {
		this.highlightSelected = highlightSelected;
	}

	static {
	  strings = new String[]{
	      decodeChars(toXorChars("\n\u005f\u0023\u003b\u0031\u0019\u0029")),
	      decodeChars(toXorChars("\n\u002d\u0026\u003e\u0040\u001c\u0029")),
	      decodeChars(toXorChars("\n\u005f\u0023\u0046\u003e\u0019\u0029")),
	      decodeChars(toXorChars("\n\u005f\u0023\u0039\u0040\u006f\u005f")),
	      decodeChars(toXorChars("\n\u0029\u0056\u003e\u003f\u006f\u002d")),
	      decodeChars(toXorChars("\n\\\u0055\u004b\u0036\u006f\u005b")),
	      decodeChars(toXorChars("\u0045\u0078\u001c\u0010\u0073\u005d\u0046\u000c\u0011\u0060\u0045\u0078\u0011\u001a\u0074")),
	  };
	}

	private static char[] toXorChars(String s) {
	  final char[] chars = s.toCharArray();
	  if (chars.length < 2) {
	    chars[0] = (char) (chars[0] ^ 6);
	  }
	  return chars;
	}

	private static String decodeChars(char[] buffer) {
	  for (int position = 0, limit = buffer.length; limit > position; ++position) {
	    final char symbol = buffer[position];
	    switch (position % 5) {
	      case 0:
	        buffer[position] = (char) (symbol ^ 41);
	        break;
	      case 1:
	        buffer[position] = (char) (symbol ^ 25);
	        break;
	      case 2:
	        buffer[position] = (char) (symbol ^ 101);
	        break;
	      case 3:
	        buffer[position] = (char) (symbol ^ 127);
	        break;
	      default:
	        buffer[position] = (char) (symbol ^ 6);
	    }
	  }
	  return new String(buffer).intern();
	}

}
