/*
 * Holds game-wide state in static fields that other code reads and writes directly: status, level
 * progress, lives, time limit, sound flag, jump and direction flags, plus the controller, listener
 * and world. init sets every default, creates the GameController, then calls load, so extListener
 * must be assigned before init runs. reInit resets only the per-attempt values and leaves level,
 * maxLevel and sound as they are. save and load both go through extListener.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.Game;

import java.util.Map;

public class Settings {

    public static int gameStatus;
    public static int maxLevel;
    public static int level;
    public static int life;
    public static int totalTime;
    public static boolean soundEnabled;
    public static long lastJump1Time = 0;
    public static boolean jumping1 = false, jumping2 = false;
    public static boolean jumpTouched = true;
    public static boolean movingRight = true;
    public static GameController controller;
    public static ExtListener extListener;
    public static FMyWorld myWorld;

    public static void init(Game game) {
        Settings.gameStatus = Config.STATUS_READY;
        Settings.maxLevel = 1;
        Settings.level = 1;
        Settings.life = 3;
        // level was set to 1 just above, so this yields Config.totalTime + 6000; each level adds
        // another 6000 to the limit.
        Settings.totalTime = (int) (Config.totalTime + level * 6 * 1000);
        Settings.soundEnabled = true;
        Settings.lastJump1Time = 0;
        Settings.jumping1 = false;
        Settings.jumping2 = false;
        Settings.jumpTouched = true;
        Settings.movingRight = true;
        Settings.controller = new GameController(game);
        load();
    }

    public static void reInit() {
        Settings.life = 3;
        // Reads the current level, so set level before calling this for the new level's time limit
        // to apply.
        Settings.totalTime = (int) (Config.totalTime + level * 6 * 1000);
        Settings.lastJump1Time = 0;
        Settings.jumping1 = false;
        Settings.jumping2 = false;
        Settings.jumpTouched = true;
        Settings.movingRight = true;
    }

    public static void load() {
        Map<String, String> setting = extListener.loadSettings();
        // Reads only while maxLevel is still 1, so a level reached in this session is not
        // overwritten. A map without a numeric Config.levelKey entry makes Integer.valueOf throw.
        if (setting != null && maxLevel == 1) {
            maxLevel = Integer.valueOf(setting.get(Config.levelKey));
            // Stored values above Config.totalLevels are capped at it.
            maxLevel = maxLevel > Config.totalLevels ? Config.totalLevels : maxLevel;
        }
    }

    /**
     * A null or empty map is ignored, so extListener is never asked to save nothing.
     */
    public static void save(Map<String, String> levelConfigMap) {
        if (levelConfigMap != null && !levelConfigMap.isEmpty()) {
            extListener.saveSettings(levelConfigMap);
        }
    }
}
