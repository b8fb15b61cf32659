package com.media.MoiDomTVBox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.media.MoiDomTVBox.AppSettingsUtil;
import com.media.MoiDomTVBox.EpgEntry;
import com.media.MoiDomTVBox.R;
import com.media.MoiDomTVBox.RoundedGradientDrawable;
import com.media.MoiDomTVBox.service.Channel;
import com.media.MoiDomTVBox.service.ChannelSource;
import com.media.MoiDomTVBox.service.Program;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

public class ChannelListAdapter extends ArrayAdapter<Channel> {

	private static final int TYPE_CHANNEL = 0;
	private static final int TYPE_HEADER = 1;
	private static final int TYPE_PADDING = 2;

	private TreeSet<Integer> headerPositions;
	private RoundedGradientDrawable headerBackground;
	private RoundedGradientDrawable cellBackground;
	private Context context;
	private boolean showNumbers = false;
	private DisplayImageOptions displayOptions;
	private TimeZone timeZone;
	private boolean epgMode;
	private SimpleDateFormat timeFormat;
	private SimpleDateFormat timeFormat2;
	private SimpleDateFormat dayTimeFormat;

    private static final String[] strings={decodeStrings(splitChars("\"\u0027\u0012\u0061\u001e\u0074")),decodeStrings(splitChars("\u0062\u003a")),decodeStrings(splitChars("\u0063\u0030\u0010\u000c\u0076\u0029\u002d\u0047\u0038\u0042")),decodeStrings(splitChars("\u001c")),decodeStrings(splitChars("\u006b\u0035\u0047\u002e\u004e\u0073\u000b\u0057\u002f\u005d\u006b\u0035\u004a\u0024\u0049")),decodeStrings(splitChars("\"\u0027\u0010\u0061\u001e\u0074")),decodeStrings(splitChars("\u0024\u0011\u000b\u0072\u0002\u0034\u0061")),decodeStrings(splitChars("\"\u0027\u001e\u006c\u001b\"\u0027\u001e\u0064\u0048")),decodeStrings(splitChars("\"\u0027\u001e\u006c\u001b\"\u0027")),decodeStrings(splitChars("\u0052\u0000\u007d")),decodeStrings(splitChars("\u004f\u001c\u0004\u002c\u0056"))};

    public ChannelListAdapter(Context context,
                              ArrayList<Channel> resource) {
        super(context, R.layout.channel_list_item);

        this.headerPositions = new TreeSet<Integer>();

        this.context = context;

		this.timeZone = TimeZone.getDefault();

		this.dayTimeFormat = new SimpleDateFormat(strings[2]);
		this.dayTimeFormat.setTimeZone(TimeZone.getTimeZone(strings[9]));

		this.timeFormat = new SimpleDateFormat(strings[10]);
		this.timeFormat.setTimeZone(TimeZone.getTimeZone(strings[9]));

        this.timeFormat2 = new SimpleDateFormat(strings[10]);
        timeFormat2.setTimeZone(TimeZone.getTimeZone(strings[9]));

        this.cellBackground = new RoundedGradientDrawable(null, 0);
        cellBackground.setCornerRadius(0f);

        this.headerBackground = new RoundedGradientDrawable(null, 0);
        headerBackground.setCornerRadius(0f);
		headerBackground.setShape(GradientDrawable.RECTANGLE);
		headerBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		this.displayOptions = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading()
				.cacheInMemory()
				.cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();

		setChannelsWithHeaders(resource);
	}

    private static char[] splitChars(String str){
        char[] chars=str.toCharArray();
        if(chars.length<2)chars[0]^=59;
        return chars;
    }

    private static String decodeStrings(char[] raw){
        for (int i=0, len=raw.length;i<len;i++){
            switch (i%5){
                case 0:raw[i]^=7;break;
                case 1:raw[i]^=84;break;
                case 2:raw[i]^=62;break;
                case 3:raw[i]^=65;break;
                default:raw[i]^=59;break;
            }
        }return new String(raw).intern();
    }

	public int updateChannel(Channel ch) {
		for (int q=0, cnt=getCount(); q<cnt; q++) {
            int type=getItemViewType(q);
			if (type == TYPE_CHANNEL) {
				Channel chn=getItem(q);
				if (chn.getNumber()==ch.getNumber()) {
					chn.setDescription(ch.getDescription());
					chn.setSortOrder(ch.getSortOrder());
					chn.setStartTime(ch.getStartTime());

					return q;
				}
			}
		}

		return -1;
	}

	public ArrayList<Channel> getChannels() {
        ArrayList<Channel> result = new ArrayList<Channel>();
		for (int q=0; q<getCount(); q++) {
			result.add(getItem(q));
		}
		return result;
	}

	public void addHeader(String item) {
            Channel chn = new Channel();
            chn.setUrl(item);
            add(chn);
            headerPositions.add(getCount() - 1);
	}

    public void setChannels(ArrayList<Channel> resource) {
		this.epgMode = false;

			resetItems();

        for (int q=0, cnt=resource.size(); q<cnt; q++) {
			Channel chn = resource.get(q);

            if (chn.getNumber()!= -1)
                add(chn);
        }
	}

    public void resetItems() {
        this.showNumbers = AppSettingsUtil.getSavedRowHeight(context) != 0;
        clear();
        headerPositions.clear();
	}

    public void setPrograms(ArrayList<Program> resource) {
        int prevDay=-1;

        this.epgMode = true;

			resetItems();

        for (Program program:resource) {
            if(program!=null ) {

                Date startDate = new Date(program.getStartTime() * 1000L);

                Calendar cal = Calendar.getInstance();
                cal.setTime(startDate);

                int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

                if (prevDay != dayOfWeek) {
                    String dayOfWeekText = AppSettingsUtil.getWeekdayName(dayOfWeek, new Locale(strings[1]));
                    if (dayOfWeekText.length()>0)
                        dayOfWeekText = dayOfWeekText.substring(0, 1).toUpperCase()+dayOfWeekText.substring(1);
                    SimpleDateFormat df = new SimpleDateFormat(strings[2]);
                    df.setCalendar(cal);
                    String dateText = df.format(startDate);

                    String dateLine = String.format(strings[0], dayOfWeekText, dateText);
                    addHeader(dateLine);

                    prevDay = dayOfWeek;
                }

                Channel chn = new Channel();
                chn.setSortOrder(program.getStartTime());
                chn.setStartTime((long) program.getEndTime());
                chn.setDescription(program.getTitle());

                Channel srcChannel = ChannelSource.getInstance().getChannelList().findChannelById(program.getRecordId());
                if(srcChannel!=null) {
                    chn.setNumber(srcChannel.getNumber());
                    chn.setProgramId(srcChannel.getProgramId());
                    chn.setTitle(srcChannel.getTitle());
                    chn.setIconPath(srcChannel.getIconPath());
                    chn.setFavorite(srcChannel.isFavorite());
                    chn.setHidden(srcChannel.isHidden());
                    chn.setColor(srcChannel.getColor());
                }

                add(chn);
            }
        }
	}

    public void setEpgEntries(ArrayList<EpgEntry> resource) {
        int prevDay=-1;
        this.epgMode = true;
        resetItems();
        for (EpgEntry epgEntry:resource) {
            if(epgEntry!=null ) {
                Date startDate = new Date(epgEntry.getStartTime() * 1000L);

                Calendar cal = Calendar.getInstance();
                cal.setTime(startDate);

                int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

                if (prevDay != dayOfWeek) {
                    String dayOfWeekText = AppSettingsUtil.getWeekdayName(dayOfWeek, new Locale(strings[1]));
                    if (dayOfWeekText.length()>0)
                        dayOfWeekText = dayOfWeekText.substring(0, 1).toUpperCase()+dayOfWeekText.substring(1);
                    SimpleDateFormat df = new SimpleDateFormat(strings[2]);
                    df.setCalendar(cal);
                    String dateText = df.format(startDate);

                    String dateLine = String.format(strings[0], dayOfWeekText, dateText);
                    addHeader(dateLine);

                    prevDay = dayOfWeek;
                }

                Channel chn = new Channel();
                chn.setNumber(epgEntry.getChannelNumber());
                Channel srcChannel = ChannelSource.getInstance().getChannelList().findChannelById(epgEntry.getChannelNumber());
                if(srcChannel!=null) {
                    chn.setProgramId(srcChannel.getProgramId());
                }
                chn.setTitle(epgEntry.getTitle());
                chn.setDescription(epgEntry.getDescription());
                chn.setVisible(epgEntry.isVisible());
                chn.setSortOrder(epgEntry.getStartTime());
                chn.setStartTime(epgEntry.getEndTime());
                chn.setUrl(epgEntry.getUrl());
                chn.setDescription(epgEntry.getDetails());
                chn.setProgramId(epgEntry.getProgramId());
                add(chn);
            }
        }
    }

	public void setChannelsWithHeaders(ArrayList<Channel> resource) {
        String group="";
		this.epgMode = false;
        resetItems();

        for (int q=0, cnt=resource.size(); q<cnt; q++) {
            if (!group.equals(resource.get(q).getUrl())) {
                addHeader(resource.get(q).getUrl());
                group = resource.get(q).getUrl();
            }
            add(resource.get(q));
        }
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return headerPositions.contains(position) ? TYPE_HEADER : TYPE_CHANNEL;
	}

	@Override
	public boolean isEnabled(int position) {
		return !headerPositions.contains(position);
	}

    public View getView(int position, View convertView, ViewGroup parent) {

        int type=getItemViewType(position);

        View row;

        ChannelViewHolder holder;

        if ((convertView == null) || !(convertView.getTag() instanceof ChannelViewHolder)) {
            LayoutInflater layoutInflator = (LayoutInflater) context.getSystemService(strings[4]);
            holder = new ChannelViewHolder();
            row = layoutInflator.inflate(R.layout.channel_list_item, null);
            holder.iconView = (ImageView) row.findViewById(R.id.iconID);
            holder.channelName = (TextView) row.findViewById(R.id.channel);
            holder.descriptionText = (TextView) row.findViewById(R.id.description);
            holder.timeProgress = (ProgressBar) row.findViewById(R.id.prgTimeLeft);
            holder.favoriteView = row.findViewById(R.id.favorite);
            holder.separatorText = (TextView) row.findViewById(R.id.textSeparator);
            row.setTag(holder);
        } else {
            holder = (ChannelViewHolder) convertView.getTag();
            row = convertView;
        }

        {
            Channel ins = getItem(position);

            if (holder.separatorText != null) {
                holder.separatorText.setTextColor(Color.WHITE);
            }
            if (holder.channelName != null) {
                holder.channelName.setTextColor(Color.WHITE);
            }
            if (holder.descriptionText != null) {
                holder.descriptionText.setTextColor(Color.WHITE);
            }

            switch(type) {
                case TYPE_PADDING:
                    break;

				case TYPE_HEADER:
					holder.separatorText.setVisibility(View.VISIBLE);

					holder.iconView.setVisibility(View.GONE);
					holder.channelName.setVisibility(View.GONE);
					holder.descriptionText.setVisibility(View.GONE);

					if (holder.timeProgress != null)
						holder.timeProgress.setVisibility(View.GONE);

					if (holder.favoriteView != null)
						holder.favoriteView.setVisibility(View.GONE);

					if (ins != null) {
						holder.separatorText.setText(ins.getUrl());
                    } else {
                        holder.separatorText.setText("");
					}

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        headerBackground.setColors(new int[]{Color.DKGRAY, Color.BLACK});
                        holder.separatorText.setBackground(headerBackground);
                    } else {
                        holder.separatorText.setBackgroundDrawable(headerBackground);
                    }
					headerBackground.setAlphaPercent(70);

					holder.separatorText.setPadding(0,4,0,4);
					break;

                case TYPE_CHANNEL:
                    holder.separatorText.setVisibility(View.GONE);

                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.channelName.setVisibility(View.VISIBLE);
                    holder.descriptionText.setVisibility(View.VISIBLE);

                    if (!epgMode) {
                        holder.timeProgress.setVisibility(View.VISIBLE);
                    }else{ holder.timeProgress.setVisibility(View.GONE);}

                    if (!epgMode) {
                        holder.favoriteView.setVisibility(View.VISIBLE);
                    }else{holder.favoriteView.setVisibility(View.GONE);}

                    if (ins != null) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            row.setBackground(null);
                        } else {
                            row.setBackgroundDrawable(null);
                        }

						if (holder.iconView != null )
							ImageLoader.getInstance().displayImage(ins.getIconUrl(), holder.iconView, displayOptions);

						if (holder.channelName != null) {

							String cn = "";

                            if (showNumbers || (ins.getProgramId() == -1)) {
                                cn = ins.getTitle();
                            } else
                                cn = String.format(strings[5], Long.toString(ins.getProgramId()), ins.getTitle());

                            holder.channelName.setText(cn);
                            holder.channelName.setTextColor(Color.WHITE);
                        }

                        boolean shortDate = false;

                        if (holder.descriptionText != null) {

                            String txt = "";

                            {
                                if ((ins.getSortOrder() != 0) && (ins.getStartTime() != 0)) {
                                    Date currentTime = new Date(System.currentTimeMillis());
                                    int offset = timeZone.getOffset(currentTime.getTime());

                                    Date startTimeDate = new Date(ins.getSortOrder() * 1000L + offset);
                                    Date endTimeDate = new Date(ins.getStartTime() * 1000L + offset);

                                    txt = String.format(strings[8],
                                            timeFormat2.format(startTimeDate),
                                            timeFormat2.format(endTimeDate));
                                } else if (ins.getSortOrder() != 0) {
                                    txt = "";
                                    Date currentTime = new Date(System.currentTimeMillis());
                                    int offset = timeZone.getOffset(currentTime.getTime());

                                    Date startTimeDate = new Date(ins.getSortOrder() * 1000L + offset);

                                    txt = String.format(strings[8], dayTimeFormat.format(startTimeDate),
                                            timeFormat.format(startTimeDate));

									shortDate = true;
								}
                            }

							String line = String.format(strings[8], txt, ins.getDescription());

                            if (txt != "") {
                                holder.descriptionText.setText(line);
                            } else {
                                holder.descriptionText.setText(ins.getDescription());
                            }
                        }

                        String progress = "";

                        {
                            if (!shortDate && (holder.timeProgress != null) &&
                                    (ins.getSortOrder() != 0) &&
                                    (ins.getStartTime() != 0) &&
                                    (ins.getSortOrder() < ins.getStartTime())) {
                                Date currentTime = new Date(System.currentTimeMillis());
                                int offset = timeZone.getOffset(currentTime.getTime());
                                long startUnix = ins.getSortOrder() + offset / 1000L;
                                long endUnix = ins.getStartTime() + offset / 1000L;

                                long nowUnix = (offset + System.currentTimeMillis()) / 1000L;

                                double totalProgress = (double)endUnix - (double)startUnix;
                                double playedProgress = (double)endUnix -(double) nowUnix;

                                double percentage = (double)playedProgress / (double)totalProgress;
                                int nextShow = (int)(percentage * 100d);
                                nextShow = 100 - nextShow;

                                progress = AppSettingsUtil.formatRemainingMinutes(ins.getSortOrder(), ins.getStartTime());

                                holder.timeProgress.setProgress(nextShow);
                            } else if (holder.timeProgress != null) {
                                holder.timeProgress.setVisibility(View.INVISIBLE);
                                holder.timeProgress.setProgress(0);
                            }
                        }

                        String txt = "";

                        if ((ins.getSortOrder() != 0) && (ins.getStartTime() != 0)) {
                            Date currentTime = new Date(System.currentTimeMillis());
                            int offset = timeZone.getOffset(currentTime.getTime());

                            Date startTimeDate = new Date(ins.getSortOrder() * 1000L + offset);
                            Date endTimeDate = new Date(ins.getStartTime() * 1000L + offset);

                            txt = String.format(strings[8],
                                    timeFormat2.format(startTimeDate),
                                    timeFormat2.format(endTimeDate));

                            if (!progress.equals("")) {
                                if (epgMode)
                                    txt = String.format(strings[8],
                                            timeFormat2.format(startTimeDate),
                                            timeFormat2.format(endTimeDate));
                                else {
                                    txt = String.format(strings[7], timeFormat2.format(startTimeDate),
                                            timeFormat2.format(endTimeDate), progress);
                                }
                            }
                        }

						if (holder.descriptionText != null) {

                            holder.descriptionText.setText(ins.getDescription());

                            if (!txt.equals("")) {

                                holder.descriptionText.setText(txt);

                                if (ins.getDescription().length() != 0) {
                                    holder.descriptionText.setText(txt + strings[3] + ins.getDescription());
                                }
                            }
						}

                        if (holder.favoriteView != null) {

                            if (ins.isArchived()) {
                                holder.favoriteView.setBackgroundColor(Color.parseColor(strings[6]));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                holder.favoriteView.setBackground(null);
                            } else {
                                holder.favoriteView.setBackgroundDrawable(null);
                            }

                        }
					}
					break;
			}
		}

		return row;
	}
}
