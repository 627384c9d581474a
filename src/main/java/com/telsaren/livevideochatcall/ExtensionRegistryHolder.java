/*
 * Empty subclass of GeneratedMessageBase that adds no members.
 */
package com.telsaren.livevideochatcall;

public final class ExtensionRegistryHolder extends GeneratedMessageBase {
}
