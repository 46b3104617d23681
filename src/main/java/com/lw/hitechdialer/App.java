package com.lw.hitechdialer;

import android.app.Application;

import timber.log.Timber;

public class  App extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        NoOpTree tree = new NoOpTree();
        // Register the tree with the logger
        Timber.plant(tree);
    }
}
