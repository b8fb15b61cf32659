package com.media.MoiDomTVBox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.media.MoiDomTVBox.R;
import com.media.MoiDomTVBox.VODDetailsButton;
import com.media.MoiDomTVBox.service.ApiResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class VodItemAdapter extends ArrayAdapter<ApiResponse> {

	private Context context;
	private DisplayImageOptions imageOptions;
	private static final String inflaterService;

	public VodItemAdapter(Context context, ArrayList<ApiResponse> items) {
		super(context, R.layout.vod_item_tmp);
		this.context = context;

		imageOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading().cacheInMemory().cacheOnDisc().build();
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
		VodDetailsHolder holder;
	
		if (convertView != null && convertView.getTag() instanceof VodDetailsHolder) {
			holder = (VodDetailsHolder) convertView.getTag();
		} else {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(inflaterService);
			holder = new VodDetailsHolder();

			convertView = inflater.inflate(R.layout.vod_item_tmp, parent, false);

			holder.posterView = (ImageView) convertView.findViewById(R.id.cover);
			holder.titleView = (TextView) convertView.findViewById(R.id.name);
			holder.dateView = (TextView) convertView.findViewById(R.id.name_org);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.genre);
			holder.durationView = (TextView) convertView.findViewById(R.id.description);
			holder.detailsButton = (VODDetailsButton) convertView.findViewById(R.id.vod_details_button);

			convertView.setTag(holder);
		}

		ApiResponse item = getItem(position);
		if (item != null) {
			if (holder.posterView != null) {
				ImageLoader.getInstance().displayImage(item.buildUrl(), holder.posterView, imageOptions);
			}

			if (holder.titleView != null) {
				holder.titleView.setText(item.getSummary());
			}

			if (holder.dateView != null && !"".equals(item.getNote())) {
				holder.dateView.setVisibility(View.VISIBLE);
				holder.dateView.setText(item.getNote());
			} else if (holder.dateView != null) {
				holder.dateView.setVisibility(View.GONE);
			}

			if (holder.subtitleView != null && !"".equals(item.getTitle())) {
				holder.subtitleView.setVisibility(View.VISIBLE);
				holder.subtitleView.setText(item.getTitle());
			} else if (holder.subtitleView != null) {
				holder.subtitleView.setVisibility(View.GONE);
			}

			if (holder.durationView != null) {
				holder.durationView.setText(item.getInfo());
			}

			if (holder.detailsButton != null) {
				holder.detailsButton.setVideo(item);
			}
		}

		return convertView;
	}

	public ApiResponse itemAt(int position) {
		return getItem(position);
	}

	public void setItems(ArrayList<ApiResponse> items) {
		clear();

		for (int i = 0; i < items.size(); i++) {
			add(items.get(i));
		}
	}

	static {
	  inflaterService = decodeChars(toXorChars("\u0036\u007a\u0044\u0048\u0001\u002e\u0044\u0054\u0049\u0012\u0036\u007a\u0049\u0042\u0006"));
	}

	private static char[] toXorChars(String s) {
	  final char[] chars = s.toCharArray();
	  if (chars.length < 2) {
	    chars[0] = (char) (chars[0] ^ 116);
	  }
	  return chars;
	}

	private static String decodeChars(char[] buffer) {
	  for (int position = 0, limit = buffer.length; limit > position; ++position) {
	    final char symbol = buffer[position];
	    switch (position % 5) {
	      case 0:
	        buffer[position] = (char) (symbol ^ 90);
	        break;
	      case 1:
	        buffer[position] = (char) (symbol ^ 27);
	        break;
	      case 2:
	        buffer[position] = (char) (symbol ^ 61);
	        break;
	      case 3:
	        buffer[position] = (char) (symbol ^ 39);
	        break;
	      default:
	        buffer[position] = (char) (symbol ^ 116);
	    }
	  }
	  return new String(buffer).intern();
	}

}
