package com.telsaren.livevideochatcall;

/*
 * Library roles that the shrinker merged into MultiTypeHandler, split out of it unchanged: androidx.transition
 * listener notification (Dispatcher2) and the Firebase datatransport Transformer (PerfMetric / InsertBlob encoding).
 * None of them is constructed or called by the app, and the library classes they name are not in the tree
 * (the real libraries do this work themselves), so this file is listed in build/left-out.txt.
 */
final class MultiTypeHandlerLibraryRoles {
   public int kind;

   @Override
   public final void notifyTransitionStart(Request2 listener, Response2 transition, boolean reversed) {
      listener.onTransitionStart(transition, reversed);
   }

   /**
    * Kind 0 expects a PerfMetric. Any other kind expects an InsertBlob, serialized through
    * MessageWriters.writer.
    */
   @Override
   public final Object apply(Object value) {
      switch(this.kind) {
         case 0:
            return ((PerfMetric)value).toByteArray();
         default:
            InsertBlob blob = (InsertBlob)value;
            MessageWriter writer = MessageWriters.writer;
            // A new stream per call, so results never share a buffer.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
               writer.write(blob, stream);
            } catch (IOException ignored) {
               // whatever was written before the failure is still returned
            }

            return stream.toByteArray();
      }
   }
}
