package device;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import game.monkey.jungle.monkey.run.GameObject;
import game.monkey.jungle.monkey.run.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone around the game: the part that Android's GL thread plays (an 800x480
 * surface, then a frame every 25 ms of Robolectric's clock) and a finger on the screen.
 */
public class Host {
	public final MainActivity activity;
	public final AndroidGraphics graphics;
	private final GL10 gl10 = GLStandIn.gl10();

	public Host() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GL20 gl = GLStandIn.gl20();
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		graphics = (AndroidGraphics) Gdx.graphics;
		graphics.onSurfaceChanged(gl10, 800, 480);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
			graphics.onDrawFrame(gl10);
		}
	}

	/** Puts a finger down on the middle of a control drawn by an 800x480 camera. */
	public void down(GameObject control) {
		touch(MotionEvent.ACTION_DOWN, control.position.x + control.size.x / 2,
				480 - control.position.y - control.size.y / 2);
	}

	/**
	 * The finger lifts at (0, 0), not where it went down, unlike a real finger.
	 */
	public void up() {
		touch(MotionEvent.ACTION_UP, 0, 0);
	}

	/** A tap: down for one frame, then up for one. */
	public void tap(GameObject control) {
		down(control);
		frames(1);
		up();
		frames(1);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}
}
