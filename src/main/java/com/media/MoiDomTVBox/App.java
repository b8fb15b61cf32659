/*
 * Runs once at process start, before any activity: hands the application context to the settings
 * helper, database manager and drawable cache, then initializes the shared image loader.
 */
package com.media.MoiDomTVBox;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class App extends Application {
	@Override
	public void onCreate() {
		super.onCreate();

		AppSettingsUtil.appContext = getApplicationContext();
		DatabaseManager.getInstance().setContext(getApplicationContext());
		DrawableCache.getInstance().loadDrawables(getApplicationContext());
		// Two threads cap how many images the loader fetches and decodes at once.
		ImageLoader.getInstance().init(
				new ImageLoaderConfiguration.Builder(this).threadPoolSize(2)
						.build());
	}
}
