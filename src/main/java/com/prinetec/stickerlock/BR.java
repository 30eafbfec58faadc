/*
 * Holds the single binding-resource constant `_all`, value 0.
 */
package com.prinetec.stickerlock;

public class BR {
  public static final int _all = 0;
}
