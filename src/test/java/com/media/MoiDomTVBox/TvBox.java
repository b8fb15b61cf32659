package com.media.MoiDomTVBox;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.*;
import android.net.*;
import android.os.*;
import android.text.method.PasswordTransformationMethod;
import android.view.*;
import android.widget.*;
import iptvstub.IptvServer;
import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

/**
 * The TV box of the start (start.sh): the stand-in server and the app, driven by the remote's commands in the file
 * -Dtvbox.input names: type ID TEXT | click ID-or-TEXT | key KEYCODE | touch ID X Y | wait [ms] | network off|on |
 * shot FILE.png | start (the app again, after it has ended)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrackShadow.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TvBox {
	private static IptvServer server;
	private record Screen(ActivityController<?> controller, IntentForResult request) {}
	private final Deque<Screen> screens = new ArrayDeque<>();
	private final List<View> passing = new ArrayList<>(), shown = new ArrayList<>();
	private int toastsSeen;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new IptvServer(new File("stubs/data")).start(8080);
	}

	@AfterClass
	public static void stopServer() {
		if (server != null) server.stop();
	}

	@Test
	public void run() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(7200000, 0));
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
		ReflectionHelpers.callStaticMethod(ShadowWindowManagerGlobal.class, "setInTouchMode",
				ReflectionHelpers.ClassParameter.from(boolean.class, false)); // no touch screen: a remote
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the box's storage
		String input = System.getProperty("tvbox.input");
		List<String> lines = input == null ? List.of() : Files.readAllLines(new File(input).toPath());
		boolean ended = launch();
		for (String line : lines) {
			if (line.isBlank() || line.trim().startsWith("#")) continue;
			say("> " + line.trim());
			if (line.trim().equals("start")) ended = launch(); // the launcher's icon: the app again, its settings kept
			else if (!ended) ended = react(line.trim());
		}
	}

	private boolean launch() {
		ShadowProcess.clearKilledProcesses();
		screens.clear();
		screens.push(new Screen(Robolectric.buildActivity(LoginActivity.class).setup(), new IntentForResult(null, -1)));
		return react(null);
	}

	/** One command (none at the start), the app's reaction, the screen; true once the app has ended. */
	private boolean react(String line) {
		try {
			if (line != null) {
				String[] words = line.split("\\s+", 2);
				command(words[0], words.length > 1 ? words[1] : "");
			}
			if (settle()) return true;
		} catch (Throwable e) { // the app stops, as on a device
			for (Throwable c = e; c != null; c = c.getCause()) {
				say((c == e ? "crash: " : "  caused by: ") + c);
				Arrays.stream(c.getStackTrace()).filter(f -> f.getClassName().startsWith("com.media.")).limit(4).forEach(f -> say("    at " + f));
			}
			say("app ended");
			return true;
		}
		print();
		return false;
	}

	private void command(String cmd, String arg) throws Exception {
		List<View> over = windowsOver(); // the top window: the last dialog or popup, else the activity's own
		View root = over.isEmpty() ? top().getWindow().getDecorView() : over.get(over.size() - 1);
		switch (cmd) {
			case "type" -> {
				String[] w = arg.split(" ", 2);
				if (find(root, w[0]) instanceof EditText edit) {
					edit.requestFocus();
					edit.setText(w.length > 1 ? w[1] : "");
				} else say("no field " + w[0]);
			}
			case "click" -> {
				for (View p = find(root, arg); p != null; p = p.getParent() instanceof View v ? v : null) {
					if (p.getParent() instanceof AdapterView<?> list && !(list instanceof AbsSpinner)) { // a list row
						int position = list.getPositionForView(p);
						list.performItemClick(p, position, list.getItemIdAtPosition(position));
						return;
					} else if (p.isClickable()) {
						p.performClick();
						return;
					}
				}
				say("not found: " + arg);
			}
			case "key" -> {
				String name = arg.toUpperCase().replaceFirst("^KEYCODE_", "");
				int code = KeyEvent.keyCodeFromString("KEYCODE_" + name), direction = Map.of("DPAD_LEFT", View.FOCUS_LEFT, "DPAD_UP", View.FOCUS_UP,
						"DPAD_RIGHT", View.FOCUS_RIGHT, "DPAD_DOWN", View.FOCUS_DOWN).getOrDefault(name, 0);
				if (code == KeyEvent.KEYCODE_UNKNOWN) {
					say("unknown key " + arg);
					return;
				}
				boolean used = root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				View focused = root.findFocus(), next = !used && direction != 0 && focused != null ? focused.focusSearch(direction) : null;
				if (next != null) next.requestFocus(); // an arrow the window did not use moves the focus
				root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			}
			case "touch" -> { // a finger on a view, at a point of its own
				String[] w = arg.split(" ");
				View v = find(root, w[0]);
				long t = SystemClock.uptimeMillis();
				for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
					v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0));
			}
			case "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(arg.matches("\\d+") ? Long.parseLong(arg) : 1000));
			case "network" -> shadowOf((ConnectivityManager) top().getSystemService(Context.CONNECTIVITY_SERVICE))
					.setActiveNetworkInfo(arg.equals("off") ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
							ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
			case "shot" -> {
				View decor = top().getWindow().getDecorView();
				Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				decor.draw(canvas);
				for (View w : windowsOver()) { // a dialog: the screen dimmed, the dialog in the middle
					canvas.drawColor(0x99000000);
					canvas.translate((decor.getWidth() - w.getWidth()) / 2f, (decor.getHeight() - w.getHeight()) / 2f);
					w.draw(canvas);
					canvas.setMatrix(null);
				}
				try (OutputStream out = new FileOutputStream(arg)) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} catch (IOException e) {
					say("cannot write " + arg);
				}
			}
			default -> say("unknown command " + cmd);
		}
	}

	/** Runs the main looper until the background work (AsyncTasks, app threads, image loader) has gone quiet. */
	private boolean settle() throws Exception {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		long end = System.currentTimeMillis() + 5000;
		for (int quiet = 0; quiet < 4 && System.currentTimeMillis() < end; ) {
			for (int k = 0; k < 2; k++, shadowOf(Looper.getMainLooper()).idle())
				for (View w : windowsOver()) if (!passing.contains(w)) passing.add(w);
			boolean busy = switchScreens() || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
			if (ShadowProcess.wasKilled(android.os.Process.myPid()) || screens.isEmpty()) {
				say("app ended");
				return true;
			}
			for (Thread t : Thread.getAllStackTraces().keySet())
				busy |= t.getClass().getName().startsWith("com.media.") || t.getName().startsWith("Timer-") || t.getName().startsWith("uil-pool") && t.getState() == Thread.State.RUNNABLE;
			Thread.sleep(25);
			quiet = busy || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
		}
		return false;
	}

	/** The activity stack: starts what the top activity started, finishes the top one and gives its result below. */
	private boolean switchScreens() throws Exception {
		Activity top = top();
		IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
		if (started != null) {
			Intent intent = started.intent;
			if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(top.getPackageName())) {
				say("intent: " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
				return true;
			}
			@SuppressWarnings("unchecked")
			Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName(), true, getClass().getClassLoader());
			ActivityController<?> below = screens.peek().controller().pause();
			screens.push(new Screen(Robolectric.buildActivity(type, intent).setup(), started));
			below.stop();
			return true;
		}
		if (!top.isFinishing()) return false;
		Screen done = screens.pop();
		done.controller().pause().stop().destroy();
		if (!screens.isEmpty()) {
			screens.peek().controller().restart().start();
			if (done.request().requestCode >= 0)
				shadowOf(top()).receiveResult(done.request().intent, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
			screens.peek().controller().resume();
		}
		return true;
	}

	private void print() {
		say("[" + top().getClass().getSimpleName() + "]");
		List<View> over = windowsOver();
		for (View w : passing) if (!over.contains(w) && !shown.contains(w)) say("  dialog (came and went): " + texts(w));
		passing.clear();
		shown.clear();
		shown.addAll(over);
		for (View w : over) {
			say("  dialog:");
			dump(w, "    ");
		}
		List<Toast> toasts = shadowOf(top().getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++)
			say("  toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
		dump(top().getWindow().getDecorView(), "  ");
	}

	/** One line per visible text view, one per visible list row (* selected, + checked). */
	private void dump(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof AdapterView<?> list) {
			for (int i = 0; i < list.getChildCount(); i++) {
				int position = list.getFirstVisiblePosition() + i;
				boolean selected = position == list.getSelectedItemPosition();
				String mark = selected ? "* " : list instanceof AbsListView l && l.isItemChecked(position) ? "+ " : "- ";
				say(indent + mark + texts(list.getChildAt(i)) + (selected && list.hasFocus() ? "  <-" : ""));
			}
		} else if (v instanceof TextView t && !describe(t).isEmpty()) say(indent + describe(t));
		else if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
	}

	private String describe(TextView v) {
		String id = v.getId() == View.NO_ID || (v.getId() & 0xff000000) == 0 ? "" : v.getResources().getResourceEntryName(v.getId()) + " "; // a resource id, not a generated one
		String text = v.getText().toString().replace("\n", " / "), focus = v.isFocused() ? "  <-" : "";
		if (v instanceof EditText) {
			if (v.getTransformationMethod() instanceof PasswordTransformationMethod) text = text.replaceAll(".", "*");
			return id + "= \"" + text + "\"" + (text.isEmpty() && v.getHint() != null ? " (" + v.getHint() + ")" : "") + focus;
		}
		if (v instanceof CompoundButton c) return id + "[" + (c.isChecked() ? "x" : " ") + "] " + text + focus;
		if (v instanceof Button) return id + "[" + text + "]" + focus;
		return text.isEmpty() ? "" : id.replace(" ", ": ") + text + focus;
	}

	/** The texts inside a view (a list row, a window), joined. */
	private String texts(View v) {
		List<String> out = new ArrayList<>();
		for (TextView t : textViews(v, new ArrayList<>()))
			if (t.length() > 0) out.add(t instanceof CompoundButton ? describe(t) : t.getText().toString().replace("\n", " / "));
		return String.join(" | ", out);
	}

	private List<TextView> textViews(View v, List<TextView> out) {
		if (v.getVisibility() != View.VISIBLE) return out;
		if (v instanceof TextView t) out.add(t);
		if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) textViews(g.getChildAt(i), out);
		return out;
	}

	/** A visible view by id name, else by its text (whole, else a part, ignoring case). */
	private View find(View root, String key) {
		Context c = root.getContext();
		int id = c.getResources().getIdentifier(key, "id", c.getPackageName());
		if (id == 0) id = c.getResources().getIdentifier(key, "id", "android");
		View v = id != 0 ? root.findViewById(id) : null, part = null;
		if (v != null && v.isShown()) return v;
		for (TextView t : textViews(root, new ArrayList<>())) {
			String text = t.getText().toString().toLowerCase();
			if (text.equals(key.toLowerCase())) return t;
			if (part == null && text.contains(key.toLowerCase())) part = t;
		}
		return part;
	}

	private Activity top() {
		return screens.peek().controller().get();
	}

	/** The windows (dialogs, popups) the top activity shows over its own, bottom first. */
	private List<View> windowsOver() {
		List<View> out = new ArrayList<>();
		for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
			Context c = root.getContext();
			while (!(c instanceof Activity) && c instanceof ContextWrapper w) c = w.getBaseContext();
			if (c == top() && root != top().getWindow().getDecorView() && root.getVisibility() == View.VISIBLE) out.add(root);
		}
		return out;
	}

	private static void say(String line) {
		System.out.println(line);
	}
}
