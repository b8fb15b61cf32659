// Skeleton: members only; behaviour comes later.
package com.media.MoiDomTVBox;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.media.MoiDomTVBox.service.Channel;
import com.media.MoiDomTVBox.service.ChannelPlaylist;
import com.media.MoiDomTVBox.service.ContentItem;
import com.media.MoiDomTVBox.service.Program;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChannelsActivity extends Activity implements ServiceListener {
    static int debugToggle = 0;
    public static int flowFlag = 0;
    public static int counter = 0;
    public static int flowCounter = 0;

    int playerState;
    int positionSeconds;
    int durationSeconds;
    int duration;
    int currentGroupId;
    int displayMode;
    int screenMode;
    int requestCode;

    @Override
    public void onEventReceived(ChannelPlaylist playlist) {
    }

    // Playback and seeking

    static MediaPlayer getPlayer(ChannelsActivity activity) {
        return null;
    }

    void playVideoUrl(String url) {
    }

    static Handler getHandler(ChannelsActivity activity) {
        return null;
    }

    static boolean isPaused() {
        return false;
    }

    static void setPaused(boolean paused) {
    }

    static PlaybackProgressUpdater getProgressUpdater(ChannelsActivity activity) {
        return null;
    }

    static void setProgressUpdater(ChannelsActivity activity, PlaybackProgressUpdater updater) {
    }

    static boolean isProgressStopped(ChannelsActivity activity) {
        return false;
    }

    static int getDuration(ChannelsActivity activity, MediaPlayer player) {
        return 0;
    }

    static TextView getPositionView(ChannelsActivity activity) {
        return null;
    }

    static TextView getDurationView(ChannelsActivity activity) {
        return null;
    }

    static ProgressBar getProgressBar(ChannelsActivity activity) {
        return null;
    }

    static void onPositionTick(ChannelsActivity activity) {
    }

    static TextView getPositionLabel(ChannelsActivity activity) {
        return null;
    }

    static void setTrackingLabel(ChannelsActivity activity, String label) {
    }

    static void setSeeking(ChannelsActivity activity, boolean seeking) {
    }

    static void seekTo(ChannelsActivity activity, int seconds) {
    }

    static Runnable getSeekUpdater(ChannelsActivity activity) {
        return null;
    }

    static int getSeekOffset(ChannelsActivity activity) {
        return 0;
    }

    static void setSeekOffset(ChannelsActivity activity, int offset) {
    }

    static void setSeekTime(ChannelsActivity activity, long time) {
    }

    static void setUpdatesPaused(ChannelsActivity activity, boolean paused) {
    }

    static int getPendingSeekPosition(ChannelsActivity activity) {
        return 0;
    }

    static void setSeekPosition(ChannelsActivity activity, int position) {
    }

    static void setSeekStartTime(ChannelsActivity activity, long time) {
    }

    static void setSeekStep(ChannelsActivity activity, int step) {
    }

    static void applySeek(ChannelsActivity activity) {
    }

    static void setWaiting(ChannelsActivity activity, boolean waiting) {
    }

    static Runnable getPendingTask(ChannelsActivity activity) {
        return null;
    }

    static int getInitialPosition(ChannelsActivity activity) {
        return 0;
    }

    static void setPosition(ChannelsActivity activity, int position) {
    }

    static void setElapsed(ChannelsActivity activity, long elapsed) {
    }

    static void setCounter(ChannelsActivity activity, int value) {
    }

    static void resetPlayback(ChannelsActivity activity) {
    }

    // Channel list, groups and modes

    boolean isListActive() {
        return false;
    }

    boolean isInputBlocked() {
        return false;
    }

    void setFastScrolling(boolean fastScrolling) {
    }

    void refresh() {
    }

    void setChannelListVisible(boolean visible) {
    }

    void selectChannel(Channel channel) {
    }

    void startChannel(Channel channel) {
    }

    static void selectChannel(ChannelsActivity activity, Channel channel) {
    }

    void applyViewMode(int mode) {
    }

    static boolean isSelectionIgnored(ChannelsActivity activity) {
        return false;
    }

    static void setSelectionIgnored(ChannelsActivity activity, boolean ignored) {
    }

    static GroupSelectDialog getCancelState(ChannelsActivity activity) {
        return null;
    }

    static void selectPosition(ChannelsActivity activity, int groupId) {
    }

    void updateChannelView() {
    }

    static int getCurrentGroup(ChannelsActivity activity) {
        return 0;
    }

    static int getPlayMode(ChannelsActivity activity) {
        return 0;
    }

    void openChannel(int group, long sortOrder, boolean favorite, int playMode) {
    }

    static void setChannelNumber(ChannelsActivity activity, int number) {
    }

    static void switchToChannel(ChannelsActivity activity, int number) {
    }

    static void showChannel(ChannelsActivity activity, int number) {
    }

    static Channel getCurrentChannel(ChannelsActivity activity) {
        return null;
    }

    static void showChannelInfo(ChannelsActivity activity, Channel channel) {
    }

    static void showChannelDetails(ChannelsActivity activity, Channel channel) {
    }

    static ChannelListAdapter getChannelMenu(ChannelsActivity activity) {
        return null;
    }

    static void refreshContent(ChannelsActivity activity) {
    }

    static void updateState(ChannelsActivity activity, boolean state) {
    }

    static void leaveCurrentMode(ChannelsActivity activity) {
    }

    static void switchToMode(ChannelsActivity activity, int mode) {
    }

    static int getSortOrder(ChannelsActivity activity) {
        return 0;
    }

    // EPG, days and archive

    void scrollEpgToCurrent() {
    }

    void loadNextEpg() {
    }

    void loadPreviousEpg() {
    }

    static Channel getCurrentItem(ChannelsActivity activity) {
        return null;
    }

    static Map<Integer, Long> getSelectedDays(ChannelsActivity activity) {
        return new HashMap<Integer, Long>();
    }

    static void showProgram(ChannelsActivity activity, int channelId, long beginTime) {
    }

    void playProgram(Program program, String parentalCode) {
    }

    static ChannelsActivity getEpgLoader(ChannelsActivity activity) {
        return activity;
    }

    void search(int group, int page, String keyword) {
    }

    static void setFilterTitle(ChannelsActivity activity, String title) {
    }

    static ChannelsActivity getSearchHelper(ChannelsActivity activity) {
        return activity;
    }

    void setKeyword(String keyword) {
    }

    // VOD

    void onVodGroupsLeftPressed() {
    }

    static boolean isIgnoringSelection(ChannelsActivity activity) {
        return false;
    }

    static void setIgnoringSelection(ChannelsActivity activity, boolean ignoring) {
    }

    static boolean isUpdatingList(ChannelsActivity activity) {
        return false;
    }

    static void selectCategory(ChannelsActivity activity, String category) {
    }

    void setActive(boolean active) {
    }

    static void setSelectedFileIndex(ChannelsActivity activity, int index) {
    }

    static void setVideoFiles(ChannelsActivity activity, ArrayList<ContentItem> files) {
    }

    static void setCurrentTitle(ChannelsActivity activity, String title) {
    }

    static Program getCurrentProgram(ChannelsActivity activity) {
        return null;
    }

    static void setVideoUrl(ChannelsActivity activity, String url) {
    }

    static String getVideoUrl(ChannelsActivity activity) {
        return null;
    }

    // Favourites and parental code

    static void markChannel(ChannelsActivity activity, Channel channel) {
    }

    static void unmarkChannel(ChannelsActivity activity, Channel channel) {
    }

    static void setParentalCode(ChannelsActivity activity, String code) {
    }

    static String getParentalCode(ChannelsActivity activity) {
        return null;
    }

    static void playChannel(ChannelsActivity activity, Channel channel, String code) {
    }

    // Menus, buttons, dialogs and exit

    static SettingsDialog getMenuDialog(ChannelsActivity activity) {
        return null;
    }

    static void runPrimaryMenuAction(ChannelsActivity activity) {
    }

    static void runSecondaryMenuAction(ChannelsActivity activity) {
    }

    static ChannelsActivity getExitHandler(ChannelsActivity activity) {
        return activity;
    }

    void handleExit() {
    }

    boolean isInputEnabled() {
        return false;
    }

    static void handleActionButton(ChannelsActivity activity) {
    }

    static void handleChannelsButton(ChannelsActivity activity) {
    }

    void onActionClicked() {
    }

    void showChannelList() {
    }

    // Audio tracks and video size

    static void selectTrack(ChannelsActivity activity, MediaPlayer player, int track) {
    }

    static MediaPlayer getTrackTarget(ChannelsActivity activity) {
        return null;
    }

    static int getTrackState(ChannelsActivity activity) {
        return 0;
    }

    static void storeTrackState(ChannelsActivity activity, int state) {
    }

    static void setTrackIndex(ChannelsActivity activity, int index) {
    }

    public void ChangeVideoSize(View view) {
    }

    // Search and channel-number entry

    Channel findChannel(String text) {
        return null;
    }

    static void enterChannelNumber(ChannelsActivity activity, long number) {
    }

    // Focus and refresh plumbing

    static View getFocusView(ChannelsActivity activity) {
        return null;
    }

    static View getChannelsView(ChannelsActivity activity) {
        return null;
    }

    static View getRefreshFocusView(ChannelsActivity activity) {
        return null;
    }

    static void onFocusLost(ChannelsActivity activity) {
    }

    // Watch history

    public void recordWatch(int channelId, long start, long end) {
    }

    public long getCurrentTime() {
        return 0;
    }

    public long getTimeOffset() {
        return 0;
    }
}
