package com.media.MoiDomTVBox.service;

import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentItem
{
    private String title;
    private String description;
    private String url;
    private String thumbnail;
    private String category;

    public ContentItem(){
        reset();
    }

    public ContentItem(JSONObject object){

        reset();

        try {

            if (object.has(encodedStrings[0])) {
                this.title = object.getString(encodedStrings[0]);
            }


            if (object.has(encodedStrings[3])) {
                this.description = Html.fromHtml(object.getString(encodedStrings[3])).toString();
            }


            if (object.has(encodedStrings[4])) {
                this.thumbnail = object.getString(encodedStrings[4]);
            }

            if (object.has(encodedStrings[2])) {
                this.url = object.getString(encodedStrings[2]);
            }


            if (object.has(encodedStrings[1])) {
                this.category = object.getString(encodedStrings[1]);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void reset(){

        this.thumbnail = "";
        this.title = "";
        this.url = "";
        this.description = "";
        this.category = "";


    }

    private static final String[] encodedStrings = new String[] {
        decrypt(toKeyChars("\u007e\u0005\u0024\u003f\u0072")),
        decrypt(toKeyChars("\u0069\r\u0024\u0036\u0070\u0065\u001e\u0029")),
        decrypt(toKeyChars("\u006c\u0005\u003c\u0036")),
        decrypt(toKeyChars("\u006e\u0009\u0023\u0030\u0065\u0063\u001c\u0024\u003a\u0078\u0064")),
        decrypt(toKeyChars("\u007b\u0019\u0031\u003f\u007e\u007e\u0015"))
    };

    // XOR-decodes a string table entry with a repeating five-value key
    private static String decrypt(final char[] cs) {
        int i = 0;
        final int n = cs.length;
        while (n > i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 108;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 83;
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

    public String getUrl() {
        return url;
    }

    public void setDescription(String desc){
        this.description = desc;
    }

    public String getThumbnail(){
        return this.thumbnail;
    }

    public String getDescription(){
        return this.description;
    }

    public String getCategory(){
        return this.category;
    }

    public String getTitle(){
        return this.title;
    }

}
