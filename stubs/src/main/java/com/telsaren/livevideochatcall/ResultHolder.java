package com.telsaren.livevideochatcall;

/**
 * Stand-in for Firebase Remote Config's activated config container handed to personalization
 * listeners (renamed into the app package); only the type is used.
 */
public class ResultHolder {
}
