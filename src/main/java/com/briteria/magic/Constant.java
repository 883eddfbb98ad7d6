/*
 * Shared constants: route paths, pay-state flags where 1 means open and 0 closed, and an app id.
 */
package com.briteria.magic;

public class Constant {

  public static class Path {
    public static final String LOGIN = "/login";
    public static final String CHARGE = "/charge";
  }

  public static final int PAY_OPENED = 1;
  public static final int PAY_CLOSED = 0;

  public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
