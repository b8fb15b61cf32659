/*
 * The main TV screen. User actions ask ChannelSource for data, and every reply comes back to
 * onEventReceived. That method clears the input block, handles errors, and then, by the reply's
 * action, plays a stream, updates channel or group lists, shows the guide, or fills the film
 * lists. Playback state (playerState, positionSeconds, duration, currentChannel, currentProgram)
 * is shared with many helper listener and callback classes through static accessors. The helper
 * handlers drive retries, seeking and periodic guide refreshes by delayed messages. The local
 * EpgStore keeps guide days, favourite programmes and watched programmes. onCreate must finish
 * wiring the player, handlers and lists before source.attach and loadFavorites, whose reply starts
 * the channel load.
 */
package com.media.MoiDomTVBox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.media.MoiDomTVBox.adapter.ArchiveAdapter;
import com.media.MoiDomTVBox.adapter.DayListAdapter;
import com.media.MoiDomTVBox.adapter.FavProgramAdapter;
import com.media.MoiDomTVBox.adapter.GroupSpinnerAdapter;
import com.media.MoiDomTVBox.adapter.VodGridAdapter;
import com.media.MoiDomTVBox.adapter.VodGroupAdapter;
import com.media.MoiDomTVBox.adapter.VodItemAdapter;
import com.media.MoiDomTVBox.service.ApiResponse;
import com.media.MoiDomTVBox.service.Channel;
import com.media.MoiDomTVBox.service.ChannelList;
import com.media.MoiDomTVBox.service.ChannelPlaylist;
import com.media.MoiDomTVBox.service.ChannelSource;
import com.media.MoiDomTVBox.service.ContentItem;
import com.media.MoiDomTVBox.service.DialogButton;
import com.media.MoiDomTVBox.service.NameValuePair;
import com.media.MoiDomTVBox.service.Program;
import com.media.MoiDomTVBox.service.StatusCode;
import com.media.MoiDomTVBox.service.WatchTracker;
import com.media.MoiDomTVBox.utils.MediaTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The main screen: live TV with the channel groups, the programme guide by day, archive playback,
 * favourite and recent programmes, EPG search, and video on demand (screenMode 3).
 */
public class ChannelsActivity extends Activity implements ServiceListener, ItemProvider, ItemActionListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        SurfaceHolder.Callback {

    /**
     * Request code matched in onActivityResult to recognise the return from the settings screen.
     */
    static final int REQUEST_SETTINGS = 1;
    /**
     * The guide offers days from DAYS_BACK before today to DAYS_AHEAD after, so days holds 15
     * dates with today at index DAYS_BACK (7).
     */
    static final int DAYS_BACK = 7;
    static final int DAYS_AHEAD = 7;

    /**
     * Static, so its value outlives one activity instance. onCreate and playStream reset it, and
     * onPrepared starts the player only while it is false.
     */
    private static boolean paused = false;

    // 2: live, the position is counted by hand; 3: archive or film, the position comes from the player
    int playerState;
    /**
     * Seconds into the current programme or recording. On live it is set from the clock, as now
     * minus the channel's getSortOrder time.
     */
    int positionSeconds;
    int durationSeconds;
    /**
     * Length in seconds of what plays. It is computed from the channel's times on live, taken from
     * the programme for a recording, and read from the player in onPrepared when it is still 0.
     */
    int duration;
    /**
     * Stays -1 until a group is applied. While it is -1, a group reply falls back to the saved
     * view mode.
     */
    int currentGroupId = -1;
    // 1 while zapping: the channel the list stops on plays
    int displayMode;
    // 5673 TV, 3 video on demand
    int screenMode = 5673;
    // 5671 while the film list shows search results
    int requestCode;

    private ChannelSource source;
    private ChannelPlaylist playlist;
    private MediaPlayer player;
    /**
     * False from playStream until onPrepared. onActionClicked uses it to pick which audio dialog
     * to build.
     */
    private boolean prepared;
    /**
     * Carries message 1, the one-minute current-guide refresh, and message 2, the delayed message
     * sent after showing the info or seek label. It also carries the progress updater runnable.
     */
    private ChannelsHandler handler;
    private Handler seekHandler;
    private Handler tickHandler;
    /**
     * Message 1, sent three seconds after a live stream stops, drives the restart attempt while
     * waiting is true.
     */
    private Handler waitHandler;
    private PlaybackProgressUpdater progressUpdater;
    private boolean seeking;
    private boolean updatesPaused;
    private boolean waiting;
    private boolean inputBlocked;
    private boolean fastScrolling;
    private boolean selectionIgnored;
    private boolean ignoringSelection;
    private boolean updatingList;
    private int seekOffset;
    private int seekPosition;
    /**
     * -1 until the first fast-forward or rewind press of a run copies positionSeconds into it.
     */
    private int pendingSeekPosition = -1;
    private int seekStep;
    private long seekTime;
    private long seekStartTime;
    private int initialPosition;
    private long elapsed;
    private int retryCounter;
    /**
     * Audio track the user chose, -1 for none. onPrepared applies it again after each new
     * preparation.
     */
    private int trackIndex = -1;
    /**
     * Cycles through 0, 1 and 2 in ChangeVideoSize.
     */
    private int videoSize;

    private View tvPanel;
    private View epgPanel;
    private View vodPanel;
    private View playbackBar;
    private SurfaceView surface;
    private SurfaceHolder display;
    private TextView infoView;
    private TextView seekLabel;
    private TextView positionView;
    private TextView durationView;
    private SeekBar seekBar;
    private Spinner groupSpinner;
    private ListView dayList;
    private Spinner vodSpinner;
    private ChannelsListView channelsList;
    private EPGListView epgList;
    private VODGroupsListView vodGroups;
    private GridView vodGrid;
    private ListView vodList;
    private PieMenu pieMenu;
    private View focusView;

    private com.media.MoiDomTVBox.adapter.ChannelListAdapter channelAdapter;
    private FavProgramAdapter favAdapter;
    private GroupSpinnerAdapter groupAdapter;
    private ArchiveAdapter archiveAdapter;
    private DayListAdapter dayAdapter;
    private VodGroupAdapter vodGroupAdapter;
    private VodGridAdapter vodGridAdapter;
    private VodItemAdapter vodItemAdapter;

    private ArrayList<ChannelList> groups = new ArrayList<ChannelList>();
    /**
     * A pseudo-group holding the EPG search results. Its id 5671 is what selectPosition,
     * getPlayMode and applyViewMode recognise.
     */
    private ChannelList searchGroup = new ChannelList();
    private ArrayList<Date> days = new ArrayList<Date>();
    /**
     * Guide day chosen per channel number, as the epoch seconds of that day's midnight. Channels
     * without an entry show today.
     */
    private HashMap<Integer, Long> selectedDays = new HashMap<Integer, Long>();
    private Channel currentItem;
    /**
     * The channel that is playing, which differs from currentItem, the channel in focus in the
     * list. It is null while a film plays.
     */
    private Channel currentChannel;
    private Program currentProgram;
    private int channelNumber;
    private String parentalCode;
    private int epgChannel;
    private long epgDay;
    /**
     * Title and length handed to showProgram, which builds a programme from them when a favourite
     * or recent programme is opened from the archive.
     */
    private String pendingTitle = "";
    private long pendingDuration;
    private String watchTitle = "";
    /**
     * Epoch seconds at which playback started, used by getTimeOffset. It is 0 for films.
     */
    private long playStart;
    private String streamUrl;
    private String videoUrl;
    private String currentTitle = "";
    private ArrayList<ContentItem> videoFiles;
    private int selectedFileIndex = -1;
    private String vodGenre;
    private String vodKeyword;
    /**
     * Page of the film list last asked for. The previous and next page entries move relative to
     * it.
     */
    private int vodPage = 1;
    private SettingsDialog menuDialog;
    private GroupSelectDialog groupDialog;
    private ChannelListAdapter channelMenu;
    private AlertDialog channelMenuDialog;

    // A file of the playing film, as a slice of the pie menu
    class FileItem implements ListItemData {
        private final ContentItem item;
        private final int position;

        FileItem(ContentItem item, int position) {
            this.item = item;
            this.position = position;
        }

        public String getTitle() {
            return item.getDescription();
        }

        public Bitmap getThumbnail() {
            return null;
        }

        public Bitmap getPoster() {
            return null;
        }

        public int getPosition() {
            return position;
        }

        public int getDuration() {
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channels);
        source = ChannelSource.getInstance();
        playlist = source.getChannelList();
        handler = new ChannelsHandler(this);
        seekHandler = new Handler(new SeekHandlerCallback(this));
        tickHandler = new Handler(new PlaybackTickCallback(this));
        waitHandler = new Handler(new ChannelsMessageHandler(this));
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        // Cleared because the static flag may still be set from an earlier instance.
        paused = false;

        tvPanel = findViewById(R.id.tv_panel);
        epgPanel = findViewById(R.id.epg_panel);
        vodPanel = findViewById(R.id.vod_panel);
        playbackBar = findViewById(R.id.playback_bar);
        infoView = (TextView) findViewById(R.id.channel_info);
        seekLabel = (TextView) findViewById(R.id.seek_label);
        positionView = (TextView) findViewById(R.id.position);
        durationView = (TextView) findViewById(R.id.duration);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(new ChannelsSeekBarListener(this));
        surface = (SurfaceView) findViewById(R.id.video);
        surface.getHolder().addCallback(this);
        // A vertical swipe on the picture starts zapping and a right swipe brings back the full
        // channel list.
        surface.setOnTouchListener(new SwipeHandler(this) {
            @Override
            public void onSwipeUp() {
                zap();
            }

            @Override
            public void onSwipeDown() {
                zap();
            }

            @Override
            public void onSwipeRight() {
                showChannelList();
            }
        });
        findViewById(R.id.play_pause).setOnClickListener(new PlayPauseClickListener(this));
        findViewById(R.id.video_size).setOnClickListener(new VideoSizeClickListener(this));
        findViewById(R.id.audio).setOnClickListener(new ChannelsActivityClickListener(this));
        findViewById(R.id.channels_button).setOnClickListener(new ChannelsButtonClickListener(this));
        findViewById(R.id.groups_button).setOnClickListener(new ChannelsActivityClickListener2(this));
        findViewById(R.id.search_button).setOnClickListener(new ChannelsActionClickListener(this));
        findViewById(R.id.exit_button).setOnClickListener(this);

        // The fixed id lets code tell the search group apart from groups that come from the
        // server.
        searchGroup.setPosition(5671);
        searchGroup.setName(getString(R.string.search_results));
        groupAdapter = new GroupSpinnerAdapter(this, groups);
        groupSpinner = (Spinner) findViewById(R.id.group_spinner);
        // Raised before the spinner gets its adapter, as selectPosition does before it changes the
        // selection by code. isSelectionIgnored exposes the flag to other classes.
        selectionIgnored = true;
        groupSpinner.setAdapter(groupAdapter);
        groupSpinner.setOnItemSelectedListener(new ChannelSpinnerListener(this, this, source));

        channelAdapter = new com.media.MoiDomTVBox.adapter.ChannelListAdapter(this, new ArrayList<Channel>());
        // The buttons in each favourite-programme row send their clicks to onClick, which tells
        // the open and remove buttons apart by their view classes.
        favAdapter = new FavProgramAdapter(this, new ArrayList<EpgEntry>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                row.findViewById(R.id.epg_button).setOnClickListener(ChannelsActivity.this);
                row.findViewById(R.id.fav_program_remove_button).setOnClickListener(ChannelsActivity.this);
                return row;
            }
        };
        channelsList = (ChannelsListView) findViewById(R.id.channels_list);
        channelsList.setAdapter(channelAdapter);
        channelsList.setOnItemClickListener(this);
        channelsList.setOnItemSelectedListener(this);
        channelsList.setOnFocusChangeListener(new FocusLossListener(this));

        // Built from today's midnight, so every entry is a midnight. refresh relies on this when
        // it finds a day with indexOf on an exact Date.
        Date today = AppSettingsUtil.truncateToDay(new Date());
        for (int i = -DAYS_BACK; i <= DAYS_AHEAD; i++) {
            days.add(addDays(today, i));
        }
        dayAdapter = new DayListAdapter(this, days);
        dayList = (ListView) findViewById(R.id.days);
        dayList.setAdapter(dayAdapter);
        dayList.setOnItemClickListener(this);
        archiveAdapter = new ArchiveAdapter(this, new ArrayList<Program>());
        epgList = (EPGListView) findViewById(R.id.epg_list);
        epgList.setAdapter(archiveAdapter);
        epgList.setOnItemClickListener(this);

        vodGroupAdapter = new VodGroupAdapter(this, new ArrayList<NameValuePair>());
        vodGroups = (VODGroupsListView) findViewById(R.id.vod_groups);
        vodGroups.setAdapter(vodGroupAdapter);
        vodGroups.setOnItemClickListener(this);
        vodSpinner = (Spinner) findViewById(R.id.vod_genres);
        vodSpinner.setOnItemSelectedListener(new ChannelsItemSelectedListener(this, this, source));
        vodGridAdapter = new VodGridAdapter(this, new ArrayList<ApiResponse>());
        vodGrid = (GridView) findViewById(R.id.vod_grid);
        vodGrid.setAdapter(vodGridAdapter);
        vodGrid.setOnItemClickListener(this);
        vodItemAdapter = new VodItemAdapter(this, new ArrayList<ApiResponse>());
        vodList = (ListView) findViewById(R.id.vod_list);
        vodList.setAdapter(vodItemAdapter);
        vodList.setOnItemClickListener(this);
        pieMenu = (PieMenu) findViewById(R.id.pie_menu);
        pieMenu.setListener(this);

        menuDialog = new SettingsDialog(this);
        menuDialog.setOnCancelListener(new ChannelsCancelListener2(this));
        channelMenu = new ChannelListAdapter();
        // The channel menu rows are read from XML once and reused. showChannelMenu only swaps the
        // listener for each channel.
        new ViewInflater(this).inflate(R.xml.channel_menu, channelMenu);
        focusView = channelsList;

        WatchTracker.getInstance().setActivity(this);
        long now = getCurrentTime();
        // Stale rows are removed relative to the current time before any list reads the store.
        EpgStore store = new EpgStore(this).open();
        store.purgeBefore(now);
        store.deleteExpired(now);
        store.deleteOlderThan(now);
        store.close();
        // Attaching and listening come before loadFavorites so its reply reaches onEventReceived,
        // which then asks for the channels.
        source.attach(this);
        source.addListener(this);
        source.loadFavorites();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The source is attached and listened to again on each resume, the same calls onCreate
        // made for the first start.
        source.attach(this);
        source.addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Pending watch time is written out first. Queued handler messages and callbacks are then
        // dropped so none runs after the player is released.
        WatchTracker.getInstance().flush();
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    /**
     * Calendar.add rolls over month and year ends. For example, 28 January plus 7 days gives 4
     * February.
     */
    private static Date addDays(Date day, int count) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.add(Calendar.DAY_OF_MONTH, count);
        return calendar.getTime();
    }

    /**
     * Epoch seconds, the unit used for all programme and channel times in this class.
     */
    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Asks only while a recording or film plays. A preference missing under key counts as true, so
     * the question comes until false is stored.
     */
    private boolean isAskingBefore(String key) {
        return playerState == 3 && PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean(key, true);
    }

    // Asks whether to leave the playing recording; the checkbox stops the question for good.
    private void confirmLeaving(CheckBox checkBox, DialogInterface.OnClickListener listener) {
        checkBox.setText(R.string.dont_ask_again);
        new AlertDialog.Builder(this).setTitle(R.string.stop_playback).setView(checkBox)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(R.string.cancel, new ChannelsDialogNoopListener(this)).show();
    }

    // ------------------------------------------------------------------ events

    @Override
    public void onEventReceived(ChannelPlaylist playlist) {
        ActionType state = playlist.getViewState();
        // Cleared on every reply, successful or not, so the block set before a request never
        // outlives its answer.
        inputBlocked = false;
        // The favourites reply chains the channel load, completing the start begun in onCreate.
        if (state == ActionType.FAVORITES_GET) {
            source.loadChannels(true);
        }
        // A non-zero offset marks a failed reply. The loading flags are cleared, the source tag is
        // shown or else a generic error, and the screen closes for status codes StatusCode knows
        // and for a failed logout.
        if (playlist.getOffset() != 0) {
            epgList.setLoading(false);
            updatingList = false;
            String message = playlist.getSourceTag();
            AppSettingsUtil.showTextToast(this, message.equals("") ? getString(R.string.error) : message, Toast.LENGTH_LONG);
            if (new StatusCode().isKnownState(playlist.getOffset()) || state == ActionType.LOGOUT) {
                finish();
            }
            return;
        }
        // The reply's action ordinal is mapped to a case number. Cases 1 to 5 start playback, so
        // whatever was being watched is flushed before they switch streams.
        int kind = EnumOrdinalMaps.urlTypeOrdinals[state.ordinal()];
        if (kind >= 1 && kind <= 5) {
            WatchTracker.getInstance().flush();
        }
        switch (kind) {
            case 1:
            case 2:
                currentChannel = playlist.findChannelById(channelNumber);
                currentProgram = null;
                playerState = 2;
                // Worked example: getSortOrder 9400 and now 10000 give position 600. A
                // getStartTime of 11200 gives duration 11200 - 9400 = 1800.
                positionSeconds = (int) (now() - currentChannel.getSortOrder());
                duration = (int) (currentChannel.getStartTime() - currentChannel.getSortOrder());
                watchTitle = currentChannel.getDescription();
                playStream(playlist.getStreamUrl(), now());
                break;
            case 3:
            case 4:
                // Needs currentProgram set beforehand by playProgram or openChannel. Playback is
                // counted from the programme's start time.
                currentChannel = playlist.findChannelById(channelNumber);
                playerState = 3;
                positionSeconds = 0;
                duration = currentProgram.getDuration();
                watchTitle = currentProgram.getTitle();
                playStream(playlist.getStreamUrl(), currentProgram.getStartTime());
                break;
            case 5:
                // A film has no channel, and duration 0 lets onPrepared take the length from the
                // player.
                currentChannel = null;
                playerState = 3;
                positionSeconds = 0;
                duration = 0;
                vodPanel.setVisibility(View.GONE);
                playStream(playlist.getStreamUrl(), 0);
                break;
            case 7:
                finish();
                break;
            case 8:
                // Refreshes the changed channels in the list. On live, position and length are
                // recomputed because the programme on air may have changed.
                for (Channel channel : playlist.getSelectedChannels()) {
                    channelAdapter.updateChannel(channel);
                }
                if (playerState == 2 && currentChannel != null) {
                    positionSeconds = (int) (now() - currentChannel.getSortOrder());
                    duration = (int) (currentChannel.getStartTime() - currentChannel.getSortOrder());
                }
                channelAdapter.notifyDataSetChanged();
                break;
            case 9:
            case 10:
                groups.clear();
                groups.addAll(playlist.getGroups());
                // The search group is put fourth in the list. add throws IndexOutOfBoundsException
                // if the reply brought fewer than three groups.
                groups.add(3, searchGroup);
                groupAdapter.setItems(groups);
                // Keeps the group already shown. Only before the first group is applied does it
                // use the view mode saved in the preferences.
                selectPosition(this, currentGroupId != -1 ? currentGroupId : AppSettingsUtil.getViewMode(this));
                new Thread(new ChannelUpdateRunnable(this, new Handler())).start();
                refreshContent(this);
                break;
            case 11:
                EpgStore store = new EpgStore(this).open();
                store.saveProgramList(epgChannel, epgDay, playlist.getPrograms());
                store.close();
                // a kept day is shown like one that is not kept
            case 12:
                showEpg(playlist.getPrograms());
                break;
            case 13:
                // The previous results are replaced, and selecting the search group then shows
                // them.
                searchGroup.getChannels().clear();
                for (Channel channel : playlist.getExtraChannels()) {
                    searchGroup.addChannel(channel);
                }
                selectPosition(this, 5671);
                break;
            case 14:
                // Raised before the spinner gets the genre adapter. isIgnoringSelection exposes it
                // to other classes.
                ignoringSelection = true;
                vodGroupAdapter.setItems(playlist.getSourceList());
                vodSpinner.setAdapter(vodGroupAdapter);
                vodGroups.requestFocus();
                break;
            case 15:
                updatingList = false;
                // The same page fills both the grid and the list. Only one is shown: the list for
                // search results (requestCode 5671), the grid for a genre.
                vodGridAdapter.clear();
                vodItemAdapter.setItems(playlist.getPageItems());
                for (ApiResponse item : playlist.getPageItems()) {
                    vodGridAdapter.add(item);
                }
                vodGrid.setVisibility(requestCode == 5671 ? View.GONE : View.VISIBLE);
                vodList.setVisibility(requestCode == 5671 ? View.VISIBLE : View.GONE);
                new Thread(new ChannelRefreshTask(this, new Handler())).start();
                break;
            default:
                if (state == ActionType.GET_SETTINGS) {
                    startActivityForResult(new Intent(this, AppSettings.class), REQUEST_SETTINGS);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int request, int resultCode, Intent data) {
        // Channels reload only when the settings result carries 6 under the tenth preference key.
        // A missing extra reads as 5 and changes nothing.
        if (request == REQUEST_SETTINGS && data != null && data.getIntExtra(AppSettings.prefKeys[9], 5) == 6) {
            source.loadChannels(false);
        }
    }

    // ------------------------------------------------------------------ groups and channels

    static void selectPosition(ChannelsActivity activity, int groupId) {
        // The spinner selection is only changed when it differs, and only then is selectionIgnored
        // raised.
        int position = activity.groupAdapter.findPositionById(groupId);
        if (position != activity.groupSpinner.getSelectedItemPosition()) {
            activity.selectionIgnored = true;
            activity.groupSpinner.setSelection(position);
        }
        // The search group and the ids 5675 and 5677, whose lists come from the local store, are
        // not saved, so the next start always opens a channel group.
        if (groupId != 5675 && groupId != 5671 && groupId != 5677) {
            AppSettingsUtil.saveViewMode(groupId, activity.getApplicationContext());
        }
        // The group's own id is taken back from the adapter item, so an id the adapter cannot find
        // falls back to whatever item that position holds.
        activity.applyViewMode(activity.groupAdapter.getItem(position).getPosition());
    }

    void applyViewMode(int mode) {
        currentGroupId = mode;
        // a group chosen while zapping ends the zap: its list shows and nothing plays by itself
        if (displayMode == 1) {
            channelsList.cancelSwitch();
            showChannelList();
        }
        // Mode 5675 lists saved favourite programmes from the store and swaps the channel list to
        // favAdapter. Mode 5677 lists stored watched programmes, newest first. Mode 5668 shows all
        // main channels with headers, and 5669 the channels whose isArchived is true, sorted by
        // name. Any other id shows that group's channels. The guide panel is hidden for the two
        // store-based modes.
        epgPanel.setVisibility(mode == 5675 || mode == 5677 ? View.GONE : View.VISIBLE);
        if (mode == 5675) {
            EpgStore store = new EpgStore(this).open();
            favAdapter.setItems(store.getRecordsByFilter(FilterMode.ORDER_BY_BEGIN_ASC));
            store.close();
            channelsList.setAdapter(favAdapter);
        } else {
            if (mode == 5677) {
                EpgStore store = new EpgStore(this).open();
                ArrayList<Program> programs = store.getProgramsByFilter(FilterMode.ORDER_BY_BEGIN_DESC);
                store.close();
                channelAdapter.setPrograms(programs);
            } else if (mode == 5668) {
                channelAdapter.setChannelsWithHeaders(playlist.getMainChannels());
            } else if (mode == 5669) {
                ArrayList<Channel> favorites = new ArrayList<Channel>();
                for (Channel channel : playlist.getMainChannels()) {
                    if (channel.isArchived()) {
                        favorites.add(channel);
                    }
                }
                Collections.sort(favorites, new ChannelNameComparator(this));
                channelAdapter.setChannels(favorites);
            } else {
                for (ChannelList group : groups) {
                    if (group.getPosition() == mode) {
                        channelAdapter.setChannels(group.getChannels());
                    }
                }
            }
            channelsList.setAdapter(channelAdapter);
        }
        int row = mode == 5668 || mode == 5677 ? 1 : 0;
        channelsList.setItemChecked(row, true);
        channelsList.setSelection(row);
        // The thread gets a Handler made here on the main thread, so work it posts back runs on
        // the UI thread.
        new Thread(new ChannelsPostRunnable(this, new Handler())).start();
    }

    static boolean isSelectionIgnored(ChannelsActivity activity) {
        return activity.selectionIgnored;
    }

    static void setSelectionIgnored(ChannelsActivity activity, boolean ignored) {
        activity.selectionIgnored = ignored;
    }

    static GroupSelectDialog getCancelState(ChannelsActivity activity) {
        return activity.groupDialog;
    }

    static void handleChannelsButton(ChannelsActivity activity) {
        // A new dialog is built each time so it shows the current groups and marks currentGroupId.
        activity.groupDialog = new GroupSelectDialog(activity, activity.groups, activity.currentGroupId);
        activity.groupDialog.setOnCancelListener(new ChannelsCancelListener3(activity));
        activity.groupDialog.show();
    }

    // Menu or left in the group dialog
    void updateChannelView() {
        menuDialog.show();
    }

    static int getCurrentGroup(ChannelsActivity activity) {
        return activity.currentGroupId;
    }

    // 1 plays the row from the archive at its start: the rows of the EPG search
    static int getPlayMode(ChannelsActivity activity) {
        return activity.currentGroupId == 5671 ? 1 : 0;
    }

    static int getSortOrder(ChannelsActivity activity) {
        return 1;
    }

    boolean isListActive() {
        return tvPanel.getVisibility() == View.VISIBLE;
    }

    boolean isInputBlocked() {
        return inputBlocked;
    }

    boolean isInputEnabled() {
        return !inputBlocked;
    }

    void setFastScrolling(boolean fastScrolling) {
        this.fastScrolling = fastScrolling;
    }

    static void onFocusLost(ChannelsActivity activity) {
        activity.setFastScrolling(false);
    }

    void setChannelListVisible(boolean visible) {
        tvPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The playback bar shows only with the full list, not while zapping. Hiding the list also
        // ends any zap.
        playbackBar.setVisibility(visible && displayMode == 0 ? View.VISIBLE : View.GONE);
        if (!visible) {
            displayMode = 0;
        }
    }

    void showChannelList() {
        // displayMode is cleared before the panel is shown so setChannelListVisible brings back
        // the playback bar.
        displayMode = 0;
        setChannelListVisible(true);
        epgPanel.setVisibility(currentGroupId == 5675 || currentGroupId == 5677 ? View.GONE : View.VISIBLE);
        new Thread(new ChannelsPostTask(this, new Handler())).start();
    }

    // Up or down on the full-screen picture shows the list; the channel it stops on plays. Favourite programmes are
    // no channels: their list only shows
    private void zap() {
        // displayMode is set before the list is shown, which keeps the playback bar hidden while
        // zapping.
        displayMode = currentGroupId == 5675 ? 0 : 1;
        setChannelListVisible(true);
        epgPanel.setVisibility(View.GONE);
        channelsList.requestFocus();
    }

    void selectChannel(Channel channel) {
        currentItem = channel;
    }

    static void selectChannel(ChannelsActivity activity, Channel channel) {
        activity.channelMenuDialog.dismiss();
        activity.startChannel(channel);
    }

    void startChannel(Channel channel) {
        // Choosing the live channel that is already playing just returns to the picture.
        if (playerState == 2 && currentChannel != null && channel.getNumber() == currentChannel.getNumber()) {
            setChannelListVisible(false);
            return;
        }
        // Only plain channel starts ask before leaving a recording. EPG search rows (play mode 1)
        // go straight on.
        if (getPlayMode(this) == 0 && isAskingBefore(ChannelCheckboxListener.prefKey)) {
            CheckBox checkBox = new CheckBox(this);
            confirmLeaving(checkBox, new ChannelCheckboxListener(this, checkBox, channel));
            return;
        }
        setChannelNumber(this, channel.getNumber());
        // A channel whose isFavorite is true needs the parental code before it opens. The confirm
        // listener carries the channel and continues the start.
        if (channel.isFavorite()) {
            View view = getLayoutInflater().inflate(R.layout.parental_code, null);
            askParentalCode(view, new ParentalCodeConfirmListener(this, view, new StringBuilder(), channel), new IgnoreClickListener(this));
            return;
        }
        openChannel(currentGroupId, channel.getSortOrder(), false, getPlayMode(this));
    }

    void openChannel(int group, long begin, boolean isProtected, int playMode) {
        // The stored parental code is sent only for a protected start.
        String code = isProtected ? parentalCode : null;
        inputBlocked = true;
        // Play mode 1 builds a programme from the row's begin time and currentItem's description,
        // so currentItem must be set first. The reply then takes the archive path, cases 3 and 4
        // of onEventReceived.
        if (playMode == 1) {
            currentProgram = new Program();
            currentProgram.setStartTime((int) begin);
            // the search reply has no end: the player tells the length once prepared
            currentProgram.setDuration(0);
            currentProgram.setTitle(currentItem.getDescription());
            source.loadArchiveUrl(channelNumber, begin, code);
        } else {
            source.loadUrl(channelNumber, code);
        }
    }

    static void setChannelNumber(ChannelsActivity activity, int number) {
        activity.channelNumber = number;
    }

    static void setParentalCode(ChannelsActivity activity, String code) {
        activity.parentalCode = code;
    }

    static String getParentalCode(ChannelsActivity activity) {
        return activity.parentalCode;
    }

    static void playChannel(ChannelsActivity activity, Channel channel, String code) {
        setChannelNumber(activity, channel.getNumber());
        activity.inputBlocked = true;
        activity.source.loadUrl(channel.getNumber(), code);
    }

    // A channel chosen by number or by name, without the list
    static void switchToChannel(ChannelsActivity activity, int number) {
        // An unknown number is ignored silently. enterChannelNumber is the path that shows a
        // message for it.
        Channel channel = activity.playlist.findChannelById(number);
        if (channel == null) {
            return;
        }
        if (channel.isFavorite()) {
            View view = activity.getLayoutInflater().inflate(R.layout.parental_code, null);
            activity.askParentalCode(view, new ChannelParentalCodeDialogListener(activity, view, new StringBuilder(), channel),
                    new EmptyDialogClickListener(activity));
            return;
        }
        playChannel(activity, channel, null);
    }

    static void showChannel(ChannelsActivity activity, int number) {
        switchToChannel(activity, number);
    }

    Channel findChannel(String text) {
        if (text.length() == 0) {
            return null;
        }
        // Text that parses as a number is looked up by number. Anything else, such as "12a",
        // searches the main channels' titles for the first case-insensitive substring match. For
        // example, "news" matches "Morning News".
        try {
            return playlist.findChannelByNumber(Long.parseLong(text));
        } catch (NumberFormatException e) {
            for (Channel channel : playlist.getMainChannels()) {
                if (channel.getTitle().toLowerCase().contains(text.toLowerCase())) {
                    return channel;
                }
            }
        }
        return null;
    }

    static void enterChannelNumber(ChannelsActivity activity, long number) {
        Channel channel = activity.playlist.findChannelByNumber(number);
        if (channel == null) {
            AppSettingsUtil.showTextToast(activity, activity.getString(R.string.channel_not_found), Toast.LENGTH_SHORT);
            return;
        }
        switchToChannel(activity, channel.getNumber());
    }

    /**
     * The digit key that opened the dialog becomes the first character of the number.
     */
    private void showNumberDialog(int digit) {
        NumberInputDialog builder = new NumberInputDialog(this) {
            @Override
            public void onNumberEntered(long number) {
                enterChannelNumber(ChannelsActivity.this, number);
            }
        };
        AlertDialog dialog = builder.show();
        EditText input = (EditText) dialog.findViewById(R.id.channel);
        input.setText(String.valueOf(digit));
        input.setOnKeyListener(new KeyNumberDialogListener(this, input, dialog));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.start), new ChannelNumberConfirmListener(this, input));
    }

    private EditText showSearchDialog(int title, String text) {
        View view = getLayoutInflater().inflate(R.layout.search, null);
        EditText input = (EditText) view.findViewById(R.id.search_text);
        input.setText(text);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setView(view)
                .setNegativeButton(R.string.cancel, new ChannelsDialogClickListener(this));
        // The title resource picks the behaviour: channel search filters live as text is typed,
        // while EPG search and film search each confirm through their own listener.
        if (title == R.string.channel_search) {
            input.addTextChangedListener(new ChannelSearchWatcher(this, (TextView) view.findViewById(R.id.search_result), input));
            builder.setPositiveButton(android.R.string.ok, new ChannelSearchDialogListener(this, input));
        } else if (title == R.string.epg_search) {
            builder.setPositiveButton(android.R.string.ok, new SearchDialogListener2(this, input));
        } else {
            builder.setPositiveButton(android.R.string.ok, new SearchDialogListener(this, input));
        }
        builder.show();
        return input;
    }

    static Channel getCurrentChannel(ChannelsActivity activity) {
        return activity.currentChannel;
    }

    static Channel getCurrentItem(ChannelsActivity activity) {
        return activity.currentItem;
    }

    static void showChannelInfo(ChannelsActivity activity, Channel channel) {
        // Without a channel, as for a film, the stored title is shown.
        String text = activity.currentTitle;
        if (channel != null) {
            text = channel.getProgramId() + ". " + channel.getTitle() + "\n" + channel.getDescription();
            if (activity.playerState == 3 && activity.currentProgram != null) {
                // While a recording plays, the text after the first line break is replaced by the
                // programme title. For example, "5. News\nMorning show" becomes "5. News\n"
                // followed by the programme's title.
                text = text.substring(0, text.indexOf('\n') + 1) + activity.currentProgram.getTitle();
            }
        }
        activity.infoView.setText(text);
        updateState(activity, true);
        // Any pending message 2 is dropped first, so the five-second delay always counts from the
        // latest call.
        activity.handler.removeMessages(2);
        activity.handler.sendMessageDelayed(activity.handler.obtainMessage(2, 0, 0), 5000);
    }

    static void showChannelDetails(ChannelsActivity activity, Channel channel) {
        activity.channelMenuDialog.dismiss();
        new AlertDialog.Builder(activity).setTitle(channel.getTitle())
                .setMessage(channel.getProgramId() + ". " + channel.getUrl() + "\n" + channel.getDescription())
                .setPositiveButton(android.R.string.ok, new EmptyDialogListener(activity)).show();
    }

    static ChannelListAdapter getChannelMenu(ChannelsActivity activity) {
        return activity.channelMenu;
    }

    private void showChannelMenu(Channel channel) {
        ListView menu = new ListView(this);
        menu.setAdapter(channelMenu);
        menu.setOnItemClickListener(this);
        channelMenu.setListener(new ChannelActionListener(this, channel));
        channelMenuDialog = new AlertDialog.Builder(this).setTitle(channel.getTitle()).setView(menu)
                .setNegativeButton(R.string.cancel, new ChannelsDialogDismissListener(this)).show();
    }

    static void markChannel(ChannelsActivity activity, Channel channel) {
        activity.setFavorite(channel, true);
    }

    static void unmarkChannel(ChannelsActivity activity, Channel channel) {
        activity.setFavorite(channel, false);
    }

    /**
     * Both the server list and the local database are updated, and then the flag is set in the
     * main and extra channel lists.
     */
    private void setFavorite(Channel channel, boolean favorite) {
        channelMenuDialog.dismiss();
        if (favorite) {
            source.addFavorite(channel.getNumber());
            DatabaseManager.getInstance().markChannel(0, channel.getNumber());
        } else {
            source.removeFavorite(channel.getNumber());
            DatabaseManager.getInstance().removeRecord(channel.getNumber());
        }
        playlist.setChannelFlag(channel.getNumber(), favorite);
        playlist.setExtraChannelFlag(channel.getNumber(), favorite);
        // The 5669 view is built from channel flags when it is applied, so it is rebuilt to show
        // the change.
        if (currentGroupId == 5669) {
            applyViewMode(5669);
        }
        channelAdapter.notifyDataSetChanged();
    }

    static void refreshContent(ChannelsActivity activity) {
        activity.source.loadCurrentEpg();
        // Removing before sending keeps only one refresh pending, every 60 seconds after the last
        // one.
        activity.handler.removeMessages(1);
        activity.handler.sendEmptyMessageDelayed(1, 60000);
    }

    // Shows or hides the channel info
    static void updateState(ChannelsActivity activity, boolean visible) {
        activity.infoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        activity.seekLabel.setVisibility(View.GONE);
    }

    // ------------------------------------------------------------------ programme guide

    // Loads the guide of the channel in focus for its chosen day, from the local store when it was kept
    void refresh() {
        if (currentItem == null || fastScrolling || epgPanel.getVisibility() != View.VISIBLE) {
            return;
        }
        epgChannel = currentItem.getNumber();
        // A day chosen for this channel is used, or else today's midnight, both in epoch seconds.
        epgDay = selectedDays.containsKey(epgChannel) ? selectedDays.get(epgChannel)
                : AppSettingsUtil.truncateToDay(new Date()).getTime() / 1000L;
        // The day is found by exact Date equality. A stored day outside the 15 dates gives -1, and
        // no day row stays checked.
        int dayIndex = days.indexOf(new Date(epgDay * 1000L));
        dayList.setItemChecked(dayIndex, true);
        boolean today = dayIndex == DAYS_BACK;
        EpgStore store = new EpgStore(this).open();
        // Today is always asked from the source. Other days come from the store when a list for
        // that channel and day is kept.
        boolean kept = !today && store.hasEntry(epgChannel, epgDay);
        ArrayList<Program> programs = kept ? store.getProgramsForChannel(epgChannel, epgDay) : null;
        store.close();
        if (kept) {
            showEpg(programs);
            return;
        }
        // The old programmes are cleared and the loading state is shown until the reply arrives.
        archiveAdapter.setPrograms(new ArrayList<Program>());
        epgList.setLoading(true);
        source.loadEpg(epgChannel, epgDay, !today);
    }

    private void showEpg(ArrayList<Program> programs) {
        epgList.setLoading(false);
        archiveAdapter.setPrograms(programs);
        // The playing recording is marked only when the guide shown is for the channel that plays
        // it.
        if (currentProgram != null && currentChannel != null && currentChannel.getNumber() == epgChannel) {
            archiveAdapter.selectProgram(currentProgram.getStartTime());
        }
        epgList.applyScrollMode();
    }

    void scrollEpgToCurrent() {
        Program program = archiveAdapter.findProgramAtTime(now());
        if (program != null) {
            epgList.setSelection(archiveAdapter.getPosition(program));
        }
    }

    void loadNextEpg() {
        moveDay(1);
    }

    void loadPreviousEpg() {
        moveDay(-1);
    }

    private void moveDay(int step) {
        // The step is taken from the checked day row. Moves past the first or last of the 15 days
        // are ignored.
        int dayIndex = dayList.getCheckedItemPosition() + step;
        if (currentItem != null && dayIndex >= 0 && dayIndex < days.size()) {
            selectedDays.put(currentItem.getNumber(), days.get(dayIndex).getTime() / 1000L);
            refresh();
        }
    }

    static Map<Integer, Long> getSelectedDays(ChannelsActivity activity) {
        return activity.selectedDays;
    }

    // A programme of the guide: one that has begun plays from the archive, a later one is kept as a favourite
    private void chooseProgram(Program program) {
        // The channel number is stored in the programme because playProgram reads it back as the
        // channel to play.
        program.setRecordId(currentItem.getNumber());
        // A programme that has not begun yet is saved to the store as an entry with the channel's
        // name and icon, which is what the 5675 list shows.
        if (program.getStartTime() > now()) {
            EpgEntry entry = new EpgEntry();
            entry.setChannelId(currentItem.getNumber());
            entry.setStartTime(program.getStartTime());
            entry.setDuration(program.getDuration());
            entry.setTitle(program.getTitle());
            entry.setDescription(program.getTitle());
            entry.setImage(currentItem.getIconPath());
            entry.setChannelName(currentItem.getTitle());
            EpgStore store = new EpgStore(this).open();
            store.saveRecord(entry);
            store.close();
            AppSettingsUtil.showTextToast(this, getString(R.string.program_saved), Toast.LENGTH_SHORT);
        } else {
            openProgram(program, currentItem);
        }
    }

    // A protected channel's recording asks for the parental code first
    private void openProgram(Program program, Channel channel) {
        if (channel.isFavorite()) {
            View view = getLayoutInflater().inflate(R.layout.parental_code, null);
            askParentalCode(view, new ParentalCodeDialogListener(this, view, new StringBuffer(), program), new EmptyDialogListener(this));
        } else {
            playProgram(program, null);
        }
    }

    private void askParentalCode(View view, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        new AlertDialog.Builder(this).setTitle(R.string.pref_parental_code).setView(view)
                .setPositiveButton(android.R.string.ok, ok).setNegativeButton(R.string.cancel, cancel).show();
    }

    void playProgram(Program program, String code) {
        currentProgram = program;
        // The record id set by chooseProgram or showProgram supplies the channel number.
        channelNumber = (int) program.getRecordId();
        inputBlocked = true;
        source.loadArchiveUrl(channelNumber, program.getStartTime(), code);
    }

    // A favourite or recent programme: from the archive when it is over, live while it is on
    static void showProgram(ChannelsActivity activity, int channelId, long begin) {
        Channel channel = activity.playlist.findChannelById(channelId);
        // Nothing happens for a programme still to come or a channel that is not in the playlist.
        if (channel == null || begin > now()) {
            return;
        }
        // A begin at or after the channel's getSortOrder time is the programme on air, so the
        // channel plays live. For example, with sort order 9400, begin 9400 plays live and begin
        // 7600 plays from the archive.
        if (begin >= channel.getSortOrder()) {
            switchToChannel(activity, channelId);
            return;
        }
        Program program = new Program();
        program.setStartTime((int) begin);
        program.setDuration((int) activity.pendingDuration);
        program.setTitle(activity.pendingTitle);
        program.setRecordId(channelId);
        activity.openProgram(program, channel);
    }

    private void openEntry(EpgEntry entry) {
        // The title and length are stored before any question, because the confirming listener
        // continues through showProgram later.
        pendingTitle = entry.getTitle();
        pendingDuration = entry.getDuration();
        if (isAskingBefore(ChannelCheckboxSaveListener.prefKey)) {
            CheckBox checkBox = new CheckBox(this);
            confirmLeaving(checkBox, new ChannelCheckboxSaveListener(this, checkBox, entry));
            return;
        }
        showProgram(this, entry.getChannelId(), entry.getBeginTime());
    }

    // The buttons of a favourite programme and the exit button
    @Override
    public void onClick(View view) {
        if (view instanceof EpgButton) {
            openEntry(((EpgButton) view).getEpgEntry());
        } else if (view instanceof RemoveButton) {
            EpgEntry entry = ((RemoveButton) view).getItem();
            EpgStore store = new EpgStore(this).open();
            // The entry is found by channel and start time. Reapplying 5675 reloads the list
            // without it.
            store.deleteEntry(entry.getChannelId(), entry.getStartTime());
            store.close();
            applyViewMode(5675);
        } else {
            new ChannelsDialog(this, this, R.string.exit).show();
        }
    }

    static ChannelsActivity getEpgLoader(ChannelsActivity activity) {
        return activity;
    }

    void search(int group, int page, String keyword) {
        source.searchEpg(keyword);
    }

    static void setFilterTitle(ChannelsActivity activity, String title) {
        activity.searchGroup.setName(title);
        activity.groupAdapter.notifyDataSetChanged();
    }

    static ChannelsActivity getSearchHelper(ChannelsActivity activity) {
        return activity;
    }

    // The film search
    void setKeyword(String keyword) {
        // The keyword is only used while requestCode is 5671. It always starts again from page 1.
        vodKeyword = keyword;
        loadVodPage(1);
    }

    static void handleActionButton(ChannelsActivity activity) {
        activity.showSearchDialog(R.string.epg_search, AppSettingsUtil.getFavoriteKeyword(activity));
    }

    // ------------------------------------------------------------------ playback

    private void playStream(String url, long begin) {
        streamUrl = url;
        playStart = begin;
        prepared = false;
        paused = false;
        try {
            // reset brings the player back to its idle state, where setDataSource is allowed
            // again. This holds whatever the previous stream was doing.
            player.reset();
            player.setDataSource(url);
            // Before the surface exists there is no holder yet. surfaceCreated attaches it once it
            // does.
            if (display != null) {
                player.setDisplay(display);
            }
            player.prepareAsync();
        } catch (Exception e) {
            AppLog.error(e.getMessage());
        }
        if (currentChannel != null) {
            WatchTracker.getInstance().start(currentChannel.getNumber(), begin);
        }
        // The old updater is removed so only one progress loop runs. The new one starts a second
        // later.
        handler.removeCallbacks(progressUpdater);
        progressUpdater = new PlaybackProgressUpdater(this);
        handler.postDelayed(progressUpdater, 1000);
        setChannelListVisible(false);
        showChannelInfo(this, currentChannel);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        // Films (no channel) and EPG search recordings (length 0) take their length from the
        // player, whose milliseconds are turned into seconds.
        if (currentChannel == null || duration == 0) {
            duration = mediaPlayer.getDuration() / 1000;
        }
        if (!paused) {
            mediaPlayer.start();
        }
        // The chosen audio track is applied again through the handler after each preparation,
        // since a reset drops it.
        if (trackIndex != -1) {
            handler.post(new PlayerRunnable(this, mediaPlayer, trackIndex));
        }
    }

    // A live stream that stops is started again after a pause
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Only live streams are restarted. waiting stops repeated completions from queuing more
        // than one attempt. The position at the stop and the retry count are kept for the retry
        // message.
        if (playerState == 2 && !waiting) {
            waiting = true;
            initialPosition = positionSeconds;
            retryCounter++;
            waitHandler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning true marks the error as handled, so the player does not call onCompletion on
        // its own. Calling it here still starts the restart path.
        onCompletion(mediaPlayer);
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so later calls to playStream can attach the picture at once.
        display = holder;
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    static MediaPlayer getPlayer(ChannelsActivity activity) {
        return activity.player;
    }

    static Handler getHandler(ChannelsActivity activity) {
        return activity.handler;
    }

    static boolean isPaused() {
        return paused;
    }

    static void setPaused(boolean value) {
        paused = value;
    }

    static PlaybackProgressUpdater getProgressUpdater(ChannelsActivity activity) {
        return activity.progressUpdater;
    }

    static void setProgressUpdater(ChannelsActivity activity, PlaybackProgressUpdater updater) {
        activity.progressUpdater = updater;
    }

    static boolean isProgressStopped(ChannelsActivity activity) {
        // The progress loop does no updating when nothing has played yet (state 0), during a seek,
        // while updates are paused, or while a restart is pending.
        return activity.playerState == 0 || activity.seeking || activity.updatesPaused || activity.waiting;
    }

    static int getDuration(ChannelsActivity activity, MediaPlayer player) {
        // Returned in milliseconds, the unit the player and progress views use.
        return activity.duration * 1000;
    }

    static TextView getPositionView(ChannelsActivity activity) {
        return activity.positionView;
    }

    static TextView getDurationView(ChannelsActivity activity) {
        return activity.durationView;
    }

    static ProgressBar getProgressBar(ChannelsActivity activity) {
        return activity.seekBar;
    }

    static TextView getPositionLabel(ChannelsActivity activity) {
        return activity.seekLabel;
    }

    // The programme on air has ended: its successor comes with the current guide
    static void onPositionTick(ChannelsActivity activity) {
        if (activity.durationSeconds > 0 && activity.positionSeconds == activity.durationSeconds) {
            refreshContent(activity);
        }
    }

    // The label goes with the channel info, a few seconds after the last seek
    static void setTrackingLabel(ChannelsActivity activity, String label) {
        activity.seekLabel.setText(label);
        activity.seekLabel.setVisibility(View.VISIBLE);
        activity.handler.removeMessages(2);
        // Shares message 2 with showChannelInfo, so a seek label also restarts that timer, with
        // three seconds instead of five.
        activity.handler.sendMessageDelayed(activity.handler.obtainMessage(2, 0, 0), 3000);
    }

    static void setSeeking(ChannelsActivity activity, boolean seeking) {
        activity.seeking = seeking;
    }

    static void seekTo(ChannelsActivity activity, int seconds) {
        // Only recordings and films can seek. The target is clamped to the length: with duration
        // 1800, 2000 becomes 1800 and -5 becomes 0. The progress updater's one-second wait then
        // starts over.
        if (activity.playerState == 3) {
            activity.positionSeconds = Math.max(0, Math.min(seconds, activity.duration));
            activity.player.seekTo(activity.positionSeconds * 1000);
            activity.handler.removeCallbacks(activity.progressUpdater);
            activity.handler.postDelayed(activity.progressUpdater, 1000);
        }
    }

    // Left and right step through the recording; the seek is made a second after the last step
    private void stepOffset(int seconds) {
        // The offset builds up against the position when stepping began. From position 600, two
        // right presses give targets 630 and 660 and offset 60. The target never leaves 0 to
        // duration.
        int target = Math.max(0, Math.min(positionSeconds + seekOffset + seconds, duration));
        seekOffset = target - positionSeconds;
        seeking = true;
        seekTime = System.currentTimeMillis();
        setTrackingLabel(this, AppSettingsUtil.formatDuration(target));
        // Each press replaces the pending message, so the seek waits until one second after the
        // last step.
        seekHandler.removeMessages(2);
        seekHandler.sendEmptyMessageDelayed(2, 1000);
    }

    // Fast forward and rewind jump in growing steps; the jump is made when the keys rest
    private void stepSeek(int direction) {
        updatesPaused = true;
        // Steps double from 30 seconds up to a 600 cap: 30, 60, 120, 240, 480, 600.
        seekStep = seekStep == 0 ? 30 : Math.min(seekStep * 2, 600);
        // A run starts from the current position only while seekStartTime is 0. For example, from
        // 100 four forward presses reach 130, 190, 310 and 550.
        if (seekStartTime == 0) {
            seekStartTime = System.currentTimeMillis();
            pendingSeekPosition = positionSeconds;
        }
        pendingSeekPosition = Math.max(0, Math.min(pendingSeekPosition + direction * seekStep, duration));
        setTrackingLabel(this, AppSettingsUtil.formatDuration(pendingSeekPosition));
        // The jump waits until 1.5 seconds after the last press.
        tickHandler.removeMessages(1);
        tickHandler.sendEmptyMessageDelayed(1, 1500);
    }

    static int getSeekOffset(ChannelsActivity activity) {
        return activity.seekOffset;
    }

    static void setSeekOffset(ChannelsActivity activity, int offset) {
        activity.seekOffset = offset;
    }

    static void setSeekTime(ChannelsActivity activity, long time) {
        activity.seekTime = time;
    }

    static void setUpdatesPaused(ChannelsActivity activity, boolean value) {
        activity.updatesPaused = value;
    }

    static int getPendingSeekPosition(ChannelsActivity activity) {
        return activity.pendingSeekPosition;
    }

    static void setSeekPosition(ChannelsActivity activity, int position) {
        activity.seekPosition = position;
    }

    static void setSeekStartTime(ChannelsActivity activity, long time) {
        activity.seekStartTime = time;
    }

    static void setSeekStep(ChannelsActivity activity, int step) {
        activity.seekStep = step;
    }

    static void applySeek(ChannelsActivity activity) {
        seekTo(activity, activity.seekPosition);
    }

    static void setWaiting(ChannelsActivity activity, boolean value) {
        activity.waiting = value;
    }

    static int getInitialPosition(ChannelsActivity activity) {
        return activity.initialPosition;
    }

    static void setPosition(ChannelsActivity activity, int position) {
        activity.positionSeconds = position;
    }

    static void setElapsed(ChannelsActivity activity, long value) {
        activity.elapsed = value;
    }

    static void setCounter(ChannelsActivity activity, int value) {
        activity.retryCounter = value;
    }

    static void resetPlayback(ChannelsActivity activity) {
        try {
            activity.player.reset();
            // Restarts the last stream URL without changing any other playback state.
            activity.player.setDataSource(activity.streamUrl);
            activity.player.prepareAsync();
        } catch (Exception e) {
            AppLog.error(e.getMessage());
        }
    }

    static void selectTrack(ChannelsActivity activity, MediaPlayer player, int track) {
        MediaTrackHelper.getInstance().selectTrack(player, track);
        // Remembered so onPrepared can select it again after a restart.
        activity.trackIndex = track;
    }

    static int getTrackState(ChannelsActivity activity) {
        return activity.trackIndex;
    }

    static void setTrackIndex(ChannelsActivity activity, int index) {
        activity.trackIndex = index;
    }

    // The audio tracks: chosen on a live channel, on a recording, or kept until the stream is ready
    void onActionClicked() {
        DialogButton button = new DialogButton();
        AudioTrackDialogBuilder builder;
        // Before preparation no tracks can be read, so that builder keeps the choice. Recordings
        // and films and live streams each get their own builder.
        if (!prepared) {
            builder = new ChannelSwitchCallbackB(this, this, player, trackIndex, button);
        } else if (playerState == 3) {
            builder = new ChannelPieSelector(this, this, player, trackIndex, button);
        } else {
            builder = new ChannelSwitchCallbackA(this, this, player, trackIndex, button);
        }
        button.setDialog(builder.show());
    }

    public void ChangeVideoSize(View view) {
        videoSize = (videoSize + 1) % 3;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surface.getLayoutParams();
        int height = ((View) surface.getParent()).getHeight();
        // Sizes cycle full width, then 16:9, then 4:3 of the parent's height. For example, height
        // 720 gives 1280 and then 960 pixels wide.
        params.width = videoSize == 0 ? FrameLayout.LayoutParams.MATCH_PARENT : videoSize == 1 ? height * 16 / 9 : height * 4 / 3;
        surface.setLayoutParams(params);
        AppSettingsUtil.showTextToast(this, getResources().getStringArray(R.array.video_sizes)[videoSize], Toast.LENGTH_SHORT);
    }

    // ------------------------------------------------------------------ video on demand

    static void runPrimaryMenuAction(ChannelsActivity activity) {
        switchToMode(activity, 3);
    }

    static void runSecondaryMenuAction(ChannelsActivity activity) {
        activity.source.loadSettings();
    }

    static void leaveCurrentMode(ChannelsActivity activity) {
        activity.vodPanel.setVisibility(View.GONE);
        activity.pieMenu.setVisibility(View.GONE);
    }

    static void switchToMode(ChannelsActivity activity, int mode) {
        // Entering the films hides the channel list and asks for the genres. Any other mode
        // returns focus and the list to TV.
        activity.screenMode = mode;
        if (mode == 3) {
            activity.setChannelListVisible(false);
            activity.vodPanel.setVisibility(View.VISIBLE);
            activity.focusView = activity.vodGroups;
            activity.source.loadGenres();
        } else {
            activity.focusView = activity.channelsList;
            activity.showChannelList();
        }
    }

    void onVodGroupsLeftPressed() {
        leaveCurrentMode(this);
        switchToMode(this, 5673);
    }

    static boolean isIgnoringSelection(ChannelsActivity activity) {
        return activity.ignoringSelection;
    }

    static void setIgnoringSelection(ChannelsActivity activity, boolean value) {
        activity.ignoringSelection = value;
    }

    static boolean isUpdatingList(ChannelsActivity activity) {
        return activity.updatingList;
    }

    // The first two entries are back to TV and the film search, the others are genres
    static void selectCategory(ChannelsActivity activity, String category) {
        // Categories are matched by name, so a genre named like the first or second entry would
        // act as that entry.
        if (category.equals(activity.vodGroupAdapter.getItem(0).getName())) {
            activity.onVodGroupsLeftPressed();
        } else if (category.equals(activity.vodGroupAdapter.getItem(1).getName())) {
            activity.showSearchDialog(R.string.vod_search, PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext())
                    .getString(SearchDialogListener.prefsKey, ""));
        } else {
            // Clearing requestCode means the page is loaded by genre rather than by search
            // keyword.
            activity.requestCode = 0;
            activity.vodGenre = category;
            activity.loadVodPage(1);
        }
    }

    private void loadVodPage(int page) {
        vodPage = page;
        // updatingList stays true until the page reply (case 15) or an error reply arrives.
        updatingList = true;
        // Search sends only the keyword and a genre sends only the genre.
        source.loadVideoList(requestCode == 5671 ? null : vodGenre, requestCode == 5671 ? vodKeyword : null, page);
    }

    private void openFilm(ApiResponse film) {
        // Paging entries in the film list move one page relative to the current one.
        if (film.isPreviousPage()) {
            loadVodPage(vodPage - 1);
        } else if (film.isNextPage()) {
            loadVodPage(vodPage + 1);
        } else {
            currentProgram = new Program();
            // A film has no channel, so its title is kept in a new programme object.
            currentProgram.setTitle(film.getSummary());
            VideoFilesDialog dialog = new VideoFilesDialog(this, this, film);
            dialog.setOnCancelListener(new ChannelsCancelListener(this, this));
            dialog.show();
        }
    }

    void setActive(boolean active) {
        // Passing false changes nothing.
        if (active) {
            source.setContext(this);
            source.setListener(this);
        }
    }

    static void setSelectedFileIndex(ChannelsActivity activity, int index) {
        activity.selectedFileIndex = index;
    }

    static void setVideoFiles(ChannelsActivity activity, ArrayList<ContentItem> files) {
        activity.videoFiles = files;
        // This activity is the pie menu's item provider, through count and getItem.
        activity.pieMenu.setAdapter(activity);
    }

    static void setCurrentTitle(ChannelsActivity activity, String title) {
        activity.currentTitle = title;
    }

    static Program getCurrentProgram(ChannelsActivity activity) {
        return activity.currentProgram;
    }

    static void setVideoUrl(ChannelsActivity activity, String url) {
        activity.videoUrl = url;
    }

    static String getVideoUrl(ChannelsActivity activity) {
        return activity.videoUrl;
    }

    void playVideoUrl(String file) {
        inputBlocked = true;
        source.loadFilmUrl(file);
    }

    public int count() {
        // Without files the count is 0. Up and down in the films open the pie menu only from two
        // files up.
        return videoFiles == null ? 0 : videoFiles.size();
    }

    public ListItemData getItem(int position) {
        return new FileItem(videoFiles.get(position), position);
    }

    // A slice of the pie menu: another file of the playing film
    public void onItemSelected(ListItemData item, int index) {
        pieMenu.setVisibility(View.GONE);
        setSelectedFileIndex(this, index);
        // index addresses videoFiles, and the chosen file's URL is played through the source.
        setVideoUrl(this, videoFiles.get(index).getUrl());
        playVideoUrl(videoUrl);
    }

    // ------------------------------------------------------------------ menus, lists and keys

    static SettingsDialog getMenuDialog(ChannelsActivity activity) {
        return activity.menuDialog;
    }

    static ChannelsActivity getExitHandler(ChannelsActivity activity) {
        return activity;
    }

    void handleExit() {
        // A result code of 33 tells the caller the user chose to exit.
        setResult(33);
        finish();
    }

    static View getFocusView(ChannelsActivity activity) {
        return activity.focusView;
    }

    static View getChannelsView(ChannelsActivity activity) {
        return activity.channelsList;
    }

    static View getRefreshFocusView(ChannelsActivity activity) {
        // Matches the view that case 15 makes visible.
        return activity.requestCode == 5671 ? activity.vodList : activity.vodGrid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == channelsList) {
            if (currentGroupId == 5675) {
                openEntry(favAdapter.getItem(position));
                return;
            }
            Channel channel = channelAdapter.getItem(position);
            // Rows of the 5677 list carry a watched programme in a channel object. Its length is
            // getStartTime minus getSortOrder, and showProgram decides between live and archive.
            if (currentGroupId == 5677) {
                pendingTitle = channel.getDescription();
                pendingDuration = channel.getStartTime() - channel.getSortOrder();
                showProgram(this, channel.getNumber(), channel.getSortOrder());
            } else if (playerState == 2 && currentChannel != null && channel.getNumber() == currentChannel.getNumber()) {
                showChannelMenu(channel);
            } else {
                currentItem = channel;
                startChannel(channel);
            }
        } else if (parent == dayList) {
            // currentItem must be set, which happens when a channel row gets focus or a click.
            selectedDays.put(currentItem.getNumber(), days.get(position).getTime() / 1000L);
            refresh();
        } else if (parent == epgList) {
            chooseProgram(archiveAdapter.getItem(position));
        } else if (parent.getAdapter() == channelMenu) {
            // a row of the channel menu answers with its own click listener
            view.performClick();
        } else if (parent == vodGroups) {
            selectCategory(this, vodGroupAdapter.getItem(position).getName());
        } else {
            openFilm((ApiResponse) parent.getItemAtPosition(position));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Focus on a channel row (view type 0) makes it the guide's channel. Store-based lists and
        // other row types are skipped.
        if (currentGroupId != 5675 && currentGroupId != 5677 && channelAdapter.getItemViewType(position) == 0) {
            currentItem = channelAdapter.getItem(position);
            new Thread(new ChannelsDelayedPost(this, new Handler())).start();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Digits start a channel number entry everywhere except in the films.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && screenMode != 3) {
            showNumberDialog(keyCode - KeyEvent.KEYCODE_0);
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                menuDialog.show();
                return true;
            case KeyEvent.KEYCODE_SEARCH:
                showSearchDialog(R.string.channel_search, "");
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                findViewById(R.id.play_pause).performClick();
                return true;
            case KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK:
                onActionClicked();
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                // Fast forward and rewind are consumed in any state but only seek recordings and
                // films.
                if (playerState == 3) {
                    stepSeek(keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD ? 1 : -1);
                }
                return true;
            default:
                break;
        }
        if (isListActive() || vodPanel.getVisibility() == View.VISIBLE) {
            // While a list is shown, left on the channel list opens the group dialog. Other keys
            // get the default handling.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && channelsList.hasFocus()) {
                handleChannelsButton(this);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (screenMode == 3) {
                    pieMenu.setVisibility(pieMenu.getVisibility() == View.VISIBLE || count() < 2 ? View.GONE : View.VISIBLE);
                } else {
                    zap();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Centre and enter on the full-screen picture behave like back, which brings back
                // the channel list.
                onBackPressed();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Left and right are consumed even on live, where there is nothing to seek.
                if (playerState == 3) {
                    stepOffset(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 30 : -30);
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    // Back shows the lists over the picture, leaves the films for TV, and from the channel list logs out
    @Override
    public void onBackPressed() {
        // The order matters: an open pie menu closes first, then the films, then a full-screen
        // picture shows its list. A zap is cancelled next, and only the full channel list logs
        // out.
        if (pieMenu.getVisibility() == View.VISIBLE) {
            pieMenu.setVisibility(View.GONE);
        } else if (screenMode == 3) {
            if (vodPanel.getVisibility() == View.VISIBLE) {
                onVodGroupsLeftPressed();
            } else {
                vodPanel.setVisibility(View.VISIBLE);
            }
        } else if (!isListActive()) {
            showChannelList();
        } else if (displayMode == 1) {
            setChannelListVisible(false);
        } else {
            WatchTracker.getInstance().flush();
            source.logout();
        }
    }

    // ------------------------------------------------------------------ watch history

    public void recordWatch(int channelId, long start, long end) {
        EpgStore store = new EpgStore(this).open();
        // The stored length is end minus start. For example, 9400 to 11200 stores 1800 with the
        // title of what was watched.
        store.saveProgram(channelId, start, end - start, end, watchTitle);
        store.close();
    }

    public long getCurrentTime() {
        return now();
    }

    public long getTimeOffset() {
        // During a recording this is how far behind the clock playback is. With playStart 7600,
        // position 300 and now 10000 it gives -2100. Live and films give 0.
        return playerState == 3 && currentChannel != null ? playStart + positionSeconds - now() : 0;
    }
}
