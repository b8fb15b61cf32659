package com.media.MoiDomTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.media.MoiDomTVBox.adapter.PlayItemAdapter;
import com.media.MoiDomTVBox.service.ApiResponse;
import com.media.MoiDomTVBox.service.ChannelPlaylist;
import com.media.MoiDomTVBox.service.ChannelSource;
import com.media.MoiDomTVBox.service.ContentGroup;
import com.media.MoiDomTVBox.service.ContentItem;
import com.media.MoiDomTVBox.service.StatusCode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class VideoFilesDialog extends AlertDialog implements ServiceListener {
    private ListView listView;
    private DisplayImageOptions imageOptions;
    private ChannelSource engine = null;
    private ContentItem currentItem = null;
    private ApiResponse video = null;
    boolean loading = false;
    private View headerView = null;
    private Context context = null;
    private ChannelsActivity activity = null;
    private ContentGroup detail = null;
    private static final String inflaterService = decodeChars(toXorChars("\u001a\u004a\u0041\u005d\u004e\u0002\u0074\u0051\\\u005d\u001a\u004a\u004c\u0057\u0049"));

    public VideoFilesDialog(Context context, int theme) {
        super(context, theme);
        this.video = null;
        this.currentItem = null;
        this.loading = false;
        this.activity = null;
        this.context = context;
        this.detail = null;
    }

    public VideoFilesDialog(Context context, ChannelsActivity activity, ApiResponse video) {
        super(context);
        this.video = video;
        this.currentItem = null;
        this.loading = false;
        this.activity = activity;
        this.context = context;
        this.detail = null;
    }

    static ListView listViewOf(VideoFilesDialog dialog) {
        return dialog.listView;
    }

    static ContentItem setCurrentItem(VideoFilesDialog dialog, ContentItem item) {
        dialog.currentItem = item;
        return item;
    }

    private void showDetail(ContentGroup detail) {
        this.detail = detail;
        if(headerView != null) {
            if(video != null) {
                setTitle(video.getSummary());
                ImageView imageView = (ImageView) headerView.findViewById(R.id.cover);
                if (imageView != null) ImageLoader.getInstance().displayImage(video.buildUrl(), imageView, imageOptions);
                TextView textView = (TextView) headerView.findViewById(R.id.vod_country);
                if (textView != null) textView.setText(getContext().getString(R.string.vod_country) + " " + video.getName());
                textView = (TextView) headerView.findViewById(R.id.vod_release_year);
                if (textView != null) textView.setText(getContext().getString(R.string.vod_release_date) + " " + video.getCode());
                textView = (TextView) headerView.findViewById(R.id.vod_genres);
                if (textView != null) textView.setText(getContext().getString(R.string.vod_genres) + " " + video.getTitle());
                textView = (TextView) headerView.findViewById(R.id.description);
                if (textView != null) textView.setText(video.getInfo());
                textView = (TextView) headerView.findViewById(R.id.select_video);
                if (textView != null) {
                    textView.setText(R.string.vod_select_video);
                    textView.setTypeface(null, Typeface.BOLD);
                }
            }
            if(detail != null) {
                TextView textView = (TextView) headerView.findViewById(R.id.vod_length);
                if (textView != null) textView.setText(String.format(getContext().getString(R.string.vod_length), detail.getGenre()));
                textView = (TextView) headerView.findViewById(R.id.vod_director);
                if (textView != null) textView.setText(getContext().getString(R.string.vod_directors) + " " + detail.getIcon());
                textView = (TextView) headerView.findViewById(R.id.vod_actors);
                if (textView != null) textView.setText(getContext().getString(R.string.vod_actors) + " " + detail.getSummary());
                HeaderViewListAdapter listAdapter = (HeaderViewListAdapter) listView.getAdapter();
                PlayItemAdapter adapter = (PlayItemAdapter) listAdapter.getWrappedAdapter();
                if (adapter != null) adapter.setItems(detail.getItems());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onEventReceived(ChannelPlaylist playlist) {
        if (playlist.getOffset() != 0) {
            String errorMsg = playlist.getSourceTag();
            if (errorMsg.equals("") && context != null) errorMsg = context.getResources().getString(R.string.httppost_error);
            if (context != null) Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            StatusCode codes = new StatusCode();
            if (codes.isKnownState(playlist.getOffset())) {
                cancel();
                return;
            }
        }
        switch (EnumOrdinalMap.ordinalMap[playlist.getViewState().ordinal()]) {
            case 1:	showDetail(playlist.getPromo());			break;
            default: break;
        }
    }

    public void setVideo(ApiResponse video) {
        this.loading = false;
        this.video = video;
        this.detail = null;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public ContentItem getCurrentItem() {
        return this.currentItem;
    }

    public void setVideoAndLoad(ApiResponse video) {
        this.loading = false;
        this.video = video;
        reloadDetail();
    }

    public ArrayList<ContentItem> getItems() {
        if(this.detail != null) return this.detail.getItems();
        return null;
    }

    public int getSelectedIndex() {
        int index = -1;
        if(this.detail != null) {
            ArrayList<ContentItem> items = this.detail.getItems();
            if(items != null) {
                int i = 0;
                for (ContentItem item : items) {
                    if (item == this.currentItem) {
                        return i;
                    }
                    i++;
                }
                return index;
            }
        }
        return index;
    }

    public void reloadDetail() {
        detail = null;
        if(this.activity != null) {
            final DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = (int)(metrics.widthPixels * 0.7);
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = (int) width;
            this.getWindow().setAttributes(params);
        }
        engine = ChannelSource.getInstance();
        engine.setListener(this);
        if(video != null) engine.loadVideoDetail(video.getStatus());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final Context context = getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(inflaterService);
        View layout = inflater.inflate(R.layout.play_video_file_content, null);
        setView(layout);
        setCancelable(true);
        setTitle(R.string.selectVideoFile);
        super.onCreate(savedInstanceState);
        imageOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading()
                .cacheInMemory()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();

        this.context = getContext();
        listView = (ListView) layout.findViewById(R.id.video_files);
        headerView = inflater.inflate(R.layout.play_video_file_header, null);
        listView.addHeaderView(headerView);
        // starts empty; filled in showDetail
        ArrayList<ContentItem> items = new ArrayList<>();
        PlayItemAdapter adapter = new PlayItemAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
        reloadDetail();
    }
    private static String decodeChars(char[] chars) {
        int secretLen = chars.length;
        for(int i = 0; secretLen>i; i++) {
            switch(i % 5) {
                case 0: chars[i] = (char)(chars[i] ^ 'v');break;
                case 1: chars[i] = (char)(chars[i] ^ '+');break;
                case 2: chars[i] = (char)(chars[i] ^ '8');break;
                case 3: chars[i] = (char)(chars[i] ^ '2');break;
                default: chars[i] = (char)(chars[i] ^ ';');break;
            }
        }
        return new String(chars).intern();
    }
    private static char[] toXorChars(String str) {
        char chars[] = str.toCharArray();
        int secretIdx = 0;
        if(chars.length<2) chars[secretIdx] = (char)(chars[secretIdx] ^ ';');
        return chars;
    }
}
