package com.telsaren.livevideochatcall;

/**
 * Stand-in for Firebase Performance's session (renamed into the app package); only the type is used.
 */
public class SessionCallback {
}
