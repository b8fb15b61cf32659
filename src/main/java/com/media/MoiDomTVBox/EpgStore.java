package com.media.MoiDomTVBox;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.media.MoiDomTVBox.service.Channel;
import com.media.MoiDomTVBox.service.Program;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class EpgStore {

	private static final int VERSION = 1;
	private static final String endTimeColumn;
	private static final String idColumn;
	private static final String startTimeColumn;
	private static final String channelIdColumn;
	private static final String recordTable;
	private static final String databaseName;
	private static final String priorityColumn;
	private static final String flagColumn;
	private static final String descriptionColumn;
	private static final String channelsTable;
	private static final String indexColumn;
	private static final String linkColumn;
	private static final String imageColumn;
	private static final String titleColumn;
	private static final String favouriteTableName;
	private static final String nameTable;
	private static final String positionColumn;
	private static final String nameColumn;
	private static final String programTable;
	private static final String mappingTable;
	private static final String categoryColumn;
	private static final String durationColumn;
	private static final String historyTable;
	private static final String genreColumn;
	private static final String secondFlagColumn;
	private static final String ratingColumn;
	private static final String[] sqlTemplates;
	private SQLiteDatabase database;
	private DatabaseHelper helper;
	private Context context;

	static {
		String[] templates = new String[33];
		endTimeColumn = decode(toKeyedChars("\u0001\u0071\u0068\u0068\u0019\r\u0072\u0069"));
		idColumn = decode(toKeyedChars("\u003b\u0076\u0068"));
		startTimeColumn = decode(toKeyedChars("\u0017\u006b\u006d\u0045\u0019\u003b\u006b\u0065\u005a\u0008"));
		channelIdColumn = decode(toKeyedChars("\u0007\u0077\u006d\u0059\u0003\u0001\u0073\u0053\u005e\u0009"));
		recordTable = decode(toKeyedChars("\u0002\u007e\u007a\u0058\u001f\r\u006b\u0069\u0068\u001d\u0016\u0070\u006b\u0045\u000c\u0009\u006c"));
		databaseName = decode(toKeyedChars("\u0009\u0070\u0065\u0053\u0002\u0009\u006b\u007a\u0055\u0002\u001c\u0031\u0068\u0055"));
		priorityColumn = decode(toKeyedChars("\u0014\u006d\u0065\u0058\u001f\r\u006b\u0075"));
		flagColumn = decode(toKeyedChars("\u0002\u0073\u006d\u0050"));
		descriptionColumn = decode(toKeyedChars("\u0000\u007a\u007f\u0054\u001f\r\u006f\u0078\u005e\u0002\n"));
		channelsTable = decode(toKeyedChars("\u0007\u0077\u006d\u0059\u0003\u0001\u0073\u007f"));
		indexColumn = decode(toKeyedChars("\u0008\u0076\u007f\u0043\u0032\r\u0071\u0068\u0052\u0015"));
		linkColumn = decode(toKeyedChars("\u0008\u0076\u0062\\"));
		imageColumn = decode(toKeyedChars("\r\u0072\u006d\u0050\u0008"));
		titleColumn = decode(toKeyedChars("\u0010\u0076\u0078\u005b\u0008"));
		favouriteTableName = decode(toKeyedChars("\u0002\u007e\u007a\u0058\u001f\r\u006b\u0069\u0068\u000e\u000c\u007e\u0062\u0059\u0008\u0008\u006c"));
		nameTable = decode(toKeyedChars("\u0007\u0077\u006d\u0059\u0003\u0001\u0073\u0053\u0059\u000c\u0009\u007a\u007f"));
		positionColumn = decode(toKeyedChars("\u0014\u0070\u007f\u005e\u0019\r\u0070\u0062"));
		nameColumn = decode(toKeyedChars("\n\u007e\u0061\u0052"));
		programTable = decode(toKeyedChars("\u0016\u007a\u006f\u0052\u0003\u0010\u0040\u007c\u0045\u0002\u0003\u006d\u006d\u005a\u001e"));
		mappingTable = decode(toKeyedChars("\u0007\u0077\u006d\u0059\u0003\u0001\u0073\u0053\u005a\u000c\u0014\u006f\u0065\u0059\n"));
		categoryColumn = decode(toKeyedChars("\u0007\u007e\u0078\u0052\n\u000b\u006d\u0075"));
		durationColumn = decode(toKeyedChars("\u0000\u006a\u007e\u0056\u0019\r\u0070\u0062"));
		historyTable = decode(toKeyedChars("\u0001\u006f\u006b"));
		genreColumn = decode(toKeyedChars("\u0003\u007a\u0062\u0045\u0008"));
		secondFlagColumn = decode(toKeyedChars("\u0017\u007a\u006f\u0058\u0003\u0000\u0040\u006a\u005b\u000c\u0003"));
		ratingColumn = decode(toKeyedChars("\u0016\u007e\u0078\u005e\u0003\u0003"));
		templates[0] = decode(toKeyedChars("\u0027\u0077\u006d\u0059\u0003\u0001\u0073\u002c\u0012\u0009\u0044\u0076\u007f\u0017\u000c\u0008\u006d\u0069\u0056\u0009\u001d\u003f\u007f\u0043\u0002\u0016\u007a\u0068"));
		templates[1] = decode(toKeyedChars("\u0021\u006f\u006b\u0064\u0019\u000b\u006d\u0069"));
		templates[2] = decode(toKeyedChars("\u0037\u005a\u0040\u0072\u002e\u0030\u003f\u0026\u0017\u002b\u0036\u0050\u0041\u0017\u000b\u0005\u0069\u0063\u0045\u0004\u0010\u007a\u0053\u0054\u0005\u0005\u0071\u0062\u0052\u0001\u0017\u003f\u005b\u007f\u0028\u0036\u005a\u002c\u0054\u0005\u0005\u0071\u0062\u0052\u0001\u003b\u0076\u0068\n\u0048\u0000"));
		templates[3] = decode(toKeyedChars("\u0037\u005a\u0040\u0072\u002e\u0030\u003f\u0026\u0017\u002b\u0036\u0050\u0041\u0017\u0048\u0017"));
		templates[4] = decode(toKeyedChars("\u0037\u005a\u0040\u0072\u002e\u0030\u003f\u0026\u0017\u002b\u0036\u0050\u0041\u0017\u001f\u0001\u007c\u0069\u0059\u0019\u003b\u006f\u007e\u0058\n\u0016\u007e\u0061\u0044\u004d\u0033\u0057\u0049\u0065\u0028\u0044\u007c\u0064\u0056\u0003\n\u007a\u0060\u0068\u0004\u0000\"\u0029\u0053\u004d\u0025\u0051\u0048\u0017\u001e\u0010\u007e\u007e\u0043\u0032\u0010\u0076\u0061\u0052\u0050\u0041\u007b"));
		templates[5] = decode(toKeyedChars("\u0037\u005a\u0040\u0072\u002e\u0030\u003f\u0026\u0017\u002b\u0036\u0050\u0041\u0017\u000b\u0005\u0069\u0063\u0045\u0004\u0010\u007a\u0053\u0047\u001f\u000b\u0078\u007e\u0056\u0000\u0017\u003f\u005b\u007f\u0028\u0036\u005a\u002c\u0054\u0005\u0005\u0071\u0062\u0052\u0001\u003b\u0076\u0068\n\u0048\u0000\u003f\u004d\u0079\u0029\u0044\u006c\u0078\u0056\u001f\u0010\u0040\u0078\u005e\u0000\u0001\"\u0029\u0053"));
		templates[6] = decode(toKeyedChars("\u0017\u006b\u006d\u0045\u0019\u003b\u006b\u0065\u005a\u0008\u0044\u0023\u002c"));
		templates[7] = decode(toKeyedChars("\u0017\u006b\u006d\u0045\u0019\u003b\u006b\u0065\u005a\u0008\u0044\"\u002c"));
		templates[8] = decode(toKeyedChars("\u0044\u005e\u0042\u0073\u004d"));
		templates[9] = decode(toKeyedChars("\u0000\u007e\u0075\u0017\u0050\u0044"));
		templates[10] = decode(toKeyedChars("\u0037\u005a\u0040\u0072\u002e\u0030\u003f\u006a\u0056\u001b\u000b\u006d\u0065\u0043\u0008\u003b\u006f\u007e\u0058\n\u0016\u007e\u0061\u0044\u0043\u004e\u0033\u002c\u0054\u0005\u0005\u0071\u0062\u0052\u0001\u003b\u0071\u006d\u005a\u0008\u0017\u0031\u006f\u005f\u000c\n\u0071\u0069\u005b\u0032\r\u007b\u002c\u0076\u003e\u0044\u0071\u006d\u005a\u0008\u003b\u007c\u0064\u0056\u0003\n\u007a\u0060\u0068\u0004\u0000\u0033\u002c\u007e\u002b\u002a\u004a\u0040\u007b\u0045\u0007\u0077\u006d\u0059\u0003\u0001\u0073\u0053\u0059\u000c\u0009\u007a\u007f\u0019\u0003\u0005\u0072\u0069\u001b\u004d\u0043\u0038\u0025\u0017\u002c\u0037\u003f\u0062\u0056\u0000\u0001\u003f\u004a\u0065\"\u0029\u003f\u006a\u0056\u001b\u000b\u006d\u0065\u0043\u0008\u003b\u006f\u007e\u0058\n\u0016\u007e\u0061\u0044\u004d\u0028\u005a\u004a\u0063\u004d\u002e\u0050\u0045\u0079\u004d\u0007\u0077\u006d\u0059\u0003\u0001\u0073\u0053\u0059\u000c\u0009\u007a\u007f\u0017\"\u002a\u003f\u006f\u005f\u000c\n\u0071\u0069\u005b\u0032\n\u007e\u0061\u0052\u001e\u004a\u007c\u0064\u0056\u0003\n\u007a\u0060\u0068\u0004\u0000\u003f\u0031\u0017\u000b\u0005\u0069\u0063\u0045\u0004\u0010\u007a\u0053\u0047\u001f\u000b\u0078\u007e\u0056\u0000\u0017\u0031\u006f\u005f\u000c\n\u0071\u0069\u005b\u0032\r\u007b"));
		templates[11] = decode(toKeyedChars("\u0044\u0050\u005e\u0073\u0028\u0036\u003f\u004e\u006e\u004d\u0041\u006c\u002c\u0076\u003e\u0027"));
		templates[12] = decode(toKeyedChars("\u0044\u0050\u005e\u0073\u0028\u0036\u003f\u004e\u006e\u004d\u0041\u006c\u002c\u0073\u0028\u0037\\"));
		templates[13] = decode(toKeyedChars("\u0037\u005a\u0040\u0072\u002e\u0030\u003f\u006a\u0056\u001b\u000b\u006d\u0065\u0043\u0008\u003b\u006f\u007e\u0058\n\u0016\u007e\u0061\u0044\u0043\u004e\u0033\u002c\u0054\u0005\u0005\u0071\u0062\u0052\u0001\u003b\u0071\u006d\u005a\u0008\u0017\u0031\u006f\u005f\u000c\n\u0071\u0069\u005b\u0032\r\u007b\u002c\u0076\u003e\u0044\u0071\u006d\u005a\u0008\u003b\u007c\u0064\u0056\u0003\n\u007a\u0060\u0068\u0004\u0000\u0033\u002c\u007e\u002b\u002a\u004a\u0040\u007b\u0045\u0007\u0077\u006d\u0059\u0003\u0001\u0073\u0053\u0059\u000c\u0009\u007a\u007f\u0019\u0003\u0005\u0072\u0069\u001b\u004d\u0043\u0038\u0025\u0017\u002c\u0037\u003f\u0062\u0056\u0000\u0001\u003f\u004a\u0065\"\u0029\u003f\u006a\u0056\u001b\u000b\u006d\u0065\u0043\u0008\u003b\u006f\u007e\u0058\n\u0016\u007e\u0061\u0044\u004d\u0028\u005a\u004a\u0063\u004d\u002e\u0050\u0045\u0079\u004d\u0007\u0077\u006d\u0059\u0003\u0001\u0073\u0053\u0059\u000c\u0009\u007a\u007f\u0017\"\u002a\u003f\u006f\u005f\u000c\n\u0071\u0069\u005b\u0032\n\u007e\u0061\u0052\u001e\u004a\u007c\u0064\u0056\u0003\n\u007a\u0060\u0068\u0004\u0000\u003f\u0031\u0017\u000b\u0005\u0069\u0063\u0045\u0004\u0010\u007a\u0053\u0047\u001f\u000b\u0078\u007e\u0056\u0000\u0017\u0031\u006f\u005f\u000c\n\u0071\u0069\u005b\u0032\r\u007b"));
		templates[14] = decode(toKeyedChars("\u0021\u004f\u004b\u0017\u0002\u0002\u003f\u006f\u005f\u000c\n\u0071\u0069\u005b\u004d\u0041\u007b\u002c\u0051\u0002\u0016\u003f\u0029\u0044\u004d\r\u006c\u002c\u0056\u0001\u0016\u007a\u006d\u0053\u0014\u0044\u006c\u0078\u0058\u001f\u0001\u007b"));
		templates[15] = decode(toKeyedChars("\u0021\u006f\u006b\u0064\u0019\u000b\u006d\u0069"));
		templates[16] = decode(toKeyedChars("\u002d\u0051\u005f\u0072\u003f\u0030\u003f\u0045\u0079\u0039\u002b\u003f\u0069\u0047\n\u0044\u0037\u006f\u005f\u000c\n\u0071\u0069\u005b\u0032\r\u007b\u0020\u0017\u0009\u0005\u0066\u0020\u0017\u001e\u0010\u007e\u007e\u0043\u0032\u0010\u0076\u0061\u0052\u0041\u0044\u007b\u0079\u0045\u000c\u0010\u0076\u0063\u0059\u0041\u0044\u006b\u0065\u0043\u0001\u0001\u0036\u002c\u0061\u002c\u0028\u004a\u0049\u0064\u004d\u004c\u0020\u0020\u0017\u0052\u0048\u003f\u0033\u001b\u004d\u005b\u0033\u002c\u0008\u0044"));
		templates[17] = decode(toKeyedChars("\u0037\u005a\u0040\u0072\u002e\u0030\u003f\u0026\u0017\u002b\u0036\u0050\u0041\u0017\u000e\u000c\u007e\u0062\u0059\u0008\u0008\u0040\u0061\u0056\u001d\u0014\u0076\u0062\u0050\u004d\u0033\u0057\u0049\u0065\u0028\u0044\u007c\u0064\u0056\u0003\n\u007a\u0060\u0068\u0004\u0000\"\u0029\u0053"));
		templates[18] = decode(toKeyedChars("\u0037\u005a\u0040\u0072\u002e\u0030\u003f\u0026\u0017\u002b\u0036\u0050\u0041\u0017\u0008\u0014\u0078\u002c\u0060\u0025\u0021\u004d\u0049\u0017\u000e\u000c\u007e\u0062\u0059\u0008\u0008\u0040\u0065\u0053\u0050\u0041\u007b\u002c\u0076\u0023\u0020\u003f\u0068\u0056\u0014\u0059\u003a\u0068\u0017\"\u0036\u005b\u0049\u0065\u004d\u0026\u0046\u002c\u0044\u0019\u0005\u006d\u0078\u0068\u0019\r\u0072\u0069\u0017\u002c\u0037\\"));
		templates[19] = decode(toKeyedChars("\u0031\u004b\u004f"));
		templates[20] = decode(toKeyedChars("\u0000\u007b\"\u007a\u0020\u004a\u0066\u0075\u004e\u0014\u0044\u0057\u0044\r\u0000\u0009"));
		templates[21] = decode(toKeyedChars("\u0017\u006b\u006d\u0045\u0019\u003b\u006b\u0065\u005a\u0008\u0044\u0023\u002c"));
		templates[22] = decode(toKeyedChars("\u0031\u004f\u0048\u0076\u0039\u0021\u003f\u0029\u0044\u004d\u0037\u005a\u0058\u0017\u0048\u0017\"\u0029\u0053\u004d\u0033\u0057\u0049\u0065\u0028\u0044\u003a\u007f\n\u0048\u0000"));
		templates[23] = decode(toKeyedChars("\u0021\u006f\u006b\u0064\u0019\u000b\u006d\u0069"));
		templates[24] = decode(toKeyedChars("\u0034\u006d\u0063\u0050\u001f\u0005\u0072\u0061\u0052\u004d\u000b\u0079\u002c\u0054\u0005\u0005\u0071\u0062\u0052\u0001\u0044\u003a\u0068\u0017\u000c\u0010\u003f\u0029\u0053\u004d\r\u006c\u002c\u0056\u0001\u0016\u007a\u006d\u0053\u0014\u0044\u006c\u0078\u0058\u001f\u0001\u007b"));
		templates[25] = decode(toKeyedChars("\u0007\u0077\u006d\u0059\u0003\u0001\u0073\u0053\u005e\u0009\u0044\"\u002c"));
		templates[26] = decode(toKeyedChars("\u0031\u004f\u0048\u0076\u0039\u0021\u003f\u0029\u0044\u004d\u0037\u005a\u0058\u0017\u0048\u0017\"\u0029\u0053\u004d\u0033\u0057\u0049\u0065\u0028\u0044\u003a\u007f\n\u0048\u0000\u003f\u004d\u0079\u0029\u0044\u003a\u007f\n\u0048\u0000"));
		templates[27] = decode(toKeyedChars("\u0037\u005a\u0040\u0072\u002e\u0030\u003f\u0026\u0017\u002b\u0036\u0050\u0041\u0017\u001f\u0001\u007c\u0069\u0059\u0019\u003b\u006f\u007e\u0058\n\u0016\u007e\u0061\u0044"));
		templates[28] = decode(toKeyedChars("\u0037\u005a\u0040\u0072\u002e\u0030\u003f\u0026\u0017\u002b\u0036\u0050\u0041\u0017\u001f\u0001\u007c\u0069\u0059\u0019\u003b\u006f\u007e\u0058\n\u0016\u007e\u0061\u0044"));
		templates[29] = decode(toKeyedChars("\u0037\u005a\u0040\u0072\u002e\u0030\u003f\u0026\u0017\u002b\u0036\u0050\u0041\u0017\u0048\u0017\u003f\u005b\u007f\u0028\u0036\u005a\u002c\u0012\u001e\u0059\u003a\u0068"));
		templates[30] = decode(toKeyedChars("\u0037\u005a\u0040\u0072\u002e\u0030\u003f\u0026\u0017\u002b\u0036\u0050\u0041\u0017\u000e\u000c\u007e\u0062\u0059\u0008\u0008\u0040\u0062\u0056\u0000\u0001\u006c\u002c\u0060\u0025\u0021\u004d\u0049\u0017\u000e\u000c\u007e\u0062\u0059\u0008\u0008\u0040\u0065\u0053\u0050\u0041\u007b"));
		templates[31] = decode(toKeyedChars("\u0021\u006f\u006b\u0064\u0019\u000b\u006d\u0069"));
		templates[32] = decode(toKeyedChars("\u0021\u0072\u007c\u0043\u0014\u0044\u007c\u0064\u0056\u0003\n\u007a\u0060\u0017\u0003\u0005\u0072\u0069\u001b\u004d\n\u0070\u0078\u0017\u001e\u0010\u0070\u007e\u0052\u0009"));
		sqlTemplates = templates;
	}

	public EpgStore(Context paramContext) {
		context = paramContext;
	}

	private String escapeText(String paramString) {
		return paramString.replace("", "");
	}

	private boolean hasRecord(long paramLong1, long paramLong2) {
		String str = String.format(sqlTemplates[5], Long.valueOf(paramLong1),
				Long.valueOf(paramLong2));
		Cursor localCursor = database.rawQuery(str, null);
		if (localCursor == null)
			return false;
		boolean bool = localCursor.getCount() > 0;
		localCursor.close();
		return bool;
	}

	private String formatDate(long paramLong) {
		Date localDate = new Date(1000L * paramLong);
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(
				sqlTemplates[20]);
		localSimpleDateFormat.setTimeZone(TimeZone
				.getTimeZone(sqlTemplates[19]));
		return localSimpleDateFormat.format(localDate);
	}

	private boolean hasChannelName(long paramLong) {
		String str = String.format(sqlTemplates[30], Long.valueOf(paramLong));
		Cursor localCursor = database.rawQuery(str, null);
		if (localCursor == null)
			return false;
		boolean bool = localCursor.getCount() > 0;
		localCursor.close();
		return bool;
	}

	// XORs each character with a repeating five-value key
	private static String decode(char[] paramArrayOfChar) {
		int length = paramArrayOfChar.length;
		for (int index = 0; length > index; index++) {
			char ch = paramArrayOfChar[index];
			int key;
			switch (index % 5) {
			case 0:
				key = 100;
				break;
			case 1:
				key = 31;
				break;
			case 2:
				key = 12;
				break;
			case 3:
				key = 55;
				break;
			default:
				key = 109;
				break;
			}
			paramArrayOfChar[index] = (char) (key ^ ch);
		}
		return new String(paramArrayOfChar).intern();
	}

	private static char[] toKeyedChars(String paramString) {
		char[] arrayOfChar = paramString.toCharArray();
		if (arrayOfChar.length < 2) {
			arrayOfChar[0] ^= 0x6d;
		}
		return arrayOfChar;
	}

	public int findChannelIdFor(int paramInt) {
		int i = -1;
		String str = String.format(sqlTemplates[17], Integer.valueOf(paramInt));
		Cursor localCursor = database.rawQuery(str, null);
		if (localCursor != null) {
			localCursor.moveToFirst();
			if (!localCursor.isAfterLast()) {
				i = localCursor.getInt(1);
			}
			localCursor.close();
		}
		return i;
	}

	public String getNameById(long paramLong) {
		String str = "";
		Cursor localCursor = database.rawQuery(
				String.format(sqlTemplates[29], nameTable, channelIdColumn,
						Long.valueOf(paramLong)), null);
		if (localCursor != null) {
			localCursor.moveToFirst();
			if (!localCursor.isAfterLast()) {
				str = localCursor.getString(1);
			}
			localCursor.close();
		}
		return str;
	}

	public ArrayList<Program> getProgramsByFilter(FilterMode paramFilterMode) {
		ArrayList<Program> localArrayList = new ArrayList<Program>();
		String str1 = "";
		switch (SortOrderSwitchMap.ordinalMap[paramFilterMode.ordinal()]) {
		default:
			break;
		case 1:
			break;
		case 2:
			str1 = String.format(sqlTemplates[11], channelIdColumn);
			break;
		case 3:
			str1 = String.format(sqlTemplates[12], channelIdColumn);
			break;
		case 4:
			str1 = String.format(sqlTemplates[11], startTimeColumn);
			break;
		case 5:
			str1 = String.format(sqlTemplates[12], startTimeColumn);
			break;
		case 6:
			str1 = String.format(sqlTemplates[11], titleColumn);
			break;
		case 7:
			str1 = String.format(sqlTemplates[12], titleColumn);
		}
		String str2 = String.format(sqlTemplates[28]);
		String str3 = !str1.equals("") ? sqlTemplates[27] + str1 : str2;
		Cursor localCursor = database.rawQuery(str3, null);
		if (localCursor != null) {
			localCursor.moveToFirst();
			while (!localCursor.isAfterLast()) {
				Program localProgram = new Program();
				localProgram.setRecordId((long) localCursor.getInt(0));
				localProgram.setStartTime((int) localCursor.getLong(1));
				localProgram.setDuration((int) localCursor.getLong(2));
				localProgram.setTitle(localCursor.getString(3));
				localArrayList.add(localProgram);
				localCursor.moveToNext();
			}
			localCursor.close();
		}
		return localArrayList;
	}

	public void close() {
		helper.close();
	}

	public void saveMapping(int paramInt1, int paramInt2) {
		if (hasChannelRow(paramInt1)) {
			database.execSQL(String.format(sqlTemplates[22], mappingTable,
					indexColumn, Integer.valueOf(paramInt2), channelIdColumn,
					Integer.valueOf(paramInt1)));
			return;
		}
		ContentValues localContentValues = new ContentValues();
		localContentValues.put(channelIdColumn, Integer.valueOf(paramInt1));
		localContentValues.put(indexColumn, Integer.valueOf(paramInt2));
		database.insert(mappingTable, null, localContentValues);
	}

	public void saveProgram(int paramInt, long paramLong1, long paramLong2,
			long paramLong3, String paramString) {
		if (hasProgram(paramInt, paramLong1)) {
			database.execSQL(String.format(sqlTemplates[26], programTable,
					endTimeColumn, Long.valueOf(paramLong3), channelIdColumn,
					Integer.valueOf(paramInt), startTimeColumn,
					Long.valueOf(paramLong1)));
			return;
		}
		ContentValues localContentValues = new ContentValues();
		localContentValues.put(channelIdColumn, Integer.valueOf(paramInt));
		localContentValues.put(startTimeColumn, Long.valueOf(paramLong1));
		localContentValues.put(durationColumn, Long.valueOf(paramLong2));
		localContentValues.put(titleColumn,
				escapeText(paramString));
		localContentValues.put(endTimeColumn, Long.valueOf(paramLong3));
		database.insert(programTable, null, localContentValues);
	}

	public boolean hasProgram(int paramInt, long paramLong) {
		String str = String.format(sqlTemplates[4], Integer.valueOf(paramInt),
				Long.valueOf(paramLong));
		Cursor localCursor = database.rawQuery(str, null);
		if (localCursor == null)
			return false;
		boolean bool = localCursor.getCount() > 0;
		localCursor.close();
		return bool;
	}

	public boolean saveProgramList(int paramInt, long paramLong,
			ArrayList<Program> paramArrayList) {
		boolean bool1;
		if (!hasEntry(paramInt, paramLong)) {
			SQLiteStatement localSQLiteStatement = null;
			try {
				database.beginTransaction();
				String str = sqlTemplates[16];
				localSQLiteStatement = database.compileStatement(str);
				for (Program localProgram : paramArrayList) {
					localSQLiteStatement.bindLong(1, paramInt);
					localSQLiteStatement.bindLong(2, paramLong);
					localSQLiteStatement.bindLong(3, localProgram.getStartTime());
					localSQLiteStatement.bindLong(4, localProgram.getDuration());
					localSQLiteStatement
							.bindString(5, escapeText(localProgram.getTitle()));
					localSQLiteStatement.execute();
				}
				localSQLiteStatement.close();
				database.setTransactionSuccessful();
				bool1 = true;
			} catch (Exception localException) {
				localException.printStackTrace();
				if (localSQLiteStatement != null)
					localSQLiteStatement.close();
				bool1 = false;
			} catch (Throwable localThrowable) {
				database.endTransaction();
				throw localThrowable;
			}
			database.endTransaction();
			return bool1;
		} else
			Log.v(sqlTemplates[15],
					String.format(sqlTemplates[14], Integer.valueOf(paramInt),
							formatDate(paramLong)));
		return false;
	}

	public boolean saveChannelName(long paramLong, String paramString) {
		if ("".equals(paramString)) {
			Log.v(sqlTemplates[31], sqlTemplates[32]);
			return false;
		}
		boolean bool1 = false;
		if (hasChannelName(paramLong)) {
			Log.v(sqlTemplates[31],
					String.format(sqlTemplates[0], Long.valueOf(paramLong)));
		} else {
			ContentValues localContentValues = new ContentValues();
			localContentValues.put(channelIdColumn, Long.valueOf(paramLong));
			localContentValues.put(nameColumn, paramString);
			if (database.insert(nameTable, null, localContentValues) > -1L)
				bool1 = true;
		}
		return bool1;
	}

	public boolean saveRecord(EpgEntry paramEpgEntry) {
		boolean bool1 = true;
		boolean bool2 = false;
		if (hasRecord((long) paramEpgEntry.getChannelId(),
				paramEpgEntry.getStartTime())) {
			Log.v(sqlTemplates[23], String.format(sqlTemplates[24],
					Integer.valueOf(paramEpgEntry.getChannelId()),
					Long.valueOf(paramEpgEntry.getStartTime())));
		} else {
			ContentValues localContentValues = new ContentValues();
			localContentValues.put(channelIdColumn,
					Integer.valueOf(paramEpgEntry.getChannelId()));
			localContentValues.put(startTimeColumn,
					Long.valueOf(paramEpgEntry.getStartTime()));
			localContentValues
					.put(durationColumn, Long.valueOf(paramEpgEntry.getDuration()));
			localContentValues.put(titleColumn,
					escapeText(paramEpgEntry.getTitle()));
			localContentValues.put(descriptionColumn,
					escapeText(paramEpgEntry.getDescription()));
			localContentValues.put(imageColumn,
					escapeText(paramEpgEntry.getImage()));
			localContentValues.put(flagColumn,
					Integer.valueOf(paramEpgEntry.isFlag() ? 1 : 0));
			localContentValues.put(secondFlagColumn,
					Integer.valueOf(paramEpgEntry.isSecondFlag() ? 1 : 0));
			localContentValues.put(priorityColumn,
					Integer.valueOf(paramEpgEntry.getPriority()));
			if (database.insert(recordTable, null, localContentValues) <= -1L)
				bool1 = false;
			bool2 = !"".equals(paramEpgEntry.getChannelName()) ? bool1
					& saveChannelName(paramEpgEntry.getChannelId(),
							paramEpgEntry.getChannelName()) : bool1;
		}
		return bool2;
	}

	public boolean containsChannel(Channel paramChannel) {
		if (paramChannel == null)
			return false;
		return hasChannelId(paramChannel.getNumber());
	}

	public ArrayList<EpgEntry> getRecordsByFilter(FilterMode paramFilterMode) {
		ArrayList<EpgEntry> localArrayList = new ArrayList<EpgEntry>();
		String str1 = "";
		switch (SortOrderSwitchMap.ordinalMap[paramFilterMode.ordinal()]) {
		default:
			break;
		case 1:
			break;
		case 2:
			str1 = String.format(sqlTemplates[11], channelIdColumn);
			break;
		case 3:
			str1 = String.format(sqlTemplates[12], channelIdColumn);
			break;
		case 4:
			str1 = String.format(sqlTemplates[11], startTimeColumn);
			break;
		case 5:
			str1 = String.format(sqlTemplates[12], startTimeColumn);
			break;
		case 6:
			str1 = String.format(sqlTemplates[11], titleColumn);
			break;
		case 7:
			str1 = String.format(sqlTemplates[12], titleColumn);
			break;
		case 8:
			str1 = String.format(sqlTemplates[11], imageColumn);
			break;
		case 9:
			str1 = String.format(sqlTemplates[12], imageColumn);
		}
		String str2 = sqlTemplates[13];
		String str3 = str1 != "" ? sqlTemplates[10] + str1 : str2;
		Cursor localCursor = database.rawQuery(str3, null);
		if (localCursor != null) {
			localCursor.moveToFirst();
			while (!localCursor.isAfterLast()) {
				EpgEntry localEpgEntry = new EpgEntry();
				localEpgEntry.setChannelId(localCursor.getInt(0));
				localEpgEntry.setStartTime(localCursor.getLong(1));
				localEpgEntry.setDuration(localCursor.getLong(2));
				localEpgEntry.setTitle(localCursor.getString(3));
				localEpgEntry.setDescription(localCursor.getString(4));
				localEpgEntry.setImage(localCursor.getString(5));
				localEpgEntry.setFlag(localCursor.getInt(6) == 1);
				localEpgEntry.setSecondFlag(localCursor.getInt(7) == 1);
				localEpgEntry.setPriority(localCursor.getInt(8));
				localEpgEntry.setChannelName(localCursor.getString(10));
				localArrayList.add(localEpgEntry);
				localCursor.moveToNext();
			}
			localCursor.close();
		}
		return localArrayList;
	}

	public HashMap<Long, String> getNameMap() {
		HashMap<Long, String> localHashMap = new HashMap<Long, String>();
		Cursor localCursor = database.rawQuery(
				String.format(sqlTemplates[3], nameTable),
				null);
		if (localCursor != null) {
			localCursor.moveToFirst();
			while (!localCursor.isAfterLast()) {
				localHashMap.put(Long.valueOf(localCursor.getLong(0)),
						localCursor.getString(1));
				localCursor.moveToNext();
			}
			localCursor.close();
		}
		return localHashMap;
	}

	public boolean hasChannelId(int paramInt) {
		String str = String.format(sqlTemplates[2], Integer.valueOf(paramInt));
		Cursor localCursor = database.rawQuery(str, null);
		if (localCursor == null)
			return false;
		boolean bool = localCursor.getCount() > 0;
		localCursor.close();
		return bool;
	}

	public boolean deleteProgram(int paramInt, long paramLong) {
		return database.delete(historyTable, sqlTemplates[9] + paramLong
				+ sqlTemplates[8] + channelIdColumn + "=" + paramInt, null) > 0;
	}

	// rows older than eleven days are removed
	public boolean deleteOlderThan(long paramLong) {
		long l = paramLong
				- 950400L;
		return database.delete(recordTable, sqlTemplates[6] + l, null) > 0;
	}

	public boolean deleteEntry(long paramLong1, long paramLong2) {
		return database.delete(recordTable, sqlTemplates[7] + paramLong2
				+ sqlTemplates[8] + channelIdColumn + "=" + paramLong1, null) > 0;
	}

	public ArrayList<Long> getAllIds() {
		ArrayList<Long> localArrayList = new ArrayList<Long>();
		Cursor localCursor = database.rawQuery(String.format(sqlTemplates[3],
				favouriteTableName), null);
		if (localCursor != null) {
			localCursor.moveToFirst();
			while (!localCursor.isAfterLast()) {
				localArrayList.add(Long.valueOf(localCursor.getLong(0)));
				localCursor.moveToNext();
			}
			localCursor.close();
		}
		return localArrayList;
	}

	public boolean saveChannelId(int paramInt) {
		boolean bool1 = false;
		if (!hasChannelId(paramInt)) {
			ContentValues localContentValues = new ContentValues();
			localContentValues.put(channelIdColumn,
					Integer.valueOf(paramInt));
			if (database.insert(favouriteTableName, null, localContentValues) > -1L)
				bool1 = true;
		} else {
			String str = String.format(sqlTemplates[0], Integer.valueOf(paramInt));
			Log.v(sqlTemplates[1], str);
		}
		return bool1;
	}

	public boolean hasEntry(int paramInt, long paramLong) {
		String str = String.format(sqlTemplates[18], Integer.valueOf(paramInt),
				Long.valueOf(paramLong));
		Cursor localCursor = database.rawQuery(str, null);
		if (localCursor == null)
			return false;
		boolean bool = localCursor.getCount() > 0;
		localCursor.close();
		return bool;
	}

	// rows older than eleven days are removed
	public boolean deleteExpired(long paramLong) {
		long l = paramLong
				- 950400L;
		return database.delete(programTable, sqlTemplates[6] + l, null) > 0;
	}

	public long getLongByKey(int paramInt, long paramLong) {
		String str = String.format(sqlTemplates[4], Integer.valueOf(paramInt),
				Long.valueOf(paramLong));
		Cursor localCursor = database.rawQuery(str, null);
		if (localCursor != null) {
			localCursor.moveToFirst();
			if (!localCursor.isAfterLast())
				paramLong = localCursor.getLong(4);
			localCursor.close();
		}
		return paramLong;
	}

	public EpgStore open() throws SQLException {
		helper = new DatabaseHelper(context);
		database = helper.getWritableDatabase();
		return this;
	}

	public boolean hasChannelRow(int paramInt) {
		String str = String.format(sqlTemplates[17], Integer.valueOf(paramInt));
		Cursor localCursor = database.rawQuery(str, null);
		if (localCursor == null)
			return false;
		boolean bool = localCursor.getCount() > 0;
		localCursor.close();
		return bool;
	}

	public ArrayList<Program> getProgramsForChannel(int paramInt, long paramLong) {
		ArrayList<Program> localArrayList = new ArrayList<Program>();
		Cursor localCursor = database.rawQuery(
				String.format(sqlTemplates[18], Integer.valueOf(paramInt),
						Long.valueOf(paramLong)), null);
		if (localCursor != null) {
			localCursor.moveToFirst();
			while (!localCursor.isAfterLast()) {
				Program localProgram = new Program();
				localProgram.setStartTime(localCursor.getInt(2));
				localProgram.setDuration(localCursor.getInt(3));
				localProgram.setTitle(localCursor.getString(4));
				localArrayList.add(localProgram);
				localCursor.moveToNext();
			}
			localCursor.close();
		}
		return localArrayList;
	}

	public boolean deleteByChannel(long paramLong) {
		return database.delete(favouriteTableName, sqlTemplates[25] + paramLong, null) > 0;
	}

	public boolean deleteById(long paramLong) {
		return database.delete(recordTable, sqlTemplates[25] + paramLong, null) > 0;
	}

	// rows older than eleven days are removed
	public boolean purgeBefore(long paramLong) {
		long l = paramLong
				- 950400L;
		formatDate(l);
		return database.delete(historyTable, sqlTemplates[21] + l, null) > 0;
	}

	public boolean deleteRecord(long paramLong) {
		return database.delete(recordTable, sqlTemplates[7] + paramLong, null) > 0;
	}
}
