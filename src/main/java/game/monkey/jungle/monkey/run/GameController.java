/*
 * Turns touches on the on-screen buttons into world actions or status changes, then draws those
 * buttons and the HUD. Each update method first reads touches with the fixed camera and then draws
 * everything in one batch pass. The pause, level-end and game-over updates share one dialog box
 * and its button places. State is shared through Settings: the current world, gameStatus, level,
 * life and the jump flag. play and menu dispose the current screen before putting a new one in its
 * place, so any later code in the same frame still runs on the old screen.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The controls, the HUD and the pause, level-end and game-over dialogs, drawn over the world with
 * a fixed 800x480 camera. It acts on the current world, Settings.myWorld.
 */
public class GameController {
	private Game game;
	private SpriteBatch batch;
	private OrthographicCamera camera;
	private BitmapFont font;
	/**
	 * Cleared on every running frame and set after the game-over sound starts, so the sound plays
	 * once each time the game reaches the over state.
	 */
	private boolean overPlayed;

	public GameObject left, right, jump, pause, topContainer, container, ok, next, retry, menu, sound;

	public GameController(Game game) {
		this.game = game;
		batch = new SpriteBatch();
		font = new BitmapFont();
		camera = new OrthographicCamera(Config.cameraWidth, Config.cameraHeight);
		// Half of an 800x480 view, so one camera unit is one screen pixel and (0,0) is the
		// bottom-left corner.
		camera.position.set(400, 240, 0);
		camera.update();

		left = new GameObject(ImgResources.leftButton, 20, 20);
		right = new GameObject(ImgResources.rightButton, 140, 20);
		jump = new GameObject(ImgResources.jumpButton, 680, 20);
		pause = new GameObject(ImgResources.pause, 700, 410);
		topContainer = new GameObject(ImgResources.topContainer, 20, 415);
		// The dialogs share one box and one place for each button.
		container = new GameObject(ImgResources.container, 200, 90);
		ok = new GameObject(ImgResources.ok, 230, 120);
		next = new GameObject(ImgResources.next, 230, 120);
		retry = new GameObject(ImgResources.refresh, 350, 120);
		menu = new GameObject(ImgResources.menu, 470, 120);
		sound = new GameObject(ImgResources.soundOn, 350, 230);
	}

	public void updateRunning(long worldTime) {
		FMyWorld world = Settings.myWorld;
		overPlayed = false;
		// LEFT wins when both arrows are held, and holding neither stops the player's sideways
		// move.
		if (Util.isTouched(camera, left)) {
			world.adamMoveLeft();
		} else if (Util.isTouched(camera, right)) {
			world.adamMoveRight();
		} else {
			world.adamNoMove();
		}
		// A jump needs a new press: jumpTouched remembers the finger already on JUMP.
		boolean jumpTouched = Util.isTouched(camera, jump);
		if (jumpTouched && !Settings.jumpTouched) {
			world.adamJump(worldTime);
		}
		// Written only after the comparison above, so the next frame compares against this frame's
		// touch.
		Settings.jumpTouched = jumpTouched;
		if (Util.isTouched(camera, pause)) {
			// The status changes now, but this frame still draws the running controls.
			Settings.gameStatus = Config.STATUS_PAUSE;
			SoundResources.pauseBackground();
		}

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		drawHud(worldTime);
		draw(left);
		draw(right);
		draw(jump);
		draw(pause);
		batch.end();
	}

	public void updatePause(long worldTime) {
		// The else-if chain acts on at most one button per frame.
		if (Util.isPressed(camera, ok)) {
			Settings.gameStatus = Config.STATUS_RUNNING;
			SoundResources.playBackground();
		} else if (Util.isPressed(camera, retry)) {
			play(Settings.level);
		} else if (Util.isPressed(camera, menu)) {
			menu();
		} else if (Util.isPressed(camera, sound)) {
			SoundResources.toggle();
		}

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		drawHud(worldTime);
		draw(container);
		draw(ok);
		draw(retry);
		draw(menu);
		// The icon comes from Settings.soundEnabled on every frame rather than from sound.texture,
		// so it follows each toggle.
		batch.draw(Settings.soundEnabled ? ImgResources.soundOn : ImgResources.soundOff, sound.position.x,
				sound.position.y);
		batch.end();
	}

	public void updateLevelEnd() {
		// On the last level, Settings.level equals Config.totalLevels, so next is neither drawn
		// nor accepted even though it sits where ok does.
		boolean hasNext = Settings.level < Config.totalLevels;
		if (hasNext && Util.isPressed(camera, next)) {
			play(Settings.level + 1);
		} else if (Util.isPressed(camera, retry)) {
			play(Settings.level);
		} else if (Util.isPressed(camera, menu)) {
			menu();
		}

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		draw(container);
		batch.draw(ImgResources.trophy, 360, 250);
		if (hasNext) {
			draw(next);
		}
		draw(retry);
		draw(menu);
		batch.end();
	}

	public void updateOver() {
		if (!overPlayed) {
			overPlayed = true;
			SoundResources.playOver();
		}
		if (Util.isPressed(camera, retry)) {
			play(Settings.level);
		} else if (Util.isPressed(camera, menu)) {
			menu();
		}

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Game over uses a red box at the shared dialog position, and offers only retry and menu.
		batch.draw(ImgResources.redContainer, container.position.x, container.position.y);
		draw(retry);
		draw(menu);
		batch.end();
	}

	/**
	 * Starts the level on a new GameScreen, whose world gives fresh lives and timer. The screen it
	 * replaces is disposed.
	 */
	public void play(int level) {
		Settings.level = level;
		Settings.gameStatus = Config.STATUS_RUNNING;
		SoundResources.playBackground();
		game.getScreen().dispose();
		game.setScreen(new GameScreen(game));
	}

	private void menu() {
		Settings.gameStatus = Config.STATUS_READY;
		SoundResources.playBackground();
		game.getScreen().dispose();
		game.setScreen(new IWelcomeScreen(game));
	}

	private void drawHud(long worldTime) {
		draw(topContainer);
		for (int i = 0; i < Settings.life; i++) {
			// Hearts sit 36 px apart: with three lives they are drawn at x 30, 66 and 102.
			batch.draw(ImgResources.heart, 30 + i * 36, 424);
		}
		// Time left in whole seconds by integer division: 59500 ms left shows 59.
		font.draw(batch, "TIME " + (Settings.totalTime - worldTime) / 1000, 150, 447);
		font.draw(batch, "LEVEL " + Settings.level, 260, 447);
	}

	private void draw(GameObject gameObject) {
		batch.draw(gameObject.texture, gameObject.position.x, gameObject.position.y);
	}
}
