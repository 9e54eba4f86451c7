/*
 * Per-view Dagger module: each BrowserView makes one, which opens a ScriptComponent on the app
 * graph and provides the view, its hosting Activity and the output manager to script interfaces
 * injected through it.
 */
package com.qualevel.stbemu.core;

import android.app.Activity;

import com.qualevel.stbemu.browser.view.BrowserView;
import com.qualevel.stbemu.injection.AppInjector;
import com.qualevel.stbemu.script.BaseJsInterface;
import com.qualevel.stbemu.script.device.media.output.DefaultOutputManager;
import com.qualevel.stbemu.script.device.media.output.OutputManager;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;

/**
 * What a {@link BrowserView} gives the script interfaces that it hosts.
 */
@Module
public class Registry
{
    private final BrowserView view;

    private final ScriptComponent component;

    public Registry(BrowserView view)
    {
        this.view = view;
        // Needs App.onCreate to have run, because AppInjector.getInstance reads App's injector.
        this.component = AppInjector.getInstance().scriptComponent(this);
    }

    public ScriptComponent getComponent()
    {
        return component;
    }

    @Provides
    Registry registry()
    {
        return this;
    }

    @Provides
    BrowserView view()
    {
        return view;
    }

    @Provides
    Activity activity()
    {
        // The cast throws ClassCastException if the view was built with a context that is not an
        // Activity.
        return (Activity) view.getContext();
    }

    /**
     * Binds the OutputManager interface to DefaultOutputManager, so anything asking for the
     * interface gets the five-output holder.
     */
    @Provides
    static OutputManager videoOutput(DefaultOutputManager manager)
    {
        return manager;
    }

    @Subcomponent(modules = Registry.class)
    public interface ScriptComponent
    {
        void inject(BaseJsInterface target);
    }
}
