/*
 * Holds one fixed version code. Every instance gets the same code, so all instances compare as
 * zero and are equal. toString returns a constant string.
 */
package com.telsaren.livevideochatcall;

public final class SdkVersion implements Comparable {
   public static final SdkVersion CURRENT = new SdkVersion();
   // 2.1.0 packed as 0x020100
   public final int versionCode;

   public SdkVersion() {
      this.versionCode = 131328;
   }

   @Override
   public int compareTo(Object other) {
      SdkVersion version = (SdkVersion) other;
      NullChecks.checkNotNull(version, "other");
      // The difference of the codes is always 0 here; a non-SdkVersion argument fails at the cast
      // before NullChecks runs.
      return this.versionCode - version.versionCode;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         SdkVersion version = null;
         if (other instanceof SdkVersion) {
            version = (SdkVersion) other;
         }

         if (version == null) {
            return false;
         } else {
            return this.versionCode == version.versionCode;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.versionCode;
   }

   @Override
   public String toString() {
      return "2.1.0";
   }
}
