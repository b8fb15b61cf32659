/*
 * Drives the shared ChannelSource against the local server and checks the ChannelPlaylist that
 * each reply hands to its listener. Every test logs in through connect, calls one or more load
 * methods, and reads the event only after settle, because each reply overwrites the single event
 * field. The failure cases check the event's enabled flag, offset and source tag, and that the
 * source stays unauthenticated. The parsing cases follow one session through channels, guide,
 * search, archive, favourites, settings and films.
 */
package com.media.MoiDomTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.media.MoiDomTVBox.service.Channel;
import com.media.MoiDomTVBox.service.ChannelPlaylist;
import com.media.MoiDomTVBox.service.ChannelSource;
import com.media.MoiDomTVBox.service.PlaylistStore;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;

/** The client's rules: how a reply becomes the event the screens see, and each parse path on the server's own replies. */
public class ChannelSourceTest extends AppTest {
	/**
	 * One instance is shared across tests, so listen() re-points its context and listener before
	 * each test.
	 */
	final ChannelSource source = ChannelSource.getInstance();
	ChannelPlaylist event;

	@Before
	public void listen() {
		source.setContext(null);
		// Each reply replaces event, so a test only ever sees the latest one.
		source.setListener(playlist -> event = playlist);
	}

	/**
	 * Both credentials are set before connect, and settle runs afterwards so the login reply has
	 * reached the listener before the caller asserts.
	 */
	void connect(String user, String password) throws InterruptedException {
		source.setUsername(user);
		source.setPassword(password);
		source.connect();
		settle();
	}

	@Test
	public void anErrorObjectBecomesTheEventsCodeAndMessage() throws Exception {
		connect("test", "wrong");
		assertEquals(ActionType.SOURCE_LOADED, event.getViewState());
		assertTrue(event.isEnabled());
		// A rejected login still arrives as a SOURCE_LOADED event: the reply's code 12 lands in
		// getOffset and its text in getSourceTag.
		assertEquals(12, event.getOffset());
		assertEquals("Wrong login or password", event.getSourceTag());
		assertFalse(source.isAuthenticated());
	}

	@Test
	public void noReplyIsAFailure() throws Exception {
		// With the server stopped there is no reply at all; the event is still enabled with a
		// non-zero offset but an empty tag, so a caller cannot rely on a message text.
		server.stop();
		connect("test", "test");
		assertTrue(event.isEnabled());
		assertTrue(event.getOffset() != 0);
		assertEquals("", event.getSourceTag());
		assertFalse(source.isAuthenticated());
	}

	@Test
	public void theSessionCookieOfTheLoginGoesWithLaterRequests() throws Exception {
		connect("test", "test");
		assertTrue(source.isAuthenticated());
		assertEquals("1001", source.getUserId());
		assertEquals("1234", source.getServiceKey());
		// Offset 0 after loading channels shows the login's session went with the request; after
		// logout the same request yields offset 13.
		source.loadChannels(true);
		settle();
		assertEquals(0, event.getOffset());
		source.logout();
		settle();
		source.loadChannels(false);
		settle();
		assertEquals(13, event.getOffset());
	}

	@Test
	public void channelsAndTheirProgrammesAreParsed() throws Exception {
		connect("test", "test");
		source.loadChannels(true);
		settle();
		assertEquals(ActionType.CHANNEL_LIST_FIRST_TIME, event.getViewState());
		assertEquals(10, event.getMainChannels().size());
		Channel first = event.findChannelByNumber(1);
		assertEquals("First News", first.getTitle());
		assertEquals("http://localhost:8080/icons/101.png", first.getIconUrl());
		assertTrue(event.findChannelById(402).isFavorite());
		source.loadCurrentEpg();
		settle();
		assertEquals(ActionType.EPG_CURRENT, event.getViewState());
		long now = System.currentTimeMillis() / 1000;
		// Both sides are epoch seconds; after loadCurrentEpg, the first channel's sort order and
		// start time bracket the current second.
		assertTrue(first.getSortOrder() <= now && now < first.getStartTime());
		Calendar day = Calendar.getInstance();
		day.setTime(AppSettingsUtil.truncateToDay(day.getTime()));
		source.loadEpg(101, day.getTimeInMillis() / 1000, true);
		settle();
		assertEquals(ActionType.EPG, event.getViewState());
		assertEquals("Night News", event.getPrograms().get(0).getTitle());
		assertEquals(event.getPrograms().get(1).getStartTime(), event.getPrograms().get(0).getEndTime());
		// Moves day back to yesterday's midnight, which the archive request below uses.
		day.add(Calendar.DAY_OF_MONTH, -1);
		source.searchEpg("news");
		settle();
		assertEquals(ActionType.EPG_SEARCH, event.getViewState());
		assertTrue(event.getExtraChannels().get(0).getDescription().toLowerCase().contains("news"));
		source.loadArchiveUrl(101, day.getTimeInMillis() / 1000, null);
		settle();
		// The URL is built from the channel id and the start in seconds; for example, channel 101
		// at yesterday's midnight gives archive/101/<those seconds>.m3u8.
		assertEquals("http://localhost:8080/archive/101/" + day.getTimeInMillis() / 1000 + ".m3u8", event.getStreamUrl());
	}

	@Test
	public void favouritesAndSettingsAreParsed() throws Exception {
		connect("demo", "demo");
		source.loadFavorites();
		settle();
		assertEquals(ActionType.FAVORITES_GET, event.getViewState());
		// Channel 201 comes back flagged in DatabaseManager, so the favourites reply is written
		// locally and not only carried by the event.
		assertTrue(DatabaseManager.getInstance().isFlagged(201));
		source.loadSettings();
		settle();
		// Settings land in PlaylistStore as lists, each with a selected index; each assert reads
		// the chosen entry of one list.
		assertEquals("3000", PlaylistStore.getInstance().getFavorites().get(PlaylistStore.getInstance().getFavoriteIndex()));
		assertEquals("Russian", PlaylistStore.getInstance().getGenres().get(PlaylistStore.getInstance().getGenreIndex()));
		assertEquals("0", PlaylistStore.getInstance().getQuery());
		assertEquals("Server 1", PlaylistStore.getInstance().getEpgItems().get(PlaylistStore.getInstance().getEpgIndex()));
	}

	@Test
	public void filmsAreParsed() throws Exception {
		connect("test", "test");
		source.loadGenres();
		settle();
		assertEquals("Comedy", event.getSourceList().get(0).getValue());
		// This reply reports 3 pages, and its item list is framed by a previous-page entry first
		// and a next-page entry last.
		source.loadVideoList("2", null, 2);
		settle();
		assertEquals(ActionType.VOD_LIST, event.getViewState());
		assertEquals(3, event.getPageCount());
		assertTrue(event.getPageItems().get(0).isPreviousPage());
		assertTrue(event.getPageItems().get(event.getPageItems().size() - 1).isNextPage());
		source.loadVideoDetail("f10");
		settle();
		assertEquals(ActionType.VOD_FILM_INFO, event.getViewState());
		assertEquals(3, event.getPromo().getItems().size());
	}
}
