package com.briteria.magic.home;

import com.amap.api.maps2d.SupportMapFragment;

/**
 * 高德地图
 */
public class HomeFragment extends SupportMapFragment {

}
