package com.talrovel.snowfight;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

/** The launcher: loads the art and shows the scene; the view's surface starts its drawing thread. */
public class SnowFightActivity extends Activity {

	private MainDrawView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Core.loadBitmaps(getResources());
		view = new MainDrawView(this);
		setContentView(view);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The view pauses its thread when focus is lost; setRunning(true) resumes it.
		if (hasFocus && view.getThread() != null)
			view.getThread().setRunning(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			Core.downX = event.getX();
			Core.downY = event.getY();
			// fall through: the drag starts where it ends
		case MotionEvent.ACTION_MOVE:
			Core.upX = event.getX();
			Core.upY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Core.downX = -1;
			Core.downY = -1;
			return true;
		}
		return super.onTouchEvent(event);
	}
}
