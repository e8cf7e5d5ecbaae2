// Stand-in for the Umeng feedback SDK, written from this app's calls; not the original library.
// Feedback is not available, so the user is told so instead of getting the feedback page.
package com.umeng.fb;

import android.content.Context;
import android.widget.Toast;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Toast.makeText(context, "意见反馈暂不可用", Toast.LENGTH_SHORT).show();
    }
}
