/*
 * Integer ids of data binding variables; _all (0) means every variable.
 */
package com.hd.video.wallpaper;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int data = 2;

  public static final int item = 3;

  public static final int viewModel = 4;
}
