package com.media.MoiDomTVBox;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

public class ChannelsListView extends ListView {
	

	private ChannelsActivity activity;
	private boolean focusLocked;
	private Handler handler;
	private long lastKeyTime;
	private static final int KEY_REPEAT_WINDOW_MS = 900;
	private final int defaultIndex = 1;
	private static final String[] keys = {
		xorDecode(stringToChars("\u0032\u0055\u0004\u0061\"\u0007\u0057\u0005\u007a\u006e\u0018\u005d\u0019\u0072\"\u001b\u005a")),
		xorDecode(stringToChars("\u0032\u0055\u0004\u0061\"\u0007\u0057\u0005\u007a\u006e\u0018\u005d\u0019\u0072\"\u001b\u0052\u0011"))
		};
	
	public ChannelsListView(Context context) {
		super(context);
		handler = new Handler(new ChannelsListHandler(this));
		activity = (ChannelsActivity) context;
		focusLocked = false;
		lastKeyTime = 0L;
	}

	// Accessors used by the helper classes
	static long setLastKeyTime(ChannelsListView view, long time) {
		view.lastKeyTime = time;
		return time;
	}

	static ChannelsActivity getChannelsActivity(ChannelsListView view) {
		return view.activity;
	}

	private static String xorDecode(char[] charArray) {
		int index = 0;
		for (int size = charArray.length; index < size; ++index) {
			char c = charArray[index];
			switch (index % 5) {
			default:
				break;
			case 0:
				c ^= 116;
				break;
			case 1:
				c ^= '4';
				break;
			case 2:
				c ^= 'w';
				break;
			case 3:
				c ^= 21;
				break;
			case 4:
				c ^= 2;
				break;
			}
			charArray[index] = c;
		}
		return new String(charArray).intern();
	}

	private static char[] stringToChars(String input) {
		char[] chars = input.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char)(chars[0] ^ 2);
		}
		return chars;
	}

	public ChannelsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		handler = new Handler(new ChannelsListHandler(this));
		activity = (ChannelsActivity) context;
		focusLocked = false;
		lastKeyTime = 0L;
		
	}

	public ChannelsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new Handler(new ChannelsListHandler(this));
		activity = (ChannelsActivity) context;
		focusLocked = false;
		lastKeyTime = 0L;
	}
	
	// Ends a zap: the channel the list stops on no longer plays
	public void cancelSwitch() {
		handler.removeMessages(1);
		lastKeyTime = 0L;
	}

	public void setFocusLocked(boolean lock) {
		focusLocked = lock;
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				if (activity.isListActive() && !activity.isInputBlocked() && isFocused()) {
	
					final int position = getSelectedItemPosition();
					// Up from the first item wraps to the last
					if (position != ListView.INVALID_POSITION) {
						if ((activity.currentGroupId == -1 || 
								activity.currentGroupId == 5668 ||
								activity.currentGroupId == 5675 ||
								activity.currentGroupId == 5677) && 
								position == defaultIndex || 
								(activity.currentGroupId != -1 &&
								activity.currentGroupId != 5668 &&
								activity.currentGroupId != 5675 &&
								activity.currentGroupId != 5677) 
								&& position == 0) {
							int newPosition = 0;
							if (getCount() - 1 >= 0) {
								newPosition = getCount() - 1;
							}
							if (newPosition == 0 && (activity.currentGroupId == -1 || 
								activity.currentGroupId == 5668 ||
								activity.currentGroupId == 5675 ||
								activity.currentGroupId == 5677) && position == defaultIndex) {
								newPosition = getCount() - 1;
							}
							setItemChecked(newPosition, true);
							setSelection(newPosition);
							if (getAdapter() != null && getAdapter().getCount() > 0) {
								Handler handler = new Handler();
								new Thread(new ChannelsListPostTask(this, handler)).start();
							}
							return true;
						} 
						else if (activity.isListActive() &&
								activity.displayMode == 1) {
							
							if ( lastKeyTime == 0 || (System.currentTimeMillis() - lastKeyTime) <= KEY_REPEAT_WINDOW_MS ) {
								AppLog.info(keys[0]);
								activity.setFastScrolling(true);
								lastKeyTime = System.currentTimeMillis();
								handler.removeMessages(1);
								handler.sendEmptyMessageDelayed(1, KEY_REPEAT_WINDOW_MS);
							} 
							else {
								AppLog.info(keys[1]);
								activity.setFastScrolling(false);
								handler.removeMessages(1);
								lastKeyTime = 0;
							}
											
						} 
					}
				}
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if (activity.isListActive() && !activity.isInputBlocked() && isFocused()) {

					final int position = getSelectedItemPosition();
					if (position != ListView.INVALID_POSITION
							&& getCount() > 0) {
						// Down from the last item wraps to the first
						if (position == getCount() - 1) {
							int newPosition = 0;							
							if (activity.currentGroupId == -1 
									|| activity.currentGroupId == 5668
									|| activity.currentGroupId == 5675 
									|| activity.currentGroupId == 5677) {
									newPosition = 1; 
									
							}
							setItemChecked(newPosition, true);
							setSelection(newPosition);
							if (getAdapter() != null) {
								Handler handler = new Handler();
								new Thread(new ChannelsListPostRunnable(this, handler)).start();
							}
							return true;
						} 
						else if (activity.isListActive() &&
								activity.displayMode == 1) {
							
							if ( lastKeyTime == 0 || (System.currentTimeMillis() - lastKeyTime) <= KEY_REPEAT_WINDOW_MS ) {
								AppLog.info(keys[0]);
								activity.setFastScrolling(true);
								lastKeyTime = System.currentTimeMillis();
								handler.removeMessages(1);
								handler.sendEmptyMessageDelayed(1, KEY_REPEAT_WINDOW_MS);
							} 
							else {
								AppLog.info(keys[1]);
								activity.setFastScrolling(false);
								handler.removeMessages(1);
								lastKeyTime = 0;
							}
											
						}
					}
				}
				break;
	
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if (activity.isListActive() && isFocused() &&
					activity.displayMode == 1) {
				
					if ( lastKeyTime == 0 || (System.currentTimeMillis() - lastKeyTime) <= KEY_REPEAT_WINDOW_MS ) {
						AppLog.info(keys[0]);
						activity.setFastScrolling(true);
						lastKeyTime = System.currentTimeMillis();
						handler.removeMessages(1);
						handler.sendEmptyMessageDelayed(1, KEY_REPEAT_WINDOW_MS);
					} 
					else {
						AppLog.info(keys[1]);
						activity.setFastScrolling(false);
						handler.removeMessages(1);
						lastKeyTime = 0;
					}
									
				} 
			
				break;
		}
		return super.onKeyUp(keyCode, event);
	}

}
