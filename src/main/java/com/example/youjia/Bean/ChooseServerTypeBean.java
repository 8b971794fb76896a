/*
 * Serializable holder for one selectable item: a title and an integer id, both set by the
 * constructor, plus a selection flag that can be flipped through setChoose.
 */
package com.example.youjia.Bean;

import java.io.Serializable;

public class ChooseServerTypeBean implements Serializable {

    private String title_name;//项目名称
    private int id;//项目id

    private boolean isChoose;//是否选中

    /**
     * The selection flag is not a parameter, so every new item starts unselected (false) until
     * setChoose is called.
     */
    public ChooseServerTypeBean(String name,int id){
        this.title_name=name;
        this.id=id;
    }
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
