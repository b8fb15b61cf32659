/*
 * Holds the last-loaded lists of channels, favorites, EPG entries, videos, genres and search
 * results, each with a selected index and a flag saying whether it was ever set. Callers normally
 * reach one shared copy through getInstance, so values stored by one screen can be read back by
 * another; the public constructor still allows separate copies. Setters keep the given list
 * references as they are, and getters hand the same references back, so a change made through
 * either side shows up in both.
 */
package com.media.MoiDomTVBox.service;

import java.util.ArrayList;

public class PlaylistStore
{
    /**
     * Created on the first getInstance call and kept for as long as the class stays loaded.
     */
    private static PlaylistStore instance = null;

    private ArrayList<String> channels = null;
    /**
     * Each selection index starts at -1 until its setter supplies one; nothing here checks that an
     * index lies inside its list.
     */
    private int favoriteIndex = -1;
    private int channelIndex = -1;
    private int epgIndex = -1;
    private int genreIndex = -1;
    /**
     * Starts empty rather than null, so getQuery returns "" before any query has been stored.
     */
    private String query = "";
    private ArrayList<String> favorites = null;
    /**
     * Each flag turns true in its setter and no method here turns it back to false, so a flag
     * means "set at least once", not "currently holds data".
     */
    private boolean hasFavorites = false;
    private boolean hasChannels = false;
    private boolean hasEpg = false;
    private boolean hasGenres = false;
    private boolean hasQuery = false;

    /**
     * These lists stay null until their setters run, so callers must check the has-flags or test
     * for null before using them.
     */
    private ArrayList<String> epgItems = null;
    private ArrayList<String> videoItems = null;
    private ArrayList<String> genres = null;
    private ArrayList<String> searchResults = null;

    public PlaylistStore() {
    }

    //-----------------------------------------------------------------------------------
    public static PlaylistStore getInstance()
    {
        // The first call builds the instance; every later call returns that same object.
        if(instance == null) instance = new PlaylistStore();
        return instance;
    }

    //-----------------------------------------------------------------------------------
    public ArrayList<String> getEpgItems() {
        return epgItems;
    }

    //-----------------------------------------------------------------------------------
    public void setQuery(String qu) {
        // Sets hasQuery without touching searchResults, so hasQuery can be true while
        // getSearchResults still returns null or an older list.
        this.query = qu;
        this.hasQuery = true;
    }

    //-----------------------------------------------------------------------------------
    public void setFavorites(ArrayList<String> fav, int index) {
        this.favorites = fav;
        this.favoriteIndex = index;
        this.hasFavorites = true;
    }

    //-----------------------------------------------------------------------------------
    public void setSearchResults(ArrayList<String> results, String qu) {
        // Shares the hasQuery flag with setQuery, and the query passed here replaces whatever
        // setQuery stored.
        this.searchResults = results;
        this.query = qu;
        this.hasQuery = true;
    }

    //-----------------------------------------------------------------------------------
    public void setEpg(ArrayList<String> epg, ArrayList<String> videos, int index) {
        // The EPG and video lists are always replaced together under one index, so passing null
        // for either one clears it.
        this.epgItems = epg;
        this.videoItems = videos;
        this.epgIndex = index;
        this.hasEpg = true;
    }

    //-----------------------------------------------------------------------------------
    public ArrayList<String> getVideoItems() {
        return videoItems;
    }

    //-----------------------------------------------------------------------------------
    public void setGenres(ArrayList<String> gen, int index) {
        this.genres = gen;
        this.genreIndex = index;
        this.hasGenres = true;
    }

    //-----------------------------------------------------------------------------------
    public int getEpgIndex() {
        return epgIndex;
    }

    //-----------------------------------------------------------------------------------
    public void setChannels(ArrayList<String> ch, int index) {
        this.channels = ch;
        this.channelIndex = index;
        this.hasChannels = true;
    }

    //-----------------------------------------------------------------------------------
    public ArrayList<String> getGenres() {
        return genres;
    }

    //-----------------------------------------------------------------------------------
    public boolean hasQuery() {
        return hasQuery;
    }

    //-----------------------------------------------------------------------------------
    public int getFavoriteIndex() {
        return favoriteIndex;
    }

    //-----------------------------------------------------------------------------------
    public int getGenreIndex() {
        return genreIndex;
    }

    //-----------------------------------------------------------------------------------
    public boolean hasEpg() {
        return hasEpg;
    }

    //-----------------------------------------------------------------------------------
    public boolean hasChannels() {
        return hasChannels;
    }

    //-----------------------------------------------------------------------------------
    public boolean hasFavorites() {
        return hasFavorites;
    }

    //-----------------------------------------------------------------------------------
    public boolean hasGenres() {
        return hasGenres;
    }

    //-----------------------------------------------------------------------------------
    public ArrayList<String> getFavorites() {
        return favorites;
    }

    //-----------------------------------------------------------------------------------
    public String getQuery() {
        return query;
    }

    //-----------------------------------------------------------------------------------
    public ArrayList<String> getSearchResults() {
        return searchResults;
    }

    //-----------------------------------------------------------------------------------
    public ArrayList<String> getChannels() {
        return channels;
    }

    //-----------------------------------------------------------------------------------
    public int getChannelIndex() {
        return channelIndex;
    }


}
