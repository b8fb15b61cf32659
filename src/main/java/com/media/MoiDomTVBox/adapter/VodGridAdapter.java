package com.media.MoiDomTVBox.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.media.MoiDomTVBox.R;
import com.media.MoiDomTVBox.service.ApiResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class VodGridAdapter extends ArrayAdapter<ApiResponse> {

	private Context context;
	private DisplayImageOptions displayOptions;
	private String prevPageLabel;
	private String nextPageLabel;

    private static final String inflaterService=decodeStrings(splitChars("\u0041\u006b\u000c\u0029\u0070\u0059\u0055\u001c\u0028\u0063\u0041\u006b\u0001\u0023\u0077"));

    private static char[] splitChars(String str){
        char[] chars=str.toCharArray();
        if(chars.length<2)chars[0]^=5;
        return chars;
    }

    private static String decodeStrings(char[] raw){
        for (int i=0, len=raw.length;i<len;i++){
            switch (i%5){
                case 0:raw[i]^=45;break;
                case 1:raw[i]^=10;break;
                case 2:raw[i]^=117;break;
                case 3:raw[i]^=70;break;
                default:raw[i]^=5;break;
            }
        }return new String(raw).intern();
    }

    public VodGridAdapter(Context context, ArrayList<ApiResponse> resource) {
        super(context, R.layout.vod_grid_item);

        this.context = context;

        Resources res = this.context.getResources();

        prevPageLabel = res.getString(R.string.prev_page);
        nextPageLabel = res.getString(R.string.next_page);

        displayOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading()
                .cacheInMemory()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();

        for (int q=0; q<resource.size(); q++) {
            add(resource.get(q));
        }
    }

    public ArrayList<ApiResponse> getItems() {
        ArrayList<ApiResponse> result = new ArrayList<ApiResponse>();
        for (int q=0; q<getCount(); q++) {
            result.add(getItem(q));
        }
        return result;
    }

    public void clearItems() {
        clear();
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View row;

        ThumbHolder holder;

        if ((convertView == null) || !(convertView.getTag() instanceof ThumbHolder)) {
            LayoutInflater layoutInflator = (LayoutInflater) context.getSystemService(inflaterService);
            holder = new ThumbHolder();
            row = layoutInflator.inflate(R.layout.vod_grid_item, null);
            holder.coverView = (ImageView) row.findViewById(R.id.cover);
            holder.titleView = (TextView) row.findViewById(R.id.title);
            holder.genreView = (TextView) row.findViewById(R.id.genre);
            row.setTag(holder);
        } else {
            holder = (ThumbHolder) convertView.getTag();
            row = convertView;
        }

        {
            ApiResponse ins = getItem(position);

            if (ins != null) {

                if (holder.coverView != null) {
                    if (ins.isPreviousPage() || ins.isNextPage()) {
                        holder.coverView.setImageDrawable(null);
                    } else {
                        ImageLoader.getInstance().displayImage(ins.buildUrl(), holder.coverView, displayOptions);
                    }
                }

                if (holder.titleView != null) {
                    if (!ins.isPreviousPage() && !ins.isNextPage()) {
                        holder.titleView.setText(ins.getName());
                    } else if (ins.isPreviousPage()) {
                        holder.titleView.setText(prevPageLabel);
                    } else {
                        holder.titleView.setText(nextPageLabel);
                    }
                }

                if (holder.genreView != null) {
                    holder.genreView.setText(ins.getTitle());
                }

            }
        }

        return row;
    }
}
