// Skeleton: members only; behaviour comes later.
package com.media.MoiDomTVBox.service;

import android.content.Context;

import com.media.MoiDomTVBox.ServiceListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelSource {
    public static int flag = 0;

    private static ChannelSource instance;

    public static ChannelSource getInstance() {
        if (instance == null) {
            instance = new ChannelSource();
        }
        return instance;
    }

    public void attach(Context context) {
    }

    public void addListener(ServiceListener listener) {
    }

    public void setListener(ServiceListener listener) {
    }

    public void setContext(Context context) {
    }

    public Context getContext() {
        return null;
    }

    public Context getConfig() {
        return null;
    }

    public void setUsername(String username) {
    }

    public void setPassword(String password) {
    }

    public void connect() {
    }

    public boolean isAuthenticated() {
        return false;
    }

    public void onRequestComplete(HttpPostTask task, JSONObject json) throws InterruptedException, JSONException {
    }

    public String getUserId() {
        return null;
    }

    public String getPacketName() {
        return null;
    }

    public String getPacketExpiry() {
        return null;
    }

    public String getServiceKey() {
        return null;
    }

    public void saveValue(String newCode, String oldCode) {
    }

    public void applyPreference(String value) {
    }

    public void applyPreferenceChange(String value) {
    }

    public void setSummary(String value) {
    }

    public void setUserId(String value) {
    }

    public void updateValue(String value) {
    }

    public void setOption(String value) {
    }

    public void setUrl(String value) {
    }

    public void setBitrate(String value) {
    }

    public void loadVideoDetail(String filmId) {
    }

    public ChannelPlaylist getChannelList() {
        return null;
    }
}
