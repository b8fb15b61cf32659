package com.media.MoiDomTVBox;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;

class DatabaseHelper extends SQLiteOpenHelper {

    private static final String[] encodedStrings;

    static {
        encodedStrings = new String[]{
                decodeString(xorPrepare("\u003c\u0062\u006e\u0002\u001f\u003a\u0010\u007f\u0002\u0009\u0033\u0075\u000b\n\r\u005f\u007e\u0064\u0017\u006b\u003a\u0068\u0062\u0010\u001f\u002c\u0010\u004d\"\u003d\u0010\u0042\u0042\u0037\u002e\u0020\u0040\u0059\u002c\u002c\r\u0051\u0046\u0030\u006b\u0057\u0053\u0043\"\u0025\u0011\u0055\u0047\u001c\"\u001b\u0010\u0062\r\u001f\u003a\u0077\u006e\u0011\u006b\u0031\u007f\u007f\u0063\u0005\u002a\u007c\u0067\u006f\u006b\u000c\u0044\u004a\u0031\u003f\u0020\u0044\u0042\u002e\u002e\u005f\u0079\u0065\u0017\u000e\u0038\u0075\u0079\u0063\u0005\u0030\u0064\u000b\r\u001e\u0033\u007c\u0007\u0063\u002f\n\u0042\u004a\u0037\"\u0010\u005e\u000b\n\u0005\u002b\u0075\u006c\u0006\u0019\u0053\u0010\u005f\u002a\u003f\u0013\u0055\u000b\u0017\u000e\u0027\u0064\u0007\u0063\u002f\u001a\u0043\u0048\u0031\"\u000f\u0044\u0042\u002c\u0025\u005f\u0064\u006e\u001b\u001f\u0053\u0010\u0042\u002e\u002a\u0018\u0055\u000b\u0017\u000e\u0027\u0064\u0007\u0063\u002d\u0013\u0051\u004c\u0063\u0002\u0031\u0064\u006e\u0004\u000e\u002d\u0010\u006f\u0006\r\u003e\u0065\u0067\u0017\u006b\u004f\u001c\u000b\u0030\u002e\u001c\u005f\u0045\u0027\u0014\u0019\\\u004a\u0024\u006b\u0036\u007e\u007f\u0006\u000c\u003a\u0062\u000b\u0007\u000e\u0039\u0071\u007e\u000f\u001f\u005f\u0000\u0007\u0063\u003b\r\u0059\u0044\u0031\"\u000b\u0049\u000b\n\u0005\u002b\u0075\u006c\u0006\u0019\u005f\u0074\u006e\u0005\n\u002a\u007c\u007f\u0063\u007b\u0056")),
                decodeString(xorPrepare("\u003c\u0062\u006e\u0002\u001f\u003a\u0010\u007f\u0002\u0009\u0033\u0075\u000b\n\r\u005f\u007e\u0064\u0017\u006b\u003a\u0068\u0062\u0010\u001f\u002c\u0010\u0059\u0026\u0028\u001a\u005e\u005f\u001c\u003b\r\u005f\u004c\u0031\u002a\u0012\u0043\u000b\u006b\u0028\u0017\u0051\u0045\u002d\u002e\u0013\u006f\u0042\u0027\u006b\u0036\u007e\u007f\u0006\u000c\u003a\u0062\u000b\r\u0004\u002b\u0010\u0065\u0016\u0007\u0033\u001c\u000b\u0030\u003f\u001e\u0042\u005f\u001c\u003f\u0016\u005d\u004e\u0063\u0002\u0031\u0064\u006e\u0004\u000e\u002d\u0010\u0065\u000c\u001f\u005f\u007e\u007e\u000f\u0007\u0053\u0010\u004f\u0036\u0039\u001e\u0044\u0042\u002c\u0025\u005f\u0079\u0065\u0017\u000e\u0038\u0075\u0079\u006f\u006b\u000b\u0059\u005f\u002f\u002e\u005f\u0064\u006e\u001b\u001f\u0053\u0010\u004e\u002d\u002f\u0020\u0044\u0042\u002e\u002e\u005f\u0079\u0065\u0017\u000e\u0038\u0075\u0079\u006a")),
                decodeString(xorPrepare("\u003c\u0062\u006e\u0002\u001f\u003a\u0010\u007f\u0002\u0009\u0033\u0075\u000b\n\r\u005f\u007e\u0064\u0017\u006b\u003a\u0068\u0062\u0010\u001f\u002c\u0010\u004e\u0033\u002c\u005f\u0018\u0048\u002b\u002a\u0011\u005e\u004e\u002f\u0014\u0016\u0054\u000b\n\u0005\u002b\u0075\u006c\u0006\u0019\u005f\u007e\u0064\u0017\u006b\u0031\u0065\u0067\u000f\u0067\u005f\u0054\u004a\u003a\u006b\u0036\u007e\u007f\u0006\u000c\u003a\u0062\u000b\r\u0004\u002b\u0010\u0065\u0016\u0007\u0033\u001c\u000b\u0030\u003f\u001e\u0042\u005f\u001c\u003f\u0016\u005d\u004e\u0063\u0002\u0031\u0064\u006e\u0004\u000e\u002d\u0010\u0065\u000c\u001f\u005f\u007e\u007e\u000f\u0007\u0053\u0010\u004f\u0036\u0039\u001e\u0044\u0042\u002c\u0025\u005f\u0079\u0065\u0017\u000e\u0038\u0075\u0079\u006f\u006b\u000b\u0059\u005f\u002f\u002e\u005f\u0064\u006e\u001b\u001f\u0056")),
                decodeString(xorPrepare("\u003c\u0062\u006e\u0002\u001f\u003a\u0010\u007f\u0002\u0009\u0033\u0075\u000b\n\r\u005f\u007e\u0064\u0017\u006b\u003a\u0068\u0062\u0010\u001f\u002c\u0010\u0048\u002b\u002a\u0011\u005e\u004e\u002f\u0014\u0011\u0051\u0046\u0026\u0038\u005f\u0018\u0048\u002b\u002a\u0011\u005e\u004e\u002f\u0014\u0016\u0054\u000b\n\u0005\u002b\u0075\u006c\u0006\u0019\u005f\u0060\u0079\n\u0006\u003e\u0062\u0072\u0063\u0000\u003a\u0069\u0007\u0063\u0025\u001e\u005d\u004e\u0063\u001f\u003a\u0068\u007f\u006a")),
                decodeString(xorPrepare("\u003c\u0062\u006e\u0002\u001f\u003a\u0010\u007f\u0002\u0009\u0033\u0075\u000b\n\r\u005f\u007e\u0064\u0017\u006b\u003a\u0068\u0062\u0010\u001f\u002c\u0010\u004d\"\u003d\u0010\u0042\u0042\u0037\u002e\u0020\u0053\u0043\"\u0025\u0011\u0055\u0047\u0030\u006b\u0057\u0053\u0043\"\u0025\u0011\u0055\u0047\u001c\"\u001b\u0010\u0062\r\u001f\u003a\u0077\u006e\u0011\u006b\u002f\u0062\u0062\u000e\n\u002d\u0069\u000b\u0008\u000e\u0026\u0019")),
                decodeString(xorPrepare("\u003c\u0062\u006e\u0002\u001f\u003a\u0010\u007f\u0002\u0009\u0033\u0075\u000b\n\r\u005f\u007e\u0064\u0017\u006b\u003a\u0068\u0062\u0010\u001f\u002c\u0010\u0048\u002b\u002a\u0011\u005e\u004e\u002f\u0014\u0012\u0051\u005b\u0033\"\u0011\u0057\u000b\u006b\u0028\u0017\u0051\u0045\u002d\u002e\u0013\u006f\u0042\u0027\u006b\u0036\u007e\u007f\u0006\u000c\u003a\u0062\u000b\u0013\u0019\u0036\u007d\u006a\u0011\u0012\u005f\u007b\u006e\u001a\u0067\u005f\\\u0042\u0030\u003f\u0020\u0059\u0045\u0027\u002e\u0007\u0010\u0062\r\u001f\u003a\u0077\u006e\u0011\u0062")),
                decodeString(xorPrepare("\u005f\u0044\u0044\u0063")),
                decodeString(xorPrepare("\u0053\u0010\\\u002b\"\u001c\u0058\u000b\u0034\"\u0013\\\u000b\u0027\u002e\u000c\u0044\u0059\u002c\u0032\u005f\u0051\u0047\u002f\u006b\u0010\\\u004f\u0063\u002f\u001e\u0044\u004a")),
                decodeString(xorPrepare("\u003b\u0062\u0064\u0013\u006b\u002b\u0071\u0069\u000f\u000e\u005f\u0079\u006d\u0063\u000e\u0027\u0079\u0078\u0017\u0018\u005f\u0056\u004a\u0035\u0024\r\u0059\u005f\u0026\u0014\u000f\u0042\u0044\u0024\u0039\u001e\u005d\u0058")),
                decodeString(xorPrepare("\u003b\u0062\u0064\u0013\u006b\u002b\u0071\u0069\u000f\u000e\u005f\u0079\u006d\u0063\u000e\u0027\u0079\u0078\u0017\u0018\u005f\u0042\u004e\u0020\u002e\u0011\u0044\u0074\u0033\u0039\u0010\u0057\u0059\"\u0026\u000c")),
                decodeString(xorPrepare("\u003b\u0062\u0064\u0013\u006b\u002b\u0071\u0069\u000f\u000e\u005f\u0079\u006d\u0063\u000e\u0027\u0079\u0078\u0017\u0018\u005f\u0055\u005b\u0024")),
                decodeString(xorPrepare("\u003b\u0062\u0064\u0013\u006b\u002b\u0071\u0069\u000f\u000e\u005f\u0079\u006d\u0063\u000e\u0027\u0079\u0078\u0017\u0018\u005f\u0053\u0043\"\u0025\u0011\u0055\u0047\u001c\u0025\u001e\u005d\u004e\u0030")),
                decodeString(xorPrepare("\u003b\u0062\u0064\u0013\u006b\u002b\u0071\u0069\u000f\u000e\u005f\u0079\u006d\u0063\u000e\u0027\u0079\u0078\u0017\u0018\u005f\u0056\u004a\u0035\u0024\r\u0059\u005f\u0026\u0014\u001c\u0058\u004a\u002d\u0025\u001a\\\u0058")),
                decodeString(xorPrepare("\u003b\u0051\u005f\"\u0029\u001e\u0043\u004e\u000b\u002e\u0013\u0040\u004e\u0031")),
                decodeString(xorPrepare("\u003b\u0062\u0064\u0013\u006b\u002b\u0071\u0069\u000f\u000e\u005f\u0079\u006d\u0063\u000e\u0027\u0079\u0078\u0017\u0018\u005f\u0053\u0043\"\u0025\u0011\u0055\u0047\u001c\u0026\u001e\u0040\u005b\u002a\u0025\u0018")),
                decodeString(xorPrepare("\u002a\u0040\u004c\u0031\u002a\u001b\u0059\u0045\u0024\u006b\u001b\u0051\u005f\"\u0029\u001e\u0043\u004e\u0063\u002d\r\u005f\u0046\u0063\u003d\u001a\u0042\u0058\u002a\u0024\u0011\u0010")),
                decodeString(xorPrepare("\u0012\u005f\u0042\u0027\u0024\u0012\u0044\u005d\u0021\u0024\u0007\u001e\u004f\u0021")),
                decodeString(xorPrepare("\u0050\u0015\u0058\u006c"))
        };
    }

    public DatabaseHelper(Context context) {
        super(context, getDatabasePath(context), null, 1);
    }

    // Uses a path in the app's own private storage when it is writable, otherwise the plain database name
    public static String getDatabasePath(Context context) {
        String dbName = encodedStrings[16];
        File extStore = context.getFilesDir();
        if (extStore != null && extStore.canWrite()) {
            String path = extStore.getAbsolutePath() + String.format(encodedStrings[17], context.getPackageName()) + dbName;
            return path;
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
        String str = encodedStrings[13];
        StringBuilder sb = new StringBuilder();
        Log.v(str, sb.append(encodedStrings[15]).append(oldVersion).append(encodedStrings[6]).append(newVersion).append(encodedStrings[7]).toString());
        switch (newVersion) {
            case 2:
                database.execSQL(encodedStrings[8]);
                onCreate(database);
                return;
            case 3:
                database.execSQL(encodedStrings[9]);
                onCreate(database);
                return;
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
