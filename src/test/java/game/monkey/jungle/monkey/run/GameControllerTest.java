/*
 * Checks GameController's buttons by touching them through the Host on level 1. The tests cover
 * movement, one jump per press with a second press jumping again, pause and resume, the level-end
 * and game-over dialogs, and going back to the menu. Settings.controller is read after the level
 * starts.
 */
package game.monkey.jungle.monkey.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameControllerTest extends LevelOneTest {
	private GameController controller;

	@Before
	public void takeController() {
		controller = Settings.controller;
	}

	private float x() {
		return Settings.myWorld.adam.getPosition().x;
	}

	@Test
	public void rightAndLeftMoveThePlayer() {
		float start = x();
		host.down(controller.right);
		host.frames(20);
		host.up();
		assertTrue(x() > start + 0.5f);
		float turned = x();
		host.down(controller.left);
		host.frames(20);
		host.up();
		assertTrue(x() < turned - 0.5f);
	}

	@Test
	public void jumpActsOncePerPressAndASecondPressJumpsAgain() {
		float floor = Settings.myWorld.adam.getPosition().y;
		host.down(controller.jump);
		// Four frames, 100 ms, are enough to leave the floor by 0.2 units.
		host.frames(4);
		assertTrue(Settings.myWorld.adam.getPosition().y > floor + 0.2f);
		long first = Settings.lastJump1Time;
		host.frames(4);
		// Holding JUMP for four more frames keeps the first jump's time.
		assertEquals(first, Settings.lastJump1Time);
		host.up();
		host.frames(1);
		// A new press while in the air sets jumping2, the second jump.
		host.tap(controller.jump);
		assertTrue(Settings.jumping2);
	}

	@Test
	public void pauseFreezesWorldTimeAndOkResumes() {
		long before = Settings.myWorld.time;
		host.down(controller.pause);
		// 40 paused frames are one second, yet world time must grow by less than 200 ms.
		host.frames(40);
		host.up();
		assertEquals(Config.STATUS_PAUSE, Settings.gameStatus);
		host.tap(controller.ok);
		assertEquals(Config.STATUS_RUNNING, Settings.gameStatus);
		host.frames(1);
		assertTrue(Settings.myWorld.time < before + 200);
	}

	@Test
	public void levelEndStoresNextLevelShowsOneAdAndNextPlaysIt() {
		holdUntil(controller.right, () -> Settings.gameStatus != Config.STATUS_RUNNING);
		host.frames(5);
		assertEquals(Config.STATUS_LEVEL_END, Settings.gameStatus);
		assertEquals("2", host.activity.getSharedPreferences("settingsKey", Context.MODE_PRIVATE)
				.getString("level", null));
		// Exactly one interstitial ad is shown at level end.
		assertEquals(1, host.activity.mInterstitialAd.shownCount);
		host.tap(controller.next);
		assertEquals(2, Settings.level);
		assertEquals(2, Settings.maxLevel);
		assertEquals(Config.STATUS_RUNNING, Settings.gameStatus);
	}

	@Test
	public void lastLifeLostEndsTheGameAndRetryRestartsTheLevel() {
		Settings.life = 1;
		holdUntil(controller.right, () -> Settings.gameStatus != Config.STATUS_RUNNING);
		assertEquals(Config.STATUS_OVER, Settings.gameStatus);
		// Kept so the test can check that retry builds a new world.
		FMyWorld lost = Settings.myWorld;
		host.tap(controller.retry);
		assertEquals(Config.STATUS_RUNNING, Settings.gameStatus);
		assertNotSame(lost, Settings.myWorld);
		assertEquals(3, Settings.life);
		assertEquals(1, Settings.level);
	}

	@Test
	public void menuReturnsToTheWelcomeScreen() {
		host.tap(controller.pause);
		host.tap(controller.menu);
		assertTrue(game.getScreen() instanceof IWelcomeScreen);
		assertEquals(Config.STATUS_READY, Settings.gameStatus);
	}
}
