/*
 * Launches the real activity through Robolectric, takes its MainDrawView and drives it with the
 * shared helpers in MainDrawViewTest. The tests check that touches write the drag into Core and
 * aim the arrow, that the launch art fills a 320 x 480 frame, and that the drawing thread pauses
 * on focus loss, resumes on focus gain and stops on surface destroy.
 */
package com.talrovel.snowfight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnowFightActivityTest {

	private SnowFightActivity activity;
	private MainDrawView view;
	/**
	 * With 320 x 480, the centre column is x 160 and two thirds of the height is y 320.
	 */
	private Bitmap frame = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);

	@Before
	public void setUp() {
		MainDrawViewTest.reset();
		// setup() runs onCreate, which loads the bitmaps before the view exists.
		activity = Robolectric.buildActivity(SnowFightActivity.class).setup().get();
		view = sceneOf(activity);
	}

	static MainDrawView sceneOf(SnowFightActivity activity) {
		// The view that setContentView installed is the first child of the content frame.
		return (MainDrawView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void touch(int action, float x, float y) {
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void launchingShowsTheSceneOverTheBackgroundArt() throws Exception {
		MainDrawViewTest.draw(view, frame);
		assertEquals(0xFF87CEEB, frame.getPixel(0, 0));
		assertEquals(0xFF87CEEB, frame.getPixel(319, 479));
	}

	@Test
	public void aDragAimsTheArrowUntilItIsReleased() throws Exception {
		touch(MotionEvent.ACTION_DOWN, 160, 100);
		touch(MotionEvent.ACTION_MOVE, 160, 300);
		// DOWN sets both the down and up points to (160, 100); MOVE then changes only the up
		// point.
		assertEquals(160, Core.downX, 0);
		assertEquals(100, Core.downY, 0);
		assertEquals(160, Core.upX, 0);
		assertEquals(300, Core.upY, 0);
		MainDrawViewTest.draw(view, frame);
		// The arrow stands at the centre, 2/3 down (320); its tip is a quarter of the 200 px drag below.
		assertEquals(MainDrawViewTest.centre(Core.arrow_bitmap), frame.getPixel(160, 320));
		// The drag runs 200 px, so the tip sits 50 px below the arrow's base at y 320, at y 370.
		assertEquals(MainDrawViewTest.centre(Core.arrow_bitmap2), frame.getPixel(160, 370));
		touch(MotionEvent.ACTION_UP, 160, 300);
		// Release resets only the down point; upX and upY keep (160, 300).
		assertEquals(-1, Core.downX, 0);
		assertEquals(-1, Core.downY, 0);
		MainDrawViewTest.draw(view, frame);
		assertEquals(MainDrawViewTest.centre(Core.background_bitmap), frame.getPixel(160, 320));
	}

	@Test(timeout = 30000)
	public void focusLossPausesDrawingUntilFocusReturnsAndDestroyStopsIt() throws Exception {
		AtomicInteger posted = new AtomicInteger();
		SurfaceHolder holder = MainDrawViewTest.holder(frame, posted);
		View decor = activity.getWindow().getDecorView();
		view.surfaceCreated(holder);
		MainDrawViewTest.awaitFrames(posted, 1);
		// Dispatching through the decor view reaches the activity and the scene. The count is
		// sampled after 100 ms and must not change during the next 200 ms.
		decor.dispatchWindowFocusChanged(false);
		Thread.sleep(100);
		int paused = posted.get();
		Thread.sleep(200);
		assertEquals(paused, posted.get());
		decor.dispatchWindowFocusChanged(true);
		// Regaining focus calls setRunning(true), and two more frames prove that drawing has
		// resumed.
		MainDrawViewTest.awaitFrames(posted, paused + 2);
		// Stopping must work while paused too.
		decor.dispatchWindowFocusChanged(false);
		Thread.sleep(300);
		view.surfaceDestroyed(holder);
		// The thread must end even though it is paused; the 30-second timeout catches a hang here.
		assertFalse(view.getThread().isAlive());
	}
}
