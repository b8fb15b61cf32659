package com.media.MoiDomTVBox.service;

import android.text.Html;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentGroup {
    private static final String [] encodedStrings = {
        xorDecode(toXorChars("\u0027\u0017\u002b")),
        xorDecode(toXorChars("\u003c\u0004\u002a\u007c")),
        xorDecode(toXorChars("\u0034\u000c\u002b\u007c\u0061")),
        xorDecode(toXorChars("\u0036\u0000\u0034\u007a\u0060\u003b\u0015\u0033\u0070\u007d\u003c")),
        xorDecode(toXorChars("\u003e\u0000\u0029\u007e\u0066\u003a")),
        xorDecode(toXorChars("\u0033\u0006\u0033\u0076\u0060\u0021")),
        xorDecode(toXorChars("\u0021\u0010\u0025\u006d\u007b\u0026\u0009\"")),
        xorDecode(toXorChars("\u0026\r\u0032\u0074\u0070\u003c\u0004\u002e\u0075")),
        xorDecode(toXorChars("\u0036\u000c\u0035\u007c\u0071\u0026\n\u0035\u006a")),
        xorDecode(toXorChars("\u0020\u0004\u0033\u0070\u007c\u0035")),
        xorDecode(toXorChars("\u003e\u0004\u0025\u007c\u007e"))
	};

	private static char [] toXorChars(String v)
	{
		char [] chars = v.toCharArray();
		
		if (chars.length < 2)
		{
			chars[0] ^= 0x12;
		}
		
		return chars;
	}
	 
	private static String xorDecode(char [] chars) {
		 
		final int length = chars.length;
		
		for(int i=0; length>i; i++) {
			switch (i % 5)
			{
				case 0:	chars[i] ^= (char)0x52; break;
				case 1: chars[i] ^= (char)0x65; break;
				case 2: chars[i] ^= (char)0x47; break;
				case 3: chars[i] ^= (char)0x19; break;
				default: chars[i] ^= (char)0x12; break;
			}
		}
		
		return (new String(chars)).intern();
	}
    private String name;
    private String description;
    private String subtitle;
    private String genre;
    private String summary;
    private String thumbnail;	
    private String icon;
    private String id;
    private String url;
    private String rating;
    private String label;
    private ArrayList<ContentItem> items;

    public ContentGroup(){
        reset();
    }

    public ContentGroup(JSONObject group){
        reset();
        try {
            if (group.has(encodedStrings[1])) 
            {
                name = group.getString(encodedStrings[1]);
            }
            if (group.has(encodedStrings[3])) 
            {
                description = Html.fromHtml(group.getString(encodedStrings[3])).toString();
            }
            if (group.has(encodedStrings[6])) 
            {
                subtitle = Html.fromHtml(group.getString(encodedStrings[6])).toString();
            }
            if (group.has(encodedStrings[4])) 
            {
                genre = group.getString(encodedStrings[4]);
            }
            if (group.has(encodedStrings[7])) 
            {
                thumbnail = group.getString(encodedStrings[7]);
            }
            if (group.has(encodedStrings[8])) 
            {
                icon = Html.fromHtml(group.getString(encodedStrings[8])).toString();
            }
            if (group.has(encodedStrings[5])) 
            {
                summary = Html.fromHtml(group.getString(encodedStrings[5])).toString();
            }
            if (group.has(encodedStrings[0])) 
            {
                url = group.getString(encodedStrings[0]);
            }
            if (group.has(encodedStrings[9])) 
            {
                rating = group.getString(encodedStrings[9]);
            }
            if (group.has(encodedStrings[10])) 
            {
            	label = group.getString(encodedStrings[10]);
            }
            if (group.has(encodedStrings[2]))
            {
	            JSONArray jItems = group.getJSONArray(encodedStrings[2]);
	            for(int i = 0 ; i < jItems.length() ; i++){
	                JSONObject jContentItem = jItems.getJSONObject(i);
	                items.add(new ContentItem(jContentItem));
	            }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
    
    private void reset(){
        this.name = "";
        this.genre = "";
        this.description = "";
        this.id = "";
        this.subtitle = "";
        this.thumbnail = "";
        this.icon = "";
        this.summary = "";
        this.url = "";
        this.rating = "";
        this.label = "";
        this.items = new ArrayList<ContentItem>();
    }

    public void addItem(ContentItem item){
        items.add(item);
    }

    public ArrayList<ContentItem> getItems(){
        return items;
    }

	public String getGenre() {
		return genre;
	}

	public String getSummary() {
		return summary;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getUrl() {
		return url;
	}

	public String getRating() {
		return rating;
	}

	public String getLabel() {
		return label;
	}
	
}
