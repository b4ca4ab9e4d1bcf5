package device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone's GPU: GL20 and GL10 that draw nothing, compile every shader and give
 * non-zero ids.
 */
public class GLStandIn {
	public static GL20 gl20() {
		return (GL20) create(GL20.class);
	}

	public static GL10 gl10() {
		return (GL10) create(GL10.class);
	}

	private static Object create(Class<?> type) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			String name = method.getName();
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				((IntBuffer) args[2]).put(0, 1);
			}
			Class<?> result = method.getReturnType();
			if (result == int.class) return 1;
			if (result == boolean.class) return false;
			if (result == String.class) return "";
			return null;
		});
	}
}
