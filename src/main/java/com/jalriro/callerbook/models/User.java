package com.jalriro.callerbook.models;

/**
 * A person near the user, as LiveLocation's list holds them.
 */
public class User {
}
