/*
 * Configures the shared CommonRequest instance for the audio SDK. The app key and this app's
 * package name are set first, then init runs with the secret and a default device-info provider
 * whose oaid() is replaced by the value from OaidHelper.
 */
package com.kc.openset.ad;

import android.content.Context;

import com.kc.openset.common.OaidHelper;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.DeviceInfoProviderDefault;

public class XmlyInitializer {

    public static void initXmlySdk(Context context, String appKey, String appSecret){
        String packageName = context.getPackageName();

        CommonRequest instanse = CommonRequest.getInstanse();

        instanse.setAppkey(appKey);
        instanse.setPackid(packageName);


        instanse.init(context, appSecret, new DeviceInfoProviderDefault(context) {
            @Override
            public String oaid() {
                return OaidHelper.getOaid(context);
            }
        });
    }


}
