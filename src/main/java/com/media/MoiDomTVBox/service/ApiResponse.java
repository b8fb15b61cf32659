package com.media.MoiDomTVBox.service;

import android.text.Html;

import com.media.MoiDomTVBox.AppSettingsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
    private String type;
    private String info;
    private String summary;
    private String note;
    private String title;
    private String description;

    private String status;

    public void setDetail(ContentGroup detail) {
        this.detail = detail;
    }

    public ContentGroup getDetail() {
        return detail;
    }

    public String getTitle() {
        return this.title;
    }



    public String buildUrl() {
        return String.format(keys[11],
                AppSettingsUtil.readDeviceKey(),
                userId);
    }


    private String code;

    public String getStatus() {
        return status;
    }

    public String getDescription(){
        return description;
    }

    public String getSummary(){
        return summary;
    }

    public String getInfo(){
        return info;
    }

    public String getCode(){
        return code;
    }

    public String getToken(){
        return token;
    }

    private String token;

    // Reference comparison: only true after setNextPage()
    public boolean isNextPage() {
        return status == keys[10];
    }

    private String userId;

    public String getName(){
        return  name;
    }

    // Reference comparison: only true after setPreviousPage()
    public boolean isPreviousPage() {
        return status == keys[12];
    }

    public void setNextPage() {
        status = keys[10];
        userId = "";
    }

    public void setPreviousPage() {
        status = keys[12];
        userId = "";
    }

    private String name;

    private ContentGroup detail = null;
    private static final String[] keys = {
            /* 0 */    decodeChars(prepareChars("\u006e\u0063\u0018\u002e\u002d")),
            /* 1 */    decodeChars(prepareChars("\u006e\u0065\u0007\u0027\u0026")),
            /* 2 */    decodeChars(prepareChars("\u006a\u0063\u0000\u003f\u0026\u0068")),
            /* 3 */    decodeChars(prepareChars("\u007e\u0069\u0000\u0028\u0031\u0073\u007c\u0007\"\u002c\u0074")),
            /* 4 */    decodeChars(prepareChars("\u007d\u0069\u001d\u0039\u0026\u0069")),
            /* 5 */    decodeChars(prepareChars("\u007b\u0062\u001d\u0024\u0037\u007b\u0078\u001a\u0024\u002d")),
            /* 6 */    decodeChars(prepareChars("\u006e\u0075\u0003\u002e")),
            /* 7 */    decodeChars(prepareChars("\u0075\u007e\u001a\u002c\u002a\u0074\u006d\u001f\u0014\u0037\u0073\u0078\u001f\u002e")),
            /* 8 */    decodeChars(prepareChars("\u0063\u0069\u0012\u0039")),
            /* 9 */    decodeChars(prepareChars("\u0073\u0068")),
            /* 10 */    decodeChars(prepareChars("\u0074\u0069\u000b\u003f\u001c\u006a\u006d\u0014\u002e")),
            /* 11 */    decodeChars(prepareChars("\u003f\u007f\u0056\u0038")),
            /* 12 */    decodeChars(prepareChars("\u006a\u007e\u0016\u003d\u001c\u006a\u006d\u0014\u002e"))
    };


    public ApiResponse() {
        reset();
    }

    public ApiResponse(JSONObject object) {
        parseFrom(object);
    }

    private void reset() {
        status = "";
        description = "";
        summary = "";
        info = "";
        code = "";
        token = "";
        userId = "";
        name = "";
        type = "";
        detail = null;
        title = "";
        note = "";
    }

    private void parseFrom(JSONObject object) {
        reset();
        if (object == null) return;
        // Parsing stops at the first field that cannot be read
        try{
            if(object.has(keys[9]))setStatus(object.getString(keys[9]));
            if(object.has(keys[1]))setSummary(object.getString(keys[1]));
            if(object.has(keys[7]))setNote(object.getString(keys[7]));
            if(object.has(keys[3]))setInfo(object.getString(keys[3]));
            if(object.has(keys[2]))setUserId(object.getString(keys[2]));
            if(object.has(keys[8]))setCode(object.getString(keys[8]));
            if (object.has(keys[0]))setToken(object.getString(keys[0]));
            if (object.has(keys[5])) setDescription(object.getString(keys[5]));
            if (object.has(keys[6])) setType(object.getString(keys[6]));
            if (object.has(keys[4])) setTitle(object.getString(keys[4]));
        }catch(JSONException ex){}

    }

    private void setDescription(String description) {
        this.description = description;
    }

    private void setType(String type) {
        this.type = type;
    }

    private void setCode(String code) {
        this.code = code;
    }

    private void setStatus(String status) {
        this.status = status;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setInfo(String info) {
        this.info = Html.fromHtml(info).toString();
    }

    private void setSummary(String summary) {
        this.summary = Html.fromHtml(summary).toString();
    }

    private void setToken(String token) {
        this.token = token;
    }

    private void setUserId(String userId) {
        this.userId = userId;
    }

    private void setNote(String note) {
        this.note = Html.fromHtml(note).toString();
    }

    private void setName(String name) {
        this.name = name;
    }



    public String getType() {
        return type;
    }

    public String getNote() {
        return note;
    }




    // Reverses the XOR obfuscation of a string constant
    private static String decodeChars(char[] chars) {
        for (int i = 0, l = chars.length; i < l; i++) {
            chars[i] ^= (char)((i %5 == 0) ? 0x1a: (i %5 == 1)? 0xc: (i%5 == 2)? 0x73: (i%5 == 3)? 0x4b: 0x43);
        }

        return new String(chars).intern();
    }

    private static char[] prepareChars(String src) {
        char[] chars = src.toCharArray();
        if (chars.length < 2) chars[0] ^= 0x43;
        return chars;
    }
}
