/*
 * Manages the unknown-field set of a protobuf lite message and fills it from a Reader. OooO00o
 * gives the message its own mutable set before anything is stored. OooO0OO reads one field from
 * the reader into such a set by wire type, recursing for groups. OooO0O0 freezes the message's set
 * and OooO0Oo replaces it.
 */
package com.google.protobuf;

import java.io.IOException;

public final class OooOo {
    public static UnknownFieldSetLite OooO00o(Object msg) {
        GeneratedMessageLite msgu = (GeneratedMessageLite)msg;
        UnknownFieldSetLite fields = msgu.unknownFields;
        // The default instance is shared by all messages, so a fresh set is put on the message
        // before it is returned for writing.
        if (fields == UnknownFieldSetLite.getDefaultInstance()) {
            fields = UnknownFieldSetLite.newInstance();
            msgu.unknownFields = fields;
        }
        return  fields;
    }


    public static void OooO0O0(Object msg) {
        UnknownFieldSetLite fields =((GeneratedMessageLite) msg).unknownFields;
        fields.makeImmutable();
    }
    /**
     * Returns false only for an end-group tag (wire type 4), which tells an enclosing group loop
     * to stop; other known wire types are stored under their rebuilt tag, and unknown ones throw.
     */
    public  static boolean OooO0OO(
            int depth, Reader reader, Object unk) throws IOException {
        int tag = reader.getTag();
        // a tag holds the field number above the low three wire-type bits
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        switch (wireType) {
            case 0:
                ((UnknownFieldSetLite)unk)
                        .storeField(
                                fieldNumber << 3,
                                reader.readInt64());
                return true;
            case 1:
                ((UnknownFieldSetLite)unk)
                        .storeField(
                                fieldNumber << 3 | 1,
                                reader.readFixed64());
                return true;
            case 2:
                ByteString bs = reader.readBytes();
                ((UnknownFieldSetLite)unk)
                        .storeField(
                                fieldNumber << 3 | 2,
                                (bs));
                return true;
            case 3: {
                UnknownFieldSetLite sub = UnknownFieldSetLite.newInstance();
                // For field 5, fieldBits is 40, the expected end tag is 44 and the group is stored
                // under tag 43.
                int fieldBits = fieldNumber << 3;
                final int endGroup = fieldBits | 4;
                int nestedDepth = depth + 1;
                // A call at depth 99 gives nestedDepth 100 and throws, bounding recursion through
                // nested groups.
                if (nestedDepth >= 100)
                    throw new InvalidProtocolBufferException(
                            "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                // read the group's fields until its end tag or the end of input
                while (reader.getFieldNumber() != Integer.MAX_VALUE
                        && OooO0OO(nestedDepth, reader, sub)) {}
                // If the loop stopped at end of input rather than at this group's end tag, the
                // tags differ and this throws.
                if (endGroup != reader.getTag())
                    throw new InvalidProtocolBufferException(
                            "Protocol message end-group tag did not match expected tag.");
                sub.makeImmutable();
                ((UnknownFieldSetLite)unk)
                        .storeField(
                                fieldBits | 3,
                                (sub));
                return true;
            }
            case 4:
                return false;
            case 5:
                ((UnknownFieldSetLite) unk)
                        .storeField(
                                5 | fieldNumber << 3,
                                reader.readFixed32());
                return true;
            default:
                throw InvalidProtocolBufferException
                        .invalidWireType();
        }
    }
    public static void OooO0Oo(Object msg, Object fields) {
        ((GeneratedMessageLite) msg).unknownFields = (UnknownFieldSetLite)fields;
    }
}
