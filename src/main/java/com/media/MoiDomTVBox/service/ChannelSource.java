/*
 * Singleton that turns each API call into a query URL and records which event each pending task
 * stands for. On completion it resets the shared playlist's status fields, reads the server
 * status, parses the reply by event and notifies the one listener. Calls go in order: connect
 * clears the cookies, and only a successful login reply stores the session cookies that later
 * requests send. Cookies, userId, serviceKey and the events map are shared by all requests.
 */
package com.media.MoiDomTVBox.service;

import android.content.Context;

import com.media.MoiDomTVBox.ActionType;
import com.media.MoiDomTVBox.AppSettingsUtil;
import com.media.MoiDomTVBox.ServiceListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.http.client.CookieStore;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the IPTV server. Every request is an HttpPostTask on the server address with the
 * session cookies; its reply is parsed into the one ChannelPlaylist, which then goes to the
 * current listener with the event kind, the server's error code and message.
 */
public class ChannelSource {

    /**
     * Page size sent as per_page with every video list request.
     */
    public static final int PER_PAGE = 12;

    private static ChannelSource instance = null;

    private Context context = null;
    private ServiceListener listener = null;
    private String username = "";
    private String password = "";
    private CookieStore cookies = null;
    private boolean authenticated = false;
    private String userId = "";
    private String packetName = "";
    private String packetExpiry = "";
    private String serviceKey = "";
    private String newServiceKey = "";
    private ChannelPlaylist playlist = new ChannelPlaylist();
    /**
     * Pending tasks mapped to the event their reply reports; an entry is removed as its reply
     * arrives.
     */
    private HashMap<HttpPostTask, ActionType> events = new HashMap<HttpPostTask, ActionType>();

    /**
     * Creates the instance on the first call and returns the same one afterwards, so every caller
     * shares one session and one playlist.
     */
    public static ChannelSource getInstance() {
        if (instance == null) {
            instance = new ChannelSource();
        }
        return instance;
    }

    //--------------------------------------------------------------------------------------
    public void attach(Context context) {
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Context getConfig() {
        return context;
    }

    /**
     * Replaces rather than adds: only the last listener given here or through setListener is
     * notified.
     */
    public void addListener(ServiceListener listener) {
        this.listener = listener;
    }

    public void setListener(ServiceListener listener) {
        this.listener = listener;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public String getUserId() {
        return userId;
    }

    public String getPacketName() {
        return packetName;
    }

    public String getPacketExpiry() {
        return packetExpiry;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public ChannelPlaylist getChannelList() {
        return playlist;
    }

    //--------------------------------------------------------------------------------------
    private void request(ActionType kind, ActionType event, String path, String... params) {
        // The base is whatever AppSettingsUtil.readDeviceKey() returns, with the path appended
        // directly.
        StringBuilder url = new StringBuilder(AppSettingsUtil.readDeviceKey()).append(path);
        char separator = '?';
        // params are name/value pairs and a trailing unpaired name is ignored; e.g. cid 5 and a
        // null code give ?cid=5 only, since null values are skipped.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] == null) {
                continue;
            }
            try {
                // Values are URL-encoded as UTF-8; names are appended as they are.
                url.append(separator).append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Reached only after a pair is written, so a skipped first pair cannot produce a
            // leading '&'.
            separator = '&';
        }
        HttpPostTask task = new HttpPostTask(this, kind, url.toString());
        // Stored before the task starts so onRequestComplete can find its event.
        events.put(task, event);
        task.setCookiesAndExecute(cookies);
    }

    public void connect() {
        // Cleared first so a failed login leaves the source unauthenticated and sends no old
        // session.
        authenticated = false;
        cookies = null;
        request(ActionType.LOGIN, ActionType.SOURCE_LOADED, "login", "login", username, "pass", password);
    }

    public void logout() {
        request(ActionType.LOGOUT, ActionType.LOGOUT, "logout");
    }

    public void loadChannels(boolean firstTime) {
        // The same request is sent either way; only the event reported back differs.
        request(ActionType.GET_CHANNEL_LIST, firstTime ? ActionType.CHANNEL_LIST_FIRST_TIME : ActionType.CHANNEL_LIST, "channels");
    }

    public void loadCurrentEpg() {
        request(ActionType.GET_EPG, ActionType.EPG_CURRENT, "epg_current");
    }

    /**
     * store only chooses between EPG and EPG_NO_DATABASE; both are parsed the same way.
     */
    public void loadEpg(int cid, long day, boolean store) {
        request(ActionType.GET_EPG, store ? ActionType.EPG : ActionType.EPG_NO_DATABASE, "epg",
                "cid", String.valueOf(cid), "day", String.valueOf(day));
    }

    public void searchEpg(String keyword) {
        request(ActionType.SEARCH_EPG, ActionType.EPG_SEARCH, "epg_search", "query", keyword);
    }

    public void loadUrl(int cid, String code) {
        // A null code is left out of the URL and selects the unprotected event.
        request(ActionType.GET_URL, code == null ? ActionType.URL : ActionType.URL_PROTECTED, "url",
                "cid", String.valueOf(cid), "code", code);
    }

    public void loadArchiveUrl(int cid, long begin, String code) {
        request(ActionType.GET_URL, code == null ? ActionType.URL_ARCHIVE : ActionType.URL_PROTECTED_ARCHIVE, "archive_url",
                "cid", String.valueOf(cid), "begin", String.valueOf(begin), "code", code);
    }

    public void loadFilmUrl(String file) {
        request(ActionType.GET_URL, ActionType.VOD_FILM_URL, "vod_url", "file", file);
    }

    public void loadFavorites() {
        request(ActionType.GET_FAVORITES, ActionType.FAVORITES_GET, "favorites");
    }

    public void addFavorite(int cid) {
        request(ActionType.SET_FAVORITES, ActionType.SET_FAVORITES, "favorites_add", "cid", String.valueOf(cid));
    }

    public void removeFavorite(int cid) {
        request(ActionType.REMOVE_FAVORITES, ActionType.REMOVE_FAVORITES, "favorites_remove", "cid", String.valueOf(cid));
    }

    public void hideChannel(int cid, boolean hide) {
        request(ActionType.SHOW_HIDE_CHANNEL, ActionType.SHOW_HIDE_CHANNEL, "channel_hide",
                "cid", String.valueOf(cid), "hide", hide ? "1" : "0");
    }

    public void resetChannels() {
        request(ActionType.RESET_CHANNELS, ActionType.RESET_CHANNELS, "channels_reset");
    }

    public void loadSettings() {
        request(ActionType.GET_SETTINGS, ActionType.GET_SETTINGS, "settings");
    }

    private void setSetting(String name, String value) {
        request(ActionType.SET_SETTINGS, ActionType.SET_SETTINGS, "settings_set", "name", name, "value", value);
    }

    /**
     * Stores the id locally at once, before the server confirms it.
     */
    public void setUserId(String value) {
        userId = value;
        setSetting("user_id", value);
    }

    /**
     * Each of these one-value setters sends a fixed setting name, e.g. setSummary sends
     * name=stream_server; only setUserId also updates a local field.
     */
    public void setSummary(String value) {
        setSetting("stream_server", value);
    }

    public void updateValue(String value) {
        setSetting("email", value);
    }

    public void setOption(String value) {
        setSetting("timeshift", value);
    }

    public void setBitrate(String value) {
        setSetting("bitrate", value);
    }

    public void setUrl(String value) {
        setSetting("epg_server", value);
    }

    public void applyPreferenceChange(String value) {
        setSetting("language", value);
    }

    public void applyPreference(String value) {
        setSetting("device_name", value);
    }

    public void saveValue(String code, String oldCode) {
        // The new code is held aside and becomes serviceKey only when the SETTINGS_SET_PARENT_CODE
        // reply has status 0.
        newServiceKey = code;
        request(ActionType.SET_SETTINGS, ActionType.SETTINGS_SET_PARENT_CODE, "settings_set",
                "name", "parental_code", "value", code, "old", oldCode);
    }

    public void loadGenres() {
        request(ActionType.GET_GENRES, ActionType.VOD_GENRES, "vod_genres");
    }

    public void loadVideoList(String genre, String query, int page) {
        // A null genre or query drops that parameter, e.g. genre null, query x and page 2 give
        // ?query=x&page=2&per_page=12.
        request(ActionType.GET_VIDEO_LIST, ActionType.VOD_LIST, "vod_list", "genre", genre, "query", query,
                "page", String.valueOf(page), "per_page", String.valueOf(PER_PAGE));
    }

    public void loadVideoDetail(String id) {
        // Sends the GET_VIDEO_LIST kind but reports VOD_FILM_INFO, so the reply is parsed as film
        // details.
        request(ActionType.GET_VIDEO_LIST, ActionType.VOD_FILM_INFO, "vod_film", "id", id);
    }

    //--------------------------------------------------------------------------------------
    public void onRequestComplete(HttpPostTask task, JSONObject json) throws InterruptedException, JSONException {
        ActionType event = events.remove(task);
        playlist.setViewState(event);
        // Without a reply the playlist reports failure: enabled holds the error flag, here true,
        // and offset the error code, here -1.
        playlist.setEnabled(true);
        playlist.setOffset(-1);
        playlist.setSourceTag("");
        if (json != null) {
            StatusCode status = new StatusCode();
            status.readFromJson(json);
            // The server status becomes the offset and any nonzero status sets enabled, e.g.
            // status 3 gives offset 3 and enabled true.
            playlist.setOffset(status.getValue());
            playlist.setEnabled(status.getValue() != 0);
            playlist.setSourceTag(json.optString("message"));
            // Only status 0 replies are parsed; other statuses reach the listener with just their
            // code and message.
            if (status.getValue() == 0) {
                try {
                    parse(event, task, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed success reply ends in the same failure state as a missing reply.
                    playlist.setEnabled(true);
                    playlist.setOffset(-1);
                }
            }
        }
        if (event == ActionType.SOURCE_LOADED) {
            // Login counts as done only when the final state is not a failure, that is status 0
            // and parsing without an exception.
            authenticated = !playlist.isEnabled();
        }
        // The same playlist object goes out every time, so the listener must read it before the
        // next reply overwrites it.
        if (listener != null) {
            listener.onEventReceived(playlist);
        }
    }

    private void parse(ActionType event, HttpPostTask task, JSONObject json) throws JSONException {
        switch (event) {
            case SOURCE_LOADED:
                // Cookies are stored before the fields are read, so a reply that lacks user_id
                // keeps its cookies, yet getString's JSONException turns it into a failed login.
                cookies = task.getCookies();
                userId = json.getString("user_id");
                packetName = json.getString("packet");
                packetExpiry = json.getString("expires");
                serviceKey = json.getString("parental_code");
                break;
            case LOGOUT:
                // Cleared only when the server confirms the logout with status 0.
                authenticated = false;
                cookies = null;
                break;
            case CHANNEL_LIST_FIRST_TIME:
            case CHANNEL_LIST:
                playlist.loadGroups(json);
                break;
            case EPG_CURRENT:
                playlist.parseSelectedIds(json);
                break;
            case EPG:
            case EPG_NO_DATABASE:
                playlist.parsePrograms(json);
                break;
            case EPG_SEARCH:
                playlist.parseExtraChannels(json);
                break;
            case URL:
            case URL_PROTECTED:
            case URL_ARCHIVE:
            case URL_PROTECTED_ARCHIVE:
            case VOD_FILM_URL:
                playlist.parseStreamUrl(json);
                break;
            case FAVORITES_GET:
                playlist.applyChannelMappings(json);
                break;
            case GET_SETTINGS:
                playlist.parseFavoriteGroup(json);
                playlist.parseSetting(json);
                playlist.parseStringSetting(json);
                playlist.parseGroupSetting(json);
                playlist.parseSecondarySetting(json);
                break;
            case SETTINGS_SET_PARENT_CODE:
                // Copies the code stored by saveValue once the server has accepted it.
                serviceKey = newServiceKey;
                break;
            case VOD_GENRES:
                playlist.parseSources(json);
                break;
            case VOD_LIST:
                playlist.parsePaging(json);
                break;
            case VOD_FILM_INFO:
                playlist.parsePromo(json);
                break;
            // Favourites add and remove, channel hide, channel reset and plain settings set have
            // nothing to parse and end up here.
            default:
                break;
        }
    }
}
