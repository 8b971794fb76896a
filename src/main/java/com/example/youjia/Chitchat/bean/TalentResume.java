/*
 * Holds one talent's resume in plain mutable fields: identity, display texts, rating, profile,
 * project name, price and a list of label entries. Values come in through the constructor or
 * setters and leave unchanged through getters. No field is checked, parsed or converted, so star
 * and price stay strings. Each label is a LabeTitleEntity that pairs a numeric id with a title,
 * and the resume's toString prints the labels through the list's own toString.
 */
package com.example.youjia.Chitchat.bean;

import java.util.List;

public class TalentResume {

    private String uid;
    private String  realname;
    private String avatar;
    private String gender_text;
    private String mobile;
    private String is_auth_text;
    private String  star;
    private String ident_text;
    private String profiels;
    /**
     * The constructor, setter and getter all pass the same list object without copying it, so
     * changes made to it through any of them show in this bean. Nothing checks it, so it may be
     * null.
     */
    private List<LabeTitleEntity> labe_title;
    private String project_name;
    private String price;

    /**
     * Parameter order differs from field order: project_name and price come just before
     * labe_title, which is last. Positional callers must follow this order, for example (...,
     * profiels, "Design", "100", labels), or strings silently land in the wrong fields.
     */
    public TalentResume(String uid,String realname,String avatar,String gender_text,String mobile,String is_auth_text,String star,String ident_text,String profiels,String project_name,String price,List<LabeTitleEntity> labe_title){
        this.uid=uid;
        this.realname=realname;
        this.avatar=avatar;
        this.gender_text=gender_text;
        this.mobile=mobile;
        this.is_auth_text=is_auth_text;
        this.star=star;
        this.ident_text=ident_text;
        this.profiels=profiels;
        this.labe_title=labe_title;
        this.project_name=project_name;
        this.price=price;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender_text() {
        return gender_text;
    }

    public void setGender_text(String gender_text) {
        this.gender_text = gender_text;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIs_auth_text() {
        return is_auth_text;
    }

    public void setIs_auth_text(String is_auth_text) {
        this.is_auth_text = is_auth_text;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getIdent_text() {
        return ident_text;
    }

    public void setIdent_text(String ident_text) {
        this.ident_text = ident_text;
    }

    public String getProfiels() {
        return profiels;
    }

    public void setProfiels(String profiels) {
        this.profiels = profiels;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<LabeTitleEntity> getLabe_title() {
        return labe_title;
    }

    public void setLabe_title(List<LabeTitleEntity> labe_title) {
        this.labe_title = labe_title;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes but the list is not, and a null field prints
        // as null. labe_title is rendered by the list's toString, which calls
        // LabeTitleEntity.toString for each entry.
        return "TalentResume{" +
                "uid='" + uid + '\'' +
                ", realname='" + realname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender_text='" + gender_text + '\'' +
                ", mobile='" + mobile + '\'' +
                ", is_auth_text='" + is_auth_text + '\'' +
                ", star='" + star + '\'' +
                ", ident_text='" + ident_text + '\'' +
                ", profiels='" + profiels + '\'' +
                ", labe_title=" + labe_title +
                ", project_name='" + project_name + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

    /**
     * Has only the implicit no-argument constructor, so a new entry holds labe_id 0 and labe_title
     * null until its setters run.
     */
    public static class LabeTitleEntity {

        private int labe_id;
        private String labe_title;

        public int getLabe_id() {
            return labe_id;
        }

        public void setLabe_id(int labe_id) {
            this.labe_id = labe_id;
        }

        public String getLabe_title() {
            return labe_title;
        }

        public void setLabe_title(String labe_title) {
            this.labe_title = labe_title;
        }

        @Override
        public String toString() {
            // The id prints unquoted and the title quoted, for example LabeTitleEntity{labe_id=3,
            // labe_title='x'}.
            return "LabeTitleEntity{" +
                    "labe_id=" + labe_id +
                    ", labe_title='" + labe_title + '\'' +
                    '}';
        }
    }
}
