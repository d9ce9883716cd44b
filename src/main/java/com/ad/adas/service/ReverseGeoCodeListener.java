package com.ad.adas.service;

import com.ad.adas.sugar.PhotoInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 逆地址编码监听器
 */
final class ReverseGeoCodeListener implements OnGetGeoCoderResultListener {

    final LocalCameraService service;

    ReverseGeoCodeListener(LocalCameraService service) {
        this.service = service;
    }

    @Override
    public final void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Results are matched to pending photos in queue order: each lookup takes the oldest waiting
     * photo. A failed lookup saves its photo without an address, so the next result takes the next
     * photo.
     */
    @Override
    public final void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (
            reverseGeoCodeResult != null &&
            reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR &&
            reverseGeoCodeResult.getLocation() != null
        ) {
            PhotoInfo info = service.pendingPhotos.poll();
            if (info != null) {
                info.setAddress(reverseGeoCodeResult.getAddress());
                info.save();
            }
        } else {
            PhotoInfo info = service.pendingPhotos.poll();
            if (info != null) {
                info.save();
            }
        }
    }
}
