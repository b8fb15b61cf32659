/*
 * Drives LoginActivity with Robolectric against the local server. It checks the visible fields,
 * the toasts for empty fields, a wrong password and a missing network, and whether
 * ChannelsActivity is started. The remember-me cases log in once, drain that first started intent,
 * then start the login screen again. This shows whether the screen logs in by itself or only
 * refills the fields.
 */
package com.media.MoiDomTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class LoginActivityTest extends AppTest {

	@Test
	public void startsOnTheLoginScreen() throws Exception {
		LoginActivity activity = startLogin();
		// Both text fields, the checkbox and the subscription link are shown at start.
		for (int id : new int[] {R.id.editText1, R.id.editText2, R.id.checkBox1, R.id.subscription})
			assertTrue(activity.findViewById(id).isShown());
		assertEquals("Get a subscription", ((TextView) activity.findViewById(R.id.subscription)).getText().toString());
	}

	@Test
	public void anEmptyFieldIsNamed() throws Exception {
		startLogin();
		// Each empty field is named in its own toast, and no activity is started.
		typeLogin("", "test");
		assertEquals("Please enter your Login", toast());
		typeLogin("test", "");
		assertEquals("Please enter your Password", toast());
		assertNull(shadowOf(login.get()).getNextStartedActivity());
	}

	@Test
	public void aWorkingAccountOpensTheChannels() throws Exception {
		startLogin();
		typeLogin("test", "test");
		settle();
		// The first shown dialog is the progress dialog of the login request, and a successful
		// reply starts ChannelsActivity.
		Dialog progress = ShadowDialog.getShownDialogs().get(0);
		assertTrue(progress instanceof ProgressDialog);
		assertEquals(ChannelsActivity.class.getName(), shadowOf(login.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aWrongPasswordShowsTheServersMessage() throws Exception {
		startLogin();
		typeLogin("test", "wrong");
		settle();
		assertEquals("Wrong login or password", toast());
		assertNull(shadowOf(login.get()).getNextStartedActivity());
	}

	@Test
	public void anExpiredAccountIsAskedToExtend() throws Exception {
		startLogin();
		// The expired account gets a dialog offering to extend the subscription instead of a
		// toast.
		typeLogin("old", "old");
		settle();
		assertEquals("Extend subscription", shadowOf(dialog()).getTitle().toString());
		assertNull(shadowOf(login.get()).getNextStartedActivity());
	}

	@Test
	public void rememberMeLogsInAtTheNextStart() throws Exception {
		startLogin();
		// Ticking remember me before logging in makes the next start log in with the stored
		// account, with no typing.
		login.get().findViewById(R.id.checkBox1).performClick();
		typeLogin("test", "test");
		settle();
		shadowOf(login.get()).getNextStartedActivity(); // the first login's
		startLogin();
		assertEquals(ChannelsActivity.class.getName(), shadowOf(login.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutRememberMeTheFieldsAreFilledOnly() throws Exception {
		startLogin();
		typeLogin("test", "test");
		settle();
		shadowOf(login.get()).getNextStartedActivity(); // the first login's
		startLogin();
		assertEquals("test", ((TextView) login.get().findViewById(R.id.editText1)).getText().toString());
		assertNull(shadowOf(login.get()).getNextStartedActivity());
	}

	@Test
	public void theSubscriptionLinkOpensItsPage() throws Exception {
		// The subscription link sends a view intent for the server's subscription page.
		startLogin().findViewById(R.id.subscription).performClick();
		Intent page = shadowOf(login.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://localhost:8080/subscription", page.getDataString());
	}

	@Test
	public void backEndsTheApp() throws Exception {
		// Back on the login screen kills the process rather than only finishing the activity.
		startLogin().onBackPressed();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void withoutNetworkTheConnectionIsBlamed() throws Exception {
		startLogin();
		// The active network is removed after start but before typing, so the login attempt ends
		// in the network toast and starts nothing.
		shadowOf((ConnectivityManager) login.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		typeLogin("test", "test");
		settle();
		assertEquals("No network connection", toast());
		assertNull(shadowOf(login.get()).getNextStartedActivity());
	}
}
