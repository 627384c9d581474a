/*
 * Acts as a key for a method or constructor, made of its name and its exact parameter classes,
 * with constructors using an empty name. equals needs the same name, the same count and the same
 * classes position by position, compared by identity. hashCode uses only the name and the count,
 * which fits equals because equal signatures always share both. For example, overloads foo(int)
 * and foo(long) share a hash, and equals tells them apart.
 */
package com.telsaren.livevideochatcall;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class MethodSignature
{
	public static final Class<?>[] NO_ARGS = new Class<?>[0];
		
	public final String name;
	
	public final Class<?>[] parameterTypes;
	
	public MethodSignature(final Method method){
		this(method.getName(), method.getParameterTypes());
	}
	
	public MethodSignature(final Constructor<?> constructor){
		this("", constructor.getParameterTypes());
	}
	
	public MethodSignature(final String name, final Class<?>[] parameterTypes){
		this.name = name;
		// A null array becomes the shared empty NO_ARGS, so equals, hashCode and toString can read
		// length without a null check.
		this.parameterTypes = parameterTypes == null ? NO_ARGS : parameterTypes;
	}
	
	@Override
	public final boolean equals(final Object other){
		if(other == this){
			return true;
		}else if(other == null){
			return false;
		}else if(other.getClass() == MethodSignature.class){
			final MethodSignature rhs = ((MethodSignature)other);
			
			if(! this.name.equals(rhs.name)){
				return false;
			}
			
			final Class<?>[] parameterTypes = this.parameterTypes;
			final int parameterCount = parameterTypes.length;
			final Class<?>[] otherTypes = rhs.parameterTypes;
			
			if(otherTypes.length != parameterCount){
				return false;
			}
			
			for(int index = 0; index < parameterCount; index += 1){
				if(otherTypes[index] != parameterTypes[index]){
					return false;
				}
			}
			
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public final int hashCode(){
		return name.hashCode() + parameterTypes.length;
	}
	
	@Override
	public final String toString(){
		// Shows the name, then the parameter count through appendIntThenString, followed by
		// "-args)". The parameter types are never printed, so different overloads with the same
		// count print alike.
		return EventLogger.appendIntThenString(new StringBuilder()
			.append(name)
			.append("("), parameterTypes.length, "-args)");
	}
}
