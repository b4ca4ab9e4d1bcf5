/*
 * Checks that NAnimation picks frames by time and loops.
 */
package game.monkey.jungle.monkey.run;

import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

public class NAnimationTest {
	@Test
	public void animationLoopsOverItsFrames() {
		TextureRegion first = new TextureRegion(), second = new TextureRegion();
		// 1000 ms spread over two frames gives 500 ms each: 499 is the first frame, 500 the
		// second, 1000 wraps to the first, and 2700 leaves 700, the second.
		NAnimation animation = new NAnimation(1000, new TextureRegion[] {first, second});
		assertSame(first, animation.currentFrame(499));
		assertSame(second, animation.currentFrame(500));
		assertSame(first, animation.currentFrame(1000));
		assertSame(second, animation.currentFrame(2700));
	}
}
