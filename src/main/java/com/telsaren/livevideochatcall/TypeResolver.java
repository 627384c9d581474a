/*
 * Single-method contract that maps a reflective Type to a Jackson JavaType.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

import java.lang.reflect.Type;

public interface TypeResolver 
{
	public JavaType resolveType(Type type);
}
