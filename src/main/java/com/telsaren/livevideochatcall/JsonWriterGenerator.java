package com.telsaren.livevideochatcall;

/**
 * The generator that JsonGeneratorBase's feature changes cast to: it holds the escape limit and
 * the unquoted-field-names flag those changes set.
 */
public abstract class JsonWriterGenerator extends JsonGeneratorBase {
    public int maxNonEscapedChar;
    public boolean unquotedFieldNames;
}
