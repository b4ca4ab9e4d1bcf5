/*
 * Android entry point that hosts the libGDX game in fullscreen landscape. It prepares an
 * interstitial ad that reloads after each close. It installs Settings.extListener, the bridge the
 * game uses to open store pages, show the ad, persist settings in SharedPreferences and show a
 * toast. The listener is set before initialize, so game code can use it from create onward.
 * Leaving the app takes two back presses within 4 seconds.
 */
package game.monkey.jungle.monkey.run;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AndroidApplication {
	private Activity activity;
	private Game game;
	/**
	 * -1 means no earlier press; the first press always takes the else branch, since the current
	 * time minus -1 is far above 4000.
	 */
	private long lastPressBack = -1;
	private Handler handler;
	InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		handler = new Handler();

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

		// Reloading after each close means the next showStartAppAd call can find a loaded ad; the
		// call below makes the first load.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();
		
		Settings.extListener = new ExtListener(){

			@Override
			public void moreApp() {
				Intent i = new Intent(Intent.ACTION_VIEW);
            	i.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
            	startActivity(i);
			}

			@Override
			public void promoGame(int numGame) {
				// Only numGame 1 maps to a package; any other value leaves packName empty.
				String packName = "";
				if(numGame == 1){
					packName = "com.example.promogame";
				}
				Intent i = new Intent(Intent.ACTION_VIEW);
            	i.setData(Uri.parse("market://details?id=" + packName));
            	startActivity(i);
			}

			@Override
			public void showStartAppAd() {
				Math.random();
				// Called from the game's render thread, so showing is posted to the UI thread; if
				// no ad has loaded yet, nothing is shown and nothing is retried.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
						}
					}
				});
			}

			@Override
			public Map<String, String> loadSettings() {
				SharedPreferences settings = activity.getSharedPreferences(Config.settingsKey, Context.MODE_PRIVATE);
				// Only the level key is read, defaulting to "1" when nothing is saved, so the
				// returned map always holds exactly that one key.
				String level = settings.getString(Config.levelKey, "1");
				
				Map<String, String> res = new HashMap<String, String>();
				res.put(Config.levelKey, level);
				return res;
			}

			@Override
			public void saveSettings(Map<String, String> settings) {
				SharedPreferences pre = activity.getSharedPreferences(Config.settingsKey, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pre.edit();
				for(Map.Entry<String, String> v: settings.entrySet()){
					editor.putString(v.getKey(), v.getValue());
				}
				// commit writes all entries at once and returns after they are stored.
				editor.commit();
			}

			@Override
			public void lockedToast(){
				// handler was created on the UI thread in onCreate, so posting runs the toast
				// there even when the game thread calls this method.
				handler.post(new Runnable() {
					public void run() {
						Toast toast = Toast.makeText(getApplicationContext(), "Locked", Toast.LENGTH_SHORT);
						toast.show();
					}
				});
			}
			
		};
		
		game = new MainGame();
		initialize(game);
	}
	
	private void requestNewInterstitial(){
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	
	@Override
	public void onBackPressed(){
		// A press at t and again at t + 3000 exits; a second press at t + 5000 only restarts the
		// window and prompts again.
		if(System.currentTimeMillis() - lastPressBack <= 4000){
			Toast toast = Toast.makeText(getApplicationContext(), "Exiting...", Toast.LENGTH_SHORT);
	      	toast.show();
			if(game != null) game.dispose();
			activity.finish();
		}else{
			lastPressBack = System.currentTimeMillis();
			Toast toast = Toast.makeText(getApplicationContext(), "Press again to exit.", Toast.LENGTH_SHORT);
		    toast.show();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
