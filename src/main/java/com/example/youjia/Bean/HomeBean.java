package com.example.youjia.Bean;

/**
 * EventBus 事件：切换首页底部标签，index 是要切到的标签。
 */
public class HomeBean {
    private final int index;

    public HomeBean(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
