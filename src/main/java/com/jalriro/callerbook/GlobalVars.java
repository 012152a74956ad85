package com.jalriro.callerbook;

/**
 * Process-wide values that the screens fill at start (MainActivity.initialize_app,
 * VerificationActivity.initialize_app) and that every request to the backend sends.
 */
public class GlobalVars {
    public static String dev_uid = "";
    public static String device_name = "";
    public static String app_version = "";
    public static String verified_phone_number = "";
    public static String db_id = "";
    public static String network_type = "";
    public static String device_netmac = "";
    /** Last known position as "lat,long"; empty until CClocation has found one. */
    public static String device_coord = "";
}
