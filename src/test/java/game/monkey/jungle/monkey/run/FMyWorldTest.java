/*
 * Checks the rules of FMyWorld on level 1. Each test drives the game through LevelOneTest's Host
 * with touches and 25 ms frames, then reads the world and Settings. The tests cover coins, bugs,
 * lives, blinking, the clock, falling, winning and camera following. Tests that change Settings
 * rely on a fresh Host per test to start again.
 */
package game.monkey.jungle.monkey.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class FMyWorldTest extends LevelOneTest {
	private FMyWorld world;

	@Before
	public void takeWorld() {
		world = Settings.myWorld;
	}

	@Test
	public void coinTakenLeavesTheWorldAndPlaysWhenSoundIsOn() {
		int[] plays = {0};
		// The Sound proxy counts play calls and returns 0L for long methods, because a proxy
		// returning null for a primitive long throws.
		SoundResources.eatCoin = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(),
				new Class<?>[] {Sound.class}, (proxy, method, args) -> {
					plays[0] += method.getName().equals("play") ? 1 : 0;
					return method.getReturnType() == long.class ? 0L : null;
				});
		int bodies = world.pWorld.getBodyCount();
		holdUntil(Settings.controller.right, () -> world.coins.get(0).isDead);
		// The coin's body leaves the physics world one frame after the coin is marked dead.
		host.frames(1);
		assertEquals(bodies - 1, world.pWorld.getBodyCount());
		assertEquals(1, plays[0]);
		// With sound off the next coin is still taken, but the play count stays at 1.
		Settings.soundEnabled = false;
		holdUntil(Settings.controller.right, () -> world.coins.get(1).isDead);
		assertTrue(world.coins.get(1).isDead);
		assertEquals(1, plays[0]);
	}

	@Test
	public void landingOnABugKillsItForFree() {
		Bug bug = world.bugs.get(0);
		holdUntil(Settings.controller.right, () -> bug.isActive);
		Vector2 above = bug.body.getPosition();
		// The player is put one unit above the bug and given 40 frames, one second, to land.
		world.adam.setTransform(above.x, above.y + 1, 0);
		host.frames(40);
		assertTrue(bug.isDead);
		assertEquals(3, Settings.life);
	}

	@Test
	public void bugFromTheSideCostsOneLifeThenBlinks() {
		Bug bug = world.bugs.get(0);
		holdUntil(Settings.controller.right, () -> bug.isDead);
		assertEquals(2, Settings.life);
		assertTrue(world.adamBlinking);
		// A hit at exactly blinkStart plus the blink duration is still covered; one millisecond
		// later it costs a life.
		world.adamHurt(world.adamBlinkStart + FMyWorld.adamBlinkDuration);
		assertEquals(2, Settings.life);
		world.adamHurt(world.adamBlinkStart + FMyWorld.adamBlinkDuration + 1);
		assertEquals(1, Settings.life);
	}

	@Test
	public void noLivesLeftMakesThePlayerHopAndFallThrough() {
		float floor = world.adam.getPosition().y;
		float top = floor;
		Settings.life = 0;
		// The loop is capped at 200 frames (5 s) and stops once the status leaves running.
		for (int i = 0; i < 200 && Settings.gameStatus == Config.STATUS_RUNNING; i++) {
			host.frames(1);
			top = Math.max(top, world.adam.getPosition().y);
		}
		assertTrue(world.adamIsDead);
		assertTrue(top > floor + 0.1f);
		assertTrue(world.adam.getPosition().y < 0);
		assertEquals(Config.STATUS_OVER, Settings.gameStatus);
	}

	@Test
	public void timeRunningOutEndsTheGame() {
		// Only 100 ms are left, far less than the 5 s that 200 frames give.
		Settings.totalTime = (int) world.time + 100;
		host.frames(200);
		assertTrue(world.adamIsDead);
		assertEquals(Config.STATUS_OVER, Settings.gameStatus);
	}

	@Test
	public void clockKeepsFractionsOfAMillisecond() {
		long before = world.time;
		for (int i = 0; i < 60; i++) {
			// 1/60 s is about 16.67 ms; rounding each frame down to whole milliseconds would lose
			// 40 ms over 60 frames, so the one-second total checks that fractions are kept.
			game.getScreen().render(1 / 60f);
		}
		assertEquals(before + 1000, world.time, 1);
	}

	@Test
	public void fallingOffTheMapEndsTheGame() {
		host.down(Settings.controller.left);
		host.frames(400);
		assertEquals(Config.STATUS_OVER, Settings.gameStatus);
		// Falling off ends the game without taking a life.
		assertEquals(3, Settings.life);
	}

	@Test
	public void winStoresTheNextLevelOnlyBeyondMaxLevelAndNeverPastTheLast() {
		SharedPreferences store = host.activity.getSharedPreferences("settingsKey", Context.MODE_PRIVATE);
		Settings.level = 3;
		Settings.maxLevel = 5;
		// Level 3 is below maxLevel 5, so nothing is stored.
		world.win();
		assertNull(store.getString("level", null));
		// Reset so that the second win is processed.
		world.isWin = false;
		Settings.level = 24;
		Settings.maxLevel = 23;
		// Winning level 24 with maxLevel 23 stores "24" and raises maxLevel, capped at the last
		// level.
		world.win();
		assertEquals("24", store.getString("level", null));
		assertEquals(24, Settings.maxLevel);
		assertEquals(Config.STATUS_LEVEL_END, Settings.gameStatus);
	}

	@Test
	public void cameraFollowsThePlayerInsideTheMap() throws Exception {
		Field field = GameScreen.class.getDeclaredField("camera");
		field.setAccessible(true);
		OrthographicCamera camera = (OrthographicCamera) field.get(game.getScreen());
		world.adam.setTransform(10, 6, 0);
		host.frames(1);
		// At (10, 6) the camera is at 10*80+24 = 824 and 6*80-120 = 360.
		assertEquals(10 * 80 + 24, camera.position.x, 0.01f);
		assertEquals(6 * 80 - 120, camera.position.y, 0.01f);
		world.adam.setTransform(1, 0.5f, 0);
		host.frames(1);
		// At (1, 0.5) the same formulas give 104 and -80, so the camera is clamped to the
		// lower-left half view.
		assertEquals(400, camera.position.x, 0.01f);
		assertEquals(240, camera.position.y, 0.01f);
		world.adam.setTransform(24, 0.5f, 0);
		host.frames(1);
		assertEquals(world.worldWidth - 400, camera.position.x, 0.01f);
	}
}
