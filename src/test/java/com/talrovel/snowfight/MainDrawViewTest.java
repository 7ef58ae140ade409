/*
 * Robolectric tests with native graphics run MainDrawView's own drawing thread against a fake
 * SurfaceHolder, whose every canvas paints into one shared bitmap, and then sample pixel colours.
 * Each test first clears Core's static state, reloads the bitmaps and builds a fresh view. It then
 * puts items into Core's lists and calls draw, which waits until two frames are posted and then
 * destroys the surface. The expected pixels put latE6 10000 at y 400 and lngE6 -2000, 0 and 2000
 * at x 320, 400 and 480, that is 40 px per 1000 lngE6.
 */
package com.talrovel.snowfight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainDrawViewTest {

	/**
	 * An 800 x 800 frame puts the centre at (400, 400), and the expected coordinates in every test
	 * are derived from that point.
	 */
	private Bitmap frame = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
	private MainDrawView view;
	/**
	 * The centre colour of the background art; a frame pixel with this colour means nothing was
	 * drawn over that spot.
	 */
	private int background;

	@Before
	public void setUp() {
		reset();
		Core.loadBitmaps(RuntimeEnvironment.getApplication().getResources());
		background = centre(Core.background_bitmap);
		view = new MainDrawView(RuntimeEnvironment.getApplication());
	}

	/**
	 * Core's fields are static and outlive a test, so without this step items, a drag or the
	 * shield would leak into the next test. The fields upX and upY are left as they are, because
	 * downX of -1 already marks that no drag is in progress.
	 */
	static void reset() {
		Core.hostileItemList.clear();
		Core.laser_itemlist.clear();
		Core.hostile_laser_itemlist.clear();
		Core.trace_itemlist.clear();
		Core.downX = Core.downY = -1;
		Core.isShieldOn = false;
	}

	/** Stands in for the screen's surface: each lockCanvas gives a fresh Canvas on the bitmap. */
	static SurfaceHolder holder(Bitmap frame, AtomicInteger posted) {
		// A dynamic proxy answers every SurfaceHolder call. lockCanvas returns a new Canvas on the
		// frame, unlockCanvasAndPost is counted, and every other call returns null.
		return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> {
					if (method.getName().equals("unlockCanvasAndPost"))
						posted.incrementAndGet();
					// A new Canvas per lock means no clip or transform carries over between
					// frames. All of them paint the same bitmap, so the pixels show the last frame
					// that was posted.
					return method.getName().equals("lockCanvas") ? new Canvas(frame) : null;
				});
	}

	static void awaitFrames(AtomicInteger posted, int frames) throws InterruptedException {
		// Polls every 10 ms, at most 1000 times, which is about 10 seconds, before the assertion
		// fails.
		for (int i = 0; i < 1000 && posted.get() < frames; i++)
			Thread.sleep(10);
		assertTrue(posted.get() >= frames);
	}

	/** Runs the view's own thread on a surface until it has posted two frames, then destroys the surface. */
	static int draw(MainDrawView view, Bitmap frame) throws InterruptedException {
		AtomicInteger posted = new AtomicInteger();
		SurfaceHolder holder = holder(frame, posted);
		// The thread keeps drawing until the surface is destroyed, so the count returned can be
		// above 2. The dish-cycling test depends on the exact value.
		view.surfaceCreated(holder);
		awaitFrames(posted, 2);
		view.surfaceDestroyed(holder);
		return posted.get();
	}

	static int centre(Bitmap bm) {
		// Tests compare a frame pixel with the centre pixel of the bitmap expected there, not with
		// a fixed colour.
		return bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2);
	}

	/**
	 * Every target is 40 x 60, so at latE6 10000 it shows as 20 x 30, centred on its place.
	 */
	private Core.HostileItem target(int latE6, int lngE6, int bmIdx) {
		Core.HostileItem item = new Core.HostileItem();
		item.targetItem = new Core.TargetItem();
		item.targetItem.latE6 = latE6;
		item.targetItem.lngE6 = lngE6;
		item.targetItem.width = 40;
		item.targetItem.height = 60;
		item.targetItem.bmIdx = bmIdx;
		Core.hostileItemList.add(item);
		return item;
	}

	/**
	 * A 24 x 24 snowball placed at the target's own position, so the test can see it drawn on top
	 * of the target.
	 */
	private void snowOn(Core.HostileItem item) {
		item.objectItem = new Core.ObjectItem();
		item.objectItem.latE6 = item.targetItem.latE6;
		item.objectItem.lngE6 = item.targetItem.lngE6;
		item.objectItem.width = 24;
		item.objectItem.height = 24;
		item.objectItem.bm = Core.snow_bitmap;
	}

	/**
	 * Every dish sits at latE6 10000, the same depth as the targets, so the same x mapping holds.
	 * The ARView is returned so a test can set isHit or read bmIdx.
	 */
	private Core.ARView dish(List<Core.LaserItem> list, int lngE6) {
		Core.LaserItem item = new Core.LaserItem();
		item.arView = new Core.ARView();
		item.arView.latE6 = 10000;
		item.arView.lngE6 = lngE6;
		item.arView.tiltDeg = 30;
		list.add(item);
		return item.arView;
	}

	private int pixel(int x, int y) {
		return frame.getPixel(x, y);
	}

	@Test
	public void backgroundFillsTheFrame() throws Exception {
		draw(view, frame);
		assertEquals(background, pixel(0, 0));
		assertEquals(background, pixel(799, 799));
	}

	@Test
	public void hostileTargetsDrawAtTheirPlaceInTheirPoseUnderTheirObject() throws Exception {
		Core.HostileItem hit = target(10000, -2000, 0);
		hit.targetItem.isHit = true;
		hit.targetItem.isThrowing = true;
		// The first target has both flags set and is expected in its hit colour, so isHit takes
		// precedence over isThrowing.
		target(10000, 0, 1).targetItem.isThrowing = true;
		snowOn(target(10000, 2000, 2));
		draw(view, frame);
		// latE6 10000 is distance 1000: half size (20 x 30), 200 px per 10000 lngE6 from the centre, at height 400.
		// The colours are those of the p1_hit, p2_throw and p3_move placeholders.
		assertEquals(0xFFB71C1C, pixel(320, 400));
		assertEquals(0xFFF57C00, pixel(408, 413));
		// At 20 x 30, the middle target spans x 390 to 410 and y 385 to 415, so (408, 413) falls
		// inside it while (412, 400) and (400, 416) fall just outside.
		assertEquals(background, pixel(412, 400));
		assertEquals(background, pixel(400, 416));
		assertEquals(centre(Core.snow_bitmap), pixel(480, 400));
		// The snow covers x and y from 394 to 406 around (480, 400), so (480, 410) shows the
		// target beneath it.
		assertEquals(0xFF43A047, pixel(480, 410));
	}

	@Test
	public void playerDishesCycleTheirFramesAndAHitOneShowsFireAndFragments() throws Exception {
		// Adds a second frame, so the dish animation alternates between two bitmaps. The next
		// setUp reloads the bitmaps, so this entry does not carry over to other tests.
		Core.dish_bitmap_list.add(Core.hostile_dish_bitmap);
		Core.ARView flying = dish(Core.laser_itemlist, -2000);
		Core.ARView hit = dish(Core.laser_itemlist, 2000);
		hit.isHit = true;
		hit.hit_lat = new int[] { 10000, 10000 };
		hit.hit_lng = new int[] { 1000, 3000 };
		hit.hit_lzz = new int[] { 0, 0 };
		hit.hit_theta = new float[] { 45, 90 };
		int frames = draw(view, frame);
		// bmIdx advances once per posted frame, and the frame on screen was drawn with the index
		// from before that frame's advance. For example, after 3 frames bmIdx is 1, while the
		// pixel matches entry (3 - 1) % 2 = 0.
		assertEquals(frames % 2, flying.bmIdx);
		assertEquals(centre(Core.dish_bitmap_list.get((frames - 1) % 2)), pixel(320, 400));
		// The fire frame on screen can't be predicted, so a match with any of the five frames
		// passes.
		boolean fire = false;
		for (Bitmap bm : Core.fire_bitmap_list)
			fire |= centre(bm) == pixel(480, 400);
		assertTrue(fire);
		// The fragments at hit_lng 1000 and 3000 map to x 440 and 520, and fragment i uses
		// broken_dish_bitmap_list i+1.
		assertEquals(centre(Core.broken_dish_bitmap_list1.get(0)), pixel(440, 400));
		assertEquals(centre(Core.broken_dish_bitmap_list2.get(0)), pixel(520, 400));
	}

	@Test
	public void hostileDishesShowUnlessHit() throws Exception {
		dish(Core.hostile_laser_itemlist, -2000);
		dish(Core.hostile_laser_itemlist, 0);
		dish(Core.hostile_laser_itemlist, 2000).isHit = true;
		draw(view, frame);
		assertEquals(centre(Core.hostile_dish_bitmap), pixel(320, 400));
		assertEquals(centre(Core.hostile_dish_bitmap), pixel(400, 400));
		// A hostile dish with isHit set is not drawn at all, so its spot keeps the background
		// colour.
		assertEquals(background, pixel(480, 400));
	}

	@Test
	public void snowTracesDrawAtTheirPointAndSize() throws Exception {
		// The traces sit at (200, 100) with size 20 and at (400, 200) with size 40. Size is the
		// full width centred on the point, so (400, 216) lies inside the larger trace while (200,
		// 116) lies outside the smaller one.
		for (int i = 1; i <= 2; i++) {
			Core.TraceItem trace = new Core.TraceItem();
			trace.x = 200 * i;
			trace.y = 100 * i;
			trace.size = 20 * i;
			Core.trace_itemlist.add(trace);
		}
		draw(view, frame);
		assertEquals(centre(Core.snow_bitmap), pixel(200, 100));
		assertEquals(centre(Core.snow_bitmap), pixel(400, 200));
		assertEquals(centre(Core.snow_bitmap), pixel(400, 216));
		assertEquals(background, pixel(200, 116));
	}

	@Test
	public void shieldShowsOnlyWhenOn() throws Exception {
		Core.isShieldOn = true;
		draw(view, frame);
		assertEquals(centre(Core.shield_bitmap), pixel(400, 600));
		Core.isShieldOn = false;
		// The view is started again on the same frame. Because each frame repaints the background,
		// the shield drawn by the first run gets covered.
		draw(view, frame);
		assertEquals(background, pixel(400, 600));
	}

	@Test
	public void projectionCapsTheSizeNearTheViewerAndClampsDistanceZero() throws Exception {
		// Distance 0 would divide by zero; clamped, the item sits at the centre, 3/4 down, at twice its size.
		target(0, 0, 0);
		// Clamped, the target shows as 80 x 120 around (400, 600), spanning x 360 to 440 and y 540
		// to 660. So (438, 658) falls inside it, while (442, 600) and (400, 662) fall just
		// outside.
		draw(view, frame);
		assertEquals(centre(Core.target_bitmap_list.get(0)), pixel(400, 600));
		assertEquals(centre(Core.target_bitmap_list.get(0)), pixel(438, 658));
		assertEquals(background, pixel(442, 600));
		assertEquals(background, pixel(400, 662));
	}

	@Test
	public void anItemThatFailsToDrawSkipsOnlyItself() throws Exception {
		// A bmIdx of 5 is past the end of the three-entry target lists. This target's bitmap is
		// expected to be skipped, while its snow and the next target still draw.
		snowOn(target(10000, -2000, 5));
		target(10000, 0, 0);
		draw(view, frame);
		assertEquals(background, pixel(320, 410));
		assertEquals(centre(Core.snow_bitmap), pixel(320, 400));
		assertEquals(centre(Core.target_bitmap_list.get(0)), pixel(400, 400));
	}
}
