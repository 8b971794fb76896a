/*
 * Holds a parsed user detail reply. user_info carries profile, wallet, verification and invitation
 * data, and teacher_info carries service types, projects and tags, with Gson filling every field
 * by its JSON key name. Only DataBean and the classes under it are Serializable. Adding a field of
 * a non-serializable type anywhere below DataBean would make passing it along fail. Most values
 * are kept as the text the server sends, with no parsing here.
 */
package com.example.youjia.MineHome.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户详情（老板/人才共用）：data.user_info 个人资料、钱包、实名与邀请信息；
 * data.teacher_info 人才的服务类型、服务项目和标签。DataBean 会放进 Intent，整棵都可序列化。
 */
public class BossUserEntity {
    /**
     * The outer wrapper is not Serializable, so only the result of getData() can go into an Intent
     * as a Serializable extra.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the reply has no user_info key, so callers must check it before reading.
         */
        private UserInfoBean user_info;
        /**
         * Null when the reply has no teacher_info key.
         */
        private TeacherInfoBean teacher_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public TeacherInfoBean getTeacher_info() {
            return teacher_info;
        }

        public static class UserInfoBean implements Serializable {
            private String uid;
            private String realname;
            private String avatar;
            private String mobile;
            /**
             * Numeric code, with the display text in gender_text. Gson accepts a number or a
             * numeric string here; a missing or null value gives 0, and any other text makes
             * parsing fail.
             */
            private int gender;
            private String gender_text;
            private String album;
            private String profiels;
            private String star;
            private String ident_text;
            private String inv_url;
            private String invcode;
            private String state_text;
            /**
             * Numeric flag, paired with is_auth_text for display; it is 0 when the key is absent.
             */
            private int is_auth;
            private String is_auth_text;
            private String id_name;
            private String id_number;
            /**
             * Declared as the concrete ArrayList type, which is Serializable, so this field keeps
             * DataBean serializable; it is null when the key is absent.
             */
            private ArrayList<String> id_card_pic;
            private String is_adopt;
            /**
             * An int, unlike the text fields around it; a missing key gives 0.
             */
            private int pay_password;
            private String pay_tips;
            /**
             * Kept as text, so it displays exactly as the server formats it, and any sum or
             * comparison needs parsing first.
             */
            private String money;
            private String total_number;
            private String surp_number;
            private String dec_number;
            private String count_number;
            private String count_Project;
            private String count_price;
            private String action_project;

            public String getUid() {
                return uid;
            }

            public String getRealname() {
                return realname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMobile() {
                return mobile;
            }

            public int getGender() {
                return gender;
            }

            public String getGender_text() {
                return gender_text;
            }

            public String getAlbum() {
                return album;
            }

            public String getProfiels() {
                return profiels;
            }

            public String getStar() {
                return star;
            }

            public String getIdent_text() {
                return ident_text;
            }

            public String getInv_url() {
                return inv_url;
            }

            public String getInvcode() {
                return invcode;
            }

            public String getState_text() {
                return state_text;
            }

            public int getIs_auth() {
                return is_auth;
            }

            public String getIs_auth_text() {
                return is_auth_text;
            }

            public String getId_name() {
                return id_name;
            }

            public String getId_number() {
                return id_number;
            }

            public ArrayList<String> getId_card_pic() {
                return id_card_pic;
            }

            public String getIs_adopt() {
                return is_adopt;
            }

            public int getPay_password() {
                return pay_password;
            }

            public String getPay_tips() {
                return pay_tips;
            }

            public String getMoney() {
                return money;
            }

            public String getTotal_number() {
                return total_number;
            }

            public String getSurp_number() {
                return surp_number;
            }

            public String getDec_number() {
                return dec_number;
            }

            public String getCount_number() {
                return count_number;
            }

            public String getCount_Project() {
                return count_Project;
            }

            public String getCount_price() {
                return count_price;
            }

            public String getAction_project() {
                return action_project;
            }
        }

        public static class TeacherInfoBean implements Serializable {
            /**
             * Gson creates ArrayList instances for these List fields, which keeps them
             * serializable; each one is null when its key is missing.
             */
            private List<ArrServiceTypeBean> arr_service_type;
            private List<ArrProjectBean> arr_project;
            private List<TeacherLabeBean> teacher_labe;

            public List<ArrServiceTypeBean> getArr_service_type() {
                return arr_service_type;
            }

            public List<ArrProjectBean> getArr_project() {
                return arr_project;
            }

            public List<TeacherLabeBean> getTeacher_labe() {
                return teacher_labe;
            }

            public static class ArrServiceTypeBean implements Serializable {
                private String service_type_title;
                private int service_type_id;

                public String getService_type_title() {
                    return service_type_title;
                }

                public int getService_type_id() {
                    return service_type_id;
                }
            }

            public static class ArrProjectBean implements Serializable {
                /**
                 * Shares the key service_type_id with ArrServiceTypeBean.
                 */
                private int service_type_id;
                private String service_type_name;
                /**
                 * Price text as sent, not a number.
                 */
                private String price;
                private String project_name;
                private String describe;

                public int getService_type_id() {
                    return service_type_id;
                }

                public String getService_type_name() {
                    return service_type_name;
                }

                public String getPrice() {
                    return price;
                }

                public String getProject_name() {
                    return project_name;
                }

                public String getDescribe() {
                    return describe;
                }
            }

            public static class TeacherLabeBean implements Serializable {
                private int labe_id;
                private String labe_title;

                public int getLabe_id() {
                    return labe_id;
                }

                public String getLabe_title() {
                    return labe_title;
                }
            }
        }
    }
}
