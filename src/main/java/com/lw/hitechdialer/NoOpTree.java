package com.lw.hitechdialer;

/**
 * The only overridden method, c(), has an empty body and returns at once.
 */
public final class NoOpTree extends u6.a.b_2 {
  @Override
  public final void c() {}
}
