/*
 * Loads images and sounds, initialises Settings with this game, starts background music and opens
 * the welcome screen; each frame delegates to the active screen, then logs FPS.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.FPSLogger;

public class MainGame extends Game {
	private FPSLogger fps;
	
	public void create() {
		ImgResources.load();
		SoundResources.load();
		
		Settings.init(this);
		
		fps = new FPSLogger();
		
		SoundResources.playBackground();
		
		// STATUS_READY goes with the welcome screen; GameScreen handles the others.
		Settings.gameStatus = Config.STATUS_READY;
		setScreen(new IWelcomeScreen(this));
	}
	
	public void render() {
		super.render();
		fps.log();
	}
}
