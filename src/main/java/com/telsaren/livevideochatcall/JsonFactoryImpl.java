/*
 * Builds JSON generators and parsers that share this factory's feature bitmasks, quote character,
 * character escapes, codec and root symbol table. Each create call first makes an IOContext
 * through createContext, which takes a BufferRecycler from getBufferRecycler. It then passes the
 * target through an identity decorate hook to the concrete generator or parser. UTF-8 output
 * streams go straight to UTF8JsonGenerator, while other encodings are wrapped in a Writer and go
 * to WriterBasedJsonGenerator. The static block computes the default masks once and the
 * constructor copies them; among the masks, only generatorFeatures can change afterward, through
 * enable, disable and configure.
 */
package com.telsaren.livevideochatcall;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class JsonFactoryImpl extends JsonFactoryBase {

    public static final int DEFAULT_PARSER_FEATURES;
    public static final int DEFAULT_GENERATOR_FEATURES;
    public static final int DEFAULT_FORMAT_FEATURES;
    public static final EncodedStringCache DEFAULT_PRETTY_PRINTER;

    /**
     * Root symbol table seeded in the constructor; createReaderParser derives a child table from
     * it for each parser.
     */
    public final transient SymbolTable bufferRecycler;

    public final int parserFeatures;
    /**
     * Changed by enable, disable and configure; createReaderParser hands this mask to each new
     * ReaderBasedParser.
     */
    public int generatorFeatures;
    /**
     * Passed to every generator this factory builds.
     */
    public final int formatFeatures;

    /**
     * Generators receive this only when it differs by identity from DEFAULT_PRETTY_PRINTER.
     */
    public final EncodedStringCache characterEscapes;

    public ObjectCodec objectCodec;
    public final char quoteChar;

    static {
        // Collect the masks of all features that are enabled by default
        {
            int flags = 0;

            // Each value from the sequence is turned into a bit by FeatureFlags.getMask and ORed
            // into the parser default.
            for (int f : EventLogger.copyOfSequence(4)) {
                if (f == 0) {
                    throw null;
                }
                flags |= FeatureFlags.getMask(f);
            }
            DEFAULT_PARSER_FEATURES = flags;
        }

        {
            int flags = 0;

            // The default generator mask is the OR of the masks of JsonFeature constants with
            // enabledByDefault set; enabled masks 0b001 and 0b100 give 0b101.
            for (JsonFeature f : JsonFeature.values()) {
                if (f.enabledByDefault) {
                    flags |= f.mask;
                }
            }
            DEFAULT_GENERATOR_FEATURES = flags;
        }

        {
            int flags = 0;

            for (FormatFeature f : FormatFeature.values()) {
                if (f.enabledByDefault) {
                    flags |= f.mask;
                }
            }
            DEFAULT_FORMAT_FEATURES = flags;
        }

        DEFAULT_PRETTY_PRINTER = PrinterDefaults.DEFAULT_SEPARATOR;
    }

    public JsonFactoryImpl() { this(null); }

    public JsonFactoryImpl(ObjectCodec oc) {
        // Seed the root symbol table from the current time
        long now = System.currentTimeMillis();
        // The seed sums the low and high 32-bit halves of the time and then ORs in 1, because +
        // binds tighter than |, so the seed is always odd; halves 4 and 2 give 6 | 1 = 7.
        this.bufferRecycler = new SymbolTable((int) now + (int) (now >>> 32) | 1);
        System.currentTimeMillis();
        new AtomicReference<>(new LongList(13));
        this.parserFeatures = DEFAULT_PARSER_FEATURES;
        this.generatorFeatures = DEFAULT_GENERATOR_FEATURES;
        this.formatFeatures = DEFAULT_FORMAT_FEATURES;
        this.characterEscapes = DEFAULT_PRETTY_PRINTER;
        this.objectCodec = oc;
        quoteChar = '\"';
    }

    public JsonFactoryImpl disable(JsonFeature f) {
        // Clears only this feature's bits: mask 0b0110 with feature 0b0010 becomes 0b0100, and
        // other bits stay as they were.
        generatorFeatures = ~f.mask & generatorFeatures;
        return this;
    }

    public JsonFactoryImpl enable(JsonFeature f) {
        generatorFeatures = f.mask | generatorFeatures;
        return this;
    }

    /**
     * Dispatches to enable or disable and returns this, so calls can be chained.
     */
    public final JsonFactoryImpl configure(JsonFeature f, boolean state) {
        return state ? enable(f) : disable(f);
    }

    public JsonFactoryImpl setCodec(ObjectCodec oc) {
        this.objectCodec = oc;
        return this;
    }

    public ObjectCodec getCodec() {
        return objectCodec;
    }

    public BufferRecycler getBufferRecycler() {

        // When the parser mask has the bit for flag 4, recyclers are cached per thread; otherwise
        // each call gets a fresh BufferRecycler.
        if ((parserFeatures & FeatureFlags.getMask(4)) != 0) {
            // Reuse a per-thread recycler held through a soft reference
            ThreadLocal local = BufferRecyclerPool.recyclerRef;
            SoftReference reference = (SoftReference) local.get();
            BufferRecycler recycler;
            // The soft reference is missing on a thread's first call and may later be cleared by
            // the garbage collector; either way a new recycler is made and stored for that thread.
            if (reference == null) {
                recycler = null;
            } else {
                recycler = (BufferRecycler) reference.get();
            }
            if (recycler == null) {
                recycler = new BufferRecycler();
                RefTracker tracker = BufferRecyclerPool.refTracker;
                SoftReference newReference;
                // With a tracker, the new reference is registered on its queue and in its map, and
                // references already cleared are polled off the queue and removed from the map so
                // it does not keep growing.
                if (tracker != null) {
                    ReferenceQueue queue = (ReferenceQueue) tracker.queue;
                    newReference = new SoftReference<>(recycler, queue);
                    ConcurrentHashMap map = (ConcurrentHashMap) tracker.refs;
                    map.put(newReference, Boolean.TRUE);
                    // Drop tracked references whose recyclers were collected
                    while (true) {
                        SoftReference cleared = (SoftReference) queue.poll();
                        if (cleared == null) {
                            break;
                        }
                        map.remove(cleared);
                    }
                } else {
                    newReference = new SoftReference<>(recycler);
                }
                local.set(newReference);
            }
            return recycler;
        }
        return new BufferRecycler();
    }

    public JsonGenerator createGenerator(OutputStream out) throws UnsupportedEncodingException {
        return createGenerator(out, Encoding.UTF8);
    }

    public JsonGenerator createGenerator(Writer out) {
        IOContext ctxt = createContext(out, false);
        return createWriterGenerator(decorateWriter(out, ctxt), ctxt);
    }

    public JsonGenerator createGenerator(OutputStream out,
                                            Encoding enc) throws UnsupportedEncodingException {
        IOContext ctxt = createContext(out, false);

        // UTF-8 output skips the Writer layer and writes bytes directly; other encodings go
        // through createWriter.
        if (enc == Encoding.UTF8) {
            return createUtf8Generator(decorateStream(out, ctxt), ctxt);
        }

        Writer w = createWriter(out, enc, ctxt);
        w = decorateWriter(w, ctxt);
        return createWriterGenerator(w, ctxt);
    }

    public JsonGenerator createUtf8Generator(OutputStream out, IOContext ctxt) {
        BaseJsonGenerator generator = new UTF8JsonGenerator(ctxt, formatFeatures, out, quoteChar);
        EncodedStringCache escapes = characterEscapes;
        // Identity comparison: only a non-default escapes object is copied onto the generator.
        if (escapes != DEFAULT_PRETTY_PRINTER) {
            generator.characterEscapes = escapes;
        }
        return generator;
    }

    public JsonGenerator createWriterGenerator(Writer out, IOContext ctxt) {
        BaseJsonGenerator generator = new WriterBasedJsonGenerator(ctxt, formatFeatures, out, quoteChar);
        EncodedStringCache escapes = characterEscapes;
        if (escapes != DEFAULT_PRETTY_PRINTER) {
            generator.characterEscapes = escapes;
        }
        return generator;
    }

    public Location createParser(Reader r) {
        IOContext ctxt = createContext(r, false);
        return createReaderParser(decorateReader(r, ctxt), ctxt);
    }

    // Helper methods used internally for overriding

    public IOContext createContext(Object srcRef, boolean resourceManaged) {
        // Every generator and parser context gets its recycler here, so the per-thread caching
        // rule in getBufferRecycler applies to all of them.
        return new IOContext(getBufferRecycler(), srcRef, resourceManaged);
    }

    public Writer createWriter(OutputStream out, Encoding enc, IOContext ctxt) throws UnsupportedEncodingException {
        if (enc == Encoding.UTF8) {
            return new UTF8Writer(out, ctxt);
        }

        // Uses the encoding's Java charset name; a name the platform does not support throws
        // UnsupportedEncodingException.
        return new OutputStreamWriter(out, enc.javaName);
    }

    // Factory methods used by factory for creating parser instances, overridable

    public Location createReaderParser(Reader r, IOContext ctxt) {
        // The child table shares the root's seed and the table info read from root.tableInfo when
        // the parser is created.
        SymbolTable root = bufferRecycler;
        TableInfo info = (TableInfo) root.tableInfo.get();
        SymbolTable sym = new SymbolTable(root, parserFeatures, root.seed, info);
        return new ReaderBasedParser(ctxt, generatorFeatures, r, objectCodec, sym);
    }

    public boolean canUseCharArrays() { return false; }

    /**
     * The decorate methods return their argument unchanged and, being final, cannot be replaced in
     * subclasses.
     */
    public final Reader decorateReader(Reader r, IOContext ctxt) {
        return r;
    }

    public final OutputStream decorateStream(OutputStream out, IOContext ctxt) {
        return out;
    }

    public final Writer decorateWriter(Writer w, IOContext ctxt) {
        return w;
    }
}
