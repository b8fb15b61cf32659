/*
 * Models one schedule entry: a title, start and end times as ints, and a record id that defaults
 * to -1. Instances come from JSON, from a Parcel through ProgramCreator, or from setters. Duration
 * is not stored but derived as end minus start, so the setters that move the start or end also
 * change it.
 */
package com.media.MoiDomTVBox.service;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Program implements Parcelable {

    @Keep
    public static final Creator<Program> CREATOR = new ProgramCreator();

    private String title;
    
    private int startTime;
    
    private int endTime;
    
    private long recordId;
    
    public Program() {
    	this.title = "";
    	this.startTime = 0;
    	this.endTime = 0;
    	this.recordId = -1;
    }
    
    /**
     * A missing key leaves its default; if reading the start fails, both times stay 0, but if only
     * the title fails, the times already read are kept.
     */
    public Program(JSONObject jprogram) {
    	this.title = "";
    	this.startTime = 0;
    	this.endTime = 0;
    	this.recordId = -1;
    	
        try {
        	// время окончания — начало плюс 2 часа
        	if (jprogram.has(encodedStrings[1])) {
        		this.startTime = jprogram.getInt(encodedStrings[1]);
        		// A start of 36000 gives an end of 43200, so getDuration returns 7200 until
        		// setEndTime or setDuration changes it.
        		this.endTime = this.startTime + 7200;
        	}
			if (jprogram.has(encodedStrings[0])) {
				this.title = jprogram.getString(encodedStrings[0]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
    @Keep
    public Program(Parcel in) {
        this.title = in.readString();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.recordId = in.readLong();
    }
    
    @Override
    @Keep
    public int describeContents() { return 0; }

    @Override
    @Keep
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeInt(startTime);
		dest.writeInt(endTime);
        dest.writeLong(recordId);
    }

	public String getTitle() {
		return title;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public void setRecordId(long recordId) {
		this.recordId = recordId;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	// сравниваем слоты
	public boolean isSameSlot(Program aProgram)
	{
		if ( startTime == aProgram.getStartTime()  &&
				endTime == aProgram.getEndTime() )
		{
			return true;
		}
		else 
			return false;
		
	}

	public int getStartTime() {
		return startTime;
	}

	public void setEndTime(int value) {
		this.endTime = value;
	}

	public long getRecordId() {
		return recordId;
	}

	public int getEndTime() {
		return endTime;
	}

	/**
	 * This moves only the end, so the start must be set first; a later setStartTime keeps the old
	 * end and changes the duration.
	 */
	public void setDuration(int duration) {
		this.endTime = startTime + duration;
	}

	public int getDuration() {
		return endTime - startTime;
	}
	
	private static final String [] encodedStrings = {
		xorDecode(toXorChars("\u005d\u0052\u007e\u0025\u0037")),
		xorDecode(toXorChars("\u004b\u005e\u006d\u0020\u003c"))
	};

	private static char [] toXorChars(String v)
	{
		char [] chars = v.toCharArray();
		
		// A one-character string gets its only char XORed here as well as in xorDecode.
		if (chars.length < 2)
		{
			chars[0] ^= 0x52;
		}
		
		return chars;
	}
	 
	private static String xorDecode(char [] chars) {
		 
		final int length = chars.length;
		
		// Each char is XORed with one of five values, picked in rotation by its position.
		for(int i=0; length>i; i++) {
			switch (i % 5)
			{
				case 0:	chars[i] ^= (char)0x29; break;
				case 1: chars[i] ^= (char)0x3b; break;
				case 2: chars[i] ^= (char)0x0a; break;
				case 3: chars[i] ^= (char)0x49; break;
				default: chars[i] ^= (char)0x52; break;
			}
		}
		
		return (new String(chars)).intern();
	}
}
