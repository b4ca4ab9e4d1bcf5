/*
 * Shows one button per level, plus sound, more-apps and an optional promo button, and reacts to
 * taps on them. render handles touches before drawing. Levels up to Settings.maxLevel start
 * through Settings.controller.play, which replaces this screen. Locked levels ask
 * Settings.extListener for a toast. The lifecycle callbacks do nothing.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The first screen: all Config.totalLevels levels on one page, open up to Settings.maxLevel.
 */
public class IWelcomeScreen implements Screen {
	private SpriteBatch batch;
	private OrthographicCamera camera;
	private BitmapFont font;

	public List<GameObject> levels;
	public GameObject sound, more, promo;

	public IWelcomeScreen(Game game) {
		batch = new SpriteBatch();
		font = new BitmapFont();
		camera = new OrthographicCamera(Config.cameraWidth, Config.cameraHeight);
		camera.position.set(400, 240, 0);
		camera.update();

		// Eight levels a row, level 1 at the top left.
		levels = new ArrayList<GameObject>();
		for (int i = 0; i < Config.totalLevels; i++) {
			// Index i is level i+1: i=9 gives column 1 and row 1, so x = 100+80 = 180 and y =
			// 290-80 = 210.
			levels.add(new GameObject(ImgResources.levelIcon, 100 + i % 8 * 80, 290 - i / 8 * 80));
		}
		sound = new GameObject(ImgResources.soundOn, 20, 20);
		more = new GameObject(ImgResources.levelIcon2, 680, 20);
		promo = new GameObject(ImgResources.promoBox, 300, 10);
	}

	public void render(float delta) {
		for (int i = 0; i < levels.size(); i++) {
			if (Util.isPressed(camera, levels.get(i))) {
				if (i + 1 <= Settings.maxLevel) {
					Settings.controller.play(i + 1);
					// play has already disposed this screen and set a new one, so the rest of this
					// frame is skipped.
					return;
				}
				Settings.extListener.lockedToast();
			}
		}
		if (Util.isPressed(camera, sound)) {
			SoundResources.toggle();
		}
		if (Util.isPressed(camera, more)) {
			Settings.extListener.moreApp();
		}
		// Promo taps count only when the promo is drawn, under the same Config.promoEnabled check.
		if (Config.promoEnabled && Util.isPressed(camera, promo)) {
			Settings.extListener.promoGame(1);
		}

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(ImgResources.background2, 0, 0);
		batch.draw(ImgResources.welcome, 200, 390);
		for (int i = 0; i < levels.size(); i++) {
			GameObject level = levels.get(i);
			if (i + 1 <= Settings.maxLevel) {
				batch.draw(ImgResources.levelIcon, level.position.x, level.position.y);
				// The level number is printed inside its icon; locked levels show a lock and no
				// number.
				font.draw(batch, String.valueOf(i + 1), level.position.x + 28, level.position.y + 42);
			} else {
				batch.draw(ImgResources.lockIcon, level.position.x, level.position.y);
			}
		}
		batch.draw(Settings.soundEnabled ? ImgResources.soundOn : ImgResources.soundOff, sound.position.x,
				sound.position.y);
		batch.draw(more.texture, more.position.x, more.position.y);
		if (Config.promoEnabled) {
			batch.draw(promo.texture, promo.position.x, promo.position.y);
			batch.draw(ImgResources.promoGame1, promo.position.x + 10, promo.position.y + 10);
		}
		batch.end();
	}

	public void resize(int width, int height) {	}

	public void show() {}

	public void hide() {}

	public void pause() {}

	public void resume() {}

	public void dispose() {}
}
