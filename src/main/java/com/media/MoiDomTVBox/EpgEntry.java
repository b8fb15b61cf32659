/*
 * Holds one stored programme: its channel, start, duration, texts, two flags and a priority, with
 * a derived end time and icon address. Several getters return fixed values instead of fields.
 */
package com.media.MoiDomTVBox;

import android.graphics.Color;

// A favourite or recent programme as stored by EpgStore.
public class EpgEntry {
    private int channelId;
    private long startTime;
    private long duration;
    /**
     * Text fields start empty rather than null, so a fresh entry's getters return no null until a
     * setter stores one.
     */
    private String title = "";
    private String description = "";
    private String image = "";
    private boolean flag;
    private boolean secondFlag;
    private int priority;
    private String channelName = "";

    public EpgEntry() {
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /**
     * Returns the same value as getChannelId; no separate channel number is kept.
     */
    public int getChannelNumber() {
        return channelId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getBeginTime() {
        return startTime;
    }

    /**
     * End is start plus duration in the same unit, e.g. start 1000 and duration 600 give 1600.
     */
    public long getEndTime() {
        return startTime + duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetails() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Joins the value AppSettingsUtil.readDeviceKey() returns and the stored image with no
     * separator, so the image value must carry any needed slash itself.
     */
    public String getIconUrl() {
        return AppSettingsUtil.readDeviceKey() + image;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isSecondFlag() {
        return secondFlag;
    }

    public void setSecondFlag(boolean secondFlag) {
        this.secondFlag = secondFlag;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * The colour, visibility, URL and programme id getters ignore every field and return
     * constants: black, false, an empty string and -1.
     */
    public int getColor() {
        return Color.BLACK;
    }

    public boolean isVisible() {
        return false;
    }

    public String getUrl() {
        return "";
    }

    public long getProgramId() {
        return -1;
    }
}
