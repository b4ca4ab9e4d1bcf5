/*
 * Drawable object holding position, size and velocity vectors, with a texture fixed at
 * construction, ordered by zIndex.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class GameObject implements Comparable<GameObject> {

	public final Vector2 position;
	public final Vector2 size ;
	public Vector2 velocity;

	public final TextureRegion texture;
	
	public int zIndex = 1000; 
	public long lastUpdated = -1;
	public boolean log = false;

	public GameObject(TextureRegion texture, float x, float y) {
		this.texture = texture;
		this.position = new Vector2(x, y);
		// Size defaults to the texture region's own pixel width and height.
		this.size = new Vector2(this.texture.getRegionWidth(),this.texture.getRegionHeight());
		this.velocity = new Vector2(0,0);
	}
	
	public GameObject(TextureRegion texture, float x, float y, float width, float height) {
		this.texture = texture;
		this.position = new Vector2(x, y);
		this.size = new Vector2(width, height);
		this.velocity = new Vector2(0,0);
	}

	public void debug() {
		System.out.println("size " + this.size.x + ":" + this.size.y);
		System.out.println("position " + this.position.x + ":" + this.position.y + ", velocity "
				+ this.velocity.x + ":" + this.velocity.y);
	}

	/**
	 * Sorts ascending by zIndex, so a lower zIndex comes first. Every object starts at 1000, so
	 * objects compare equal until their zIndex is changed.
	 */
	@Override
	public int compareTo(GameObject another) {
		return zIndex - another.zIndex;
	}
}
