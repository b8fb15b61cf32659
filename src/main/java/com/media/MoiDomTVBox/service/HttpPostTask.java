package com.media.MoiDomTVBox.service;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.media.MoiDomTVBox.ActionType;
import com.media.MoiDomTVBox.AppLog;
import com.media.MoiDomTVBox.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostTask extends AsyncTask<String, Void, JSONObject> {

    private static final String[] encodedStrings = new String[] {
        decrypt(toKeyChars("\u001f\u0063\u0037\u000b\u0066\u003d\u006b\u0076\u0009\u006e\u0025\u0063\u0024\u0006\u007b\u0036\u007f\u0078\u0041\u0021")), decrypt(toKeyChars("\u001f\u0063\u0037\u000b\u0066\u003d\u006b\u0076\u0008\u006a\u003d\u007e\u0033\u001c\u0021\u007d\"")),
        decrypt(toKeyChars("\u0010\u0064\u0037\u0001\u0068\u003a\u0062\u0031\u004f\u006c\u003b\u006d\u0038\u0001\u006a\u003f\u002c\u0020\u0006\u007c\u003a\u006e\u003f\u0003\u0066\u0027\u0075\u0078\u0041\u0021")), decrypt(toKeyChars("\u001f\u0063\u0037\u000b\u0066\u003d\u006b\u0076\u0019\u0066\u0037\u0069\u0039\u004f\u0063\u003a\u007f\"\u0041\u0021\u007d")),
        decrypt(toKeyChars("\u001f\u0063\u0037\u000b\u0066\u003d\u006b\u0076\u003b\u0059\u0073\u006b\u0023\u0006\u006b\u0036\"\u0078\u0041")), decrypt(toKeyChars("\u0012\u0068\u0032\u0006\u0061\u0034\u002c\"\u0000\u002f\u0035\u006d\u0020\u0000\u007d\u003a\u0078\u0033\u001c\u0021\u007d\"")), decrypt(toKeyChars("\u001f\u0063\u0037\u000b\u0066\u003d\u006b\u0076\u001c\u007b\u0021\u0069\u0037\u0002\u0021\u007d\"")),
        decrypt(toKeyChars("\u001f\u0063\u0031\u0008\u0066\u003d\u006b\u0076\u0006\u0061\u007d\"\u0078")), decrypt(toKeyChars("\u0000\u006d\u0020\u0006\u0061\u0034\u002c\u0025\n\u007b\u0027\u0065\u0038\u0008\u007c\u007d\"\u0078")), decrypt(toKeyChars("\u001f\u0063\u0037\u000b\u0066\u003d\u006b\u0076\u001c\u006a\u0027\u0078\u003f\u0001\u0068\u0020\"\u0078\u0041")),
        decrypt(toKeyChars("\u0001\u0069\u0025\n\u007b\u0027\u0065\u0038\u0008\u002f\u0030\u0064\u0037\u0001\u0061\u0036\u0060\u0025\u0041\u0021\u007d")), decrypt(toKeyChars("\u001f\u0063\u0037\u000b\u0066\u003d\u006b\u0076\u000c\u0067\u0032\u0062\u0038\n\u0063\u0073\u0060\u003f\u001c\u007b\u007d\"\u0078")),
        decrypt(toKeyChars("\u001f\u0063\u0031\u0008\u0066\u003d\u006b\u0076\u0000\u007a\u0027\"\u0078\u0041")), decrypt(toKeyChars("\u0000\u0069\u0037\u001d\u006c\u003b\u0065\u0038\u0008\u002f\u0007\u005a\u0076\u0008\u007a\u003a\u0068\u0033\u0041\u0021\u007d")), decrypt(toKeyChars("\u0001\u0069\u003b\u0000\u0079\u003a\u0062\u0031\u004f\u0069\u0021\u0063\u003b\u004f\u0069\u0032\u007a\u0039\u001d\u0066\u0027\u0069\u0025\u0041\u0021\u007d"))
    };

    private String url = "";
    private ChannelSource listener;
    private CookieStore cookies = null;
    private ProgressDialog progressDialog = null;
    private ActionType actionType;

    public HttpPostTask(ChannelSource sub, ActionType type, String u) {

        url = u;
        listener = sub;
        actionType = type;
        progressDialog = null;
    }

    // XOR-decodes a string table entry with a repeating five-value key
    private static String decrypt(final char[] cs) {
        int i = 0;
        final int n = cs.length;
        while (n > i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 12;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 111;
                    break;
                default:
                    key = 15;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
            ++i;
        }
        return new String(cs).intern();
    }

    private static char[] toKeyChars(final String s){
        char[] cs = s.toCharArray();
        if(cs.length < 2) cs[0] = (char) ((cs[0]) ^ 15);
        return cs;
    }

    //--------------------------------------------------------------------------------------
    private String readStream(InputStream is) {
        String result = "";
        if (is != null) {
            try {
                BufferedReader bReader = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                String line = null;
                while ((line = bReader.readLine()) != null) {
                    stringBuilder.append(line + "\n");
                }
                is.close();
                result = stringBuilder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    //--------------------------------------------------------------------------------------

    @Override
    protected JSONObject doInBackground(String... uri) {

        JSONObject object = null;

        String urlString = uri[0];

        AppLog.info(urlString);



        DefaultHttpClient httpClient = new DefaultHttpClient();

        if (cookies!=null) httpClient.setCookieStore(cookies);

        HttpPost httpPost = null;
        try {httpPost = new HttpPost(urlString);} catch (IllegalArgumentException e) {e.printStackTrace();}

        if(httpPost != null){

            HttpResponse response = null;
            try {response = httpClient.execute(httpPost);} catch (ClientProtocolException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();} catch (Exception e) {e.printStackTrace();}

            if (response != null){
                HttpEntity resEntity = response.getEntity();

                if (resEntity != null) {

                    InputStream inputStream = null;

                    try { inputStream = resEntity.getContent();} catch (IllegalStateException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();}
                    String result = readStream(inputStream);

                    if(result!=null) {
                        try {object = new JSONObject(result);}
                        catch (JSONException e) {e.printStackTrace();}
                    }

                    if(inputStream!=null) {
                        try {inputStream.close();} catch (IOException e) {e.printStackTrace();}
                    }

                    // Backup the cookies
                    CookieStore currentCookies = httpClient.getCookieStore();
                    if (this.cookies==null) this.cookies = currentCookies;

                }

            }
        }
        httpClient.getConnectionManager().shutdown();
        return object;
    }
    //--------------------------------------------------------------------------------------

    public ActionType getActionType() {
        return actionType;
    }

    //--------------------------------------------------------------------------------------
    public void setActionType(ActionType type) {
        actionType = type;
    }

    //--------------------------------------------------------------------------------------
    public CookieStore getCookies() {
        return cookies;
    }

    //--------------------------------------------------------------------------------------
    public void setCookiesAndExecute(CookieStore cook) {
        this.cookies = cook;
        this.execute(url);
    }

    //--------------------------------------------------------------------------------------
    @Override
    protected void onPreExecute() {
        Resources res = null;
        boolean showdialog = true;
        String text = "";

        if(listener.getContext()!=null){
            res = listener.getContext().getResources();
        }

        switch(actionType){

            case NONE:

                showdialog = false;
                break;

            case LOGIN:

                text = (res!=null) ? res.getString(R.string.msg_login) : encodedStrings[7];

                break;

            case LOGOUT:

                text = (res!=null) ? res.getString(R.string.msg_logout) : encodedStrings[12];

                break;

            case GET_FAVORITES:

                text = (res!=null) ? res.getString(R.string.msg_get_favorites) : encodedStrings[0];
                break;

            case GET_GENRES:

                text = (res!=null) ? res.getString(R.string.msg_vod_get_genres) : encodedStrings[1];

                break;


            case GET_CHANNEL_LIST:

                text = (res!=null) ? res.getString(R.string.msg_load_channel_list) : encodedStrings[11];

                break;

            case GET_URL:

                text = (res!=null) ? res.getString(R.string.msg_get_url_loading) : encodedStrings[6];

                break;

            case GET_EPG:

                text = (res!=null) ? res.getString(R.string.msg_epg) : encodedStrings[4];
                showdialog = false;

                break;

            case SET_FAVORITES:

                text = (res!=null) ? res.getString(R.string.msg_set_favorite) : encodedStrings[5];

                break;

            case REMOVE_FAVORITES:

                text = (res!=null) ? res.getString(R.string.msg_remove_favorite) : encodedStrings[14];

                break;

            case SEARCH_EPG:

                text = (res!=null) ? res.getString(R.string.msg_search_epg) : encodedStrings[13];

                break;

            case GET_VIDEO_LIST:

                text = (res!=null) ? res.getString(R.string.msg_vod_get_video_list) : encodedStrings[3];

                break;

            case SHOW_HIDE_CHANNEL:

                text = (res!=null) ? res.getString(R.string.msg_show_hide_channel) : encodedStrings[2];

                break;

            case SET_SETTINGS:

                text = (res!=null) ? res.getString(R.string.msg_set_settings) : encodedStrings[8];
                showdialog = false;

                break;

            case GET_SETTINGS:

                text = (res!=null) ? res.getString(R.string.msg_get_settings) : encodedStrings[9];
                showdialog = false;

                break;

            case RESET_CHANNELS:

                text = (res!=null) ? res.getString(R.string.msg_reset_channels) : encodedStrings[10];

                break;

            default:

                break;
        }

        if(listener.getContext()!=null && showdialog){
            progressDialog = ProgressDialog.show(listener.getContext(), "", text);
            progressDialog.setCancelable(true);
        }

    }
    //--------------------------------------------------------------------------------------
    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    //--------------------------------------------------------------------------------------
    @Override
    protected void onCancelled() {
        try{
            if(progressDialog!=null) progressDialog.dismiss();
            progressDialog=null;
        }catch(Exception e){}
    }

    //--------------------------------------------------------------------------------------

    @Override
    protected void onPostExecute(JSONObject ret) {

        try{

            if(progressDialog!=null) progressDialog.dismiss();
            progressDialog=null;

        }catch(Exception e){}

        try{
            listener.onRequestComplete(this, ret);
        }catch(InterruptedException e){
            e.printStackTrace();
        }catch(JSONException e){
            e.printStackTrace();
        }

    }

}
