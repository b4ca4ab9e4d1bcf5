package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.Gdx;

import device.Host;

import org.junit.Before;

import java.util.function.BooleanSupplier;

/**
 * Starts on level 1, tapped on the welcome screen, with the player landed on the floor.
 */
public abstract class LevelOneTest {
	protected Host host;
	protected MainGame game;

	@Before
	public void startLevelOne() {
		host = new Host();
		// The first frame builds the welcome screen.
		host.frames(1);
		game = (MainGame) Gdx.app.getApplicationListener();
		host.tap(((IWelcomeScreen) game.getScreen()).levels.get(0));
		// 60 frames (1.5 s) let the player land on the floor.
		host.frames(60);
	}

	/** Holds a control down until done, for 1000 frames at most. */
	protected void holdUntil(GameObject control, BooleanSupplier done) {
		host.down(control);
		// At most 1000 frames (25 s); the caller asserts whether done was reached.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			host.frames(1);
		}
		host.up();
	}
}
