/*
 * Serializable description of a store as entered for submission: album image list, name, licence
 * picture, brand, profile text, coordinates and province/city/area. It also holds an owner uid, a
 * numeric state and an audit remark. The constructor fills the store fields. The uid is copied
 * from the signed-in user's stored info each time an instance is created. State and remark are
 * left for setters.
 */
package com.example.youjia.Bean;

import com.example.youjia.Utils.SPEngine;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopListBean implements Serializable {
    /**
     * Field initialisers run before the constructor body, so each new bean captures the uid held
     * by SPEngine's user info at that moment. setUid can still replace it later.
     */
    private String uid= SPEngine.getSPEngine().getUserInfo().getUid();
    /**
     * Not set by the constructor, so it is 0 until setState is called.
     */
    private int state;
    /**
     * Not set by the constructor, so it is null until setAudit_remark is called.
     */
    private String audit_remark;

    private  String province;
    private  String city;
    private  String area;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAudit_remark() {
        return audit_remark;
    }

    public void setAudit_remark(String audit_remark) {
        this.audit_remark = audit_remark;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Holds the caller's list reference directly, as the setter and constructor assign it without
     * copying. Changes the caller makes to that list afterwards show through this bean.
     */
    private ArrayList<String> store_album;
    private String store_name ;
    private String license_pic;
    private  String store_brand;
    private  String store_porfiels;
    private String loctions;//坐标

    public ArrayList<String> getStore_album() {
        return store_album;
    }

    public void setStore_album(ArrayList<String> store_album) {
        this.store_album = store_album;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getLicense_pic() {
        return license_pic;
    }

    public void setLicense_pic(String license_pic) {
        this.license_pic = license_pic;
    }

    public String getStore_brand() {
        return store_brand;
    }

    public void setStore_brand(String store_brand) {
        this.store_brand = store_brand;
    }

    public String getStore_porfiels() {
        return store_porfiels;
    }

    public void setStore_porfiels(String store_porfiels) {
        this.store_porfiels = store_porfiels;
    }

    public String getLoctions() {
        return loctions;
    }

    public void setLoctions(String loctions) {
        this.loctions = loctions;
    }

    /**
     * The nine arguments map one to one onto the same-named fields, and seven of them are Strings.
     * A wrong argument order is therefore not caught at compile time. The uid is already set by
     * its initialiser when this body runs.
     */
    public ShopListBean(ArrayList<String> store_album, String store_name, String license_pic, String store_brand, String store_porfiels, String loctions,String province,String city,String area) {
        this.store_album = store_album;
        this.store_name = store_name;
        this.license_pic = license_pic;
        this.store_brand = store_brand;
        this.store_porfiels = store_porfiels;
        this.loctions = loctions;
        this.province = province;
        this.city = city;
        this.area = area;
    }
}
