/*
 * Drives one play session: on every frame, render picks a branch from the shared
 * Settings.gameStatus, draws the world through one SpriteBatch and camera, and then hands the
 * frame to the controller. Only the running branch advances worldTime. The other branches draw
 * with time -1 and leave the clock frozen. Every branch recentres the camera on myWorld.adam
 * first. Level-end and game-over share endAdShowed, so the interstitial hook fires at most once
 * per screen instance.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameScreen implements Screen {
	private Game game;
	private FMyWorld myWorld;
	private GameController controller;
	
	private SpriteBatch batch;
	private OrthographicCamera camera;
	/**
	 * Milliseconds of running time only; it is truncated to long when handed to the world and the
	 * controller.
	 */
	private float worldTime;
	private boolean endAdShowed = false;
	
	
	
	public GameScreen(Game game){
		this.game = game;
		// Replaces the shared world with a fresh one, so other code reading Settings.myWorld sees
		// the instance this screen renders; Settings.controller must already be set.
		Settings.myWorld = new FMyWorld();
		myWorld = Settings.myWorld;
		controller = Settings.controller;
		
		batch = new SpriteBatch();
		camera = new OrthographicCamera(Config.cameraWidth, Config.cameraHeight);	
		// Starts centred at (400, 240), the same values updateCamera falls back to when clamping.
		camera.position.set(400, 240, 0);
		camera.update();
		this.worldTime = 0;
	}

	public void render(float delta) {
		// Any other status, such as the welcome screen's ready status, draws nothing here and
		// skips the controller.
		switch(Settings.gameStatus){
		case Config.STATUS_RUNNING:
			// libGDX passes seconds; scaling makes a 0.016 s frame add 16 ms to worldTime.
			updateRunning(delta * 1000);
			break;
		case Config.STATUS_PAUSE:
			updatePause();
			break;
		case Config.STATUS_LEVEL_END:
			updateLevelEnd();
			break;
			
		case Config.STATUS_OVER:
			updateOver();
			break;
		}
	}
	
	private void updateRunning(float delta){
		worldTime += delta;
		updateCamera();
		
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		myWorld.render(batch, (long) worldTime, camera);
		batch.end();
		controller.updateRunning((long) worldTime);
	}
	
	private void updatePause(){
		updateCamera();
		
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		// worldTime is not advanced while paused, so resuming continues from the value it had when
		// the pause began.
		myWorld.render(batch, -1, camera);
		batch.end();
		
		controller.updatePause((long) worldTime);
	}
	
	private void updateLevelEnd(){
		updateCamera();
		
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		myWorld.render(batch, -1, camera);
		batch.end();
		
		controller.updateLevelEnd();
		if(!endAdShowed){
			endAdShowed = true;
			Settings.extListener.showStartAppAd();
		}
	}
	
	private void updateOver(){
		updateCamera();
		
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		myWorld.render(batch, -1, camera);
		batch.end();
		
		controller.updateOver();
		if(!endAdShowed){
			endAdShowed = true;
			Settings.extListener.showStartAppAd();
		}
	}

	// follow the player, clamped to the world's horizontal bounds
	private void updateCamera(){
		// Physics coordinates are scaled by boxToGame and shifted 24 ahead; e.g. x = 10 with
		// boxToGame 32 gives 344, which the clamp below raises to 400.
		camera.position.set(myWorld.adam.getPosition().x * FMyWorld.boxToGame + 24, 240, 0);

		// The view rises only once the player is above 360, keeping it 120 below them; y = 400
		// gives a camera y of 280, otherwise y stays 240.
		if(myWorld.adam.getPosition().y * FMyWorld.boxToGame > 360){
			camera.position.set(camera.position.x, myWorld.adam.getPosition().y * FMyWorld.boxToGame - 120, 0);
		}
		// Clamping keeps the 800-wide view inside [0, worldWidth]; a world narrower than 800 ends
		// at worldWidth - 400.
		if(camera.position.x < 400)
			camera.position.x = 400;
		if(camera.position.x > Settings.myWorld.worldWidth - 400)
			camera.position.x = Settings.myWorld.worldWidth - 400;
		
		camera.update();
	}

	public void resize(int width, int height) {	}

	public void show() {}

	public void hide() {}

	public void pause() {}

	public void resume() {}

	/**
	 * Frees the world's physics, map and debug renderer, which belong to the world created in the
	 * constructor.
	 */
	public void dispose() {
		batch.dispose();
		myWorld.pWorld.dispose();
		myWorld.map.dispose();
		myWorld.debugRenderer.dispose();
	}
}
