/*
 * Holds one shared FeatureSet2 instance, built once when the class loads.
 */
package com.telsaren.livevideochatcall;

public abstract class Constants 
{
	public static final FeatureSet2 DEFAULT_SETTINGS = new FeatureSet2(29);
}
