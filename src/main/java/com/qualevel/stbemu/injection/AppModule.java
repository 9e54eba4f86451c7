/*
 * Builds the Retrofit client for the provider API as an app-wide singleton, with the base URL read
 * from the provider_api_url string resource, JSON decoded by Gson and callbacks posted to the main
 * looper.
 */
package com.qualevel.stbemu.injection;

import android.os.Handler;
import android.os.Looper;

import com.qualevel.stb.emu.free.R;
import com.qualevel.stbemu.App;
import com.qualevel.stbemu.services.AppPortalsService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

	/**
	 * Callbacks run on the main thread, so that they may touch views.
	 */
	@Provides
	@Singleton
	static AppPortalsService portalsService() {
		// Retrofit rejects a base URL that does not end in a slash.
		return new Retrofit.Builder()
				.baseUrl(App.getAppContext().getString(R.string.provider_api_url))
				.addConverterFactory(GsonConverterFactory.create())
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.build()
				.create(AppPortalsService.class);
	}
}
