package com.jalriro.callerbook.models;

/**
 * Where the backend lives. Every request the app makes starts with end_p_comm_server, so this one
 * setting points the whole app at another backend (the stand-in in stubs/server, for runs here).
 */
public class end_point {
    public static String end_p_comm_server = "https://backend.example/cb_handler";
    public static String end_p_autocoding = "cb";
}
