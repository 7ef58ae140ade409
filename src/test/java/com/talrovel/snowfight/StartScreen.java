/*
 * Builds the activity the same way the phone launches it, then renders one frame at the laid-out
 * view's size and saves it as a PNG. FileOutputStream throws if the target directory does not
 * exist, so this test depends on that directory being there.
 */
package com.talrovel.snowfight;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;

/** The README's start: launches the game as the phone does and writes one frame to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

	@Test
	public void start() throws Exception {
		SnowFightActivity activity = Robolectric.buildActivity(SnowFightActivity.class).setup().get();
		MainDrawView view = SnowFightActivityTest.sceneOf(activity);
		// The frame matches the view's laid-out size, so the PNG shows the whole scene.
		Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		MainDrawViewTest.draw(view, frame);
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/screen.png, " + frame.getWidth() + " x " + frame.getHeight());
	}
}
