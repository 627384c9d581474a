package com.telsaren.livevideochatcall;

import org.json.JSONObject;

/** A protoo transport: its url and kind; send returns the text sent. */
public abstract class AbstractTransport {
    public final int kind;
    public Object url;

    public AbstractTransport(int kind) {
        this.kind = kind;
    }

    public abstract String send(JSONObject json);
}
