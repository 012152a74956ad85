package com.jalriro.callerbook.models;

/**
 * What an incoming-number lookup shows when the backend knows no name for the number.
 */
public class callerdetailsinfo {
    public static String inline_result_name = "";
}
