/*
 * Part of the stand-in for com.lljjcoder.citypickerview (crazyandcoder's CityPickerView, not served by
 * any registry here): the small area list the stand-in picker offers, in place of the library's full
 * province / city / district data file. Each row: province, then "city:district,district,..." entries.
 */
package com.lljjcoder.citypickerview.widget;

final class CityData {

    private CityData() {
    }

    static final String[][] AREAS = {
            {"北京市", "北京市:东城区,西城区,朝阳区,海淀区"},
            {"上海市", "上海市:黄浦区,徐汇区,静安区,浦东新区"},
            {"广东省", "广州市:天河区,越秀区,海珠区", "深圳市:福田区,罗湖区,南山区"},
            {"浙江省", "杭州市:上城区,西湖区,滨江区", "宁波市:海曙区,江北区"},
            {"江苏省", "南京市:玄武区,鼓楼区", "苏州市:姑苏区,吴中区"},
            {"四川省", "成都市:锦江区,青羊区,武侯区"},
    };
}
