/*
 * Shared constants for the game: storage keys, screen and tile sizes in pixels, physics speeds and
 * impulses in Box2D units, level time and level count, and game status codes.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.math.Vector2;

public class Config {
	public static final String devName = "JungleGame";
	public static final String settingsKey = "settingsKey";
	public static final String levelKey = "level";
	public static final boolean promoEnabled = false;
	
	/**
	 * Camera size in pixels. At 80 pixels per physics unit this is a view 10 units wide and 6
	 * units tall.
	 */
	public static final long cameraWidth = 800;
	public static final long cameraHeight = 480;
	public static final long cameraMargin = 200;
	public static final long cellWidth = 40;
	public static final long cellHeight = 40;
	public static final Vector2 gravity = new Vector2(0, -9.8f);
	public static final float vLeft = -1.8f;
	public static final float vRight = 1.8f;
	public static final float vUp1 = 0.46f;
	public static final float vUp2 = 0.4f;
	/**
	 * Any speed smaller than this counts as zero when deciding whether the player has landed or is
	 * standing, and whether an enemy is blocked.
	 */
	public static final float vThreshold = 0.001f;
	public static final long maxTouch = 10;
	public static final long totalTime = 105 * 1000L;
	public static final int totalLevels = 24;
	
	public static final int STATUS_LEVEL_END = 40; 
	public static final int STATUS_PAUSE = 30; 
	public static final int STATUS_READY = 10;
	public static final int STATUS_RUNNING = 20; 
	public static final int STATUS_OVER = 50; 
}
