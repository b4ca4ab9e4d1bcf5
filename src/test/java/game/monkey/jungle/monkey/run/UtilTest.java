/*
 * Checks Util's hit tests on point-in-box and box overlap, including edges and corner order.
 */
package game.monkey.jungle.monkey.run;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import org.junit.Test;

public class UtilTest {
	private static GameObject box(float x, float y, float size) {
		// A square with no texture, whose corner is at (x, y).
		return new GameObject(null, x, y, size, size);
	}

	@Test
	public void insideIsStrictAtTheEdges() {
		GameObject button = box(10, 10, 20);
		assertTrue(Util.isInside(new Vector3(11, 29, 0), button));
		// (10, 20) lies on the left edge and (20, 30) on the top edge, so neither counts as
		// inside.
		assertFalse(Util.isInside(new Vector3(10, 20, 0), button));
		assertFalse(Util.isInside(new Vector3(20, 30, 0), button));
	}

	@Test
	public void insideAcceptsCornersSwappedOnBothAxesOnly() {
		Vector2 point = new Vector2(2, 2);
		assertTrue(Util.isInside(point, new Vector2(5, 5), new Vector2(0, 0)));
		// Corners swapped on only one axis make an empty box.
		assertFalse(Util.isInside(point, new Vector2(0, 5), new Vector2(5, 0)));
	}

	@Test
	public void overlapNeedsSharedArea() {
		assertTrue(Util.isOverlap(box(0, 0, 10), box(5, 5, 10)));
		assertTrue(Util.isOverlap(box(0, 0, 10), box(2, 2, 4)));
		assertTrue(Util.isOverlap(box(0, 0, 10), box(0, 0, 10)));
		assertTrue(Util.isOverlap(box(0, 0, 10), box(0, 5, 10)));
		// A cross overlaps even though neither box has a corner inside the other.
		assertTrue(Util.isOverlap(new GameObject(null, 0, 4, 10, 2), new GameObject(null, 4, 0, 2, 10)));
		// Boxes that only touch at x = 10 share no area.
		assertFalse(Util.isOverlap(box(0, 0, 10), box(10, 0, 10)));
		assertFalse(Util.isOverlap(box(0, 0, 10), box(20, 20, 10)));
	}
}
