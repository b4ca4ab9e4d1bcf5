/*
 * Helpers for loading whole-image textures and for hit tests on GameObject boxes. Screen touches
 * are unprojected through a camera into world coordinates, then tested against a box that runs
 * from an object's position to position plus size. All bounds are strict, so a point exactly on an
 * edge counts as outside.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class Util {
    public static TextureRegion loadTexture(String resource) {
        // Each call loads the file into a new Texture; the region covers the whole image.
        Texture texture = new Texture(Gdx.files.internal(resource));
        return new TextureRegion(texture);
    }

    public static boolean isInside(Camera cam, int x, int y, GameObject gameObject) {
        Vector3 touch = new Vector3(x, y, 0);
        // unproject rewrites the vector in place, turning screen pixels (y pointing down) into the
        // camera's world coordinates.
        cam.unproject(touch);
        return isInside(touch, gameObject);
    }

    /**
     * Whether any finger, on pointers 0 to Config.maxTouch - 1, is on the object.
     */
    public static boolean isTouched(Camera cam, GameObject gameObject) {
        for (int i = 0; i < Config.maxTouch; i++) {
            if (Gdx.input.isTouched(i) && isInside(cam, Gdx.input.getX(i), Gdx.input.getY(i), gameObject)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like isTouched, but only on the frame after a finger came down, so a press acts once.
     */
    public static boolean isPressed(Camera cam, GameObject gameObject) {
        // justTouched is tested first, so the pointer loop runs only on frames where a finger came
        // down.
        return Gdx.input.justTouched() && isTouched(cam, gameObject);
    }

    public static boolean isInside(Vector3 v, GameObject gameObject) {
        // Example: position (10,20), size (5,5); (12,22) is inside, but (10,22) is not, since it
        // lies on the left edge.
        return v.x > gameObject.position.x && v.x < gameObject.position.x + gameObject.size.x &&
                v.y > gameObject.position.y && v.y < gameObject.position.y + gameObject.size.y;
    }

    public static boolean isInside(Vector2 v, Vector2 v1, Vector2 v2) {
        // v1 and v2 must be opposite corners with v1 lower-left of v2 or upper-right of it; v1
        // (0,0), v2 (4,4) and v (2,2) gives true.
        return (v.x > v1.x && v.x < v2.x && v.y > v1.y && v.y < v2.y) ||
                (v.x > v2.x && v.x < v1.x && v.y > v2.y && v.y < v1.y);
    }

    public static boolean isOverlap(GameObject gameObject1, GameObject gameObject2){
        // Builds each object's lower-left and upper-right corners for the four-point test.
        Vector2 v1 = new Vector2(gameObject1.position.x, gameObject1.position.y);
        Vector2 v2 = new Vector2(v1.x + gameObject1.size.x, v1.y + gameObject1.size.y);
        Vector2 v3 = new Vector2(gameObject2.position.x, gameObject2.position.y);
        Vector2 v4 = new Vector2(v3.x + gameObject2.size.x, v3.y + gameObject2.size.y);
        return isOverlap(v1, v2, v3, v4);
    }

    /**
     * Tests whether the boxes share some area, on each axis strictly. Boxes that only share an
     * edge do not count as overlapping.
     */
    public static boolean isOverlap(Vector2 v1, Vector2 v2, Vector2 v3, Vector2 v4){
        // Example: x ranges 0 to 2 and 2 to 4 give 0 < 4 but 2 < 2 fails, so the result is false.
        return Math.min(v1.x, v2.x) < Math.max(v3.x, v4.x) && Math.min(v3.x, v4.x) < Math.max(v1.x, v2.x) &&
                Math.min(v1.y, v2.y) < Math.max(v3.y, v4.y) && Math.min(v3.y, v4.y) < Math.max(v1.y, v2.y);
    }
}
