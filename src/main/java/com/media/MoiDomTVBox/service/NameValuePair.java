package com.media.MoiDomTVBox.service;

import org.json.JSONException;
import org.json.JSONObject;

public class NameValuePair {

    private String name;
    private String value;

    public NameValuePair(){
        this.name = "";
        this.value = "";
    }

    public NameValuePair(String nam, String val){
        this.name = nam;
        this.value = val;
    }

    public NameValuePair(JSONObject object) {

        try {

            // Name
            if (object.has(encodedStrings[1])) {
                this.name = object.getString(encodedStrings[1]);
            }

            // Value
            if (object.has(encodedStrings[0])) {
                this.value = object.getString(encodedStrings[0]);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

    }

    private static final String[] encodedStrings = new String[] {
            decrypt(toKeyChars("\u001f\u0003\"\u0014\u0072")),
            decrypt(toKeyChars("\u0002\u000e"))
    };

    // XOR-decodes a string table entry with a repeating five-value key
    private static String decrypt(final char[] cs) {
        int i = 0;
        final int n = cs.length;
        while (n > i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 23;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
            ++i;
        }
        return new String(cs).intern();
    }

    private static char[] toKeyChars(final String s){
        char[] cs = s.toCharArray();
        if(cs.length < 2) cs[0] = (char) ((cs[0]) ^ 23);
        return cs;
    }

    public void setName(String val){
        this.name = val;
    }

    public String getName(){
        return this.name;
    }

    public void setValue(String val){
        this.value = val;
    }

    public String getValue(){
        return this.value;
    }


}
