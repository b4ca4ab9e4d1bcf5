/*
 * Host-platform callbacks the game core calls, such as persisting settings as string key-value
 * pairs.
 */
package game.monkey.jungle.monkey.run;

import java.util.Map;

public interface ExtListener {
	public void saveSettings(Map<String,String> settings);
	public Map<String,String> loadSettings();
	public void moreApp();
	public void showStartAppAd();
	public void lockedToast(); 
	public void promoGame(int gameId);
}
