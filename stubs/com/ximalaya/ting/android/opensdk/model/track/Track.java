// Stand-in for the Ximalaya open SDK's track, written from this app's calls; not the original
// library.
package com.ximalaya.ting.android.opensdk.model.track;

public abstract class Track {
    public abstract String getTrackTitle();
}
