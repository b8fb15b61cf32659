package com.media.MoiDomTVBox.service;

import com.media.MoiDomTVBox.AppSettingsUtil;
import com.media.MoiDomTVBox.ActionType;
import com.media.MoiDomTVBox.DatabaseManager;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelPlaylist {
  private static final String[] lookupKeys;
  private boolean enabled;
  private ContentGroup promo;
  private ArrayList<Channel> extraChannels;
  private String title;
  private long offset;
  private ArrayList<Program> allPrograms;
  private ArrayList<ChannelList> groups;
  private ArrayList<NameValuePair> sourceList;
  private ArrayList<Integer> selectedIds;
  private ArrayList<Program> programs;
  private ArrayList<ApiResponse> pageItems;
  private String streamUrl;
  private String sourceTag;
  private ActionType viewState;
  private int pageCount;

  static {
    lookupKeys = new String[]{decodeChars(prepareChars("\u002a\n\u0025\u0048")), decodeChars(prepareChars("\u0030\u0002\u003a\u0049\u0019")), decodeChars(prepareChars("\u002a\u0002\u0038\u005b\u0009\u0027\u0004\u0033")), decodeChars(prepareChars("\u001c")), decodeChars(prepareChars("\u0033\u0011\u003a")), decodeChars(prepareChars("\u0023\u0011\u0024\u0053\u000e")), decodeChars(prepareChars("\u001a")), decodeChars(prepareChars("\u0060\u0002\u003b\u004c\u0047")), decodeChars(prepareChars("\u0032\n\u003b\u0059\u000f\u002e\n\u0030\u0048")), decodeChars(prepareChars("\u0024\u0006\u0031\u0055\u0012")), decodeChars(prepareChars("\u0023\r\u0032")), decodeChars(prepareChars("\u002f\u0007")), decodeChars(prepareChars("\u0032\n\"\u0050\u0019")), decodeChars(prepareChars("\u0023\u0013\u0031")), decodeChars(prepareChars("\u0024\n\"\u004e\u001d\u0032\u0006")), decodeChars(prepareChars("\u0020\u0002\u0020\u0053\u000e\u002f\u0017\u0033\u004f")), decodeChars(prepareChars("\u0025\u000b\u0037\u0052\u0012\u0023\u000f\u0009\u0055\u0018")), decodeChars(prepareChars("\u0036\u000f\u0037\u005f\u0019")), decodeChars(prepareChars("\u0028\u000c\u0038\u0059")), decodeChars(prepareChars("\u0035\u0017\u0024\u0059\u001d\u002b\u003c\u0025\u0059\u000e\u0030\u0006\u0024")), decodeChars(prepareChars("\u0028\u0002\u003b\u0059")), decodeChars(prepareChars("\u0030\u0002\u003a\u0049\u0019")), decodeChars(prepareChars("\u002f\u0007")), decodeChars(prepareChars("\u0032\n\"\u0050\u0019")), decodeChars(prepareChars("\u0024\u0006\u0031\u0055\u0012")), decodeChars(prepareChars("\u0034\u0006\u0025\u0049\u0010\u0032\u0010")), decodeChars(prepareChars("\u0021\u0011\u0039\u0049\u000c\u0035")), decodeChars(prepareChars("\u0020\n\u003a\u0051")), decodeChars(prepareChars("\u0020\n\u003a\u0051\u000f")), decodeChars(prepareChars("\u0036\u0006\u0024\u0063\u000c\u0027\u0004\u0033")), decodeChars(prepareChars("\u0032\u000c\"\u005d\u0010")), decodeChars(prepareChars("\u0036\u0002\u0031\u0059")), decodeChars(prepareChars("\u0023\u0013\u0031\u0063\u000f\u0023\u0011\u0020\u0059\u000e")), decodeChars(prepareChars("\u0021\u0006\u0038\u004e\u0019\u0035"))};
  }

  public ChannelPlaylist() {
    title = "";
    enabled = false;
    offset = 0L;
    groups = new ArrayList<>();
    sourceList = new ArrayList<>();
    pageItems = new ArrayList<>();
    promo = null;
    viewState = ActionType.NONE;
    streamUrl = "";
    sourceTag = "";
    extraChannels = new ArrayList<>();
    allPrograms = new ArrayList<>();
    programs = new ArrayList<>();
    pageCount = 1;
    selectedIds = new ArrayList<>();
  }

  private boolean containsChannel(ArrayList<Channel> channelListIn, Channel channel) {
    boolean isFound = false;

    for (int i = 0; i < channelListIn.size(); ++i) {
      if (channelListIn.get(i) != null && channelListIn.get(i).getNumber() == channel.getNumber()) {
        isFound = true;
        break;
      }
    }

    return isFound;
  }

  // Undoes the position-dependent XOR applied to the key table
  private static String decodeChars(char[] chars) {
    int length = chars.length;

    for (int i = 0; length > i; ++i) {
      int key = 0;
      switch (i % 5) {
        case 0:
          key = 70;
          break;
        case 1:
          key = 99;
          break;
        case 2:
          key = 86;
          break;
        case 3:
          key = 60;
          break;
        default:
          key = 124;
      }

      chars[i] = (char) (key ^ chars[i]);
    }

    return (new String(chars)).intern();
  }

  private static char[] prepareChars(String raw) {
    char[] chars = raw.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 124;
    }

    return chars;
  }

  public long getChannelValue(int channelId) {
    long value = 0L;
    boolean found = false;
    if (groups != null) {
      for (ChannelList grp : groups) {
        ArrayList<Channel> chans = grp.getChannels();
        if (chans != null) {
          for (Channel channel : chans) {
            if (channel != null && channel.getNumber() == channelId) {
              value = channel.getUpdatedAt();
              found = true;
              break;
            }
          }
        }

        if (found) {
          break;
        }
      }
    }

    return value;
  }

  public ArrayList<Program> getPrograms() {
    return programs;
  }

  public void updateChannel(int cid, String title, int start, int stop) {
    if (groups != null) {
      for (ChannelList grp : groups) {
        ArrayList<Channel> chans = grp.getChannels();
        if (chans != null) {
          for (Channel channel : chans) {
            if (channel != null && channel.getNumber() == cid) {
              channel.setDescription(title);
              channel.setSortOrder(start);
              channel.setStartTime(stop);
            }
          }
        }
      }
    }
  }

  public void setOffset(long offsetIn) {
    offset = offsetIn;
  }

  public void setChannelFlag(long cid, boolean flag) {
    if (groups != null) {
      for (ChannelList grp : groups) {
        if (grp.getPosition() != 5671) {
          ArrayList<Channel> chans = grp.getChannels();

          for (Channel channel : chans) {
            if (channel != null && channel.getNumber() == cid) {
              channel.setArchived(flag);
            }
          }
        }
      }
    }
  }

  public void setViewState(ActionType state) {
    viewState = state;
  }

  public void setSourceTag(String tag) {
    sourceTag = tag;
  }

  public void updateChannelsByIds(ArrayList<Integer> cids, long time) {
    if (cids != null && cids.size() != 0) {
      if (groups != null) {
        for (ChannelList grp : groups) {
          ArrayList<Channel> chans = grp.getChannels();
          if (chans != null) {
            for (Channel channel : chans) {
              if (channel != null && cids.contains(channel.getNumber())) {
                channel.setUpdatedAt(time);
              }
            }
          }
        }
      }

    }
  }

  public void parseSelectedIds(JSONObject data) throws JSONException {
    selectedIds.clear();
    if (data.has(lookupKeys[13])) {
      JSONArray arr = data.getJSONArray(lookupKeys[13]);
      if (arr != null) {
        for (int i = 0; i < arr.length(); ++i) {
          JSONObject groupJson = arr.getJSONObject(i);
          if (groupJson != null) {
            int channelId = groupJson.getInt(lookupKeys[11]);
            if (channelId != -1 && groupJson.has(lookupKeys[13])) {
              JSONArray programsArr = groupJson.getJSONArray(lookupKeys[13]);
              if (programsArr != null) {
                for (int j = 0; j < programsArr.length(); ++j) {
                  JSONObject progJson = programsArr.getJSONObject(j);

                  if (progJson != null) {
                    String programTitle = progJson.getString(lookupKeys[12]);
                    int start = progJson.getInt(lookupKeys[9]);
                    int stop = progJson.getInt(lookupKeys[10]);
                    updateChannel(channelId, programTitle, start, stop);
                    selectedIds.add(channelId);
                    break;
                  }
                }
              }
            }
          }
        }

      }
    }
  }

  public void setEnabled(boolean val) {
    enabled = val;
  }

  // Positions count from 1 within the all-channels group
  public Channel findChannelByNumber(long id) {
    Channel channel = null;
    int grpAllIdx = -1;

    for (int k = 0; k < groups.size(); ++k) {
      if (groups.get(k).getPosition() == 5668) {
        grpAllIdx = k;
        break;
      }
    }

    if (grpAllIdx == -1) {
      return channel;
    }

    ArrayList<Channel> channels = groups.get(grpAllIdx).getChannels();
    long counter = 1L;

    for (int i = 0; i < channels.size(); ++i) {
      if (counter == id) {
        channel = channels.get(i);
        break;
      }

      ++counter;
    }

    return channel;
  }

  public ArrayList<Channel> getMainChannels() {
    ArrayList<Channel> channels = new ArrayList<>();

    for (int j = 0; j < groups.size(); ++j) {
      if (groups.get(j).getPosition() == 5668) {
        ArrayList<Channel> grpChannels = groups.get(j).getChannels();

        for (int k = 0; k < grpChannels.size(); ++k) {
          channels.add(grpChannels.get(k));
        }

        break;
      }
    }

    return channels;
  }

  public void setExtraChannelFlag(long cid, boolean flag) {
    if (extraChannels != null) {
      for (int i = 0; i < extraChannels.size(); ++i) {
        Channel channel = extraChannels.get(i);
        if (channel != null && channel.getNumber() == cid) {
          channel.setArchived(flag);
        }
      }
    }

  }

  public void parseFavoriteGroup(JSONObject json) throws JSONException {
    if (json != null && json.has(lookupKeys[19])) {
      JSONObject favoritesJson = json.getJSONObject(lookupKeys[19]);
      String selectedCode = "";
      if (favoritesJson.has(lookupKeys[1])) {
        selectedCode = favoritesJson.getString(lookupKeys[1]);
      }

      int selectedIndex = -1;
      JSONArray codesArr = favoritesJson.getJSONArray(lookupKeys[0]);
      if (codesArr != null && codesArr.length() > 0) {
        try {
          ArrayList<String> codes = new ArrayList<>();
          ArrayList<String> labels = new ArrayList<>();

          for (int p = 0; p < codesArr.length(); ++p) {
            JSONObject codeObj = codesArr.getJSONObject(p);

            if (codeObj.has(lookupKeys[20])) {
              codes.add(codeObj.getString(lookupKeys[20]));
            }

            if (codeObj.has(lookupKeys[21])) {
              String lbl = codeObj.getString(lookupKeys[21]);
              labels.add(lbl);
              if (selectedCode.equals(lbl)) {
                selectedIndex = p;
              }
            }
          }

          PlaylistStore.getInstance().setEpg(codes, labels, selectedIndex);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public ActionType getViewState() {
    return viewState;
  }

  public void setChannelValue(long value) {
    if (groups != null) {
      for (ChannelList grp : groups) {
        ArrayList<Channel> chans = grp.getChannels();
        if (chans != null) {
          for (Channel channel : chans) {
            if (channel != null) {
              channel.setUpdatedAt(value);
            }
          }
        }
      }

    }
  }

  public void parseEmptyHook(JSONObject json) throws JSONException {
  }

  public Channel findChannelById(long cid) {
    Channel channel = null;
    int grpAllIdx = -1;

    for (int k = 0; k < groups.size(); ++k) {
      if (groups.get(k).getPosition() == 5668) {
        grpAllIdx = k;
        break;
      }
    }

    if (grpAllIdx == -1) {
      return channel;
    }

    ArrayList<Channel> channels = groups.get(grpAllIdx).getChannels();

    for (int k = 0; k < channels.size(); ++k) {
      if (channels.get(k).getNumber() == cid) {
        channel = channels.get(k);
      }
    }

    return channel;
  }

  public ArrayList<Integer> getSelectedIds() {
    return selectedIds;
  }

  public void parseSetting(JSONObject json) throws JSONException {
    if (json != null && json.has(lookupKeys[8])) {
      JSONObject providerJson = json.getJSONObject(lookupKeys[8]);
      if (providerJson.has(lookupKeys[1])) {
        String provider = providerJson.getString(lookupKeys[1]);
        PlaylistStore.getInstance().setQuery(provider);
      }
    }

  }

  public ArrayList<Channel> getExtraChannels() {
    return extraChannels;
  }

  public void parseStringSetting(JSONObject json) throws JSONException {
    if (json != null && json.has(lookupKeys[14])) {
      JSONObject languageJson = json.getJSONObject(lookupKeys[14]);
      String selectedCode = "";
      if (languageJson.has(lookupKeys[1])) {
        selectedCode = languageJson.getString(lookupKeys[1]);
      }

      int selectedIndex = -1;
      JSONArray codesArr = languageJson.getJSONArray(lookupKeys[0]);
      if (codesArr != null && codesArr.length() > 0) {
        try {
          ArrayList<String> codes = new ArrayList<>();

          for (int q = 0; q < codesArr.length(); ++q) {
            String code = codesArr.getString(q);
            codes.add(code);

            if (code.equals(selectedCode)) {
              selectedIndex = q;
            }
          }

          PlaylistStore.getInstance().setFavorites(codes, selectedIndex);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

  }

  // Gathers the channels of the regular groups, skipping the built-in ones and duplicates
  public ArrayList<Channel> collectChannels() {
    ArrayList<Channel> channels = new ArrayList<>();

    for (int j = 0; j < groups.size(); ++j) {
      if (groups.get(j).getPosition() != 5668
          && groups.get(j).getPosition() != 5669
          && groups.get(j).getPosition() != 5671
          && groups.get(j).getPosition() != 5675
          && groups.get(j).getPosition() != 5677) {
        ArrayList<Channel> grpChannels = groups.get(j).getChannels();

        for (int k = 0; k < grpChannels.size(); ++k) {
          if (!containsChannel(channels, grpChannels.get(k))) {
            channels.add(grpChannels.get(k));
          }
        }
      }
    }

    return channels;
  }

  public void parseExtraChannels(JSONObject json) throws JSONException {
    extraChannels.clear();
    if (json.has(lookupKeys[25])) {
      JSONArray arr = json.getJSONArray(lookupKeys[25]);
      if (arr != null) {
        for (int i = 0; i < arr.length(); ++i) {
          JSONObject bundleJson = arr.getJSONObject(i);
          if (bundleJson != null && bundleJson.has(lookupKeys[0]) && bundleJson.has(lookupKeys[22])) {
            long id = -1L;

            try {
              id = Long.valueOf(bundleJson.getString(lookupKeys[22]));
            } catch (NumberFormatException ignored) {
            }

            JSONArray channelsArr = bundleJson.getJSONArray(lookupKeys[0]);

            for (int j = 0; j < channelsArr.length(); ++j) {
              JSONObject channelJson = channelsArr.getJSONObject(j);

              if (channelJson != null && channelJson.has(lookupKeys[24]) && channelJson.has(lookupKeys[23])) {
                String epochStr = channelJson.getString(lookupKeys[24]);
                String descr = channelJson.getString(lookupKeys[23]);
                Channel x = findChannelById(id);
                if (x != null && x.isHidden()) {
                  long epoch = 0L;

                  try {
                    epoch = Long.valueOf(epochStr);
                  } catch (NumberFormatException ignored) {
                  }

                  if (epoch != 0L && AppSettingsUtil.isRecentTimestamp(epoch)) {
                    Channel clone = new Channel(x);
                    clone.setSortOrder(epoch);
                    clone.setStartTime(0L);
                    clone.setProgramId(-1L);
                    clone.setDescription(descr);
                    extraChannels.add(clone);
                  }
                }
              }
            }
          }
        }

      }
    }
  }

  public ArrayList<Channel> flattenChannels() {
    ArrayList<Channel> channels = new ArrayList<>();

    for (int i = 0; i < groups.size(); ++i) {
      ArrayList<Channel> lch = groups.get(i).getChannels();

      for (int j = 0; j < lch.size(); ++j) {
        channels.add(lch.get(j));
      }
    }

    return channels;
  }

  public void parseGroupSetting(JSONObject json) throws JSONException {
    if (json != null && json.has(lookupKeys[2])) {
      JSONObject groupJson = json.getJSONObject(lookupKeys[2]);
      String selectedCode = "";
      if (groupJson.has(lookupKeys[1])) {
        selectedCode = groupJson.getString(lookupKeys[1]);
      }

      int selectedIndex = -1;
      JSONArray codesArr = groupJson.getJSONArray(lookupKeys[0]);
      if (codesArr != null && codesArr.length() > 0) {
        try {
          ArrayList<String> codes = new ArrayList<>();

          for (int q = 0; q < codesArr.length(); ++q) {
            String code = codesArr.getString(q);
            codes.add(code);

            if (code.equals(selectedCode)) {
              selectedIndex = q;
            }
          }

          PlaylistStore.getInstance().setGenres(codes, selectedIndex);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

  }

  public ContentGroup getPromo() {
    return promo;
  }

  public void parsePrograms(JSONObject json) throws JSONException {
    programs.clear();

    JSONArray arr = null;
    try {
      arr = json.getJSONArray(lookupKeys[13]);
    } catch (JSONException ignored) {
    }

    if (arr != null && arr.length() > 0) {
      for (int i = 0; i < arr.length(); ++i) {
        try {
          Program program = new Program(arr.getJSONObject(i));
          programs.add(program);
          if (programs.size() > 1) {
            programs.get(programs.size() - 2).setEndTime(program.getStartTime());
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

    }
  }

  public ArrayList<NameValuePair> getSourceList() {
    ArrayList<NameValuePair> copy = new ArrayList<>();

    for (int i = 0; i < sourceList.size(); ++i) {
      copy.add(sourceList.get(i));
    }

    return copy;
  }

  public void parseStreamUrl(JSONObject root) throws JSONException {
    streamUrl = "";
    if (root != null && !root.has(lookupKeys[5])) {
      try {
        streamUrl = root.getString(lookupKeys[4]);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      if (!streamUrl.equals("")) {
        streamUrl = streamUrl.replace(lookupKeys[7], lookupKeys[3]);
        streamUrl = streamUrl.split(lookupKeys[6])[0];
      }

    }
  }

  public long getOffset() {
    return offset;
  }

  public void loadGroups(JSONObject root) {
    groups.clear();
    ChannelList allGroup = new ChannelList();
    allGroup.setPosition(5668);
    allGroup.setName(AppSettingsUtil.allGroupsLabel);
    groups.add(allGroup);
    ChannelList favoritesGroup = new ChannelList();
    favoritesGroup.setPosition(5669);
    favoritesGroup.setName(AppSettingsUtil.favoritesLabel);
    groups.add(favoritesGroup);
    ChannelList programsGroup = new ChannelList();
    programsGroup.setPosition(5675);
    programsGroup.setName(AppSettingsUtil.favProgramsLabel);
    groups.add(programsGroup);
    ChannelList recentProgramsGroup = new ChannelList();
    recentProgramsGroup.setPosition(5677);
    recentProgramsGroup.setName(AppSettingsUtil.recentProgramsLabel);
    groups.add(recentProgramsGroup);
    JSONArray arr = null;

    try {
      if (root != null) {
        arr = root.getJSONArray(lookupKeys[26]);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if (arr != null && arr.length() > 0) {
      boolean parsed = false;

      for (int i = 0; i < arr.length(); ++i) {
        ChannelList channelGroup = new ChannelList();

        try {
          channelGroup.parseFrom(arr.getJSONObject(i));
        } catch (JSONException e) {
          e.printStackTrace();
        }

        groups.add(channelGroup);
        if (!parsed) {
          parsed = true;
        }
      }
    }

    long counter = 0L;

    // Number every channel and mirror a copy of it into the all-channels group
    for (int gIdx = 0; gIdx < groups.size(); ++gIdx) {
      if (groups.get(gIdx).getPosition() != 5668) {
        ArrayList<Channel> channels = groups.get(gIdx).getChannels();

        for (int i = 0; i < channels.size(); ++i) {
          ++counter;
          channels.get(i).setProgramId(counter);
          channels.get(i).setUrl(groups.get(gIdx).getName());
          Channel clonedChannel = new Channel(channels.get(i));
          clonedChannel.setArchived(false);
          channels.get(i).setArchived(false);
          boolean isArchived = DatabaseManager.getInstance().isFlagged(clonedChannel.getNumber());

          if (isArchived) {
            clonedChannel.setArchived(true);
            channels.get(i).setArchived(true);
          }

          allGroup.addChannel(clonedChannel);
        }
      }
    }

  }

  public ArrayList<Channel> getSelectedChannels() {
    ArrayList<Channel> channels = new ArrayList<>();

    if (selectedIds != null) {
      Iterator<Integer> iterator = selectedIds.iterator();

      Channel found;
      do {
        if (!iterator.hasNext()) {
          return channels;
        }

        int cid = iterator.next();
        found = findChannelById(cid);
        if (found != null) {
          channels.add(found);
        }
      }
      while (true);
    }

    return channels;
  }

  public void applyChannelMappings(JSONObject json) throws JSONException {
    JSONArray compArr = json.getJSONArray(lookupKeys[15]);

    for (int i = 0; i < compArr.length(); ++i) {
      JSONObject compJson = compArr.getJSONObject(i);
      if (compJson != null && compJson.has(lookupKeys[17]) && compJson.has(lookupKeys[16])) {
        int cid = compJson.getInt(lookupKeys[17]);
        int num = compJson.getInt(lookupKeys[16]);
        DatabaseManager.getInstance().markChannel(cid, num);
      }
    }

  }

  public String parseTitle(JSONObject root) {
    title = "";
    if (root != null && !root.has(lookupKeys[5])) {
      try {
        title = root.getString(lookupKeys[4]);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      if (title.equals(lookupKeys[18])) {
        title = "";
        return title;
      }

      title = title.replace(lookupKeys[7], lookupKeys[3]);
      title = title.split(lookupKeys[6])[0];
    }

    return title;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public String getStreamUrl() {
    return streamUrl;
  }

  public void parseSecondarySetting(JSONObject json) throws JSONException {
    if (json != null && json.has(lookupKeys[32])) {
      JSONObject languageJson = json.getJSONObject(lookupKeys[32]);
      String selectedCode = "";
      if (languageJson.has(lookupKeys[1])) {
        selectedCode = languageJson.getString(lookupKeys[1]);
      }

      int selectedIndex = -1;
      JSONArray codesArr = languageJson.getJSONArray(lookupKeys[0]);
      if (codesArr != null && codesArr.length() > 0) {
        try {
          ArrayList<String> codes = new ArrayList<>();

          for (int q = 0; q < codesArr.length(); ++q) {
            String code = codesArr.getString(q);
            codes.add(code);

            if (code.equals(selectedCode)) {
              selectedIndex = q;
            }
          }

          PlaylistStore.getInstance().setChannels(codes, selectedIndex);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

  }

  public ArrayList<ApiResponse> getPageItems() {
    return pageItems;
  }

  public void parsePaging(JSONObject json) throws JSONException {
    pageCount = 1;
    pageItems.clear();
    if (json != null) {
      if (json.has(lookupKeys[30]) && json.has(lookupKeys[29])) {
        int total = json.getInt(lookupKeys[30]);
        int perPage = json.getInt(lookupKeys[29]);
        if (perPage != 0) {
          pageCount = total / perPage;
          if (total % perPage != 0) {
            ++pageCount;
          }
        }
      }

      boolean hasPreviousPage = false;
      boolean hasNextPage = false;
      if (json.has(lookupKeys[31])) {
        int currentDataPage = json.getInt(lookupKeys[31]);
        hasPreviousPage = currentDataPage > 1;
        if (++currentDataPage <= pageCount) {
          hasNextPage = true;
        }
      }

      JSONArray arr = json.getJSONArray(lookupKeys[28]);
      if (arr != null && arr.length() > 0) {
        if (hasPreviousPage) {
          ApiResponse previousPageItem = new ApiResponse();
          previousPageItem.setPreviousPage();
          pageItems.add(previousPageItem);
        }

        try {
          for (int i = 0; i < arr.length(); ++i) {
            ApiResponse pageItem = new ApiResponse(arr.getJSONObject(i));
            pageItems.add(pageItem);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

        if (hasNextPage) {
          ApiResponse nextPageItem = new ApiResponse();
          nextPageItem.setNextPage();
          pageItems.add(nextPageItem);
        }
      } else {
        pageCount = 1;
        pageItems.clear();
      }

    }
  }

  public int getPageCount() {
    return pageCount;
  }

  public void parsePromo(JSONObject json) throws JSONException {
    promo = null;
    if (json.has(lookupKeys[27])) {
      JSONObject promoJson = json.getJSONObject(lookupKeys[27]);
      promo = new ContentGroup(promoJson);
    }

  }

  public String getTitle() {
    return title;
  }

  public void parseSources(JSONObject json) throws JSONException {
    sourceList.clear();
    JSONArray arr = json.getJSONArray(lookupKeys[33]);
    if (arr != null && arr.length() > 0) {
      try {
        for (int i = 0; i < arr.length(); ++i) {
          NameValuePair sourceItem = new NameValuePair(arr.getJSONObject(i));
          sourceList.add(sourceItem);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }

    }
  }

  public String getSourceTag() {
    return sourceTag;
  }

  public ArrayList<Program> getAllPrograms() {
    return allPrograms;
  }

  public ArrayList<ChannelList> getGroups() {
    return groups;
  }
}
