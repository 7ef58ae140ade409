/*
 * Holds the game's state in static fields that the activity, the touch handler and the drawing
 * thread all read and write: decoded bitmaps, lists of hostile throwers, player and hostile
 * dishes, snow traces, the current drag and the shield flag. loadBitmaps must run before any
 * bitmap field or bitmap list is read, because they stay null until then. The item lists are
 * created once at class load and are emptied in place, so every holder keeps seeing the same list
 * instance.
 */
package com.talrovel.snowfight;

import java.util.ArrayList;
import java.util.Random;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;

/** The game's shared state, which MainDrawView's thread draws. */
class Core {

	/**
	 * One thrower: a position in E6 units, a size, an index into the three target bitmap lists,
	 * and two flags that pick the hit, thrown or moving pose.
	 */
	static class TargetItem {
		int latE6, lngE6, lzzE6, width, height, bmIdx;
		boolean isHit, isThrowing;
	}

	static class ObjectItem {
		int latE6, lngE6, lzzE6, width, height;
		Bitmap bm;
	}

	/**
	 * A flying dish. When isHit is set, hit_lat, hit_lng, hit_lzz and hit_theta are parallel
	 * arrays that are read at the same index, one entry per fragment.
	 */
	static class ARView {
		int latE6, lngE6, lzzE6, bmIdx;
		float tiltDeg;
		boolean isHit;
		int[] hit_lat, hit_lng, hit_lzz;
		float[] hit_theta;
	}

	static class HostileItem {
		TargetItem targetItem;
		ObjectItem objectItem;
	}

	static class LaserItem {
		ARView arView;
	}

	static class TraceItem {
		float x, y, size;
	}

	static Bitmap background_bitmap, snow_bitmap, arrow_bitmap, arrow_bitmap2, shield_bitmap, hostile_dish_bitmap;
	// target lists are indexed by a target's bmIdx
	static ArrayList<Bitmap> target_bitmap_list, thrown_target_bitmap_list, hit_target_bitmap_list;
	static ArrayList<Bitmap> dish_bitmap_list, fire_bitmap_list, broken_dish_bitmap_list1, broken_dish_bitmap_list2;

	/**
	 * Each list is built here at class load, so clear() empties it for every reader without
	 * swapping in a new instance.
	 */
	static ArrayList<HostileItem> hostileItemList = new ArrayList<HostileItem>();
	static ArrayList<LaserItem> laser_itemlist = new ArrayList<LaserItem>();
	static ArrayList<LaserItem> hostile_laser_itemlist = new ArrayList<LaserItem>();
	static ArrayList<TraceItem> trace_itemlist = new ArrayList<TraceItem>();

	// -1 in both coordinates means no drag is in progress.
	static float downX = -1, downY = -1, upX = -1, upY = -1;
	/**
	 * False until set, so the shield starts hidden.
	 */
	static boolean isShieldOn;
	static Paint arrowPaint = new Paint();
	static Random rand = new Random();

	static {
		// These run once, when the class loads; every later use of arrowPaint shares this colour
		// and 4 px stroke.
		arrowPaint.setColor(Color.rgb(0x15, 0x65, 0xC0));
		arrowPaint.setStrokeWidth(4);
	}

	/**
	 * Each call decodes every resource again and replaces every field, so any entries added to a
	 * list earlier are gone afterwards. For example, a bitmap appended to dish_bitmap_list is
	 * dropped by the next call.
	 */
	static void loadBitmaps(Resources res){
		background_bitmap = BitmapFactory.decodeResource(res, R.drawable.back1);
		arrow_bitmap = BitmapFactory.decodeResource(res, R.drawable.arrow);
		arrow_bitmap2 = BitmapFactory.decodeResource(res, R.drawable.arrow2);
		shield_bitmap = BitmapFactory.decodeResource(res, R.drawable.shield);
		hostile_dish_bitmap = BitmapFactory.decodeResource(res, R.drawable.b2);
		target_bitmap_list = decodeList(res, R.drawable.p1_move, R.drawable.p2_move, R.drawable.p3_move);
		thrown_target_bitmap_list = decodeList(res, R.drawable.p1_throw, R.drawable.p2_throw, R.drawable.p3_throw);
		hit_target_bitmap_list = decodeList(res, R.drawable.p1_hit, R.drawable.p2_hit, R.drawable.p3_hit);
		dish_bitmap_list = decodeList(res, R.drawable.b1);
		// snow and the dish share b1, decoded once
		snow_bitmap = dish_bitmap_list.get(0);
		// Five fire frames; a caller can step through them by index 0 to 4.
		fire_bitmap_list = decodeList(res, R.drawable.fire1, R.drawable.fire2, R.drawable.fire3, R.drawable.fire4, R.drawable.fire5);
		broken_dish_bitmap_list1 = decodeList(res, R.drawable.b1_1);
		broken_dish_bitmap_list2 = decodeList(res, R.drawable.b1_2);
	}

	/**
	 * Decodes the ids in argument order, so entry i belongs to ids[i]. With no ids it returns an
	 * empty list.
	 */
	private static ArrayList<Bitmap> decodeList(Resources res, int... ids){
		ArrayList<Bitmap> list = new ArrayList<Bitmap>();
		for(int id : ids){
			list.add(BitmapFactory.decodeResource(res, id));
		}
		return list;
	}
}
