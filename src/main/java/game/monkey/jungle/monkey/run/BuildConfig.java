package game.monkey.jungle.monkey.run;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
