package com.lw.hitechdialer;

import android.app.Application;

import java.util.ArrayList;

public class  App extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        NoOpTree tree = new NoOpTree();
        // Register the tree with the logger
        if (tree == u6.a.c) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        ArrayList trees = u6.a.a_4;
        // The add and the array rebuild share one lock, so the array always matches the list
        // afterwards.
        synchronized (trees) {
            trees.add(tree);
            u6.a.b = (u6.a.b_2[]) trees.toArray(new u6.a.b_2[trees.size()]);
        }
    }
}
