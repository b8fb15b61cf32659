package com.media.MoiDomTVBox.service;

import android.graphics.Color;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelList {

    private String name;
    int color;
    private ArrayList<Channel> channels;

    private int position;


    public ChannelList(){
        setPosition(-1);
        setName("");
        color = Color.BLACK;
        channels = new ArrayList<Channel>();
    }

    public String getName() {
        return name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void addChannel(Channel channel) {
        channels.add(channel);
    }

    private static final String[] keys = {
            /* 0 */  decodeChars(prepareChars("\u0007\u0075\u006b\u0036\n\u0001\u0071\u0079")),
            /* 1 */  decodeChars(prepareChars("\u0007\u0072\u0066\u0037\u0016")),
            /* 2 */  decodeChars(prepareChars("\n\u007c\u0067\u003d")),
            /* 3 */  decodeChars(prepareChars("\u0047\u005b\u004c\u0019\u0051\u0054\u002d")),
            /* 4 */  decodeChars(prepareChars("\u000b\u006f\u006b\u0036\u0003\u0001")),
            /* 5 */  decodeChars(prepareChars("\r\u0079")),
            };

    public void setName(String name) {
        this.name = name;
    }

    public void parseFrom(JSONObject obj){
        if(obj == null) return;
        if (obj.has(keys[2])) {
            try {
                setName(obj.getString(keys[2]));
            } catch (JSONException js) {
                js.printStackTrace();
            }
        }
        if(obj.has(keys[1])){
            String clr ="";
            color = Color.BLACK;
            try{
                clr = obj.getString(keys[1]);
            }catch (JSONException jse){
                jse.printStackTrace();
            }
            if(clr != "") {
                if(clr.equalsIgnoreCase(keys[4])){
                    clr = keys[3];
                    color = Color.parseColor(clr);
                } else {
                    try {
                        color = Color.parseColor(clr);
                    } catch (IllegalArgumentException illEx) {
                        color = Color.BLACK;
                    } catch (StringIndexOutOfBoundsException strOr) {}
                }
            }

        }
        if(obj.has(keys[5]))
            try{
                setPosition(obj.getInt(keys[5]));
            }catch (JSONException js){js.printStackTrace();}

        JSONArray channelArray = null;
        if (obj.has(keys[0]))
            try {
                channelArray = obj.getJSONArray(keys[0]);
            } catch (JSONException js) {
                js.printStackTrace();
            }

        channels.clear();
        if (channelArray == null) return;
         if (channelArray.length() <= 0) return;

        for(int i=0; i< channelArray.length(); i++){
            Channel channel = new Channel();
                try{
                    channel.updateFromJson(channelArray.getJSONObject(i));
                    channel.setColor(color);
                    channels.add(channel); }
                catch (JSONException e){e.printStackTrace();

                }
        }
    }

    public ArrayList<Channel> getChannels() {
        return channels;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public int getPosition() {
        return position;
    }



    // Reverses the XOR obfuscation of a string constant
    private static String decodeChars(char[] chars) {
        for (int i = 0, l = chars.length; i < l; i++) {
            chars[i] ^= (char)((i %5 == 0) ? 0x64: (i %5 == 1)? 0x1d: (i%5 == 2)? 0xa: (i%5 == 3)? 0x58: 0x64);
        }

        return new String(chars).intern();
    }

    private static char[] prepareChars(String src) {
        char[] chars = src.toCharArray();
        if (chars.length < 2) chars[0] ^= 0x64;
        return chars;
    }


}
