/*
 * A single shared instance, created lazily, holds the channel and start time of the current
 * viewing. start stores them; flush hands them to the activity with its current time plus offset
 * as the end, then clears them.
 */
package com.media.MoiDomTVBox.service;

import com.media.MoiDomTVBox.ChannelsActivity;

public class WatchTracker {

	private static WatchTracker instance = null; 
	    
	private ChannelsActivity activity = null;
	
	private int channelId;
	
	private long startTime;
	
	WatchTracker()
	{
		reset();
	}
	
	public static WatchTracker getInstance()
	{
		if (instance == null)
		{
			instance = new WatchTracker();
		}
		
		return instance;
	}

	public void flush()
	{
		// With no activity set, flush does nothing and keeps the stored values.
		if (activity != null)
		{
			// -1 and 0 are the values reset leaves, so nothing is recorded until start has been
			// called.
			if (channelId != -1 && startTime != 0) 
			{
				activity.recordWatch(channelId, startTime, activity.getCurrentTime() + activity.getTimeOffset());
			}
				
			reset();
		}		
	}
	
	public void start(int cid, long startTime)
	{
		this.channelId = cid;
		this.startTime = startTime;
	}
 
	public void setActivity(ChannelsActivity value)
	{
		this.activity = value;
	}
	
	public void reset()
	{
		this.channelId = -1;
		this.startTime = 0;		
	}
}
