/*
 * Mutable state for one collectible. The world gives it a sensor body, flags it dead on contact
 * and destroys the body on the following frame.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Coin {
	
	public Vector2 position; 
	public NAnimation ani; 
	public Body body; 
	public float yFix; 
	public boolean isDead; 
	public long deadTime; 
	public boolean toDelete;

	public Coin(Vector2 initPos, NAnimation ani) {
		this.position = initPos;
		this.ani = ani;
		this.yFix = 0; 
		this.isDead = false;
		this.deadTime = -1;
		this.toDelete = false;
	}
}
