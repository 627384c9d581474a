package com.telsaren.livevideochatcall;

/*
 * Library helper that the shrinker merged into EventLogger, split out of it unchanged: RecyclerView exception
 * label (RecyclerView.exceptionLabel is package-private in the real library), and the protobuf
 * field-annotation map (singletonMap; ProtobufTagAnnotation has no ProtobufAnnotation in the tree).
 * None of them is constructed or called by the app, and the library classes they name are not in the tree
 * (the real libraries do this work themselves), so this file is listed in build/left-out.txt.
 */
final class EventLoggerLibraryRoles {

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    public static HashMap singletonMap(Class cls, ProtobufTagAnnotation protobufTagAnnotation) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, protobufTagAnnotation);
        return hashMap;
    }
}
