/*
 * Value type whose name and label are both fixed to empty strings. As a result, every instance
 * compares equal, has the same hash and prints "0.0.0". EMPTY is one shared instance.
 */
package com.telsaren.livevideochatcall;

import java.io.Serializable;

public final class Version implements Comparable,Serializable
{
    public static final Version EMPTY = new Version();
    public final String name= "";
    public final String label = "";

    public Version()
    {
    }

    public final int compareTo(Object obj)
    {
        // Orders by name, then by label; a non-Version argument fails the cast, and null throws
        // when its name is read.
        Version version = (Version)obj;
        int i = 0;
        if(version != this) {
            i = name.compareTo(version.name);
            if(i == 0) {
                i = label.compareTo(version.label);
                if(i == 0)
                    return 0;
            }
        }
        return i;
    }

    public final boolean equals(Object obj)
    {
        boolean flag = false;
        if(this == obj)
            flag = true;
        else
        if(obj == null)
            return false;
        else
        if(obj.getClass() != Version.class) {
            return false;
        } else {
            Version version = (Version)obj;
            if(!version.label.equals(label) || !version.name.equals(name))
                return false;
            flag = true;
        }
        return flag;
    }

    public final int hashCode()
    {
        return name.hashCode() ^ label.hashCode();
    }

    public final String toString()
    {
            // The text is always "0.0.0", whatever name and label hold.
            StringBuilder stringbuilder = new StringBuilder("0.0.0");
            return stringbuilder.toString();

    }
}
