/*
 * Holds the ad unit ID strings for the banner, rewarded, native and interstitial formats as public
 * static fields that other code reads by name.
 */
package com.jalriro.callerbook;

public class admob_units {
    public static String CB_android_banner = "ca-app-pub-0000000000000000/0000000000";
   public static String CB_android_rerwarded = "ca-app-pub-0000000000000000/0000000003";
   public static String CB_android_native = "ca-app-pub-0000000000000000/0000000002";
   public static String CB_android_interstitial = "ca-app-pub-0000000000000000/0000000001";
}
