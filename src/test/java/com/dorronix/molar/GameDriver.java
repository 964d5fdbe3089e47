package com.dorronix.molar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives a screen as a user does: started from an intent, touched on its render surface, timed by the clock. */
public class GameDriver<A extends BaseGameActivity> {
	public final ActivityController<A> controller;
	public final A activity;

	@SuppressWarnings("unchecked")
	public GameDriver(Intent intent) throws ClassNotFoundException {
		// The activity class comes from the intent's component, so the intent must name a class.
		Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume to visible.
		controller = Robolectric.buildActivity(type, intent).setup();
		activity = controller.get();
		// Work posted during setup runs before the caller looks at the activity.
		advance(0.1);
	}

	/** The manifest's launcher activity, as the home screen starts it. */
	public static <A extends BaseGameActivity> GameDriver<A> launcher() throws ClassNotFoundException {
		return new GameDriver<A>(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dorronix.molar"));
	}

	/** The next activity that was started, as Android would start it. */
	public static Intent nextStartedActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public void advance(double seconds) {
		// This moves the main looper's clock and runs what falls due; the long cast drops parts of
		// a millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public RenderSurfaceView surface() {
		return find((ViewGroup) activity.findViewById(android.R.id.content), RenderSurfaceView.class);
	}

	public static <V extends View> V find(ViewGroup group, Class<V> type) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (type.isInstance(child)) return type.cast(child);
			// The search is depth-first in child order, so the first match in a nested group wins.
			if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) return find((ViewGroup) child, type);
		}
		return null;
	}

	/** Sends a touch at camera coordinates (480x800) to the render surface. */
	public void touch(int action, float x, float y) {
		RenderSurfaceView view = surface();
		long now = SystemClock.uptimeMillis();
		// Camera coordinates are scaled to view pixels: on a 960x1600 view, (240,400) becomes
		// (480,800).
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		// The event returns to the pool, so it must not be used after this.
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public List<Text> texts() {
		List<Text> texts = new ArrayList<Text>();
		collectTexts(activity.getEngine().getScene(), texts);
		return texts;
	}

	private static void collectTexts(Entity entity, List<Text> texts) {
		// The scene itself is visited too, then every descendant depth-first.
		if (entity instanceof Text) texts.add((Text) entity);
		for (int i = 0; i < entity.getChildCount(); i++) collectTexts(entity.getChildByIndex(i), texts);
	}

	public Text text(String content) {
		// Returns the first text with equal content, or null if none has it.
		for (Text text : texts()) if (text.getText().toString().equals(content)) return text;
		return null;
	}

	public static float centerX(Text text) {
		float[] bounds = text.getSceneBounds();
		return (bounds[0] + bounds[2]) / 2;
	}

	public static float centerY(Text text) {
		float[] bounds = text.getSceneBounds();
		return (bounds[1] + bounds[3]) / 2;
	}

	/** Waits at most 10 s for work on another thread, idling the main looper (not its clock) meanwhile. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 1000 rounds of 10 ms, so about 10 s; a timeout ends silently and callers assert
		// afterwards.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// One more idle runs tasks posted by the change that ended the wait.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A GET on a loopback stand-in, as the code's servers are asked. */
	public static String fetch(String url) throws IOException {
		// try-with-resources closes the stream; the body is decoded as UTF-8.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
