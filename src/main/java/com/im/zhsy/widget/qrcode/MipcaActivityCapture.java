package com.im.zhsy.widget.qrcode;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Stand-in for the camera QR-code scan screen: no camera scanner is available in this build, so
 * it says so and closes at once with RESULT_CANCELED, returning no scan result.
 */
public class MipcaActivityCapture extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "摄像头不可用，无法扫描二维码", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
