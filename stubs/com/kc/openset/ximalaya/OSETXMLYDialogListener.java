// Stand-in for the OpenSet ad SDK, written from this app's calls; not the original library.
package com.kc.openset.ximalaya;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public interface OSETXMLYDialogListener {
    void onclick(List<Track> tracks, int position);
}
