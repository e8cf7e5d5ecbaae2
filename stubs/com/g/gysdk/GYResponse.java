// Stand-in for the Getui one-key login SDK's result, written from this app's calls; not the
// original library.
package com.g.gysdk;

public class GYResponse {
    private final String gyuid, msg;

    public GYResponse(String gyuid, String msg) {
        this.gyuid = gyuid;
        this.msg = msg;
    }

    public String getGyuid() {
        return gyuid;
    }

    public String getMsg() {
        return msg;
    }
}
