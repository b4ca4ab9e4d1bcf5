/*
 * Checks start-up and MainActivity's services: the stored level capped on start, Settings load and
 * save through the "settingsKey" preferences, back-to-exit and store links.
 */
package game.monkey.jungle.monkey.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.badlogic.gdx.Gdx;

import device.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * commit writes synchronously, so the value is stored before the Host starts.
	 */
	private static void store(String level) {
		RuntimeEnvironment.getApplication().getSharedPreferences("settingsKey", Context.MODE_PRIVATE).edit()
				.putString("level", level).commit();
	}

	@Test
	public void startShowsWelcomeScreenWithStoredLevelCapped() {
		store("30");
		new Host().frames(1);
		assertTrue(((MainGame) Gdx.app.getApplicationListener()).getScreen() instanceof IWelcomeScreen);
		assertEquals(Config.STATUS_READY, Settings.gameStatus);
		// A stored "30" is capped at 24.
		assertEquals(24, Settings.maxLevel);
	}

	@Test
	public void loadReadsTheStoreOnlyWhileMaxLevelIsOne() {
		new Host();
		store("7");
		Settings.load();
		assertEquals(7, Settings.maxLevel);
		store("2");
		// maxLevel is already 7, so this load ignores the stored "2".
		Settings.load();
		assertEquals(7, Settings.maxLevel);
	}

	@Test
	public void saveThenLoadRoundTripsTheLevel() {
		new Host();
		Settings.save(Collections.singletonMap(Config.levelKey, "5"));
		assertEquals("5", Settings.extListener.loadSettings().get(Config.levelKey));
	}

	@Test
	public void secondBackPressExits() {
		Host host = new Host();
		// The first back press only shows a toast; the second finishes the activity.
		host.activity.onBackPressed();
		ShadowLooper.idleMainLooper();
		assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
		assertFalse(host.activity.isFinishing());
		host.activity.onBackPressed();
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void promoGameOpensItsStorePage() {
		Host host = new Host();
		Settings.extListener.promoGame(1);
		assertEquals("market://details?id=com.example.promogame",
				shadowOf(host.activity).getNextStartedActivity().getDataString());
	}
}
