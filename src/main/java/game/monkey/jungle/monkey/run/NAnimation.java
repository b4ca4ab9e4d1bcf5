/*
 * Picks frames for a looping animation: elapsed time since start is divided by a per-frame period
 * and wrapped by the frame count, in whatever unit callers use for time.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class NAnimation {
	public final float period;
	public final float duration;
	public final TextureRegion frames[];
	public long start;
	
	public Vector2 size;
	public Vector2 position;
	public float rotation;
	
	public NAnimation(float duration, TextureRegion []trs){
		this.duration = duration;
		// With 600 ms over 15 frames, the period is 40.
		this.period = duration / trs.length;
		frames = new TextureRegion[trs.length];
		int i = 0;
		for(TextureRegion tr: trs){
			frames[i] = tr;
			i++;
		}
		start = 0;
		size = new Vector2(frames[0].getRegionWidth(),frames[0].getRegionHeight());
		position = new Vector2(0, 0);
	}
	
	public NAnimation(float duration, TextureRegion []trs, float w, float h){
		this.duration = duration;
		this.period = duration / trs.length;
		frames = new TextureRegion[trs.length];
		int i = 0;
		for(TextureRegion tr: trs){
			frames[i] = tr;
			i++;
		}
		// Size comes from w and h rather than the first frame; position is not created here.
		size = new Vector2(w, h);
	}
	
	public TextureRegion currentFrame(long time){
		long curFrame = time - start;
		// Elapsed 650 with period 40 gives 16, and 16 % 15 selects frame 1.
		int index = ((int)(curFrame / period)) % frames.length;
		return frames[index];
	}
}
