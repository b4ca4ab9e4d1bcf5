package device;

import game.monkey.jungle.monkey.run.Config;
import game.monkey.jungle.monkey.run.Coin;
import game.monkey.jungle.monkey.run.FMyWorld;
import game.monkey.jungle.monkey.run.IWelcomeScreen;
import game.monkey.jungle.monkey.run.MainGame;
import game.monkey.jungle.monkey.run.Settings;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start on this machine: MainActivity on the Host, a finger taps level 1 on the
 * welcome screen, then holds RIGHT until the level ends, printing what the game shows once a
 * second of game time.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		Host host = new Host();
		host.frames(1);
		MainGame game = (MainGame) Gdx.app.getApplicationListener();
		System.out.println("welcome screen: " + (game.getScreen() instanceof IWelcomeScreen)
				+ ", levels open: " + Settings.maxLevel);
		host.tap(((IWelcomeScreen) game.getScreen()).levels.get(0));
		host.down(Settings.controller.right);
		for (int frame = 0; Settings.gameStatus == Config.STATUS_RUNNING && frame < 4000; frame++) {
			host.frames(1);
			if (frame % 40 == 0) {
				show();
			}
		}
		host.up();
		show();
	}

	private static void show() {
		FMyWorld world = Settings.myWorld;
		int coins = 0;
		for (Coin coin : world.coins) {
			coins += coin.isDead ? 1 : 0;
		}
		System.out.printf("status %d, level %d, lives %d, time left %d s, player at (%.2f, %.2f), coins %d%n",
				Settings.gameStatus, Settings.level, Settings.life, (Settings.totalTime - world.time) / 1000,
				world.adam.getPosition().x, world.adam.getPosition().y, coins);
	}
}
