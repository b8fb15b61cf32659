package com.media.MoiDomTVBox.service;

import org.json.JSONException;
import org.json.JSONObject;

public class NestedValue {
	
	public static final int DEFAULT_VALUE = 0;
	
	private int value;
	
	public NestedValue()
	{
		reset();
	}
	
	private void reset()
	{
		this.value = DEFAULT_VALUE;
	}
	
	private static final String [] encodedStrings = {
		xorDecode(toXorChars("\u000b\u0055\u0053\u005b\u0007\n\u006f\u0055\u0044\u000f\u001d")),
		xorDecode(toXorChars("\u000e\u0051\u004d\u0058\u0007"))
	};

	private static char [] toXorChars(String v)
	{
		char [] chars = v.toCharArray();
		
		if (chars.length < 2)
		{
			chars[0] ^= 0x62;
		}
		
		return chars;
	}
	 
	private static String xorDecode(char [] chars) {
		 
		final int length = chars.length;
		
		for(int i=0; length>i; i++) {
			switch (i % 5)
			{
				case 0:	chars[i] ^= (char)0x78; break;
				case 1: chars[i] ^= (char)0x30; break;
				case 2: chars[i] ^= (char)0x21; break;
				case 3: chars[i] ^= (char)0x2d; break;
				default: chars[i] ^= (char)0x62; break;
			}
		}
		
		return (new String(chars)).intern();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
	public void updateFromJson(JSONObject jProgram) {
		
		this.reset();
		
		if (jProgram.has(encodedStrings[0]))
        {
			JSONObject jChild = null;
			try {
				jChild = jProgram.getJSONObject(encodedStrings[0]);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if (jChild != null)
			{
				if (jChild.has(encodedStrings[1]))
				{
					try {
						this.value = jChild.getInt(encodedStrings[1]);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
        }        
	}
	
}
