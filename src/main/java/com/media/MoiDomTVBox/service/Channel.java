package com.media.MoiDomTVBox.service;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import com.media.MoiDomTVBox.AppSettingsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Channel implements Parcelable {

    @Keep
    public static final Creator<Channel> CREATOR = new ChannelCreator();
    
    private int number;
    
    private String title;
    
    private String description;
    
    private boolean visible;
    
    private String iconPath;
    
    private long sortOrder;
    
    private long startTime;
    
    private boolean hidden;
    
    private int color;
    
    private long programId;
    
    private boolean favorite;
    
    private String url;
    
    private boolean archived;
    
    private long updatedAt;

    public Channel()
    {
        setNumber(-1);
        setTitle("");
        setDescription("");
        setVisible(true);
        setIconPath("");
        setSortOrder(0);
        setStartTime(0);
        setHidden(false);
        this.color = Color.BLACK;
        this.programId = -1;
        this.favorite = false;
        this.url = "";
        this.archived = false;
        this.updatedAt = System.currentTimeMillis();
    }
    
    public Channel(Channel channel)
    {
        setNumber(channel.getNumber());
        this.title = channel.getTitle();
        this.description = channel.getDescription();
        setVisible(channel.isVisible());
        setIconPath(channel.getIconPath());
        setSortOrder(channel.getSortOrder());
        setStartTime(channel.getStartTime());
        setHidden(channel.isHidden());
        this.color = channel.getColor();
        this.programId = channel.getProgramId();
        this.favorite = channel.isFavorite();
        this.url = channel.getUrl();
        this.archived = channel.isArchived();
        this.updatedAt = channel.updatedAt;
    }
    
    @Keep
    public Channel(Parcel in) 
    {
        setNumber(in.readInt());
        this.title = in.readString();
        this.description = in.readString();
        setIconPath(in.readString());
        setVisible(in.readByte() != 0);
        setSortOrder(in.readLong());
        setStartTime(in.readLong());
        setHidden(in.readByte() != 0);
        this.color = in.readInt();
        this.programId = in.readLong();
        this.favorite = in.readByte() != 0;
        this.archived = in.readByte() != 0;
        this.url = in.readString();
        this.updatedAt = in.readLong();
    }   
    
    public void updateFromJson(JSONObject jChannel)
    {
        this.updatedAt = System.currentTimeMillis();

        if (jChannel == null)
        {
            return;
        }
        
        try {
            setNumber(jChannel.getInt(encodedStrings[7]));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            setTitle(jChannel.getString(encodedStrings[6]));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            if (jChannel.has(encodedStrings[5])) {
                setIconPath(jChannel.getString(encodedStrings[5]));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            if (jChannel.has(encodedStrings[1])) {
                setDescription(jChannel.getString(encodedStrings[1]));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            if (jChannel.has(encodedStrings[8])) {
                setSortOrder(jChannel.getLong(encodedStrings[8]));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            if (jChannel.has(encodedStrings[3])) {
                setStartTime(jChannel.getLong(encodedStrings[3]));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            if (jChannel.has(encodedStrings[4])) {
                setHidden(jChannel.getInt(encodedStrings[4]) == 1);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            if (jChannel.has(encodedStrings[0])) {
                setFavorite(jChannel.getInt(encodedStrings[0]) == 1);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            if (jChannel.has(encodedStrings[2])) {
                setVisible(jChannel.getInt(encodedStrings[2]) == 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    @Keep
    public int describeContents() { return 0; }

    @Override
    @Keep
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(number);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(iconPath);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeLong(sortOrder);
        dest.writeLong(startTime);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeInt(color);
        dest.writeLong(programId);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (archived ? 1 : 0));
        dest.writeString(url);
        dest.writeLong(updatedAt);
    }
    
    public void setNumber(int number) {
		this.number = number;
    }
    
    public void setTitle(String title) {
        if (title != null)
        {
			this.title = Html.fromHtml(title).toString();
        }
    }
    
    public void setVisible(boolean visible) {
		this.visible = visible;
    }

    public void setDescription(String description) {
        if (description != null)
        {
			this.description = Html.fromHtml(description).toString();
        }
    }

    public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
    }

    public void setSortOrder(long sort_order) {
		this.sortOrder = sort_order;
    }
    
    public void setStartTime(long start_time) {
		this.startTime = start_time;
    }
    
    public void setHidden(boolean hidden) {
		this.hidden = hidden;
    }
    
    public void setProgramId(long programId) {
		this.programId = programId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public void setUpdatedAt(long updatedAt) {
		this.updatedAt = updatedAt;
	}
	
	public void setColor(int color) {
		this.color = color;
	}
	
	public void setArchived(boolean archived) {
		this.archived = archived;
	}

    public long getProgramId() {
		return programId;
	}

    public String getDescription() {
        return description;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getIconPath() {
        return iconPath;
    }

    public long getSortOrder() {
        return sortOrder;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isHidden() {
        return hidden;
    }

	public int getNumber() {
		return number;
	}

	public String getTitle() {
		return title;
	}

	public int getColor() {
		return color;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public String getUrl() {
		return url;
	}

	public long getUpdatedAt() {
		return updatedAt;
	}

	public boolean isArchived() {
		return archived;
	}

	private static final String [] encodedStrings = {
		xorDecode(toXorChars("\u000f\\\u0029\u002e\u001e\u001c\u005a\u0023\u003e")),
		xorDecode(toXorChars("\u000b\u0047\u0032\u0036\u001e")),
		xorDecode(toXorChars("\u0011\u0041\u0019\u003b\u0009\u001c\u0046\u002f\u002c\u001e")),
		xorDecode(toXorChars("\u001a\u0040\"")),
		xorDecode(toXorChars("\u001e\\\u0025\u0032\u0012\u0009\u004b")),
		xorDecode(toXorChars("\u0016\u004d\u0029\u0034")),
		xorDecode(toXorChars("\u0011\u004f\u002b\u003f")),
		xorDecode(toXorChars("\u0016\u004a")),
		xorDecode(toXorChars("\u001d\u004b\u0021\u0033\u0015")),
	};

	private static char [] toXorChars(String v)
	{
		char [] chars = v.toCharArray();
		
		if (chars.length < 2)
		{
			chars[0] ^= 0x7b;
		}
		
		return chars;
	}
	 
	private static String xorDecode(char [] chars) {
		 
		final int length = chars.length;
		
		for(int i=0; length>i; i++) {
			switch (i % 5)
			{
				case 0:	chars[i] ^= (char)0x7f; break;
				case 1: chars[i] ^= (char)0x2e; break;
				case 2: chars[i] ^= (char)0x46; break;
				case 3: chars[i] ^= (char)0x5a; break;
				default: chars[i] ^= (char)0x7b; break;
			}
		}
		
		return (new String(chars)).intern();
	}

	
    /**
	 * @return the iconUrl
	 */
	public String getIconUrl() 
    {
		return AppSettingsUtil.readDeviceKey() + iconPath;
	}
	

}
