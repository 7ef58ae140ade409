/*
 * Draws the game scene onto a SurfaceView from a background thread that reads the static fields of
 * Core on every frame. The surface callbacks control that thread: surfaceCreated builds and starts
 * a new MainDrawThread, surfaceDestroyed stops it and waits for it to end, and losing window focus
 * pauses it. Each frame locks the canvas, draws the layers back to front while holding the
 * holder's lock, and then posts the canvas. getTranslatedCoor maps the lat/lng/lzz positions of
 * scene items to screen rectangles, using the lat value as a depth that shrinks items and pulls
 * them toward the centre line.
 */
package com.talrovel.snowfight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class MainDrawView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Treats latE6/10 as a depth d. Horizontal offset and size are divided by d, so farther items
	 * sit nearer the centre and draw smaller. Example: latE6 = 10000 gives d = 1000, so lngE6 = 0
	 * lands at canvas_width/2, h = height/2 - lzzE6/10, and the rectangle is half the bitmap's
	 * size.
	 */
	private RectF getTranslatedCoor(int latE6, int lngE6, int lzzE6, int canvas_width, int canvas_height, int bm_width, int bm_height){
		float w, h, wsize, hsize;
		float d = (float) (latE6 / 10.0);
		// Clamps zero or negative depth to a tiny positive value so that the divisions below never
		// divide by zero.
		if(d < 0.000001) d = 0.000001f;
		w = (float) ((lngE6 / 10.0 * (canvas_width / 2.0)) / d + (canvas_width / 2.0));
		h = (float) ((canvas_height / 2.0 + canvas_height / 4.0) - ((float) (d / 1000.0) * (canvas_height / 4.0) + (lzzE6 * 100) / d));	// (d / 1000) *  (canvas_height / 4.0) -> lat lng convert value.
		
		wsize = (float) (500.0 * bm_width / d);
		hsize = (float) (500.0 * bm_height / d);

		// Size is capped at twice the bitmap, which happens once d drops below 250. Height is
		// capped together with width, so the aspect ratio is kept.
		if(wsize > 2 * bm_width)		{
			wsize = 2 * bm_width;
			hsize = 2 * bm_height;
		}
		return new RectF(w - wsize/2, h - hsize/2, w + wsize/2, h + hsize/2);
	}
	
	
	class MainDrawThread extends Thread {

		private SurfaceHolder mSurfaceHolder;
		/**
		 * Both flags are volatile because the UI thread writes them while run() reads them on this
		 * thread.
		 */
		private volatile boolean mRun;
		private volatile boolean isPaused;

		public MainDrawThread(SurfaceHolder surfaceHolder) {
			mSurfaceHolder = surfaceHolder;
		}

		@Override
		public void run() {
			// While paused, the loop keeps running but skips drawing, so the last posted frame
			// stays on screen.
			while (mRun) {
				if (!isPaused) {
					Canvas c = null;
					try {
						// lockCanvas can return null, for example while the surface is not ready.
						// doDraw and the finally block both check for that.
						c = mSurfaceHolder.lockCanvas(null);

						synchronized (mSurfaceHolder) {
							doDraw(c);
						}
					} finally {
						// do this in a finally so that if an exception is
						// thrown
						// during the above, we don't leave the Surface in an
						// inconsistent state
						if (c != null) {
							mSurfaceHolder.unlockCanvasAndPost(c);
						}
					}
				}

			}
		}

		public void pause() {
			isPaused = true;
		}

		/**
		 * Also clears the pause flag, so setRunning(true) is the only way to resume after pause().
		 */
		public void setRunning(boolean b) {
			isPaused = false;
			mRun = b;
		}

		public void setSurfaceSize(int width, int height) {
		}
		
		/**
		 * The order of calls is the stacking order, so each layer is drawn over the ones before
		 * it. Any exception skips the remaining layers for this frame only.
		 */
		private void doDraw(Canvas canvas) {
			if (canvas != null) {
				try {
					drawBackground(canvas);
					drawTarget(canvas);
					drawAR(canvas);
					drawTrace(canvas);
					drawArrow(canvas);
					drawShield(canvas);
				}
				catch (Exception e) {
				}
			}
		}

		
		private void drawBackground(Canvas canvas){
			if(Core.background_bitmap != null){
				RectF rect = new RectF();
				
				rect.top = 0;
				rect.bottom = canvas.getHeight();
				rect.left = 0;
				rect.right = canvas.getWidth();
				
				canvas.drawBitmap(Core.background_bitmap, null, rect, null);
			}
		}
		
		
		/**
		 * A separate try around each item's target and its object keeps one bad entry from hiding
		 * the rest.
		 */
		private void drawTarget(Canvas canvas){
			if(Core.hostileItemList != null){
				int width = canvas.getWidth();
				int height = canvas.getHeight();
				
				for(int i = 0; i < Core.hostileItemList.size(); i++){
					
					// Try draw target
					try{
						Core.TargetItem tmp_item = Core.hostileItemList.get(i).targetItem;
						RectF rect = getTranslatedCoor(tmp_item.latE6, tmp_item.lngE6, tmp_item.lzzE6, width, height, tmp_item.width, tmp_item.height);
						
						// The hit bitmap takes priority over the throwing one. Each list is
						// indexed by the item's bmIdx.
						if(tmp_item.isHit){
							canvas.drawBitmap(Core.hit_target_bitmap_list.get(tmp_item.bmIdx), null, rect, null);
						}
						else if(tmp_item.isThrowing){
							canvas.drawBitmap(Core.thrown_target_bitmap_list.get(tmp_item.bmIdx), null, rect, null);
						}
						else{
							canvas.drawBitmap(Core.target_bitmap_list.get(tmp_item.bmIdx), null, rect, null);
						}
					}
					catch(Exception e){
					}
					
					
					// Try draw object on the target
					try{
						Core.ObjectItem tmp_item = Core.hostileItemList.get(i).objectItem;
						RectF rect = getTranslatedCoor(tmp_item.latE6, tmp_item.lngE6, tmp_item.lzzE6, width, height, tmp_item.width, tmp_item.height);
						
						canvas.drawBitmap(tmp_item.bm, null, rect, null);
					}
					catch(Exception e){
					}
				}
			}
		}
		
		
		private void drawTrace(Canvas canvas){
			if(Core.trace_itemlist != null){
				try{
					RectF rect = new RectF();
					// The list is checked for null on every pass, not only before the loop.
					for(int i = 0; Core.trace_itemlist != null && i < Core.trace_itemlist.size(); i++){
						// Each trace is a square of side size, centred on its x,y point.
						rect.top = Core.trace_itemlist.get(i).y - Core.trace_itemlist.get(i).size / 2;
						rect.bottom = Core.trace_itemlist.get(i).y + Core.trace_itemlist.get(i).size / 2;
						rect.left = Core.trace_itemlist.get(i).x - Core.trace_itemlist.get(i).size / 2;
						rect.right = Core.trace_itemlist.get(i).x + Core.trace_itemlist.get(i).size / 2;
						
						canvas.drawBitmap(Core.snow_bitmap, null, rect, null);
					}
				}
				catch(Exception e){
				}
			}
		}
		
		
		private void drawArrow(Canvas canvas){
			// A value of -1 in both downX and downY means there is no drag, so no arrow is drawn.
			if(Core.downX != -1 || Core.downY != -1){
				int centerX = canvas.getWidth()/2;
				int centerY = canvas.getHeight()*2/3;
				
				// Tilts the arrow by up to 30 degrees according to the horizontal release point.
				// An upX at the centre gives 0 degrees, and an upX of 0 gives 30.
				float rotate_dir = (centerX - Core.upX) / centerX * 30.0f;
				canvas.rotate(rotate_dir, centerX, centerY); 
				
				RectF rect = new RectF();
				rect.top = centerY - Core.arrow_bitmap.getHeight()/2;
				rect.bottom = centerY + Core.arrow_bitmap.getHeight()/2;
				rect.left = centerX - Core.arrow_bitmap.getWidth()/2;
				rect.right = centerX + Core.arrow_bitmap.getWidth()/2;
				canvas.drawBitmap(Core.arrow_bitmap, null, rect, null);
				
				// These two lines run from the arrow's ends to an apex a quarter of the vertical
				// drag below centre, forming a V. Example: a drag of 200 px downward puts the apex
				// 50 px below centerY, where arrow_bitmap2 is then drawn.
				canvas.drawLine(centerX - Core.arrow_bitmap.getWidth()/2, centerY, centerX, centerY + (Core.upY - Core.downY)/4, Core.arrowPaint);
				canvas.drawLine(centerX, centerY + (Core.upY - Core.downY)/4, centerX + Core.arrow_bitmap.getWidth()/2, centerY, Core.arrowPaint);
				
				rect = new RectF();
				rect.top = centerY + (Core.upY - Core.downY)/4 - Core.arrow_bitmap2.getHeight()/2;
				rect.bottom = centerY + (Core.upY - Core.downY)/4 + Core.arrow_bitmap2.getHeight()/2;
				rect.left = centerX - Core.arrow_bitmap2.getWidth()/2;
				rect.right = centerX + Core.arrow_bitmap2.getWidth()/2;
				canvas.drawBitmap(Core.arrow_bitmap2, null, rect, null);
			}
		}
		
		
		/**
		 * Draws the shield at its natural size, centred horizontally at three quarters of the
		 * canvas height.
		 */
		private void drawShield(Canvas canvas){
			if(Core.isShieldOn){
				int centerX = canvas.getWidth()/2;
				int centerY = canvas.getHeight()*3/4;
				
				RectF rect = new RectF();
				rect.top = centerY - Core.shield_bitmap.getHeight()/2;
				rect.bottom = centerY + Core.shield_bitmap.getHeight()/2;
				rect.left = centerX - Core.shield_bitmap.getWidth()/2;
				rect.right = centerX + Core.shield_bitmap.getWidth()/2;
				canvas.drawBitmap(Core.shield_bitmap, null, rect, null);
			}
		}
		
		
		private void drawAR(Canvas canvas){
			if(Core.laser_itemlist != null){
				int width = canvas.getWidth();
				int height = canvas.getHeight();
				int i;
				
				for(i = 0; i < Core.laser_itemlist.size(); i++){
					try{
						Core.ARView tmp_item = Core.laser_itemlist.get(i).arView;
						
						if(tmp_item != null){
							
							if(!tmp_item.isHit){
								// save and restore keep each item's tilt rotation from affecting
								// the items drawn after it.
								canvas.save();
								Bitmap bm = Core.dish_bitmap_list.get(tmp_item.bmIdx);
								// Advances the frame on every draw, so the dish animates at the
								// frame rate and wraps around the dish list.
								tmp_item.bmIdx = (tmp_item.bmIdx + 1) % Core.dish_bitmap_list.size();
								
								RectF rect = getTranslatedCoor(tmp_item.latE6, tmp_item.lngE6, tmp_item.lzzE6, width, height, bm.getWidth(), bm.getHeight());
								
								canvas.rotate(tmp_item.tiltDeg, rect.centerX(), rect.centerY());
								canvas.drawBitmap(bm, null, rect, null);
								canvas.restore();
							}
							else{
								canvas.save();
								// A hit item shows a random fire frame each frame. Its rectangle
								// uses that fire bitmap's size.
								Bitmap bm = Core.fire_bitmap_list.get(Core.rand.nextInt(Core.fire_bitmap_list.size()));
								tmp_item.bmIdx = (tmp_item.bmIdx + 1) % Core.dish_bitmap_list.size();
								
								RectF rect = getTranslatedCoor(tmp_item.latE6, tmp_item.lngE6, tmp_item.lzzE6, width, height, bm.getWidth(), bm.getHeight());
								
								canvas.rotate(tmp_item.tiltDeg, rect.centerX(), rect.centerY());
								canvas.drawBitmap(bm, null, rect, null);
								canvas.restore();
								
								// Draws one broken piece per recorded hit position, alternating
								// between the two broken-dish bitmaps on even and odd k. Each
								// piece is rotated by its own hit_theta angle.
								for(int k = 0; k < tmp_item.hit_lat.length; k++){
									Bitmap bm2;
									if(k % 2 == 0){
										bm2 = Core.broken_dish_bitmap_list1.get(0);
									}
									else{
										bm2 = Core.broken_dish_bitmap_list2.get(0);
									}
									canvas.save();
									
									rect = getTranslatedCoor(tmp_item.hit_lat[k], tmp_item.hit_lng[k], tmp_item.hit_lzz[k], width, height, bm2.getWidth(), bm2.getHeight());
									
									canvas.rotate(tmp_item.hit_theta[k], rect.centerX(), rect.centerY());
									canvas.drawBitmap(bm2, null, rect, null);
									canvas.restore();
								}
							}
						}
					}
					catch(Exception e){
					}
				}

				// Hostile dishes are drawn only while laser_itemlist is non-null. Hit hostile
				// items are not drawn at all.
				for(i = 0; i < Core.hostile_laser_itemlist.size(); i++){
					try{
						Core.ARView tmp_item = Core.hostile_laser_itemlist.get(i).arView;
						if(tmp_item != null && !tmp_item.isHit){
							canvas.save();
							Bitmap bm = Core.hostile_dish_bitmap;
							
							RectF rect = getTranslatedCoor(tmp_item.latE6, tmp_item.lngE6, tmp_item.lzzE6, width, height, bm.getWidth(), bm.getHeight());
							
							canvas.rotate(tmp_item.tiltDeg, rect.centerX(), rect.centerY());
							canvas.drawBitmap(bm, null, rect, null);
							canvas.restore();
						}
					}
					catch(Exception e){
					}
				}
			} // end laser_item!= null
		} // end drawAR
	}
	/** The thread that actually draws the animation */
	private MainDrawThread thread;

	public MainDrawThread getThread() {
		return thread;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Only pauses the thread. Focus coming back does not resume it here.
		if (!hasWindowFocus) {
			if (thread != null)
				thread.pause();
		}
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (thread != null)
			thread.setSurfaceSize(width, height);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is created for every surface, because a Java Thread can be started only
		// once.
		thread = new MainDrawThread(holder);
		thread.setRunning(true);
		thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
    
		// shutdown gracefully
	    if (thread != null) {
			// Stops the loop, then joins, retrying after each interrupt until the thread has
			// ended. This keeps any draw from running after the surface is gone.
			thread.setRunning(false);
			/* Wait for the thread to exit */
			while (retry) {
				try {
					thread.join();
					retry = false;
				} catch (InterruptedException e) {
				}
			}
		}
	}

	public MainDrawView(Context context){
		super(context);
		// register our interest in hearing about changes to our surface
		SurfaceHolder holder = getHolder();
		// Registering this view as the callback lets the surface lifecycle start and stop the
		// drawing thread.
		holder.addCallback(this);
	}
}
