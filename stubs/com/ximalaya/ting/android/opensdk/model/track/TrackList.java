// Stand-in for the Ximalaya open SDK's page of tracks, written from this app's calls; not the
// original library.
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

public abstract class TrackList {
    public abstract List<Track> getTracks();
}
