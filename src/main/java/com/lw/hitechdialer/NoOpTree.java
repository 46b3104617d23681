package com.lw.hitechdialer;

import timber.log.Timber;

/**
 * The only overridden method, log(), has an empty body and returns at once.
 */
public final class NoOpTree extends Timber.Tree {
  @Override
  protected final void log(int priority, String tag, String message, Throwable t) {}
}
