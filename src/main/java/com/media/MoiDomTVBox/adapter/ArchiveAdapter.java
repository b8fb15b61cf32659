package com.media.MoiDomTVBox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.media.MoiDomTVBox.R;
import com.media.MoiDomTVBox.TextDrawable;
import com.media.MoiDomTVBox.service.ChannelPlaylist;
import com.media.MoiDomTVBox.service.Program;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * программы телепередачи
 */
public class ArchiveAdapter extends ArrayAdapter<Program> {

	private Context context;
	private Calendar calendar;
	private TimeZone timeZone;
	private SimpleDateFormat timeFormat, dateFormat;
	private Drawable[] labelDrawables;

	private Program selectedProgram;

	private int selectedPosition;
	private int titleColor;
	private int timeColor;
	private int currentColor;

	private boolean hideRecordingMark;

	private HashMap<Integer, Long> positionTimes;
	private static final String[] labels;

	public ArchiveAdapter(Context context, ArrayList<Program> items) {
		super(context, R.layout.archive_item);
		this.context = context;

		calendar = new GregorianCalendar(TimeZone.getTimeZone(labels[5]));
		timeFormat = new SimpleDateFormat(labels[7]);
		timeFormat.setTimeZone(TimeZone.getTimeZone(labels[5]));
		dateFormat = new SimpleDateFormat(labels[6]);
		dateFormat.setCalendar(calendar);
		timeZone = TimeZone.getDefault();

		selectedProgram = null;

		labelDrawables = new Drawable[2];

		TextDrawable drawable = new TextDrawable(this.context);
		drawable.setText("");
		drawable.setColor(Color.parseColor(labels[0]));
		drawable.setAlignment(Layout.Alignment.ALIGN_CENTER);

		TextDrawable drawableCurrent = new TextDrawable(this.context);
		drawableCurrent.setText("");
		drawableCurrent.setColor(Color.parseColor(labels[8]));
		drawableCurrent.setAlignment(Layout.Alignment.ALIGN_CENTER);

		labelDrawables[0] = drawable;
		labelDrawables[1] = drawableCurrent;

		setPrograms(items);
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TitleRowHolder holder;

		if (convertView != null && convertView.getTag() instanceof TitleRowHolder) {
			holder = (TitleRowHolder) convertView.getTag();
		} else {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(labels[3]);
			holder = new TitleRowHolder();

			convertView = inflater.inflate(R.layout.archive_item, null);

			holder.rowView = convertView.findViewById(R.id.program_rec_info);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.time);
			holder.titleView = (TextView) convertView.findViewById(R.id.description);

			convertView.setTag(holder);
		}

		Program item = getItem(position);
		if (item != null) {
			if (context.getPackageManager().hasSystemFeature(labels[4])) {
				if (holder.subtitleView != null) {
					holder.subtitleView.setTextColor(Color.WHITE);
				}
				if (holder.titleView != null) {
					holder.titleView.setTextColor(Color.WHITE);
				}
			}

			if (selectedProgram != null && item.isSameSlot(selectedProgram)) {
				convertView.setBackgroundColor(currentColor);
			} else {
				convertView.setBackgroundColor(Color.TRANSPARENT);
			}

			if (holder.rowView != null) {
				int timeZoneOffset = TimeZone.getDefault().getOffset((new Date(System.currentTimeMillis())).getTime());
				long epochWithTz = (System.currentTimeMillis() + timeZoneOffset) / 1000;

				if (hideRecordingMark) {
					holder.rowView.setVisibility(View.INVISIBLE);
				}
				if (!hideRecordingMark) {
					if (System.currentTimeMillis() / 1000 > item.getStartTime()) {
						holder.rowView.setVisibility(View.VISIBLE);
					} else {
						holder.rowView.setVisibility(View.INVISIBLE);
					}
				}
			}

			Date now = new Date(System.currentTimeMillis());
			int timeZoneOffset = timeZone.getOffset(now.getTime());

			if (holder.subtitleView != null) {
				Date date = new Date((long) item.getStartTime() * 1000 + timeZoneOffset);
				holder.subtitleView.setText(timeFormat.format(date));
			}

			if (holder.titleView != null) {
				holder.titleView.setText(item.getTitle());
			}
		}

		return convertView;
	}

	public int findPositionById(int id) {
		int position = -1;

		for (int i = 0; i < getCount(); i++) {
			int startTime = getItem(i).getStartTime();
			if (startTime == id) {
				position = i;
				break;
			}
		}

		return position;
	}

	public int findPositionByIdAndTime(int id, int time) {
		int position = -1;

		for (int i = 0; i < getCount(); i++) {
			Program details = getItem(i);
			int startTime = details.getStartTime();
			if (startTime == id && details.getEndTime() == time) {
				position = i;
				break;
			}
		}

		return position;
	}

	public long getPositionTime(int position) {
		return positionTimes.get(position);
	}

	public void putPositionTime(int position, long time) {
		positionTimes.put(position, time);
	}

	public Program findProgramById(long id) {
		for (int i = 0; i < getCount(); i++) {
			if (getItem(i).getStartTime() == id) {
				return getItem(i);
			}
		}

		return null;
	}

	public Program findProgramAtTime(long clickTime) {
		for (int i = 0; i < getCount(); i++) {
			if (getItem(i).getStartTime() <= clickTime && getItem(i).getEndTime() >= clickTime) {
				return getItem(i);
			}
		}

		return null;
	}

	public void selectProgram(long startTime) {
		clearSelection();

		for (int i = 0; i < getCount(); i++) {
			Program p = getItem(i);
			if (p.getStartTime() == startTime) {
				selectedProgram = p;

				break;
			}
		}
	}

	public void selectByEvent(ChannelPlaylist event) {
		this.setPrograms(event.getPrograms());
	}

	public void clearSelection() {
		selectedProgram = null;
	}

	public void setSelectedPosition(int rowPosition) {
		selectedPosition = rowPosition;
	}

	public void setPrograms(ArrayList<Program> items) {
		clear();
		clearSelection();
		positionTimes = new HashMap<Integer, Long>();

		hideRecordingMark = false;

		selectedPosition = -1;
		titleColor = Color.parseColor(labels[0]);
		timeColor = Color.parseColor(labels[1]);
		currentColor = Color.parseColor(labels[2]);

		for (int i = 0; i < items.size(); i++) {
			Program details = items.get(i);
			add(details);

			putPositionTime(i, details.getStartTime());
		}
	}

	public void resetSelection() {
		selectedPosition = -1;
	}

	public void setHideRecordingMark(boolean hide) {
		hideRecordingMark = hide;
	}

	static {
	  labels = new String[]{
	      decodeChars(toXorChars("\u004e\u0072\u006b\u0008\u0048\u002b\u0072")),
	      decodeChars(toXorChars("\u004e\u0076\u001d\u000c\u004b\u002e\u0001")),
	      decodeChars(toXorChars("\u004e\u0005\u0068\u007b\u004f\u002c\u000c")),
	      decodeChars(toXorChars("\u0001\u0055\u0054\u0021\u007b\u0019\u006b\u0044\u0020\u0068\u0001\u0055\u0059\u002b\u007c")),
	      decodeChars(toXorChars("\u000c\u005a\u0049\u003c\u0061\u0004\u0050\u0003\u003d\u0061\u000b\u0040\u005a\u002f\u007c\u0008\u001a\u0041\u002b\u006f\u0003\u0056\u004c\u002d\u0065")),
	      decodeChars(toXorChars("\u0038\u0060\u006e")),
	      decodeChars(toXorChars("\u0009\u0050\u0003\u0003\u0043\u0043\u004d\u0054\u0037\u0077")),
	      decodeChars(toXorChars("\u0025\u007c\u0017\u0023\u0063")),
	      decodeChars(toXorChars("\u004e\u0072\u006b\r\u003f\u005d\u0003")),
	  };
	}

	private static char[] toXorChars(String s) {
	  final char[] chars = s.toCharArray();
	  if (chars.length < 2) {
	    chars[0] = (char) (chars[0] ^ 14);
	  }
	  return chars;
	}

	private static String decodeChars(char[] buffer) {
	  for (int position = 0, limit = buffer.length; limit > position; ++position) {
	    final char symbol = buffer[position];
	    switch (position % 5) {
	      case 0:
	        buffer[position] = (char) (symbol ^ 109);
	        break;
	      case 1:
	        buffer[position] = (char) (symbol ^ 52);
	        break;
	      case 2:
	        buffer[position] = (char) (symbol ^ 45);
	        break;
	      case 3:
	        buffer[position] = (char) (symbol ^ 78);
	        break;
	      default:
	        buffer[position] = (char) (symbol ^ 14);
	    }
	  }
	  return new String(buffer).intern();
	}

}
