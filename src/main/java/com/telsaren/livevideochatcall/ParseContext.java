/*
 * Tracks one level of nesting in a JSON token stream, linked to its parent and to a single child
 * that is created once and then reset for reuse. Each context keeps a type (1 from the array
 * factories, 2 from the object factories), an index starting at -1, and the current field name and
 * value. Callers report field names through setCurrentName and entries through nextTokenType, and
 * both return small status codes. Duplicate names are checked through locationInfo when it is set.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonStreamContext;

public final class ParseContext extends JsonStreamContext {
   /**
    * Created by the first createChild call and reused after that, so entering a new nested level
    * overwrites the previous child's state.
    */
   public ParseContext childContext;
   public String currentName;
   public Object currentValue;
   /**
    * Set by setCurrentName and cleared by nextTokenType; while it is set, a second name is
    * refused.
    */
   public boolean hasCurrentName;
   public MultiRoleTask locationInfo;
   public final ParseContext parentContext;

   public ParseContext(int type, ParseContext parent, MultiRoleTask locationInfo) {
      this._type = type;
      this.parentContext = parent;
      this.locationInfo = locationInfo;
      // -1 means no entry has been recorded yet; the first nextTokenType call raises it to 0.
      this._index = -1;
   }

   public ParseContext(int type, ParseContext parent, MultiRoleTask locationInfo, Object currentValue) {
      this._type = type;
      this.parentContext = parent;
      this.locationInfo = locationInfo;
      this._index = -1;
      this.currentValue = currentValue;
   }

   public final ParseContext createChildArrayContext() {
      ParseContext child = this.childContext;
      if (child == null) {
         MultiRoleTask location = this.locationInfo;
         if (location != null) {
            // The new child gets the result of locationInfo.copy(), or null when the parent has
            // none.
            location = location.copy();
         }

         child = new ParseContext(1, this, location);
         this.childContext = child;
         return child;
      } else {
         // On reuse, type, index, name, flag and value are reset. In locationInfo only primary,
         // tertiary and quaternary are cleared; secondary stays, since setCurrentName reads it as
         // the error source.
         child._type = 1;
         child._index = -1;
         child.currentName = null;
         child.hasCurrentName = false;
         child.currentValue = null;
         MultiRoleTask childLocation = child.locationInfo;
         if (childLocation != null) {
            childLocation.primary = null;
            childLocation.tertiary = null;
            childLocation.quaternary = null;
         }

         return child;
      }
   }

   /**
    * Same as createChildArrayContext except that currentValue is seeded with the given value, on
    * creation or on reuse.
    */
   public final ParseContext createChildArrayContextWithValue(Object value) {
      ParseContext child = this.childContext;
      if (child == null) {
         MultiRoleTask location = this.locationInfo;
         if (location != null) {
            location = location.copy();
         }

         child = new ParseContext(1, this, location, value);
         this.childContext = child;
         return child;
      } else {
         child._type = 1;
         child._index = -1;
         child.currentName = null;
         child.hasCurrentName = false;
         child.currentValue = value;
         MultiRoleTask childLocation = child.locationInfo;
         if (childLocation != null) {
            childLocation.primary = null;
            childLocation.tertiary = null;
            childLocation.quaternary = null;
         }

         return child;
      }
   }

   public final ParseContext createChildObjectContext() {
      ParseContext child = this.childContext;
      if (child == null) {
         MultiRoleTask location = this.locationInfo;
         if (location != null) {
            location = location.copy();
         }

         child = new ParseContext(2, this, location);
         this.childContext = child;
         return child;
      } else {
         // Same reuse reset as the array factories, but the child becomes type 2 so that
         // setCurrentName will accept names.
         child._type = 2;
         child._index = -1;
         child.currentName = null;
         child.hasCurrentName = false;
         child.currentValue = null;
         MultiRoleTask childLocation = child.locationInfo;
         if (childLocation != null) {
            childLocation.primary = null;
            childLocation.tertiary = null;
            childLocation.quaternary = null;
         }

         return child;
      }
   }

   public final ParseContext createChildObjectContextWithValue(Object value) {
      ParseContext child = this.childContext;
      if (child == null) {
         MultiRoleTask location = this.locationInfo;
         if (location != null) {
            location = location.copy();
         }

         child = new ParseContext(2, this, location, value);
         this.childContext = child;
         return child;
      } else {
         child._type = 2;
         child._index = -1;
         child.currentName = null;
         child.hasCurrentName = false;
         child.currentValue = value;
         MultiRoleTask childLocation = child.locationInfo;
         if (childLocation != null) {
            childLocation.primary = null;
            childLocation.tertiary = null;
            childLocation.quaternary = null;
         }

         return child;
      }
   }

   @Override
   public final String getCurrentName() {
      return this.currentName;
   }

   @Override
   public final Object getCurrentValue() {
      return this.currentValue;
   }

   @Override
   public final JsonStreamContext getParent() {
      return this.parentContext;
   }

   public final int nextTokenType() {
      int contextType = this._type;
      if (contextType == 2) {
         if (!this.hasCurrentName) {
            // In a type 2 context with no pending name, the call returns 5 and changes nothing.
            return 5;
         } else {
            // Consumes the pending name, so index counts completed fields: the first field moves
            // it from -1 to 0.
            this.hasCurrentName = false;
            ++this._index;
            return 2;
         }
      } else if (contextType == 1) {
         // Trace for a fresh type 1 context: the first call sees -1 and returns 0, the second sees
         // 0 and returns 1, and the index rises on every call.
         int previousIndex = this._index++;
         return previousIndex >= 0 ? 1 : 0;
      } else {
         // Any other type returns 0 for its first entry and 3 after that.
         int nextIndex = ++this._index;
         return nextIndex != 0 ? 3 : 0;
      }
   }

   public final int setCurrentName(String name) {
      // Only a type 2 context without a pending name accepts a name; other calls fall through and
      // return 4 with no state change.
      if (this._type == 2 && !this.hasCurrentName) {
         this.hasCurrentName = true;
         this.currentName = name;
         MultiRoleTask location = this.locationInfo;
         // The name is stored before the duplicate check, so after the exception the context still
         // holds it as pending.
         if (location != null && location.isDuplicate(name)) {
            Object source = location.secondary;
            // The exception carries secondary only when it is a JsonGenerator; otherwise it is
            // null.
            throw sneakyThrow(new JsonGenerationException("Duplicate field '" + name + "'", source instanceof JsonGenerator ? (JsonGenerator) source : null));
         }

         // Returns 0 for the first field, while index is still -1, and 1 for later fields.
         return this._index < 0 ? 0 : 1;
      }

      return 4;
   }

   @Override
   public final void setCurrentValue(Object value) {
      this.currentValue = value;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Declared to return RuntimeException so callers can write throw sneakyThrow(...); the body
      // never returns normally.
      throw (T) thrown;
   }
}
