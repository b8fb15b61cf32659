package com.media.MoiDomTVBox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.media.MoiDomTVBox.AppSettingsUtil;
import com.media.MoiDomTVBox.R;
import com.media.MoiDomTVBox.service.NameValuePair;

import java.util.ArrayList;

public class VodGroupAdapter extends ArrayAdapter<NameValuePair> {

	private Context context;
	private static final String[] labels;
	private boolean highlightSelected;

	public VodGroupAdapter(Context context, ArrayList<NameValuePair> items) {
		super(context, R.layout.vod_groups);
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
		LabelHolder holder;
		if (convertView != null && convertView.getTag() instanceof LabelHolder) {
			holder = (LabelHolder) convertView.getTag();
		} else {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(labels[0]);
			holder = new LabelHolder();

			convertView = inflater.inflate(R.layout.vod_groups, null);

			holder.labelView = (TextView) convertView.findViewById(R.id.title);

			convertView.setTag(holder);
		}

		NameValuePair item = getItem(position);
		if (item != null) {
			holder.labelView.setText(item.getValue());
		}

		return convertView;
	}

	public NameValuePair itemAt(int position) {
		return getItem(position);
	}

	public void setItems(ArrayList<NameValuePair> items) {
		clear();

		NameValuePair item = new NameValuePair();

		item.setName(labels[2]);
		item.setValue(AppSettingsUtil.backToTvLabel);
		add(item);

		item = new NameValuePair();

		item.setName(labels[1]);
		item.setValue(AppSettingsUtil.vodSearchLabel);
		add(item);

		for (int i = 0; i < items.size(); i++) {
			add(items.get(i));
		}
	}

	public void setHighlightSelected(boolean highlightSelected) {
		this.highlightSelected = highlightSelected;
	}

	static {
	  labels = new String[]{
	      decodeChars(toXorChars("\u0023\u0010\u006d\u007f\u002a\u003b\u002e\u007d\u007e\u0039\u0023\u0010\u0060\u0075\u002d")),
	      decodeChars(toXorChars("\u003c\u0014\u0075\u0062\u003c\u0027")),
	      decodeChars(toXorChars("\u003b\u0007")),
	  };
	}

	private static char[] toXorChars(String s) {
	  final char[] chars = s.toCharArray();
	  if (chars.length < 2) {
	    chars[0] = (char) (chars[0] ^ 95);
	  }
	  return chars;
	}

	private static String decodeChars(char[] buffer) {
	  for (int position = 0, limit = buffer.length; limit > position; ++position) {
	    final char symbol = buffer[position];
	    switch (position % 5) {
	      case 0:
	        buffer[position] = (char) (symbol ^ 79);
	        break;
	      case 1:
	        buffer[position] = (char) (symbol ^ 113);
	        break;
	      case 2:
	        buffer[position] = (char) (symbol ^ 20);
	        break;
	      case 3:
	        buffer[position] = (char) (symbol ^ 16);
	        break;
	      default:
	        buffer[position] = (char) (symbol ^ 95);
	    }
	  }
	  return new String(buffer).intern();
	}

}
