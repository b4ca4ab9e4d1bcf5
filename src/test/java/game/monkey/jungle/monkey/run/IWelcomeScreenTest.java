/*
 * Checks the welcome screen's buttons through a fresh Host: open and locked levels, the sound
 * toggle and the more-apps link.
 */
package game.monkey.jungle.monkey.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.Gdx;

import device.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IWelcomeScreenTest {
	private Host host;
	private MainGame game;
	private IWelcomeScreen welcome;

	@Before
	public void start() {
		host = new Host();
		// One frame lets the game create its first screen.
		host.frames(1);
		game = (MainGame) Gdx.app.getApplicationListener();
		welcome = (IWelcomeScreen) game.getScreen();
	}

	@Test
	public void openLevelStarts() {
		Settings.maxLevel = 3;
		// Index 2 is level 3, open because maxLevel is 3.
		host.tap(welcome.levels.get(2));
		assertTrue(game.getScreen() instanceof GameScreen);
		assertEquals(3, Settings.level);
		assertEquals(Config.STATUS_RUNNING, Settings.gameStatus);
	}

	@Test
	public void lockedLevelShowsToastAndStays() {
		// Index 1 is level 2, locked here because the test never raises maxLevel.
		host.tap(welcome.levels.get(1));
		// The toast is posted to the main looper, so it must run before it can be read.
		ShadowLooper.idleMainLooper();
		assertEquals("Locked", ShadowToast.getTextOfLatestToast());
		assertEquals(welcome, game.getScreen());
		assertEquals(Config.STATUS_READY, Settings.gameStatus);
	}

	@Test
	public void soundButtonTogglesOncePerPress() {
		host.down(welcome.sound);
		// A press held over two frames toggles sound only once.
		host.frames(2);
		host.up();
		assertFalse(Settings.soundEnabled);
		host.tap(welcome.sound);
		assertTrue(Settings.soundEnabled);
	}

	@Test
	public void moreOpensTheStore() {
		host.tap(welcome.more);
		assertEquals("market://search?q=pub:ExampleStudio",
				shadowOf(host.activity).getNextStartedActivity().getDataString());
	}
}
