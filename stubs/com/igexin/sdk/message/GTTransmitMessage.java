// Stand-in for the Getui push SDK's pass-through message, written from this app's calls; not the
// original library.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
