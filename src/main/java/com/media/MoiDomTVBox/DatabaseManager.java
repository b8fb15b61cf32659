package com.media.MoiDomTVBox;

import android.content.Context;

/**
 * Lazily created singleton around EpgStore. Each query or update opens a new store on the context
 * given to setContext, makes one call and closes the store again. setContext must run before any
 * store method, because every store is built from that field.
 */
public class DatabaseManager {
    private static DatabaseManager instance = null;
    private Context context = null;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isStored(int status) {
        EpgStore ads = new EpgStore(context).open();
        boolean result = ads.hasChannelId(status);
        ads.close();
        return result;
    }

    public boolean markChannel(int rec, int channelId) {
        EpgStore ads = new EpgStore(context).open();
        ads.saveChannelId(channelId);
        ads.close();
        return true;
    }
    
    public boolean isEnabled() {
        return false;
    }

    public boolean isFlagged(int status) {
        EpgStore ads = new EpgStore(context).open();
        boolean result = ads.hasChannelId(status);
        ads.close();
        return result;
    }

    public void removeRecord(int channelId) {
        EpgStore ads = new EpgStore(context).open();
        ads.deleteByChannel(channelId);
        ads.close();
    }
}
