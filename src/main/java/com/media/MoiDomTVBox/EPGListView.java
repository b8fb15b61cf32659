package com.media.MoiDomTVBox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

public class EPGListView extends ListView {
	private boolean loading;
	private boolean focusLocked;
	private ChannelsActivity activity;
	private ScrollMode scrollMode;
	private Paint paint;
	private static final String textColor = xorDecode(stringToChars("\u005e\u0050\u0029\u0001\u001c\u003b\u0050"));
	private void setup(Context context) {
		paint = new Paint();
		paint.setColor(Color.parseColor(textColor));
		paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.loading_size));
		paint.setTextAlign(Paint.Align.CENTER);
		loading = false;
		scrollMode = ScrollMode.SCROLL_TO_CURRENT;
		activity = (ChannelsActivity) context;
		focusLocked = false;


	}

	public EPGListView(Context context) {
		super(context);
		setup(context);
	}

	public EPGListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup(context);
	}


	public EPGListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context);
	}
	
	private static String xorDecode(char[] charArray) {
		int index = 0;
		for (int size = charArray.length; index < size; ++index) {
			char c = charArray[index];
			switch (index % 5) {
			case 0:
				c ^= '}';
				break;
			case 1:
				c ^= 22;
				break;
			case 2:
				c ^= 'o';
				break;
			case 3:
				c ^= 'G';
				break;
			default:
				c ^= 'Z';
				break;
			}
			charArray[index] = c;
		}
		return new String(charArray).intern();
	}
	private static char[] stringToChars(String input) {
		char[] chars = input.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 'Z';
		}
		return chars;
	}

	public void applyScrollMode() {
		ScrollMode currentMode = scrollMode;
		scrollMode = ScrollMode.SCROLL_TO_CURRENT;
		switch (ScrollModeSwitchMap.scrollModeMap[currentMode.ordinal()]) {
			case 1:
				activity.scrollEpgToCurrent();
				break;
			case 2:
				setItemChecked(0, true);
				setSelection(0);
				if (getAdapter() != null) {
					Handler handler = new Handler();
					new Thread(new EpgPostTask(this, handler)).start();
	
				}
				break;
			case 3:	
				int newPosition = 0;
				if (getCount() - 1 >= 0) {
					newPosition = getCount() - 1;
				}
				setItemChecked(newPosition, true);
				setSelection(newPosition);
				if (getAdapter() != null && getAdapter().getCount() > 0) {
					Handler h = new Handler();
					new Thread(new EpgPostTask( this, h )).start();
				}
			default:
				break;
		}
	}
	
	public void setFocusLocked(boolean lock) {
		focusLocked = lock;
	}
	
	public void setLoading(boolean isLoading) {
		loading = isLoading;
	}

	@Override
	public void clearChildFocus(View child) {
		super.clearChildFocus(child);

	}
	
	@Override
	public void clearFocus() {
		if (!focusLocked) {
			super.clearFocus();
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		
		if (loading) {
			canvas.drawText(
					activity.getResources().getString(
							R.string.loading), getWidth() / 2, getHeight() / 2,
							paint);
		}
		
		if (!loading && (getAdapter() == null || getAdapter().getCount() == 0)) {
			canvas.drawText(activity.getResources().getString(R.string.epg_empty), getWidth() / 2, getHeight() / 2, paint);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if (activity.isListActive() && !activity.isInputBlocked() && isFocused()) {
					int position = getSelectedItemPosition();
					if (position != ListView.INVALID_POSITION
							&& getCount() > 0) {
						if (position == getCount() - 1) {
							scrollMode = ScrollMode.SCROLL_TO_FIRST;
							activity.loadNextEpg();
							return true;
						}
					}
				}
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				if (activity.isListActive() && !activity.isInputBlocked() && isFocused()) {
					if (getSelectedItemPosition() == 0) {
						scrollMode = ScrollMode.SCROLL_TO_LAST;
						activity.loadPreviousEpg();
						return true;
					}
				}
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

}
