/*
 * Root Dagger component: App creates it once, screens and menu providers inject themselves through
 * it, and each Registry opens a ScriptComponent child on it.
 */
package com.qualevel.stbemu.injection;

import com.qualevel.stbemu.App;
import com.qualevel.stbemu.core.Registry;
import com.qualevel.stbemu.gui.masters.ProviderListFragment;
import com.qualevel.stbemu.gui.menu.AspectRatioActionProvider;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app's object graph, created once by {@link App}.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppInjector {

	/**
	 * Fails if called before App.onCreate has stored the instance.
	 */
	static AppInjector getInstance() {
		return App.getInstance().getInjector();
	}

	void inject(ProviderListFragment fragment);

	void inject(AspectRatioActionProvider provider);

	Registry.ScriptComponent scriptComponent(Registry registry);
}
