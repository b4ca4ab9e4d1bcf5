/*
 * Loads every image once into static fields that screens and animations read directly, so load
 * must run before anything draws. Single images come from Util.loadTexture. Animations are built
 * either from numbered files or by slicing one sheet into equal columns. They are then wrapped in
 * NAnimation with a duration in milliseconds.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImgResources {
	public static TextureRegion background1, background2, promoBox, promoGame1;
	public static TextureRegion adam,topContainer,heart, soundOn, soundOff;
	public static TextureRegion leftButton,rightButton, jumpButton;
	
	public static TextureRegion redCross,menu,next,no,ok,pause,refresh,levelIcon,levelIcon2,welcome, container, lockIcon;
	public static TextureRegion redContainer, trophy, lleft, lright;
	
	/**
	 * Array order is play order; each array feeds the matching NAnimation below.
	 */
	public static TextureRegion []adamRight,adamJump,adamStand, boxer, coin;
	public static NAnimation aniRight, aniJump, aniStand, aniBoxer, aniCoin;
	
	public static void load(){
		background1 = Util.loadTexture("img/Background_1.png");
		background2 = Util.loadTexture("img/Background_2.png");
		promoBox = Util.loadTexture("img/promo2.png");
		promoGame1 = Util.loadTexture("img/promo_game1.png");
		
		adam = Util.loadTexture("img/run-0001.png");
		leftButton = Util.loadTexture("img/leftButton.png");
		rightButton = Util.loadTexture("img/rightButton.png");
		jumpButton = Util.loadTexture("img/jumpButton.png");
		soundOn = Util.loadTexture("img/sound-on.png");
		soundOff = Util.loadTexture("img/sound-off.png");
		topContainer = Util.loadTexture("img/menu-4.png");
		heart = Util.loadTexture("img/heart-1.png");
		trophy = Util.loadTexture("img/trophy.png");
		
		redCross = Util.loadTexture("img/cancel.png");
		menu = Util.loadTexture("img/menu.png");
		next = Util.loadTexture("img/next.png");
		no = Util.loadTexture("img/no.png");
		ok = Util.loadTexture("img/ok.png");
		pause = Util.loadTexture("img/pause.png");
		refresh = Util.loadTexture("img/refresh.png");
		levelIcon = Util.loadTexture("img/level.png");
		levelIcon2 = Util.loadTexture("img/level2.png");
		lockIcon = Util.loadTexture("img/lock.png");
		welcome = Util.loadTexture("img/welcome.png");
		redContainer = Util.loadTexture("img/menu-7.png");
		container = Util.loadTexture("img/menu-2.png");
		lleft = Util.loadTexture("img/lleft.png");
		lright = Util.loadTexture("img/lright.png");
		
		// Loads run-0001 through run-0015; spread over 600 ms, each frame lasts 40 ms.
		adamRight = loadFrames("img/ani/run/run-", 1, 15);
		adamJump = loadFrames("img/ani/jump/jump-", 1, 2);
		adamStand = loadFrames("img/ani/stand/run-", 1, 1);
		boxer = loadFrames("img/ani/boxer/boxer-", 1, 19);
		// Uses the sheet overload: one column with start and end 0 yields a single frame covering
		// the whole image.
		coin = loadFrames("img/ani/coin/ba.png", 1, 0, 0);
		
		aniRight = new NAnimation(600, adamRight);
		aniJump = new NAnimation(1000, adamJump);
		aniJump.rotation = 0;
		aniStand = new NAnimation(1000, adamStand);
		aniBoxer = new NAnimation(1000, boxer);
		aniCoin = new NAnimation(1000, coin);
	}
	
	/**
	 * Zero-pads the number to four digits for values 1 to 99: 7 becomes "0007" and 12 becomes
	 * "0012". The array holds end - start + 1 frames, so end must not be below start - 1.
	 */
	private static TextureRegion []loadFrames(String name, int start, int end){
		TextureRegion []frames = new TextureRegion[end - start + 1];
		for(int i = start; i <= end; i++){
			frames[i - start] = Util.loadTexture(name + ((i > 9)? "00": "000") +i + ".png");
		}
		return frames;
	}
	
	/**
	 * Cuts one texture into numCol columns of full height, with width taken by integer division,
	 * so leftover pixels on the right are dropped. A 400-pixel sheet with numCol 4 gives w = 100
	 * and frames at x 0, 100, 200 and 300. Columns are counted from 0 whatever start is.
	 */
	private static TextureRegion []loadFrames(String name, int numCol, int start, int end){
		Texture t = Util.loadTexture(name).getTexture();
		int w = t.getWidth() / numCol;
		int h = t.getHeight();
		TextureRegion []frames = new TextureRegion[end - start + 1];
		for(int i = start; i <= end; i++){
			frames[i - start] = new TextureRegion(t, (i - start) * w, 0, w, h);
		}
		return frames;
	}
}
