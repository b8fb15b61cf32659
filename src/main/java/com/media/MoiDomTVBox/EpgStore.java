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
		endTimeColumn = decode(toKeyedChars(""));
		idColumn = decode(toKeyedChars(""));
		startTimeColumn = decode(toKeyedChars(""));
		channelIdColumn = decode(toKeyedChars(""));
		recordTable = decode(toKeyedChars(""));
		databaseName = decode(toKeyedChars(""));
		priorityColumn = decode(toKeyedChars(""));
		flagColumn = decode(toKeyedChars(""));
		descriptionColumn = decode(toKeyedChars(""));
		channelsTable = decode(toKeyedChars(""));
		indexColumn = decode(toKeyedChars(""));
		linkColumn = decode(toKeyedChars(""));
		imageColumn = decode(toKeyedChars(""));
		titleColumn = decode(toKeyedChars(""));
		favouriteTableName = decode(toKeyedChars(""));
		nameTable = decode(toKeyedChars(""));
		positionColumn = decode(toKeyedChars(""));
		nameColumn = decode(toKeyedChars(""));
		programTable = decode(toKeyedChars(""));
		mappingTable = decode(toKeyedChars(""));
		categoryColumn = decode(toKeyedChars(""));
		durationColumn = decode(toKeyedChars(""));
		historyTable = decode(toKeyedChars(""));
		genreColumn = decode(toKeyedChars(""));
		secondFlagColumn = decode(toKeyedChars(""));
		ratingColumn = decode(toKeyedChars(""));
		templates[0] = decode(toKeyedChars(""));
		templates[1] = decode(toKeyedChars(""));
		templates[2] = decode(toKeyedChars(""));
		templates[3] = decode(toKeyedChars(""));
		templates[4] = decode(toKeyedChars(""));
		templates[5] = decode(toKeyedChars(""));
		templates[6] = decode(toKeyedChars(""));
		templates[7] = decode(toKeyedChars(""));
		templates[8] = decode(toKeyedChars(""));
		templates[9] = decode(toKeyedChars(""));
		templates[10] = decode(toKeyedChars(""));
		templates[11] = decode(toKeyedChars(""));
		templates[12] = decode(toKeyedChars(""));
		templates[13] = decode(toKeyedChars(""));
		templates[14] = decode(toKeyedChars(""));
		templates[15] = decode(toKeyedChars(""));
		templates[16] = decode(toKeyedChars(""));
		templates[17] = decode(toKeyedChars(""));
		templates[18] = decode(toKeyedChars(""));
		templates[19] = decode(toKeyedChars(""));
		templates[20] = decode(toKeyedChars(""));
		templates[21] = decode(toKeyedChars(""));
		templates[22] = decode(toKeyedChars(""));
		templates[23] = decode(toKeyedChars(""));
		templates[24] = decode(toKeyedChars(""));
		templates[25] = decode(toKeyedChars(""));
		templates[26] = decode(toKeyedChars(""));
		templates[27] = decode(toKeyedChars(""));
		templates[28] = decode(toKeyedChars(""));
		templates[29] = decode(toKeyedChars(""));
		templates[30] = decode(toKeyedChars(""));
		templates[31] = decode(toKeyedChars(""));
		templates[32] = decode(toKeyedChars(""));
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
		if ((localCursor == null) && (!AppSettingsUtil.debugEnabled))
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
		if ((localCursor == null) && (!AppSettingsUtil.debugEnabled))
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
		boolean bool = AppSettingsUtil.debugEnabled;
		ArrayList<Program> localArrayList = new ArrayList<Program>();
		String str1 = "";
		// while the flag is set each case falls through to the next ordering
		switch (SortOrderSwitchMap.filterModeIndex[paramFilterMode.ordinal()]) {
		default:
			break;
		case 1:
			if (!bool)
				break;
		case 2:
			str1 = String.format(sqlTemplates[11], channelIdColumn);
			if (!bool)
				break;
		case 3:
			str1 = String.format(sqlTemplates[12], channelIdColumn);
			if (!bool)
				break;
		case 4:
			str1 = String.format(sqlTemplates[11], startTimeColumn);
			if (!bool)
				break;
		case 5:
			str1 = String.format(sqlTemplates[12], startTimeColumn);
			if (!bool)
				break;
		case 6:
			str1 = String.format(sqlTemplates[11], titleColumn);
			if (!bool)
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
				localProgram.setChannelId((long) localCursor.getInt(0));
				localProgram.setStartTime((int) localCursor.getLong(1));
				localProgram.setDuration((int) localCursor.getLong(2));
				localProgram.setTitle(localCursor.getString(3));
				localArrayList.add(localProgram);
				localCursor.moveToNext();
				if (bool)
					return localArrayList;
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
			if (!AppSettingsUtil.debugEnabled)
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
			if (!AppSettingsUtil.debugEnabled)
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
		if ((localCursor == null) && (!AppSettingsUtil.debugEnabled))
			return false;
		boolean bool = localCursor.getCount() > 0;
		localCursor.close();
		return bool;
	}

	public boolean saveProgramList(int paramInt, long paramLong,
			ArrayList<Program> paramArrayList) {
		boolean bool1;
		boolean bool2 = AppSettingsUtil.debugEnabled;
		if (!hasEntry(paramInt, paramLong)) {
			try {
				database.beginTransaction();
				String str = sqlTemplates[16];
				SQLiteStatement localSQLiteStatement = database.compileStatement(str);
				for (Program localProgram : paramArrayList) {
					localSQLiteStatement.bindLong(1, paramInt);
					localSQLiteStatement.bindLong(2, paramLong);
					localSQLiteStatement.bindLong(3, localProgram.getStartTime());
					localSQLiteStatement.bindLong(4, localProgram.getDuration());
					localSQLiteStatement
							.bindString(5, escapeText(localProgram.getTitle()));
					localSQLiteStatement.execute();
					if (bool2)
						return false;
				}
				localSQLiteStatement.close();
				database.setTransactionSuccessful();
				bool1 = true;
			} catch (Exception localException) {
				localException.printStackTrace();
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
		return saveChannelId(paramChannel.getId());
	}

	public ArrayList<EpgEntry> getRecordsByFilter(FilterMode paramFilterMode) {
		boolean bool = AppSettingsUtil.debugEnabled;
		ArrayList<EpgEntry> localArrayList = new ArrayList<EpgEntry>();
		String str1 = "";
		// while the flag is set each case falls through to the next ordering
		switch (SortOrderSwitchMap.filterModeIndex[paramFilterMode.ordinal()]) {
		default:
			break;
		case 1:
			if (!bool)
				break;
		case 2:
			str1 = String.format(sqlTemplates[11], channelIdColumn);
			if (!bool)
				break;
		case 3:
			str1 = String.format(sqlTemplates[12], channelIdColumn);
			if (!bool)
				break;
		case 4:
			str1 = String.format(sqlTemplates[11], startTimeColumn);
			if (!bool)
				break;
		case 5:
			str1 = String.format(sqlTemplates[12], startTimeColumn);
			if (!bool)
				break;
		case 6:
			str1 = String.format(sqlTemplates[11], titleColumn);
			if (!bool)
				break;
		case 7:
			str1 = String.format(sqlTemplates[12], titleColumn);
			if (!bool)
				break;
		case 8:
			str1 = String.format(sqlTemplates[11], imageColumn);
			if (!bool)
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
				if (bool)
					return localArrayList;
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
		boolean bool = AppSettingsUtil.debugEnabled;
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
				if (bool)
					return localHashMap;
			}
			localCursor.close();
		}
		return localHashMap;
	}

	public boolean hasChannelId(int paramInt) {
		String str = String.format(sqlTemplates[2], Integer.valueOf(paramInt));
		Cursor localCursor = database.rawQuery(str, null);
		if ((localCursor == null) && (!AppSettingsUtil.debugEnabled))
			return false;
		boolean bool = localCursor.getCount() > 0;
		localCursor.close();
		return bool;
	}

	public boolean deleteProgram(int paramInt, long paramLong) {
		return database.delete(historyTable, sqlTemplates[9] + paramLong
				+ sqlTemplates[8] + channelIdColumn + "" + paramInt, null) > 0;
	}

	// rows older than eleven days are removed
	public boolean deleteOlderThan(long paramLong) {
		long l = paramLong
				- 950400L;
		return database.delete(recordTable, sqlTemplates[6] + l, null) > 0;
	}

	public boolean deleteEntry(long paramLong1, long paramLong2) {
		return database.delete(recordTable, sqlTemplates[7] + paramLong2
				+ sqlTemplates[8] + channelIdColumn + "" + paramLong1, null) > 0;
	}

	public ArrayList<Long> getAllIds() {
		boolean bool = AppSettingsUtil.debugEnabled;
		ArrayList<Long> localArrayList = new ArrayList<Long>();
		Cursor localCursor = database.rawQuery(String.format(sqlTemplates[3],
				favouriteTableName), null);
		if (localCursor != null) {
			localCursor.moveToFirst();
			while (!localCursor.isAfterLast()) {
				localArrayList.add(Long.valueOf(localCursor.getLong(0)));
				localCursor.moveToNext();
				if (bool)
					return localArrayList;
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
		if ((localCursor == null) && (!AppSettingsUtil.debugEnabled))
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
		if ((localCursor == null) && (!AppSettingsUtil.debugEnabled))
			return false;
		boolean bool = localCursor.getCount() > 0;
		localCursor.close();
		return bool;
	}

	public ArrayList<Program> getProgramsForChannel(int paramInt, long paramLong) {
		boolean bool = AppSettingsUtil.debugEnabled;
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
				if (bool)
					return localArrayList;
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
