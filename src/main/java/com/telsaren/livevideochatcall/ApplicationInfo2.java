/*
 * Immutable record of five application fields with value-based equals, hashCode and toString. Both
 * AttributeMaps are compared and hashed through their rawMap contents. Two distinct AttributeMap
 * objects holding equal maps therefore give equal records, and a null map matches only a null map.
 */
package com.telsaren.livevideochatcall;

public final class ApplicationInfo2 extends ApplicationInfoBase {
   public final ExecutionType execution;
   public final AttributeMap customAttributes;
   public final AttributeMap internalKeys;
   public final Boolean background;
   public final int uiOrientation;

   /**
    * Stores each argument as given, with no null checks or validation.
    */
   public ApplicationInfo2(ExecutionInfo execution, AttributeMap customAttributes, AttributeMap internalKeys, Boolean background, int uiOrientation) {
      this.execution = execution;
      this.customAttributes = customAttributes;
      this.internalKeys = internalKeys;
      this.background = background;
      this.uiOrientation = uiOrientation;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ApplicationInfo2)) {
         return false;
      } else {
         ApplicationInfoBase base = (ApplicationInfoBase) other;
         ApplicationInfo2 that = (ApplicationInfo2) base;
         // execution is dereferenced here and in hashCode without a null check, so both methods
         // need it to be non-null.
         if (!this.execution.equals(that.execution)) {
            return false;
         }

         AttributeMap attributes = this.customAttributes;
         if (attributes == null) {
            if (that.customAttributes != null) {
               return false;
            }
         } else if (that.customAttributes == null || !attributes.rawMap.equals(that.customAttributes.rawMap)) {
            return false;
         }

         AttributeMap keys = this.internalKeys;
         if (keys == null) {
            if (that.internalKeys != null) {
               return false;
            }
         } else if (that.internalKeys == null || !keys.rawMap.equals(that.internalKeys.rawMap)) {
            return false;
         }

         Boolean inBackground = this.background;
         // A null background equals only a null background; uiOrientation is compared only after
         // every other field has matched.
         if (inBackground == null ? that.background == null : inBackground.equals(that.background)) {
            return this.uiOrientation == that.uiOrientation;
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Each field is XORed into the running value, which is then multiplied by 1000003, and null
      // fields contribute 0. For a rawMap hash h, each step is hash = (hash ^ h) * 1000003.
      // uiOrientation is XORed in after the last multiply, keeping the result consistent with the
      // rawMap-based equals.
      int hash = (this.execution.hashCode() ^ 1000003) * 1000003;
      AttributeMap attributes = this.customAttributes;
      hash = (hash ^ (attributes == null ? 0 : attributes.rawMap.hashCode())) * 1000003;
      AttributeMap keys = this.internalKeys;
      hash = (hash ^ (keys == null ? 0 : keys.rawMap.hashCode())) * 1000003;
      Boolean inBackground = this.background;
      return (hash ^ (inBackground != null ? inBackground.hashCode() : 0)) * 1000003 ^ this.uiOrientation;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Produces Application{execution=..., customAttributes=..., internalKeys=...,
      // background=..., uiOrientation=...}, and null fields print as null.
      builder = builder.append("Application{execution=");
      builder = builder.append(this.execution);
      builder = builder.append(", customAttributes=");
      builder = builder.append(this.customAttributes);
      builder = builder.append(", internalKeys=");
      builder = builder.append(this.internalKeys);
      builder = builder.append(", background=");
      builder = builder.append(this.background);
      builder = builder.append(", uiOrientation=");
      builder = builder.append(this.uiOrientation);
      builder = builder.append("}");
      return builder.toString();
   }
}
