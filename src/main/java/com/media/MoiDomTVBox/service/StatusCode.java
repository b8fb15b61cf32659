/*
 * Wraps a numeric status read from a JSON reply, with named constants for the values the code
 * tests. readFromJson pulls a long from a nested object and falls back to STATE_IDLE (0) whenever
 * the object, the field or its parse is missing.
 */
package com.media.MoiDomTVBox.service;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusCode {

    private long value;
    public static final int STATE_LOCKED = 3;
    public static final int STATE_LIMITED = 11;
    public static final int STATE_EXPIRED = 13;
    public static final int STATE_DENIED = 12;
    public static final int STATE_ACTIVE = 4;
    public static final int STATE_PENDING = 5;
    public static final int STATE_TIMEOUT = 6;
    public static final int STATE_IDLE = 0;

    public StatusCode() {
        reset();
    }

    public StatusCode(long v) {
        reset();
        setValue(v);
    }

    private void reset() {
        value = STATE_IDLE;
    }

    private static final String[] encodedStrings = new String[] {
        decrypt(toKeyChars("\u007a\u0024\u0055\u006d")),
        decrypt(toKeyChars("\u007c\u0039\u0043\u0067\u0050"))
    };

    // XOR-decodes a string table entry with a repeating five-value key
    private static String decrypt(final char[] cs) {
        int i = 0;
        final int n = cs.length;
        // Each char is XORed with a key chosen by its position modulo 5, cycling 25, 75, 49, 8,
        // 34; position 5 starts over at 25.
        while (n > i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 75;
                    break;
                case 2:
                    key = 49;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 34;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
            ++i;
        }
        return new String(cs).intern();
    }

    private static char[] toKeyChars(final String s){
        char[] cs = s.toCharArray();
        // Single-char input gets an extra XOR with 34 first; both table entries here have four or
        // more chars, so this branch is skipped for them.
        if(cs.length < 2) cs[0] = (char) ((cs[0]) ^ 34);
        return cs;
    }

    //-----------------------------------------------------------------------------------

    public void readFromJson(JSONObject object) {
        // Resetting first means a reply lacking the nested object or its field leaves STATE_IDLE
        // rather than a value from an earlier call.
        reset();

        JSONObject statusObject = null;

        if (object.has(encodedStrings[1])) {
            // A JSONException leaves statusObject null, so the value stays at STATE_IDLE.
            try { statusObject = object.getJSONObject(encodedStrings[1]);}
            catch (JSONException e) { e.printStackTrace(); }


            // if the nested object could be read
            if(statusObject!=null){
                if(statusObject.has(encodedStrings[0])){
                    try { this.setValue(statusObject.getLong(encodedStrings[0])); }
                    catch (JSONException e) { e.printStackTrace(); }
                }
            }
        }
    }

    //-----------------------------------------------------------------------------------
    public boolean isKnownState(long st) {
        // Tests the argument rather than the stored value; STATE_IDLE and STATE_LOCKED are left
        // out, so isKnownState(11) is true while isKnownState(3) and isKnownState(0) are false.
        return (st==STATE_ACTIVE || st==STATE_PENDING || st==STATE_TIMEOUT || st==STATE_LIMITED || st==STATE_DENIED || st==STATE_EXPIRED);
    }


    //-----------------------------------------------------------------------------------

    public long getValue() {
        return value;
    }

    public void setValue(long val) {
        this.value = val;
    }
}
