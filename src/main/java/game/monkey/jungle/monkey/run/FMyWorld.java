/*
 * Builds and runs one level. The constructor creates the Box2D world and the player body, loads
 * the level's tiled map, turns Items cells into static ground and Bugs and Coins cells into
 * objects, then installs a contact listener. On each frame, render steps physics, draws the
 * parallax background, tiles, enemies, coins and player, and checks for a win, a time-out or a
 * fall. Contacts fired during the step only mark coins and enemies as dead and due for deletion;
 * render destroys their bodies on the next frame, because Box2D forbids destroying bodies inside a
 * step. The public movement methods share jump and facing flags with render through Settings.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FMyWorld {
	public static final String mapName = "map/Level"; // map/Level1.tmx
	public static final String mapSuffix = ".tmx";
	public static final float bg1Speed = 0.1f;
	public static final float bg2Speed = 0.04f;
	/**
	 * Pixel-to-physics scale: 80 pixels make one Box2D unit, so a 40 pixel tile is groundSize, 0.5
	 * units. boxToGame is the inverse.
	 */
	public static final float gameToBox = 1f / 80;
	public static final float boxToGame = 80;
	
	public static final float groundSize = 0.5f;
	public static final String adamName = "adam";
	public static final float adamWidth = 0.6f;
	public static final float adamHeight = 0.2f;
	public static final float adamYFix = -0.05f; // -0.05 is a fix for image
	/**
	 * Length in milliseconds of the hurt blink, which is also the window in which further hurts
	 * are ignored.
	 */
	public static final int adamBlinkDuration = 1500; 
	/**
	 * While blinking, the player is drawn only when the elapsed milliseconds modulo this value
	 * equal 1.
	 */
	public static final int adamBlinkPeriod = 3;

	
	/**
	 * Tilt angle in degrees shared by every coin. It swings between about -40 and 40, stepping 0.5
	 * for each coin drawn.
	 */
	public float coinRotation = 40;
	public int coinDirection = -1;
	
	public World pWorld;
	public Body adam;
	/**
	 * Set once on death. It blocks movement and jumping and keeps the death sound from repeating.
	 */
	public boolean adamIsDead;
	public boolean adamBlinking; 
	/**
	 * Time of the last accepted hurt. It starts at 0, so contact within the first 1500 ms costs no
	 * life.
	 */
	public long adamBlinkStart;
	
	public List<Coin> coins;
	public List<Bug > bugs;
	
	public Box2DDebugRenderer debugRenderer = new Box2DDebugRenderer();
	/**
	 * 10 by 6 units is the 800 by 480 pixel camera divided by boxToGame.
	 */
	public OrthographicCamera debugCamera = new OrthographicCamera(10, 6);
	public TiledMap map;
	/**
	 * Level width in pixels: the number of Items columns times 40.
	 */
	public float worldWidth;
	/**
	 * Game time of the last render. Contact callbacks read it, so during a step they see the
	 * previous frame's time.
	 */
	public long time;
	
	public FMyWorld() {
		this.debugCamera.position.set(5, 3, 0);
		this.debugCamera.update();
		
		this.pWorld = new World(Config.gravity,
				true);
		time = 0;
		
		/* adam */
		this.addAdam(new Vector2(5.5f, 6));
		// Contacts recognise the player by this string, compared with equals.
		this.adam.setUserData(adamName);
		
		this.adamBlinkStart = 0;
		this.adamBlinking  = false;
		this.adamIsDead = false;
		
		/* map */
		Settings.reInit();
		// The map path is built from Settings.level, so level 3 loads map/Level3.tmx.
		TmxMapLoader.Parameters lParameters = new TmxMapLoader.Parameters(); 
		lParameters.flipY = true; 
		// flipY makes tile row 0 the bottom row, matching the physics y axis, so cell (x, y) maps to
		// (x*0.5, y*0.5).
		this.map = new TmxMapLoader().load(mapName+Settings.level+mapSuffix, lParameters); 
		// drop the Deku layer
		this.map.getLayers().remove( this.map.getLayers().get("Deku") );
		
		// Every non-empty Items cell becomes a static ground block. This layer stays in the map
		// and render draws it as tiles.
		TiledMapTileLayer layer = (TiledMapTileLayer) this.map.getLayers().get("Items");
		this.worldWidth = layer.getWidth() * Config.cellWidth;
		int width = layer.getWidth();
		int height = layer.getHeight();
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				if (layer.getCell(x, y) != null) {
					// Cell (10, 2) becomes a block at (5.0, 1.0) units, which is pixel (400, 80),
					// the same place render draws that tile.
					this.addBackground(new Vector2(x * groundSize, y * groundSize));
				}
			}
		}
		// Bugs and Coins read their own layers and then remove them, so render never draws those
		// tiles.
		this.initBugs( layer.getWidth() );
		this.initCoins( layer.getWidth() );
		this.createCollisionListener();

		// win() checks this flag so that its effects happen once per level.
		this.isWin = false;
	}

	/**
	 * Every non-empty Bugs cell becomes an enemy moving left at 0.8 units per second. Its body is
	 * created later in render, when the enemy nears the camera.
	 */
	private void initBugs(int mapWidth) {
		this.bugs = new ArrayList<Bug>();
		TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get("Bugs");
		int width = layer.getWidth();
		int height = layer.getHeight();
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				if (layer.getCell(x, y) != null) {
					Bug bug = new Bug(new Vector2(x * groundSize, y * groundSize),
							new Vector2(-0.8f, 0), ImgResources.aniBoxer);
					this.bugs.add(bug);
				}
			}
		}
		map.getLayers().remove(layer);
	}
	
	/**
	 * Coins get their sensor bodies at once, with the Coin as user data so the contact listener
	 * can find it.
	 */
	private void initCoins(int mapWidth) {
		this.coins = new ArrayList<Coin>();
		TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get("Coins");
		int width = layer.getWidth();
		int height = layer.getHeight();
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				if (layer.getCell(x, y) != null) {
					Coin coin = new Coin(new Vector2(x * groundSize, y * groundSize), ImgResources.aniCoin);
					coin.body = this.addCoin(coin.position);
					coin.body.setUserData(coin);
					this.coins.add(coin);
				}
			}
		}
		map.getLayers().remove(layer);
	}
	
	private void createCollisionListener() {
		pWorld.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
				Body b1 = contact.getFixtureA().getBody();
				Body b2 = contact.getFixtureB().getBody();
				// Ground blocks have no user data, so contacts with them end here.
				if ( b1.getUserData() == null || b2.getUserData() == null ) {
					return;
				}
				// Each pairing is tested in both fixture orders, because Box2D does not fix which
				// body is A.
				if ( b1.getUserData() instanceof Bug && b2.getUserData().equals(adamName) ) {
					// The player counts as stomping when his body origin is more than 0.02 units
					// (1.6 px) above the enemy's; otherwise he is hurt. The enemy dies either way.
					if ( (adam.getPosition().y - b1.getPosition().y) > 0.02f ) {
						// kill bug
						FMyWorld.this.bugDie( (Bug)b1.getUserData(), time);
					} else {
						FMyWorld.this.adamHurt(time);
						FMyWorld.this.bugDie( (Bug)b1.getUserData(), time);
					}
				} 
				if ( b2.getUserData() instanceof Bug && b1.getUserData().equals(adamName) ) {
					if ( (adam.getPosition().y - b2.getPosition().y) > 0.02f ) {
						// kill bug
						FMyWorld.this.bugDie( (Bug)b2.getUserData(), time );
					} else {
						FMyWorld.this.adamHurt(time);
						FMyWorld.this.bugDie( (Bug)b2.getUserData(), time );
					}
				} 
				// Coins are sensors, so this fires without any physical collision response.
				if ( b1.getUserData() instanceof Coin && b2.getUserData().equals(adamName) ) {
					FMyWorld.this.coinDie( (Coin)b1.getUserData(), time);
				}
				if ( b2.getUserData() instanceof Coin && b1.getUserData().equals(adamName) ) {
					FMyWorld.this.coinDie( (Coin)b2.getUserData(), time );
				}
			}

			@Override
			public void endContact(Contact arg0) {
			}

			@Override
			public void preSolve(Contact arg0, Manifold arg1) {
			}

			@Override
			public void postSolve(Contact arg0, ContactImpulse arg1) {
			}
		});
	}
	
	/**
	 * Draws, in order, the background, tiles, enemies, coins and then the player, so each later
	 * group covers the earlier ones. currentTime is game time in milliseconds, and physics
	 * advances only once it is above 0.
	 */
	public void render(SpriteBatch spriteBatch, long currentTime, Camera cam) {
		// With 200 columns the map is 8000 px, or 100 units, so the level is won once the player's
		// x reaches 94.5.
		if ( adam.getPosition().x >= ( worldWidth * gameToBox - 5.5f ) ) {
			win();
		}
		
		if (currentTime > 0) {
			// Advances a fixed 1/40 s per call, with 6 velocity and 2 position iterations,
			// whatever the real frame time is.
			pWorld.step(1f/40, 6, 2);
			// A vertical speed near zero is read as standing on ground, which re-arms both jumps.
			if ( Math.abs(adam.getLinearVelocity().y) < Config.vThreshold ) {
				Settings.jumping1 = false;
				Settings.jumping2 = false;
			}
		}

		// The background rises with the camera only once the camera is above half the screen
		// height.
		float bgy = 0;
		if ( cam.position.y > (float)Config.cameraHeight/2 ) {
			bgy = cam.position.y - (float)Config.cameraHeight/2;
		}
		// The background scrolls at a tenth of camera speed. The camera's left edge times 0.1,
		// wrapped by the image width, is how far the image is shifted left of that edge; for
		// example, a left edge of 1000 gives a 100 px shift.
		float bgx = (cam.position.x - (float) Config.cameraWidth / 2) * bg1Speed %
				ImgResources.background1.getRegionWidth();
		bgx = cam.position.x - (float) Config.cameraWidth / 2 - bgx;
		spriteBatch.draw(ImgResources.background1, bgx, bgy);
		// A second copy fills the gap when the first copy ends before the screen's right edge.
		if (ImgResources.background1.getRegionWidth() + bgx <= cam.position.x + (float) Config.cameraWidth / 2) {
			spriteBatch.draw(ImgResources.background1, ImgResources.background1.getRegionWidth() + bgx,
					bgy);
		}
		
		// Only columns within 450 px of the camera centre are drawn; a camera x of 1000 gives
		// columns 13 to 36. Columns outside the layer give no cell.
		int sw = (int)( (cam.position.x - 450f) / Config.cellWidth );
		int ew = (int)( (cam.position.x + 450f) / Config.cellWidth );
		Iterator<MapLayer> iterator = map.getLayers().iterator();
		while ( iterator.hasNext() ) {
			// Every remaining layer is cast to a tile layer, so once Deku, Bugs and Coins are
			// removed the map must hold only tile layers.
			TiledMapTileLayer layer = (TiledMapTileLayer) iterator.next();
			int height = layer.getHeight();
			for (int x = sw; x <= ew; x++) {
				for (int y = 0; y < height; y++) {
					if (layer.getCell(x, y) != null) {
						spriteBatch.draw( layer.getCell(x, y).getTile().getTextureRegion(),
								x * Config.cellWidth, y * Config.cellHeight );
					}
				}
			}
		}
		
		// 64 by 48 is the enemy draw size. The coin loop resets coinWidth and coinHeight to the
		// tile size, so the enemy loop must run first.
		float coinWidth = 64, coinHeight  = 48;	
		for (Bug bug:this.bugs ) {
			// An enemy gets its body once it is at most 6 units (480 px) right of the camera
			// centre, just past the 400 px half-screen.
			if ( (bug.position.x - cam.position.x * gameToBox) <= 6 && !bug.isActive ) {
				bug.isActive = true;
				bug.body = this.addBug(bug.position);
				bug.body.setUserData(bug); 
				bug.body.setLinearVelocity( bug.velocity );
			}
			
			// Bodies of enemies killed in a contact are destroyed here, outside the step.
			if ( bug.isDead && bug.toDelete ) {
				pWorld.destroyBody(bug.body);
				bug.toDelete = false;
			}
			
			if ( bug.isActive && (!bug.isDead) ) {
				
				// Falling below y 0 kills the enemy.
				if ( bug.body.getPosition().y < 0) {
					this.bugDie(bug, currentTime);
				}
				
				// A near-zero horizontal speed means the enemy is blocked, so it turns around, at
				// most once every 200 ms.
				if ( Math.abs(bug.body.getLinearVelocity().x) < Config.vThreshold
						&& currentTime - bug.lastFlipTime >= 200 ) {
					bug.flipX = !bug.flipX;
					bug.lastFlipTime = currentTime;
				}
				// Horizontal speed is reapplied on every frame, -0.8 when flipX is false and +0.8
				// when it is true, keeping the current vertical speed.
				bug.body.setLinearVelocity( new Vector2( (bug.flipX?-1:1)*bug.velocity.x, bug.body.getLinearVelocity().y) );
				TextureRegion frame = bug.ani.currentFrame(currentTime);
				// The enemy is drawn 0.1 units (8 px) left of its body origin, and flipX mirrors
				// the texture.
				float dx = (bug.body.getPosition().x - 0.1f) * boxToGame;
				float dy = (bug.body.getPosition().y + bug.yFix) * boxToGame;
				spriteBatch.draw(frame.getTexture(), dx, dy, coinWidth, coinHeight, 0, 0,
						frame.getRegionWidth(), frame.getRegionHeight(), bug.flipX, false);
			}
		}
		
		for ( Coin coin:this.coins) {
			// Same deferred destroy as for enemies, done outside the step.
			if ( coin.toDelete ) {
				pWorld.destroyBody(coin.body);
				coin.toDelete = false;
			}
			
			// Coins within 450 px of the camera centre are drawn, rotated about their centre by
			// the shared tilt.
			if ( (!coin.isDead) && Math.abs(coin.position.x*boxToGame-cam.position.x) <= 450f ) {
				TextureRegion frame = coin.ani.currentFrame(currentTime);
				float dx = coin.body.getPosition().x * boxToGame;
				float dy = (coin.body.getPosition().y + coin.yFix) * boxToGame;
				coinWidth = Config.cellWidth;
				coinHeight = Config.cellHeight; // turn size to
																			// target size
				coinRotation += coinDirection * 0.5;
				// The tilt steps 0.5 for each coin drawn and reverses past ±40, so it swings
				// faster when more coins are on screen.
				if (coinRotation > 40) {
					coinDirection = -1;
				} else if (coinRotation < -40) {
					coinDirection = 1;
				}
				spriteBatch.draw(frame, dx, dy, coinWidth / 2, coinHeight / 2, coinWidth, coinHeight, 1, 1,
						coinRotation, false);
			}
		}
		
		// Running out of life or time starts the death sequence; adamDie acts only once.
		if ( Settings.life <= 0 || currentTime > Settings.totalTime ) {
			this.adamDie();
		}
		
		// After death the player falls through the ground. Once below y 0 the game is over,
		// whether the player died or simply fell.
		if ( adam.getPosition().y < 0 ) {
			if (!adamIsDead) {
				adamIsDead = true;
				SoundResources.playAdamDie();
			}
			Settings.gameStatus = Config.STATUS_OVER; 
		}
		
		// Player draw size: 60 by 64 times 1.1 gives 66 by 70 px, or 78 by 83 px with the 1.3 jump
		// factor.
		float dx, dy, factor = 1.1f, adamWidth = 60, adamHeight = 64; // turn to target size
		TextureRegion frame;  
		dx = (adam.getPosition().x - 0.1f) * boxToGame;
		dy = (adam.getPosition().y + adamYFix) * boxToGame;
		// The blink ends 1500 ms after it started.
		if ( this.adamBlinking && (currentTime-this.adamBlinkStart) > adamBlinkDuration ) {
			this.adamBlinking = false;
		}
		// While blinking, the player shows only when the elapsed ms modulo 3 is 1, for example at
		// 301 but not at 302, which gives a flicker.
		if ( (!this.adamBlinking) || (this.adamBlinking && ( currentTime - this.adamBlinkStart )
				% adamBlinkPeriod == 1  ) ) {
			// Jump frames show while the player moves vertically and is either in a jump or
			// falling. A player rising without jumping1 uses the standing or running frames.
			if	( Math.abs( adam.getLinearVelocity().y ) > Config.vThreshold &&
					( Settings.jumping1 || 
					( adam.getLinearVelocity().y < (-Config.vThreshold) )  )
					
					) { 
				frame = ImgResources.aniJump.currentFrame( currentTime );
				factor = 1.3f;
			} else if (Math.abs(adam.getLinearVelocity().x) < Config.vThreshold) {
				frame = ImgResources.aniStand.currentFrame(currentTime);
			} else {
				frame = ImgResources.aniRight.currentFrame(currentTime);
			}
			// Facing left mirrors the frame by drawing its texture with flipX set to true.
			if ( Settings.movingRight ) {
				spriteBatch.draw(frame, dx, dy, (int) (adamWidth * factor),
						(int) (adamHeight * factor));
			} else {
				spriteBatch.draw(frame.getTexture(), dx, dy, (int) (adamWidth * factor),
						(int) (adamHeight * factor), 0, 0, frame.getRegionWidth(),
						frame.getRegionHeight(), true, false);
			}
		}
		
		// Stored last, so contact callbacks in the next step see this frame's time.
		this.time = currentTime;
	}

	/**
	 * Moves the debug camera so the player's x stays between 2 units left and 0.1 units right of
	 * its centre, then draws the physics shapes.
	 */
	private void renderDebug() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if ((debugCamera.position.x - adam.getPosition().x) > 2) {
			debugCamera.position.set(adam.getPosition().x + 2, debugCamera.position.y, 0);
		}
		if ((adam.getPosition().x - debugCamera.position.x) > 0.1f) {
			debugCamera.position.set(adam.getPosition().x - 0.1f, debugCamera.position.y, 0);
		}
		debugCamera.update();
		debugRenderer.render(pWorld, debugCamera.combined);
	}
	
	/**
	 * Only marks the coin; render skips drawing it and destroys its body on the next frame.
	 */
	public void coinDie( Coin coin, long t ) {
		coin.isDead = true;
		coin.deadTime = t;
		coin.toDelete = true;
		SoundResources.playEatCoin();
	}
	
	/**
	 * Same marking for an enemy. It is also reached when the enemy falls below the map.
	 */
	public void bugDie( Bug bug, long t) { 
		bug.isDead = true;
		bug.deadTime = t;
		bug.toDelete = true;
		SoundResources.playBugDie();
	}
	
	/**
	 * Costs at most one life per 1500 ms blink window; hits inside the window are ignored.
	 */
	public void adamHurt(long t) {
		if ( (t - adamBlinkStart) > adamBlinkDuration ) {
			adamBlinkStart = t;
			Settings.life --;
			adamBlinking = true;
		}
	}
	
	/**
	 * Gives the player a small upward pop, then turns the fixture into a sensor, so the player
	 * drops through the ground until render sees him below y 0.
	 */
	public void adamDie() {
		if (!adamIsDead) {
			adamIsDead = true;
			adamBlinking = false;
			SoundResources.playAdamDie();
			adam.applyLinearImpulse(new Vector2(0, Config.vUp2), adam.getWorldCenter(), true);
			adam.getFixtureList().get(0).setSensor(true);
		}
	}

	public boolean isWin;
	/**
	 * Marks the level as ended and unlocks the next level, capped at 24: level 5 gives 6, and
	 * level 24 stays 24. A level is saved, under the level key, only when it is above maxLevel.
	 */
	public void win() {
		if (isWin) {
			return;
		}
		isWin = true;
		SoundResources.playWin();
		Settings.gameStatus = Config.STATUS_LEVEL_END; 
		int newLevel = Config.totalLevels; 
		if ( (Settings.level+1) <= Config.totalLevels ) {
			newLevel = Settings.level+1;
		}
		if ( newLevel > Settings.maxLevel ) {
			Map<String,String> settings = new HashMap<String,String>();
			settings.put(Config.levelKey, String.valueOf(newLevel)); 
			Settings.extListener.saveSettings(settings); 
			Settings.maxLevel = newLevel;
		}
	}
	
	/**
	 * Sets the horizontal speed to -1.8 units per second, keeps the vertical speed, and faces the
	 * player left.
	 */
	public void adamMoveLeft() {
		if (!adamIsDead) {
			adam.setLinearVelocity(new Vector2(Config.vLeft, adam.getLinearVelocity().y));
			Settings.movingRight = false;
		}
	}

	public void adamMoveRight() {
		if (!adamIsDead) {
			adam.setLinearVelocity(new Vector2(Config.vRight, adam.getLinearVelocity().y));
			Settings.movingRight = true;
		}
	}

	/**
	 * Works even after death, stopping horizontal motion.
	 */
	public void adamNoMove() {
		adam.setLinearVelocity(new Vector2(0, adam.getLinearVelocity().y));
	}

	/**
	 * A first jump needs no jump in progress, a near-zero vertical speed and more than 300 ms
	 * since the last jump. A second jump needs the player still rising 100 to 500 ms after the
	 * first, so it can never follow in the same call. The second jump also resets the timer, so
	 * the next first jump waits 300 ms after it.
	 */
	public void adamJump(long currentTime) {
		if (!adamIsDead) {
			if (!Settings.jumping1 && Math.abs(adam.getLinearVelocity().y) < Config.vThreshold
					&& currentTime - Settings.lastJump1Time > 300) {
				adam.applyLinearImpulse(new Vector2(0, Config.vUp1), adam.getWorldCenter(), true);
				Settings.jumping1 = true;
				Settings.lastJump1Time = currentTime;
				SoundResources.playJump();
			}
			// second jump while still rising shortly after the first
			if (Settings.jumping1 && (!Settings.jumping2) && 
					adam.getLinearVelocity().y > Config.vThreshold
					&& currentTime - Settings.lastJump1Time >= 100
					&& currentTime - Settings.lastJump1Time <= 500
					) {
				adam.applyLinearImpulse(new Vector2(0, Config.vUp2), adam.getWorldCenter(), true);
				Settings.jumping2 = true;
				Settings.lastJump1Time = currentTime;
			}
		}
	}
	
	/**
	 * Creates a dynamic body with fixed rotation, so it never tips over. The fixture is a hexagon
	 * 0.6 units wide and 0.2 tall, flat on top and bottom with pointed sides, whose bounding box
	 * has its lower left at the body origin.
	 */
	public Body addAdam(Vector2 position) {
		BodyDef bdef = new BodyDef();
		bdef.type = BodyDef.BodyType.DynamicBody;
		bdef.position.set(position);

		Body body = pWorld.createBody(bdef);
		// Also stored in the field, so addAdam replaces the tracked player body.
		this.adam = body;

		body.setFixedRotation(true);

		CircleShape circle = new CircleShape();
		circle.setRadius(0.15f);

		PolygonShape pshape = new PolygonShape();
		Vector2[] v = { 
				new Vector2(0.1f, adamHeight*0), 
				new Vector2(0.5f, adamHeight*0), 
				new Vector2(adamWidth*1.00f, adamHeight*0.5f), 
				new Vector2(adamWidth*1.00f, adamHeight*0.5f), 
				new Vector2(0.5f, adamHeight*1), 
				new Vector2(0.1f, adamHeight*1), 
				new Vector2(adamWidth*0.00f, adamHeight*0.5f), 
				new Vector2(adamWidth*0.00f, adamHeight*0.5f) 
		};
		pshape.set(v);

		FixtureDef fdef = new FixtureDef();
		fdef.shape = pshape;
		fdef.density = 1.0f;
		// Ground fixtures have zero friction, and Box2D mixes friction as the square root of the
		// product. Player contacts with ground are therefore frictionless, and horizontal speed
		// comes only from the move methods.
		fdef.friction = 0.8f;
		fdef.restitution = 0;

		body.createFixture(fdef);
		circle.dispose();
		pshape.dispose();
		return adam;
	}
	
	/**
	 * The enemy body uses the same shape and material as the player's.
	 */
	public Body addBug(Vector2 position) {
		BodyDef bdef = new BodyDef();
		bdef.type = BodyDef.BodyType.DynamicBody;
		bdef.position.set(position);

		Body body = pWorld.createBody(bdef);
		body.setFixedRotation(true);

		CircleShape circle = new CircleShape();
		circle.setRadius(0.15f);

		PolygonShape pshape = new PolygonShape();
		Vector2[] v = { 
				new Vector2(0.1f, adamHeight*0), 
				new Vector2(0.5f, adamHeight*0), 
				new Vector2(adamWidth*1.00f, adamHeight*0.5f), 
				new Vector2(adamWidth*1.00f, adamHeight*0.5f), 
				new Vector2(0.5f, adamHeight*1), 
				new Vector2(0.1f, adamHeight*1), 
				new Vector2(adamWidth*0.00f, adamHeight*0.5f), 
				new Vector2(adamWidth*0.00f, adamHeight*0.5f) 
		};
		pshape.set(v);

		FixtureDef fdef = new FixtureDef();
		fdef.shape = pshape;
		fdef.density = 1.0f;
		fdef.friction = 0.8f;
		fdef.restitution = 0;

		body.createFixture(fdef);
		circle.dispose();
		pshape.dispose();
		return body;
	}

	/**
	 * Creates a static square 0.48 units on a side, slightly smaller than the 0.5 cell, with its
	 * corner at the cell origin.
	 */
	public void addBackground(Vector2 position) {
		BodyDef bdef = new BodyDef();
		bdef.type = BodyDef.BodyType.StaticBody;
		bdef.position.set(position);

		Body body = pWorld.createBody(bdef);

		PolygonShape pshape = new PolygonShape();
		Vector2[] v = { 
			new Vector2(0, groundSize*0.96f), 
			new Vector2(groundSize*0.96f, groundSize*0.96f), 
			new Vector2(groundSize*0.96f, 0), 
			new Vector2(0, 0) 
		};
		pshape.set(v);

		Fixture fix = body.createFixture(pshape, 0);
		pshape.dispose();
		fix.setFriction(0.0f);
	}
	
	/**
	 * Same square as a ground block, but a sensor: it reports contacts and blocks nothing.
	 */
	public Body addCoin(Vector2 position) {
		BodyDef bdef = new BodyDef();
		bdef.type = BodyDef.BodyType.StaticBody;
		bdef.position.set(position);

		Body body = pWorld.createBody(bdef);

		PolygonShape pshape = new PolygonShape();
		Vector2[] v = { 
			new Vector2(0, groundSize*0.96f), 
			new Vector2(groundSize*0.96f, groundSize*0.96f), 
			new Vector2(groundSize*0.96f, 0), 
			new Vector2(0, 0) 
		};
		pshape.set(v);

		Fixture fix = body.createFixture(pshape, 0);
		pshape.dispose();
		fix.setFriction(0.0f);
		fix.setSensor(true);
		return body;
	}
}
