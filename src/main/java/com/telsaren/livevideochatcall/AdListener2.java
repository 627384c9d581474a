package com.telsaren.livevideochatcall;

/**
 * Listener handed to the app-open ad's show call and to the language adapter. It declares no
 * callbacks; nothing is called on it.
 */
public interface AdListener2 {
}
