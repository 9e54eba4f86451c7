/*
 * Keeps the running Application in a static field, plants a Timber debug tree and builds the
 * Dagger graph in onCreate; getAppContext and getInjector only work after that has run.
 */
package com.qualevel.stbemu;

import android.app.Application;
import android.content.Context;

import com.qualevel.stbemu.injection.AppInjector;
import com.qualevel.stbemu.injection.DaggerAppInjector;

import timber.log.Timber;

public class App extends Application {

	private static App instance;

	private AppInjector injector;

	public static App getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return instance.getApplicationContext();
	}

	public AppInjector getInjector() {
		return injector;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Timber.plant(new Timber.DebugTree());
		injector = DaggerAppInjector.create();
	}
}
