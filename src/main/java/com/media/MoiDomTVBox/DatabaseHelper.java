package com.media.MoiDomTVBox;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;

class DatabaseHelper extends SQLiteOpenHelper {

    private static final String[] encodedStrings;

    static {
        encodedStrings = new String[]{
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare("")),
                decodeString(xorPrepare(""))
        };
    }

    public DatabaseHelper(Context context) {
        super(context, getDatabasePath(context), null, 1);
    }

    // Uses a path on external storage when it is writable, otherwise the plain database name
    public static String getDatabasePath(Context context) {
        String dbName = encodedStrings[16];
        File extStore = Environment.getExternalStorageDirectory();
        if (extStore != null && extStore.canWrite()) {
            String path = extStore.getAbsolutePath() + String.format(encodedStrings[17], context.getPackageName()) + dbName;
            if (!Utils.branchFlag) {
                return path;
            }
        }
        return dbName;
    }

    private static String decodeString(char[] chars) {
        char[] buffer = chars;
        int length = buffer.length;
        int i = 0;
        while (length > i) {
            int index = i;
            char ch = buffer[i];
            int slot = index % 5;
            char key;
            switch (slot) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = '0';
                    break;
                case 2:
                    key = '+';
                    break;
                case 3:
                    key = 'C';
                    break;
                default:
                    key = 'K';
                    break;
            }
            buffer[index] = (char) (ch ^ key);
            i = index + 1;
        }
        return new String(buffer).intern();
    }

    private static char[] xorPrepare(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 75);
        }
        return chars;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(encodedStrings[1]);
        database.execSQL(encodedStrings[5]);
        database.execSQL(encodedStrings[0]);
        database.execSQL(encodedStrings[4]);
        database.execSQL(encodedStrings[2]);
        database.execSQL(encodedStrings[3]);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        boolean flag = Utils.branchFlag;
        String str = encodedStrings[13];
        StringBuilder sb = new StringBuilder();
        Log.v(str, sb.append(encodedStrings[15]).append(oldVersion).append(encodedStrings[6]).append(newVersion).append(encodedStrings[7]).toString());
        switch (newVersion) {
            case 2:
                database.execSQL(encodedStrings[8]);
                if (!flag) {
                    onCreate(database);
                    return;
                }
                // falls through
            case 3:
                database.execSQL(encodedStrings[9]);
                if (!flag) {
                    onCreate(database);
                    return;
                }
                // falls through
            default:
                database.execSQL(encodedStrings[12]);
                database.execSQL(encodedStrings[14]);
                database.execSQL(encodedStrings[11]);
                database.execSQL(encodedStrings[10]);
                database.execSQL(encodedStrings[8]);
                database.execSQL(encodedStrings[9]);
                onCreate(database);
                break;
        }
    }
}
