package com.jalriro.callerbook;

/**
 * Last known position, sent with searches and number lookups; CClocation keeps it up to date.
 */
public class CommonUtilities {
    public static String last_lat = "";
    public static String last_long = "";
}
