/*
 * Mutable state for one enemy, read and written directly by the world. Its physics body stays
 * unset until the enemy is activated near the camera, and a deadTime of -1 means it has not died.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Bug {
	public Vector2 position;			// 位置
	public Vector2 velocity;			// 速度
	public NAnimation ani;				// 动画
	public Body body;					// 物理特性
	public boolean isActive;			// 显示
	public long lastFlipTime;			// 上次翻转时间
	public boolean flipX;				// 是否翻转
	public float yFix;					// 纵坐标修正
	public boolean isDead;				// 是否死亡
	public long deadTime;					// 死亡时间
	public boolean toDelete;			// 待消除
	
	public Bug(Vector2 position, Vector2 velocity, NAnimation animation)
	{
		this.position = position;
		this.velocity = velocity;
		this.ani = animation;
		this.lastFlipTime = 0;
		this.flipX = false;
		this.isActive = false;
		this.yFix = 0;
		this.isDead = false;
		this.deadTime = -1;
		this.toDelete = false;
	}
}
