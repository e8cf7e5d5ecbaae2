/*
 * Reads the device's last network-provider location and reverse-geocodes it into an address.
 * getCNBylocation builds the static Geocoder and passes the location to updateWithNewLocation; the
 * Geocoder must exist before updateWithNewLocation is called, or it does nothing. When a listener
 * is given, it receives the first geocoded address. Without a listener, the city, sub-locality and
 * feature name are saved to shared preferences, and a real fix's coordinates go to AppInfo and
 * CMBaseSender, and also to the server when the user is logged in. Any exception thrown on this
 * path ends inside getCNBylocation's empty catch.
 */
package com.im.zhsy.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.im.zhsy.AppInfo;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.http.CMBaseSender;
import com.im.zhsy.model.BaseRequest;

import java.io.IOException;
import java.util.List;

/***
 * 地址定位信息
 */

public class LocationUtils {
    /**
     * 城市名字
     */
    public static String cityName;
    /**
     * 中文解析
     */
    private static Geocoder geocoder;

    /**
     * Callback handed the first address from the geocoder; passing a null listener switches the
     * code to the persist-and-upload path instead.
     */
    public interface LocationListener{
        void showLocation(Address address);
    }
    /***
     * 通过定位的信息获取城市名字
     */
    @SuppressLint("MissingPermission")
    public static void getCNBylocation(Context mContext, LocationListener listener) {
        try {
            // The Geocoder is kept in the static field because updateWithNewLocation reads it from
            // there and skips all geocoding while it is null.
            geocoder = new Geocoder(mContext);
            // 获取地理位置管理器
            LocationManager mgr = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
             Criteria criteria= new Criteria();
            //设置精度
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            //设置是否至少要求海拔
            criteria.setAltitudeRequired(false);
            //设置是否至少要求方向
            criteria.setBearingRequired(false);
            //设置是否允许运营商付费
            criteria.setCostAllowed(false);
            //设置电量消耗等级
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            if (mgr != null) {
                // 通过网络获取位置
                Location location = mgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                // getLastKnownLocation can return null, for example when no network fix exists
                // yet; updateWithNewLocation handles that case rather than returning early here.
                updateWithNewLocation(location, listener);
            }
        } catch (Exception e) {
        }
    }

    private static void updateWithNewLocation(Location location,LocationListener listener) {
        // Coordinates stay 0 when there is no location, so the geocoder is still queried at
        // latitude 0, longitude 0.
        double lng=0,lat=0;
        if (location != null) {
             lat = location.getLatitude();
             lng = location.getLongitude();
        }else{
            // cityName is assigned only here, to a failure message; a successful lookup does not
            // set it.
            cityName="无法获取地理信息";

        }

        try {
            if(geocoder!=null){
                List<Address> listAddresses = null;
                // maxResults is 1, so the list holds at most one address and the loop below runs
                // at most once.
                listAddresses = geocoder.getFromLocation(lat, lng, 1);
                String city ="";
                String msubLocality ="";
                String featureName ="";
                if(null!=listAddresses&&listAddresses.size()>0){
                    for (int i =0; i < listAddresses.size(); i++){
                        Address address = listAddresses.get(i);
                        city += address.getLocality();
                        msubLocality=address.getSubLocality();
                        featureName=address.getFeatureName();
                        if(listener!=null){
                            // The listener always receives element 0, whatever the loop index.
                            listener.showLocation(listAddresses.get(0));
                        }


                    }
                }

                // Preferences and upload run only when no listener was supplied, so callers that
                // want the address do not overwrite stored location data.
                if(listener==null){
                    if (!StringUtils.isEmpty(city)&&city.length()!=0) {
                        SharedPreferencesUtils.setParam("mcityName", city);
                        // The sub-locality is stored only when the locality matches this exact
                        // city string.
                        if(city.equals("十堰市")){
                            if(msubLocality!=null&&msubLocality.length()!=0){
                                SharedPreferencesUtils.setParam("msubLocality", msubLocality);
                            }
                        }
                    }
                    if (!StringUtils.isEmpty(featureName)&&featureName.length()!=0) {
                        SharedPreferencesUtils.setParam("mfeatureName", featureName);
                    }
                    // Guarding on the original location keeps the 0,0 placeholder coordinates from
                    // being saved or sent.
                    if (location != null) {
                        AppInfo.getInstance().savaLatLng(lat,lng);
                        BaseRequest baseRequest= new BaseRequest();
                        baseRequest.setLat(lat+"");
                        baseRequest.setLng(lng+"");
                        CMBaseSender.addParams(baseRequest);
                        if(AppInfo.getInstance().isLogin()){
                           HttpUtil.instance.updateUserLocation(lat,lng);
                        }
                    }

                }
            }

        } catch (IOException e) {
            // Only the geocoder's IOException is handled here; other exceptions propagate to the
            // catch in getCNBylocation.
            e.printStackTrace();
        }
    }
}
