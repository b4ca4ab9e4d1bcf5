/*
 * Loads the game's audio from internal files into static fields and plays each clip only while
 * Settings.soundEnabled is true. load must run before any other method here, since every one of
 * them uses the fields it fills. The background music loops at 0.6 volume, while each effect plays
 * once per call and may overlap earlier plays.
 */
package game.monkey.jungle.monkey.run;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundResources {
    public static Music background;
    public static Sound eatCoin;
    public static Sound jump;
    public static Sound adamDie;
    public static Sound bugDie;
    public static Sound win;
    public static Sound over;

    public static void load() {
        background = Gdx.audio.newMusic(Gdx.files.internal("sound/bg.ogg"));
        eatCoin = Gdx.audio.newSound(Gdx.files.internal("sound/coin.ogg"));
        adamDie = Gdx.audio.newSound(Gdx.files.internal("sound/dead.ogg"));
        jump = Gdx.audio.newSound(Gdx.files.internal("sound/jump.mp3"));
        bugDie = Gdx.audio.newSound(Gdx.files.internal("sound/step_on_enemy.ogg"));
        win = Gdx.audio.newSound(Gdx.files.internal("sound/level_win.ogg"));
        over = Gdx.audio.newSound(Gdx.files.internal("sound/gameover.ogg"));
        background.setVolume(0.6f);
        background.setLooping(true);
    }

    public static void toggle() {
        // The flag flips first, so the branch below acts on the new setting.
        Settings.soundEnabled = !Settings.soundEnabled;
        if (Settings.soundEnabled) {
            // Stopping before playing makes turning sound back on restart the music from its
            // beginning, not from where it stopped.
            background.stop();
            background.play();
        } else {
            background.stop();
        }
    }

    public static void playBackground() {
        // The isPlaying check lets this be called repeatedly; it only starts music that is not
        // already running.
        if (Settings.soundEnabled) {
            if (!background.isPlaying()) background.play();
        }
    }

    public static void pauseBackground() {
        // With sound off this does nothing.
        if (Settings.soundEnabled)
            background.pause();
    }

    /**
     * Each effect method below follows the same rule: one play per call, and none while sound is
     * off.
     */
    public static void playEatCoin() {
        if (Settings.soundEnabled) {
            eatCoin.play();
        }
    }

    public static void playAdamDie() {
        if (Settings.soundEnabled) {
            adamDie.play();
        }
    }

    public static void playJump() {
        if (Settings.soundEnabled) {
            jump.play();
        }
    }

    public static void playBugDie() {
        if (Settings.soundEnabled) {
            bugDie.play();
        }
    }

    public static void playWin() {
        if (Settings.soundEnabled) {
            win.play();
        }
    }

    public static void playOver() {
        if (Settings.soundEnabled) {
            over.play();
        }
    }
}
