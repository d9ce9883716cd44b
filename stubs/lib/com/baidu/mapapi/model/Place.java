// Stand-in data: the small place list that the Baidu location and search stand-ins and the maps web service stand-in answer from.
package com.baidu.mapapi.model;

import java.util.Arrays;
import java.util.List;

public final class Place {
    public static final List<Place> ALL = Arrays.asList(
            new Place("天安门广场", "北京市", "东城区", "东长安街", "", 39.9055, 116.3976, "Tian'anmen Square, Beijing"),
            new Place("北京首都国际机场", "北京市", "顺义区", "首都机场路", "", 40.0799, 116.6031, "Beijing Capital International Airport, Beijing"),
            new Place("外滩", "上海市", "黄浦区", "中山东一路", "", 31.2400, 121.4900, "The Bund, Shanghai"),
            new Place("上海虹桥站", "上海市", "闵行区", "申贵路", "1500号", 31.1945, 121.3205, "Shanghai Hongqiao Railway Station, Shanghai"),
            new Place("广州塔", "广州市", "海珠区", "阅江西路", "222号", 23.1066, 113.3245, "Canton Tower, Guangzhou"),
            new Place("世界之窗", "深圳市", "南山区", "深南大道", "9037号", 22.5366, 113.9738, "Window of the World, Shenzhen"),
            new Place("深圳大学", "深圳市", "南山区", "南海大道", "3688号", 22.5335, 113.9304, "Shenzhen University, Shenzhen"),
            new Place("深圳市民中心", "深圳市", "福田区", "福中三路", "", 22.5431, 114.0579, "Shenzhen Civic Center, Shenzhen"),
            new Place("深圳北站", "深圳市", "龙华区", "致远中路", "", 22.6093, 114.0295, "Shenzhen North Railway Station, Shenzhen"),
            new Place("西湖", "杭州市", "西湖区", "龙井路", "1号", 30.2460, 120.1500, "West Lake, Hangzhou"),
            new Place("天府广场", "成都市", "青羊区", "人民南路一段", "", 30.6574, 104.0659, "Tianfu Square, Chengdu"));

    public final String name, city, district, street, address;
    /** The English name and city, as the maps web service stand-in answers. */
    public final String en;
    public final LatLng location;

    private Place(String name, String city, String district, String street, String number, double lat, double lng,
            String en) {
        this.name = name;
        this.city = city;
        this.district = district;
        this.street = street;
        this.address = street + number;
        this.location = new LatLng(lat, lng);
        this.en = en;
    }

    public String fullAddress() {
        return city + district + address;
    }

    /** An empty city matches every place; "深圳" and "深圳市" are the same city. */
    public boolean inCity(String c) {
        return c == null || c.isEmpty() || city.replace("市", "").equals(c.replace("市", ""));
    }

    /** The request names this place, or names part of its name or address. */
    public boolean matches(String q) {
        return q != null && !q.isEmpty() && (q.contains(name) || name.contains(q) || fullAddress().contains(q)
                || q.contains(address));
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : ALL) {
            double dLat = p.location.latitude - lat;
            double dLng = (p.location.longitude - lng) * Math.cos(Math.toRadians(lat));
            double d = dLat * dLat + dLng * dLng;
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }
}
