/*
 * Abstract subclass of SharedBaseState that declares no members of its own.
 */
package com.telsaren.livevideochatcall;

public abstract class BaseMessage extends SharedBaseState {

}
