/*
 * Implements RequestData as a set of one-shot form posts. Each method builds a fresh map of string
 * keys and values from its arguments, turning ints into text with + "" or String.valueOf, and
 * hands it to the EdbHttpClient singleton with the caller's position, Context and
 * IResponseHandler. Every method returns void, so a result reaches the caller only through that
 * handler. The two upload methods use postRequestMultipart to send a File; every other method uses
 * postRequestNormal. The class keeps no fields, but several methods read the stored user's uid
 * (and one reads the mobile) from SPEngine at call time instead of taking them as arguments.
 */
package com.example.youjia.RequestInterface;

import android.content.Context;

import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.Utils;
import com.example.youjia.http.EdbHttpClient;
import com.example.youjia.http.response.IResponseHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求
 */

public class RequestIntentData implements RequestData {
    /**
     * 登录
     */
    @Override
    public void requestlogOnType(int position, IResponseHandler loginHandler, Context context,
                                 String mobile, int logOnType, String password, String code) {
        // All four keys are put whatever logOnType is, so the credential that a login type does
        // not use is still sent. A HashMap accepts null values, so a null password or code is
        // stored as null and left to EdbHttpClient to encode.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("mobile", mobile);
        mapParameter.put("password", password);
        // logOnType becomes text by appending an empty string, so 2 is sent as "2". The int is not
        // checked against any set of allowed types here.
        mapParameter.put("logon_type", logOnType + "");
        mapParameter.put("code", code);
        // position and loginHandler pass through unchanged. This method returns nothing, so the
        // login outcome is seen only in loginHandler.
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.Customer/logOnType",
                mapParameter, loginHandler);
    }

    /**
     * 发送短信验证码
     */
    @Override
    public void requestSendMessage(int position, IResponseHandler loginHandler, Context context,
                                   String mobile) {
        // Only the number is posted. Registration codes and forgot-password codes go to separate
        // endpoints through requestSendCodeRegister and requestSendCodeForgetPass, and the
        // registration one also sends code_scene.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("mobile", mobile);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/common.SendMessage/sendCodeLogon",
                mapParameter, loginHandler);
    }

    /**
     * 用户注册
     */
    @Override
    public void requestRegisterUser(int position, IResponseHandler loginHandler, Context context,
                                    String mobile, String mobileCode, String password, String inCode,
                                    String userType, String username, int registeredSource) {
        // Registration mixes form input with device data gathered here. Model and brand come from
        // Utils, and the serial number needs the Context, so context is used for device lookup as
        // well as for the HTTP call.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("mobile", mobile);
        mapParameter.put("mobile_code", mobileCode);
        mapParameter.put("password", password);
        // The inCode argument is sent under inv_code, and mobileCode is sent under mobile_code;
        // requestUpdateAccount uses the same mobile_code key.
        mapParameter.put("inv_code", inCode);
        // RegisteredSource is the same fixed text on every registration sent through this method.
        mapParameter.put("RegisteredSource", "10");
        // 姓名、性别（10 男，20 女，0 未选）
        mapParameter.put("realname", username);
        mapParameter.put("gender", registeredSource + "");
        //手机型号
        mapParameter.put("device_model", Utils.getSystemModel());
        //手机名称
        mapParameter.put("device_name", Utils.getBrand());
        //序列号
        mapParameter.put("serial_number", Utils.getSerialNumber(context));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.Customer/registerUser", mapParameter, loginHandler);
    }

    /**
     * 发送短信注册接口
     */
    @Override
    public void requestSendCodeRegister(int position, IResponseHandler loginHandler, Context context,
                                        String mobile, String codeScene) {
        // code_scene is forwarded verbatim with no check, so the caller alone decides which scene
        // the SMS code is requested for.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("mobile", mobile);
        mapParameter.put("code_scene", codeScene);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/common.SendMessage/sendMobileCode", mapParameter, loginHandler);
    }

    /**
     * 获取服务类型列表
     */
    @Override
    public void requestCustomerServiceType(int position, IResponseHandler loginHandler,
                                           Context context) {
        // Parameter-free calls like this one still post an empty map rather than null, so
        // EdbHttpClient always receives a map to encode, even with no fields.
        HashMap<String, String> mapParameter = new HashMap<String, String>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerServiceType/getList",
                mapParameter, loginHandler);
    }

    /**
     * 获取标签列表
     */
    @Override
    public void requestCustomerLabe(int position, IResponseHandler loginHandler, Context context) {
        // Posts an empty form like requestCustomerServiceType; the endpoint is the only difference
        // between the two.
        HashMap<String, String> mapParameter = new HashMap<String, String>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerLabe/getList",
                mapParameter, loginHandler);
    }

    /**
     * 上传图片
     */
    @Override
    public void requestPostFile(int position, IResponseHandler loginHandler, Context context,
                                File file) {
        // Picture and video uploads share one endpoint. The directory field is their only
        // difference: this method sends UPLUS_PUBLIC_PIC and requestPostFiles sends
        // UPLUS_PUBLIC_VIDEO.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("directory", "UPLUS_PUBLIC_PIC");
        // The multipart call carries the File next to the text fields. file is not checked here,
        // so a null or unreadable file is left to EdbHttpClient.
        EdbHttpClient.getInstance().postRequestMultipart(position, context,
                "https://api.service.example/client/common.UploadFile/uploadOssImage", mapParameter, file, loginHandler);
    }

    /**
     * 上传视频
     */
    @Override
    public void requestPostFiles(int position, IResponseHandler loginHandler, Context context, File file) {
        // This differs from requestPostFile only in the directory string, so swapping the two
        // values would swap where image and video uploads are filed.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("directory", "UPLUS_PUBLIC_VIDEO");
        EdbHttpClient.getInstance().postRequestMultipart(position, context,
                "https://api.service.example/client/common.UploadFile/uploadOssImage", mapParameter, file, loginHandler);
    }

    /**
     * 讲师注册接口
     */
    @Override
    public void requestRegisterTeacher(int position, IResponseHandler loginHandler, Context context,
                                       String uid, String realname, int sex, String album,
                                       String avatar, String serviceTypeId, String labeId,
                                       String project, String profiles) {
        // Teacher registration posts nine fields. album, avatar, serviceTypeId and labeId are
        // strings the caller has already built; this method does no joining or formatting of them.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("uid", uid);
        mapParameter.put("album", album);
        mapParameter.put("avatar", avatar);
        mapParameter.put("service_type_id", serviceTypeId);
        mapParameter.put("labe_id", labeId);
        // The keys porject and profiels are sent exactly as spelled. requestRegisterStore and
        // requestEditPersonalDatea use the same spellings, so renaming one here changes the form
        // the server receives.
        mapParameter.put("porject", project);
        mapParameter.put("profiels", profiles);
        mapParameter.put("realname", realname);
        // sex becomes text by appending an empty string, so 0 is sent as "0" and is never dropped.
        mapParameter.put("gender", sex + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.Customer/registerTeacher", mapParameter, loginHandler);
    }

    /**
     * 老板注册接口
     */
    @Override
    public void requestRegisterStore(int position, IResponseHandler loginHandler, Context context,
                                     String realname2, String avatar2, String profiles2,
                                     String stores, int sex) {
        // Store-owner registration sends only the five arguments, with no uid. Unlike
        // requestCreateShopData, nothing is read from SPEngine here.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("realname", realname2);
        mapParameter.put("avatar", avatar2);
        mapParameter.put("profiels", profiles2);
        // stores is forwarded as one string, so any structure it carries must already be packed
        // into that text by the caller.
        mapParameter.put("stores", stores);
        mapParameter.put("gender", sex + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerStores/registerStore", mapParameter, loginHandler);
    }

    /**
     * 首页获取服务项目列表
     */
    @Override
    public void requestGetSerViceList(int position, IResponseHandler loginHandler, Context context) {
        // No filter or page is sent, so this call asks for the same list no matter what the screen
        // shows.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerIndex/getSerViceList", mapParameter, loginHandler);
    }

    /**
     * 首页获取讲师列表
     */
    @Override
    public void requestGetTeacherList(int position, IResponseHandler loginHandler, Context context,
                                      String serviceTypeId, String search, int position2,
                                      String priceMin, String priceMax, String startTime,
                                      String endTime, String star, int page) {
        // Every filter key is put even when the caller has no value for it. An empty string or
        // null is sent as such rather than left out, so the server sees all nine keys on every
        // search.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("service_type_id", serviceTypeId);
        mapParameter.put("search", search);
        // position2 is sent as the gender filter, and page is sent as the page number. Both become
        // text with + "", so page 3 is posted as "3".
        mapParameter.put("gender", position2 + "");
        mapParameter.put("start_price", priceMin);
        mapParameter.put("end_price", priceMax);
        mapParameter.put("start_time", startTime);
        mapParameter.put("end_time", endTime);
        mapParameter.put("star", star);
        mapParameter.put("page", page + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerIndex/getTeacherList", mapParameter, loginHandler);
    }

    /**
     * 首页获取首页轮播图
     */
    @Override
    public void requestGetBannerList(int position, IResponseHandler loginHandler, Context context,
                                     int bannerType) {
        Map<String, String> mapParameter = new HashMap<>();
        // bannerType becomes text with String.valueOf and is passed through unchecked, so any int
        // picks which banner set is requested.
        mapParameter.put("banner_type", String.valueOf(bannerType));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerIndex/getBannerList", mapParameter, loginHandler);
    }

    /**
     * 查看讲师详情
     */
    @Override
    public void requestGetTeacherDetails(int position, IResponseHandler loginHandler,
                                         Context context, String uid) {
        Map<String, String> mapParameter = new HashMap<>();
        // uid here is the caller's argument naming the teacher to show, not the stored user from
        // SPEngine.
        mapParameter.put("uid", uid);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerIndex/getTeacherDetails", mapParameter, loginHandler);
    }

    /**
     * 首页项目池列表
     */
    @Override
    public void requestProjectPondList(int position, IResponseHandler loginHandler, Context context,
                                       String search, int page) {
        Map<String, String> mapParameter = new HashMap<>();
        // The search text is sent under project_name, not under search. page becomes text with +
        // "".
        mapParameter.put("project_name", search);
        mapParameter.put("page", page + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/projectPondList", mapParameter, loginHandler);
    }

    /**
     * 首页我的项目列表列表
     */
    @Override
    public void requestMyProjectList(int position, IResponseHandler loginHandler, Context context,
                                     int id) {
        Map<String, String> mapParameter = new HashMap<>();
        // A fixed limit of 10000 asks for that many projects in one response, and no page key is
        // sent.
        mapParameter.put("limit", "10000");
        // The uid is read from SPEngine at call time, so the list always belongs to the stored
        // user and never to an account chosen by the caller.
        mapParameter.put("uid", SPEngine.getSPEngine().getUserInfo().getUid());
        // Any non-zero id adds is_invite=1, so id 5 and id -1 both add it. id 0 leaves the key out
        // entirely rather than sending 0.
        if (id != 0) {
            mapParameter.put("is_invite", "1");
        }
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/myProjectList", mapParameter, loginHandler);
    }

    /**
     * 创建项目
     */
    @Override
    public void requestCreateData(int position, IResponseHandler loginHandler, Context context,
                                  String project_name, String service_type_id, String store_id,
                                  String slot_time, String budget_price, String describe,
                                  String project_day) {
        // These seven keys match requestUpdateData, which adds store_project_id to pick the
        // project. When adding a field, keep the two key lists in step.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("project_name", project_name);
        mapParameter.put("service_type_id", service_type_id);
        mapParameter.put("store_id", store_id);
        mapParameter.put("slot_time", slot_time);
        mapParameter.put("budget_price", budget_price);
        mapParameter.put("describe", describe);
        mapParameter.put("project_day", project_day);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/createData", mapParameter, loginHandler);
    }

    /**
     * 获取门店列表
     */
    @Override
    public void requestGetShopList(int position, IResponseHandler loginHandler, Context context) {
        // No uid is sent here, whereas requestCreateShopData and requestShopUpdateData add the
        // stored uid from SPEngine.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerStores/getList", mapParameter, loginHandler);
    }

    /**
     * 创建门店
     */
    @Override
    public void requestCreateShopData(int position, IResponseHandler loginHandler, Context context,
                                      String store_album, String store_name, String license_pic,
                                      String store_brand, String store_porfiels, String province,
                                      String city, String area, String loctions) {
        Map<String, String> mapParameter = new HashMap<>();
        // The owner uid comes from SPEngine, not from an argument. requestShopUpdateData repeats
        // this and the same nine store fields, then adds store_id.
        mapParameter.put("uid", SPEngine.getSPEngine().getUserInfo().getUid());
        mapParameter.put("store_album", store_album);
        mapParameter.put("store_name", store_name);
        mapParameter.put("license_pic", license_pic);
        mapParameter.put("store_brand", store_brand);
        mapParameter.put("store_porfiels", store_porfiels);
        mapParameter.put("province", province);
        mapParameter.put("city", city);
        mapParameter.put("area", area);
        // loctions is one string sent under that exact spelling, so the caller must pack the
        // location into that text in whatever format it uses.
        mapParameter.put("loctions", loctions);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerStores/createData", mapParameter, loginHandler);
    }

    /**
     * 查看个人信息
     */
    @Override
    public void requestGetUserDetails(int position, IResponseHandler loginHandler, Context context) {
        // No uid is put in the form, unlike the methods that read it from SPEngine.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/getUserDetails", mapParameter, loginHandler);
    }

    /**
     * 查看项目详情
     */
    @Override
    public void requestGetProjectDetails(int position, IResponseHandler loginHandler, Context context,
                                         String store_project_id) {
        Map<String, String> mapParameter = new HashMap<>();
        // store_project_id is the only key. requestUpdateData, requestApplyProject,
        // requestCreateComment and requestActionServiceProject send a project id under the same
        // key.
        mapParameter.put("store_project_id", store_project_id);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/getProjectDetails", mapParameter, loginHandler);
    }

    /**
     * 修改项目信息
     */
    @Override
    public void requestUpdateData(int position, IResponseHandler loginHandler, Context context,
                                  String project_name, String service_type_id, String store_id,
                                  String slot_time, String budget_price, String describe,
                                  String store_project_id, String project_day) {
        // These are the same fields as requestCreateData plus store_project_id, which selects the
        // project to change. In the parameter list, store_project_id comes before project_day,
        // unlike the create call's order.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("project_name", project_name);
        mapParameter.put("service_type_id", service_type_id);
        mapParameter.put("store_id", store_id);
        mapParameter.put("slot_time", slot_time);
        mapParameter.put("budget_price", budget_price);
        mapParameter.put("describe", describe);
        mapParameter.put("store_project_id", store_project_id);
        mapParameter.put("project_day", project_day);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/updateData", mapParameter, loginHandler);
    }

    /**
     * 立即接单
     */
    @Override
    public void requestApplyProject(int position, IResponseHandler loginHandler, Context context,
                                    String store_project_id, String unit_price, String total_price,
                                    String project_day) {
        // unit_price and total_price are both sent as the caller computed them, and nothing here
        // checks that they agree. If the caller derives the total as unit times days, for example
        // 200 over 3 days, it must pass "600" itself.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("store_project_id", store_project_id);
        mapParameter.put("unit_price", unit_price);
        mapParameter.put("total_price", total_price);
        mapParameter.put("project_day", project_day);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/applyProject", mapParameter, loginHandler);
    }

    /**
     * 创建项目评论
     */
    @Override
    public void requestCreateComment(int position, IResponseHandler loginHandler, Context context,
                                     String store_project_id, String mark, String content, String picture) {
        Map<String, String> mapParameter = new HashMap<>();
        // Only one picture key is put, so several pictures must already be joined into one string
        // by the caller. mark is sent as text without a range check.
        mapParameter.put("store_project_id", store_project_id);
        mapParameter.put("mark", mark);
        mapParameter.put("content", content);
        mapParameter.put("picture", picture);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/createComment", mapParameter, loginHandler);
    }

    /**
     * 获取畅聊卡列表
     */
    @Override
    public void requestShopChatCardList(int position, IResponseHandler loginHandler, Context context) {
        // Posts an empty form; unlike the card order methods that follow, it carries no payment
        // fields.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/shopChatCardList", mapParameter, loginHandler);
    }

    /**
     * 创建畅聊卡订单
     */
    @Override
    public void requestCreateCard(int position, IResponseHandler loginHandler, Context context, int cardId, int type) {
        Map<String, String> mapParameter = new HashMap<>();
        // card_id comes from the int argument. pay_source and remark are the same on every card
        // order, so the chosen card is the only thing that varies between calls.
        mapParameter.put("card_id", String.valueOf(cardId));
        mapParameter.put("pay_source", "20");
        mapParameter.put("remark", "购买畅聊卡");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/payment.WeChatPay/createCard", mapParameter, loginHandler);
    }

    /**
     * 畅聊卡统一下单
     */
    @Override
    public void requestUnifiedProject(int position, IResponseHandler loginHandler, Context context,
                                      String order_id, String order_number) {
        // order_id and order_number from an existing order are posted together unchanged. This
        // layer does not check whether they belong to the same order.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("order_id", order_id);
        mapParameter.put("order_number", order_number);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/payment.WeChatPay/wechatArousePay", mapParameter, loginHandler);
    }

    /**
     * 获取畅聊卡充值记录列表
     */
    @Override
    public void requestGetChatCardList(int position, IResponseHandler loginHandler, Context context,
                                       int state) {
        Map<String, String> mapParameter = new HashMap<>();
        // state is an int filter turned into text with String.valueOf. No range check is applied
        // here.
        mapParameter.put("state", String.valueOf(state));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/getCardRecord", mapParameter, loginHandler);
    }

    /**
     * 客户分类列表
     */
    @Override
    public void requestClientsGroupList(int position, IResponseHandler loginHandler, Context context) {
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/clientsGroupList", mapParameter, loginHandler);
    }

    /**
     * 认证
     */
    @Override
    public void requestIdAuth(int position, IResponseHandler loginHandler, Context context,
                              String id_number, String id_name, String id_card_pic, String base64) {
        Map<String, String> mapParameter = new HashMap<>();
        // The identity check sends the number, the name, a card picture reference and a base64
        // string. The base64 text is an ordinary form value under base64Str, so a large image
        // makes the form body large.
        mapParameter.put("id_number", id_number);
        mapParameter.put("id_name", id_name);
        mapParameter.put("id_card_pic", id_card_pic);
        mapParameter.put("base64Str", base64);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/idAuth", mapParameter, loginHandler);
    }

    /**
     * 查看门店信息
     */
    @Override
    public void requestGetFind(int position, IResponseHandler loginHandler, Context context,
                               int store_id) {
        Map<String, String> mapParameter = new HashMap<>();
        // store_id arrives as an int and becomes text with String.valueOf, so 42 is sent as "42".
        mapParameter.put("store_id", String.valueOf(store_id));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerStores/getFind", mapParameter, loginHandler);
    }

    /**
     * 修改门店信息
     */
    @Override
    public void requestShopUpdateData(int position, IResponseHandler loginHandler, Context context,
                                      int store_id, String store_album, String store_name,
                                      String license_pic, String store_brand, String store_porfiels,
                                      String province, String city, String area, String loctions) {
        Map<String, String> mapParameter = new HashMap<>();
        // This mirrors requestCreateShopData field for field, with store_id added last to select
        // the store. The uid again comes from SPEngine.
        mapParameter.put("uid", SPEngine.getSPEngine().getUserInfo().getUid());
        mapParameter.put("store_album", store_album);
        mapParameter.put("store_name", store_name);
        mapParameter.put("license_pic", license_pic);
        mapParameter.put("store_brand", store_brand);
        mapParameter.put("store_porfiels", store_porfiels);
        mapParameter.put("province", province);
        mapParameter.put("city", city);
        mapParameter.put("area", area);
        mapParameter.put("loctions", loctions);
        mapParameter.put("store_id", String.valueOf(store_id));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerStores/updateData", mapParameter, loginHandler);
    }

    /**
     * The order_number argument is sent under project_name, not under an order key, so the text
     * given here reaches the server as a project name field.
     */
    @Override
    public void requestGetOrderList(int position, IResponseHandler loginHandler, Context context, String order_number) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("project_name", order_number);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/getOrderList", mapParameter, loginHandler);
    }

    /**
     * 修改绑定手机号
     */
    @Override
    public void requestUpdateAccount(int position, IResponseHandler loginHandler, Context context,
                                     String new_account, String auth_code) {
        // The new number goes out as mobile and its SMS code as mobile_code, the same key pair
        // that registration uses.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("mobile", new_account);
        mapParameter.put("mobile_code", auth_code);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/updateAccount", mapParameter, loginHandler);
    }

    /**
     * 编辑个人资料
     */
    @Override
    public void requestEditPersonalDatea(int position, IResponseHandler loginHandler, Context context,
                                         String uid, String realname, int sex, String album,
                                         String avatar, String serviceTypeId, String labeId,
                                         String project, String profiles) {
        // Apart from uid, service_type_id and gender, each value is joined with "". A null
        // argument therefore becomes the four-letter text null instead of a null map value; for
        // example, a null avatar is posted as "null".
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("uid", uid);
        mapParameter.put("album", album + "");
        mapParameter.put("avatar", avatar + "");
        mapParameter.put("service_type_id", serviceTypeId);
        mapParameter.put("labe_id", labeId + "");
        mapParameter.put("porject", project + "");
        mapParameter.put("profiels", profiles + "");
        mapParameter.put("realname", realname + "");
        mapParameter.put("gender", sex + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/editPersonalDatea", mapParameter, loginHandler);
    }

    /**
     * 获取聊天的人
     */
    @Override
    public void requestGetChatUser(int position, IResponseHandler loginHandler, Context context,
                                   String searchctx) {
        Map<String, String> mapParameter = new HashMap<>();
        // fromid is the stored uid from SPEngine. searchctx is forwarded unchanged under search,
        // including when it is empty.
        mapParameter.put("fromid", SPEngine.getSPEngine().getUserInfo().getUid());
        mapParameter.put("search", searchctx);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerChat/getChatUser", mapParameter, loginHandler);
    }

    /**
     * 查看聊天记录
     */
    @Override
    public void requestGetMessageRecord(int position, IResponseHandler loginHandler, Context context,
                                        String touid, int page, int limit) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("touid", touid);
        // Both ends of the conversation are sent: touid from the argument and fromid from
        // SPEngine. page becomes text with + "".
        mapParameter.put("fromid", SPEngine.getSPEngine().getUserInfo().getUid());
        mapParameter.put("page", page + "");
        // limit is sent only when it is above 15. At 15 or below the key is left out, so the
        // server receives no limit. For example, limit 20 sends "20" and limit 10 sends nothing.
        if (limit > 15) {
            mapParameter.put("limit", limit + "");
        }
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerChat/getMessageRecord", mapParameter, loginHandler);
    }

    /**
     * 获取合作项目
     */
    @Override
    public void requestGetCoopProject(int position, IResponseHandler loginHandler, Context context,
                                      String touid) {
        Map<String, String> mapParameter = new HashMap<>();
        // touid comes from the argument and fromid always from SPEngine, so the caller cannot
        // request the pair from another user's side.
        mapParameter.put("touid", touid);
        mapParameter.put("fromid", SPEngine.getSPEngine().getUserInfo().getUid());
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerChat/getCoopProject", mapParameter, loginHandler);
    }

    /**
     * 获取项目评论列表
     */
    @Override
    public void requestProjectCommentList(int position, IResponseHandler loginHandler,
                                          Context context, int page) {
        Map<String, String> mapParameter = new HashMap<>();
        // page is the only key. No user or project filter is sent with this list.
        mapParameter.put("page", page + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerIndex/projectCommentList", mapParameter, loginHandler);
    }

    /**
     * 签约讲师
     */
    @Override
    public void requestSignContractList(int position, IResponseHandler loginHandler, Context context) {
        // Posts an empty form to the contract list endpoint; nothing from SPEngine is added.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerIndex/signContractList", mapParameter, loginHandler);
    }

    /**
     * 商家充值余额
     */
    @Override
    public void requestReChargeMoney(int position, IResponseHandler loginHandler, Context context,
                                     String totleMoney, int aliPay) {
        Map<String, String> mapParameter = new HashMap<>();
        // money is the caller's string, neither parsed nor formatted, so "100.50" is sent exactly
        // as given.
        mapParameter.put("money", totleMoney);
        // An aliPay value of 1 selects the first appid. Any other value, including 0 or 2, selects
        // the second, so 1 is the only value handled specially.
        if (aliPay == 1) {
            mapParameter.put("appid", "YOUR_ALIPAY_APP_ID");
        } else {
            mapParameter.put("appid", "YOUR_WECHAT_APP_ID");
        }
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/payment.WeChatPay/reChargeMoney", mapParameter, loginHandler);
    }

    /**
     * 获取钱包记录
     */
    @Override
    public void requestGetAllList(int position, IResponseHandler loginHandler, Context context) {
        // Posts an empty form for the wallet record list. No limit is put, unlike
        // requestGetSomeMoney and requestGetCommisMoney.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/getAllList", mapParameter, loginHandler);
    }

    /**
     * 获取银行列表
     */
    @Override
    public void requestGetBankList(int position, IResponseHandler loginHandler, Context context) {
        // Posts an empty form for the bank list, with no user data attached.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/common.PublicFunction/getBankList", mapParameter, loginHandler);
    }

    /**
     * 创建银行卡
     */
    @Override
    public void requestCreateBankCard(int position, IResponseHandler loginHandler, Context context,
                                      String bank_id, String open_address, String cardholder, String bank_number) {
        Map<String, String> mapParameter = new HashMap<>();
        // Creating a card and updating a card send the same four keys. The update adds
        // user_bank_id to choose which saved card changes.
        mapParameter.put("bank_id", bank_id);
        mapParameter.put("open_address", open_address);
        mapParameter.put("cardholder", cardholder);
        mapParameter.put("bank_number", bank_number);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/createBankCard", mapParameter, loginHandler);
    }

    /**
     * 修改绑定银行卡
     */
    @Override
    public void requestUpdateBankCard(int position, IResponseHandler loginHandler, Context context,
                                      String bank_id, String open_address, String cardholder, String bank_number, String user_bank_id) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("bank_id", bank_id);
        mapParameter.put("open_address", open_address);
        mapParameter.put("cardholder", cardholder);
        mapParameter.put("bank_number", bank_number);
        // user_bank_id is the one key that separates this form from requestCreateBankCard.
        // requestGetWithDraw sends the same key to pick the payout card.
        mapParameter.put("user_bank_id", user_bank_id);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/updateBankCard", mapParameter, loginHandler);
    }

    /**
     * 获取畅聊卡消卡记录
     */
    @Override
    public void requestUseCardRecord(int position, IResponseHandler loginHandler, Context context) {
        // Posts an empty form for the card-use record list.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/useCardRecord", mapParameter, loginHandler);
    }

    /**
     * 获取帮助列表
     */
    @Override
    public void requestGetHelpLilst(int position, IResponseHandler loginHandler, Context context) {
        // Posts an empty form for the help list.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/system.HelpFeedbackTipoff/getHelpLilst", mapParameter, loginHandler);
    }

    /**
     * 创建反馈信息
     */
    @Override
    public void requestCreateFeedback(int position, IResponseHandler loginHandler, Context context,
                                      int type, String title, String content, String picture, String touid) {
        Map<String, String> mapParameter = new HashMap<>();
        // type becomes text with + "". title, content and touid are put as given, even when null.
        mapParameter.put("type", type + "");
        mapParameter.put("title", title);
        mapParameter.put("content", content);
        // picture is sent only when it is non-null and non-empty, so an empty string leaves the
        // key out instead of posting an empty value. The null check comes first so that length()
        // is never called on null.
        if (picture != null && picture.length() > 0) {
            mapParameter.put("picture", picture);
        }
        mapParameter.put("touid", touid);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/system.HelpFeedbackTipoff/createFeedback", mapParameter, loginHandler);
    }

    /**
     * 反馈信息列表
     */
    @Override
    public void requestFeedbackList(int position, IResponseHandler loginHandler, Context context,
                                    int type) {
        Map<String, String> mapParameter = new HashMap<>();
        // A limit of 10000000 asks for that many feedback rows in one request. No page key is
        // sent.
        mapParameter.put("limit", 10000000 + "");
        mapParameter.put("type", type + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/system.HelpFeedbackTipoff/feedbackList", mapParameter, loginHandler);
    }

    /**
     * 获取账单记录
     */
    @Override
    public void requestGetMoneyRecord(int position, IResponseHandler loginHandler, Context context) {
        // Posts an empty form for the bill record list.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/getMoneyRecord", mapParameter, loginHandler);
    }

    /**
     * 获取账单详情
     */
    @Override
    public void requestMoneyRecordDetails(int position, IResponseHandler loginHandler,
                                          Context context, String orderId) {
        Map<String, String> mapParameter = new HashMap<>();
        // orderId is sent under money_record_id, the only key in this form.
        mapParameter.put("money_record_id", orderId);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/moneyRecordDetails", mapParameter, loginHandler);
    }

    /**
     * 提现
     */
    @Override
    public void requestGetWithDraw(int position, IResponseHandler loginHandler, Context context,
                                   String user_bank_id, String totleMoney) {
        Map<String, String> mapParameter = new HashMap<>();
        // Withdrawal sends the chosen card id and the amount text, plus the stored uid. The amount
        // is not parsed or checked here, so an empty string would be posted as is.
        mapParameter.put("user_bank_id", user_bank_id);
        mapParameter.put("money", totleMoney);
        mapParameter.put("uid", SPEngine.getSPEngine().getUserInfo().getUid());
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/getWithDraw", mapParameter, loginHandler);
    }

    /**
     * 获取平台系统消息列表
     */
    @Override
    public void requestPlatformMessageList(int position, IResponseHandler loginHandler,
                                           Context context, int page) {
        Map<String, String> mapParameter = new HashMap<>();
        // page is the only key. It becomes text with + "", so page 1 is sent as "1".
        mapParameter.put("page", page + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerChat/platformMessageList", mapParameter, loginHandler);
    }

    /**
     * 找回密码 发送短信验证码
     */
    @Override
    public void requestSendCodeForgetPass(int position, IResponseHandler loginHandler,
                                          Context context, String account) {
        Map<String, String> mapParameter = new HashMap<>();
        // The account string is sent as mobile to request the forgot-password code.
        // requestForgetUserPass then sends the same key with the new password and that code, so
        // the code request comes first.
        mapParameter.put("mobile", account);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/common.SendMessage/sendCodeForgetPass", mapParameter, loginHandler);
    }

    /**
     * 找回密码
     */
    @Override
    public void requestForgetUserPass(int position, IResponseHandler loginHandler, Context context,
                                      String account, String password, String code) {
        Map<String, String> mapParameter = new HashMap<>();
        // account, password and code are sent as given. Nothing here checks that code was
        // requested for this account.
        mapParameter.put("mobile", account);
        mapParameter.put("password", password);
        mapParameter.put("code", code);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.Customer/forgetUserPass", mapParameter, loginHandler);
    }

    /**
     * 调取支付宝支付
     */
    @Override
    public void requestAliArousePay(int position, IResponseHandler loginHandler, Context context,
                                    String order_id) {
        Map<String, String> mapParameter = new HashMap<>();
        // Only order_id is sent; requestUnifiedProject sends order_number alongside it.
        mapParameter.put("order_id", order_id);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/payment.WeChatPay/aliArousePay", mapParameter, loginHandler);
    }

    /**
     * 项目详情
     */
    @Override
    public void requestChatProjectDetails(int position, IResponseHandler loginHandler,
                                          Context context, String order_number) {
        Map<String, String> mapParameter = new HashMap<>();
        // The order_number argument is sent under order_id, the same key that requestCancelOrder
        // uses for its order argument.
        mapParameter.put("order_id", order_number);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/chatProjectDetails", mapParameter, loginHandler);
    }

    /**
     * 处理项目操作
     */
    @Override
    public void requestActionServiceProject(int position, IResponseHandler loginHandler,
                                            Context context, String project_id, int state, String between_time,
                                            String project_day) {
        Map<String, String> mapParameter = new HashMap<>();
        // project_id is sent as store_project_id and state as text. project_day + "" turns a null
        // project_day into the text "null", while between_time is put unchanged.
        mapParameter.put("store_project_id", project_id);
        mapParameter.put("state", state + "");
        mapParameter.put("between_time", between_time);
        mapParameter.put("project_day", project_day + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/actionServiceProject", mapParameter, loginHandler);
    }

    /**
     * 置顶/取消
     */
    @Override
    public void requestHandleTop(int position, IResponseHandler loginHandler, Context context,
                                 String touid, int type) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("touid", touid);
        // type is sent as is_top without any check, so the caller's int alone chooses whether the
        // chat is pinned or unpinned.
        mapParameter.put("is_top", type + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerChat/handleTop", mapParameter, loginHandler);
    }

    /**
     * 增加/移除黑屋
     */
    @Override
    public void requestBlackHouse(int position, IResponseHandler loginHandler, Context context,
                                  String touid, int isBlock) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("arr_to_uid", touid);
        // Both branches send the same map with touid under arr_to_uid; only the endpoint differs.
        // isBlock 0 takes the delete endpoint, and any other value, such as 1 or -1, takes the add
        // endpoint.
        if (isBlock == 0) {
            EdbHttpClient.getInstance().postRequestNormal(position, context,
                    "https://api.service.example/client/customer.TencentIm/blackListDel", mapParameter, loginHandler);
        } else {
            EdbHttpClient.getInstance().postRequestNormal(position, context,
                    "https://api.service.example/client/customer.TencentIm/blackListAdd", mapParameter, loginHandler);
        }
    }

    /**
     * 	删除好友
     */
    @Override
    public void requestFriendsDelete(int position, IResponseHandler loginHandler, Context context,
                                     String touid) {
        Map<String, String> mapParameter = new HashMap<>();
        // touid is the only key; nothing from SPEngine is added to this delete.
        mapParameter.put("touid", touid);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerChat/friendsDelete", mapParameter, loginHandler);
    }

    /**
     * 	刷新好友
     */
    @Override
    public void requestGetTouser(int position, IResponseHandler loginHandler, Context context,
                                 String touid) {
        Map<String, String> mapParameter = new HashMap<>();
        // touid is sent alone to the reload endpoint for that one friend.
        mapParameter.put("touid", touid);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerChat/reLoads", mapParameter, loginHandler);
    }

    /**
     * 判断用户是否可以发言
     */
    @Override
    public void requestIsDecCard(int position, IResponseHandler loginHandler, Context context,
                                 String touid) {
        Map<String, String> mapParameter = new HashMap<>();
        // touid and the stored uid are sent as a pair. The method returns nothing, so whether the
        // user may speak is known only once loginHandler receives the reply.
        mapParameter.put("touid", touid);
        mapParameter.put("fromid", SPEngine.getSPEngine().getUserInfo().getUid());
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerChat/isDecCard", mapParameter, loginHandler);
    }

    /**
     * 获取举报列表
     */
    @Override
    public void requestGetReport(int position, IResponseHandler loginHandler, Context context) {
        // Posts an empty form for the report option list.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/common.PublicFunction/getReport", mapParameter, loginHandler);
    }

    /**
     * 读取消息数量
     */
    @Override
    public void requestSumMessageTotal(int position, IResponseHandler loginHandler, Context context) {
        HashMap<String, String> mapParameter = new HashMap<>();
        // Posts an empty form; no uid is added for the unread count.
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerChat/sumMessageTotal", mapParameter, loginHandler);
    }

    /**
     * 确认身份角色
     */
    @Override
    public void requestAffirmIdent(int position, IResponseHandler loginHandler, Context context,
                                   int ident) {
        Map<String, String> mapParameter = new HashMap<>();
        // ident becomes text with + "", and nothing here limits it to known roles.
        mapParameter.put("ident", ident + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.Customer/affirmIdent", mapParameter, loginHandler);
    }

    /**
     * 检查版本
     */
    @Override
    public void requestGetCheckVersion(int position, IResponseHandler loginHandler, Context context) {
        Map<String, String> mapParameter = new HashMap<>();
        // The installed version code is read through Utils with the Context and sent as text.
        // equipment is the same fixed value on every check.
        mapParameter.put("ins_version", Utils.getVersionCode(context) + "");
        mapParameter.put("equipment", "20");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/system.VersionCheck/getCheckVersion", mapParameter, loginHandler);
    }

    /**
     * 我的服务项目列表
     */
    @Override
    public void requestServiceProjectList(int position, IResponseHandler loginHandler, Context context) {
        Map<String, String> mapParameter = new HashMap<>();
        // A limit of 5000 asks for that many service projects in one request. No page key is sent.
        mapParameter.put("limit", 5000 + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/serviceProjectList", mapParameter, loginHandler);
    }

    /**
     * 增加老师的服务项目
     */
    @Override
    public void requestAddProject(int position, IResponseHandler loginHandler, Context context,
                                  String service_type_id, String project_name, String price, String describe) {
        // Adding and editing send the same four fields. requestEditTheacherSproject adds
        // teacher_project_id to select the project, and requestProjectDelect sends that id alone.
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("service_type_id", service_type_id);
        mapParameter.put("project_name", project_name);
        mapParameter.put("price", price);
        mapParameter.put("describe", describe);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/addProject", mapParameter, loginHandler);
    }

    /**
     * 编辑老师的服务项目
     */
    @Override
    public void requestEditTheacherSproject(int position, IResponseHandler loginHandler,
                                            Context context, String service_type_id, String project_name,
                                            String price, String describe, String teacher_project_id) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("service_type_id", service_type_id);
        mapParameter.put("project_name", project_name);
        mapParameter.put("price", price);
        mapParameter.put("describe", describe);
        // teacher_project_id selects the existing project to overwrite with the four fields above.
        mapParameter.put("teacher_project_id", teacher_project_id);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/editTheacherSproject", mapParameter, loginHandler);
    }

    /**
     * 删除老师的服务项目
     */
    @Override
    public void requestProjectDelect(int position, IResponseHandler loginHandler, Context context,
                                     String teacher_project_id) {
        Map<String, String> mapParameter = new HashMap<>();
        // teacher_project_id is the only key, the same id that the edit call uses.
        mapParameter.put("teacher_project_id", teacher_project_id);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.MySelf/serviceProjectDel", mapParameter, loginHandler);
    }

    /**
     * 搜索聊天记录
     */
    @Override
    public void requestChatRecord(int position, IResponseHandler loginHandler, Context context,
                                  String searchctx, int page) {
        Map<String, String> mapParameter = new HashMap<>();
        // search, the stored uid and page are all sent. page is converted with + "", and the uid
        // is read from SPEngine at call time.
        mapParameter.put("search", searchctx);
        mapParameter.put("fromid", SPEngine.getSPEngine().getUserInfo().getUid());
        mapParameter.put("page", page + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerChat/chatRecord", mapParameter, loginHandler);
    }

    /**
     * 获取中止项目中午取消原因
     */
    @Override
    public void requestCancelCause(int position, IResponseHandler loginHandler, Context context) {
        HashMap<String, String> mapParameter = new HashMap<>();
        // Posts an empty form; the reason chosen from this list is passed separately to
        // requestCancelOrder as option_title.
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/common.PublicFunction/cancelCause", mapParameter, loginHandler);
    }

    /**
     * 取消停止项目
     */
    @Override
    public void requestCancelOrder(int position, IResponseHandler loginHandler, Context context,
                                   String order_number, String option_title, String describe) {
        Map<String, String> mapParameter = new HashMap<>();
        // order_number is sent under order_id. The stored uid is added so the cancelling user is
        // sent without a uid argument.
        mapParameter.put("order_id", order_number);
        mapParameter.put("option_title", option_title);
        mapParameter.put("describe", describe);
        mapParameter.put("uid", SPEngine.getSPEngine().getUserInfo().getUid());
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/payment.OrderManage/cancelOrder", mapParameter, loginHandler);
    }

    /**
     * 获取取消原因
     */
    @Override
    public void requestCancelPrice(int position, IResponseHandler loginHandler, Context context) {
        // Posts an empty form for the cancel reason list.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/common.PublicFunction/cancelPrice", mapParameter, loginHandler);
    }

    /**
     * 申请退款
     */
    @Override
    public void requestReFundApply(int position, IResponseHandler loginHandler, Context context,
                                   String order_id, String has_service_days, String refund_price,
                                   String refund_reason, String describe, String picArr) {
        Map<String, String> mapParameter = new HashMap<>();
        // A refund request carries days served, amount, reason and description as given, plus the
        // uid from SPEngine.
        mapParameter.put("order_id", order_id);
        mapParameter.put("has_service_days", has_service_days);
        mapParameter.put("describe", describe);
        mapParameter.put("uid", SPEngine.getSPEngine().getUserInfo().getUid());
        mapParameter.put("refund_price", refund_price);
        mapParameter.put("refund_reason", refund_reason);
        // picture is put only when picArr has at least one character. picArr is dereferenced
        // without a null check, so a null value throws NullPointerException before any request is
        // made.
        if (picArr.length() > 0) {
            mapParameter.put("picture", picArr);
        }
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/payment.OrderManage/reFundApply", mapParameter, loginHandler);
    }

    /**
     * 退款内容更新
     */
    @Override
    public void requestReFundApplyUpdate(int position, IResponseHandler loginHandler, Context context,
                                         String refund_id, String has_service_days, String refund_price,
                                         String refund_reason, String describe, String picArr) {
        Map<String, String> mapParameter = new HashMap<>();
        // refund_id selects the existing refund instead of the order_id that requestReFundApply
        // sends.
        mapParameter.put("refund_id", refund_id);
        mapParameter.put("has_service_days", has_service_days);
        mapParameter.put("describe", describe);
        mapParameter.put("uid", SPEngine.getSPEngine().getUserInfo().getUid());
        mapParameter.put("refund_price", refund_price);
        mapParameter.put("refund_reason", refund_reason);
        // Unlike requestReFundApply, picture is always put here, so an empty picArr is sent as an
        // empty value and a null one as null.
        mapParameter.put("picture", picArr);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/payment.OrderManage/reFundApplyUpdate", mapParameter, loginHandler);
    }

    /**
     * 处理退款
     */
    @Override
    public void requestHandleRefund(int position, IResponseHandler loginHandler, Context context,
                                    String refund_id, int state) {
        Map<String, String> mapParameter = new HashMap<>();
        // state becomes text with String.valueOf. requestSettlementHandle uses the same
        // id-plus-state shape, but sends its id under end_project_id.
        mapParameter.put("refund_id", refund_id);
        mapParameter.put("state", String.valueOf(state));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/payment.OrderManage/handleRefund", mapParameter, loginHandler);
    }

    /**
     * 撤销退款
     */
    @Override
    public void requestApplyRefundDel(int position, IResponseHandler loginHandler, Context context,
                                      String refund_id) {
        Map<String, String> mapParameter = new HashMap<>();
        // refund_id is the only key for withdrawing a refund request.
        mapParameter.put("refund_id", refund_id);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/payment.OrderManage/applyRefundDel", mapParameter, loginHandler);
    }

    /**
     * 中止项目
     */
    @Override
    public void requestEndServiceProject(int position, IResponseHandler loginHandler, Context context,
                                         String state, String hasServer, String terminate) {
        Map<String, String> mapParameter = new HashMap<>();
        // The three strings go out unchanged: the first as store_project_id, the second as
        // has_service_days and the third as not_service_days.
        mapParameter.put("store_project_id", state);
        mapParameter.put("has_service_days", hasServer);
        mapParameter.put("not_service_days", terminate);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/endServiceProject", mapParameter, loginHandler);
    }

    /**
     * 处理中止项目
     */
    @Override
    public void requestSettlementHandle(int position, IResponseHandler loginHandler, Context context,
                                        String refund_id, int state) {
        Map<String, String> mapParameter = new HashMap<>();
        // The refund_id argument travels as end_project_id here, and the int state becomes text
        // with String.valueOf.
        mapParameter.put("end_project_id", refund_id);
        mapParameter.put("state", String.valueOf(state));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/payment.OrderManage/settlementHandle", mapParameter, loginHandler);
    }

    /**
     * 删除项目
     */
    @Override
    public void requestBossProjectDelect(int position, IResponseHandler loginHandler, Context context,
                                         String status) {
        Map<String, String> mapParameter = new HashMap<>();
        // The status argument is sent as store_project_id, the only key in this delete form.
        mapParameter.put("store_project_id", status);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/projectDelect", mapParameter, loginHandler);
    }

    /**
     * 删除门店
     */
    @Override
    public void requestStoresDel(int position, IResponseHandler loginHandler, Context context, int cleardata) {
        Map<String, String> mapParameter = new HashMap<>();
        // cleardata is an int that becomes text with String.valueOf and is sent as store_id.
        mapParameter.put("store_id", String.valueOf(cleardata));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerStores/storesDel", mapParameter, loginHandler);
    }

    /**
     * 获取多笔钱包
     */
    @Override
    public void requestGetSomeMoney(int position, IResponseHandler loginHandler, Context context) {
        Map<String, String> mapParameter = new HashMap<>();
        // A limit of 600000 is sent in one request. requestGetCommisMoney uses 60000, so the two
        // wallet lists differ in cap by a factor of ten.
        mapParameter.put("limit", String.valueOf(600000));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerMoney/getSomeMoney", mapParameter, loginHandler);
    }

    /**
     * 回执已读
     */
    @Override
    public void requestReadMessage(int position, IResponseHandler loginHandler, Context context,
                                   String hzid) {
        Map<String, String> mapParameter = new HashMap<>();
        // hzid is sent under sid. requestMessageDel uses the same sid key for the conversation it
        // deletes.
        mapParameter.put("sid", hzid);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerChat/readMessage", mapParameter, loginHandler);
    }

    /**
     * 删除单个会话
     */
    @Override
    public void requestMessageDel(int position, IResponseHandler loginHandler, Context context,
                                  String messageid) {
        Map<String, String> mapParameter = new HashMap<>();
        // messageid is the only key, sent as sid like requestReadMessage.
        mapParameter.put("sid", messageid);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerChat/messageDel", mapParameter, loginHandler);
    }

    /**
     * 获取老板钱包记录
     */
    @Override
    public void requestGetCommisMoney(int position, IResponseHandler loginHandler, Context context) {
        Map<String, String> mapParameter = new HashMap<>();
        // A fixed limit of 60000 is sent, and no page key, so the list is requested in one
        // response.
        mapParameter.put("limit", String.valueOf(60000));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerMoney/getCommisMoney", mapParameter, loginHandler);
    }

    /**
     * 设置支付密码
     */
    @Override
    public void requestSetPayPassword(int position, IResponseHandler loginHandler, Context context,
                                      String code, int setType) {
        Map<String, String> mapParameter = new HashMap<>();
        // The code argument is sent as password together with the stored uid. setType becomes text
        // with String.valueOf.
        mapParameter.put("password", code);
        mapParameter.put("uid",
                SPEngine.getSPEngine().getUserInfo().getUid());
        mapParameter.put("set_type", String.valueOf(setType));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.Customer/reSetPayPassword", mapParameter, loginHandler);
    }

    /**
     * 验证支付密码
     */
    @Override
    public void requestAuthPayPassword(int position, IResponseHandler loginHandler, Context context,
                                       String payPass) {
        Map<String, String> mapParameter = new HashMap<>();
        // The entered pay password is posted with the stored uid. The result of the check comes
        // back only through loginHandler.
        mapParameter.put("password", payPass);
        mapParameter.put("uid",
                SPEngine.getSPEngine().getUserInfo().getUid());
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.Customer/authPayPassword", mapParameter, loginHandler);
    }

    /**
     * 找回支付密码
     */
    @Override
    public void requestretRievePayPassword(int position, IResponseHandler loginHandler, Context context,
                                           String checkMobile) {
        Map<String, String> mapParameter = new HashMap<>();
        // Only the SMS code comes from the caller. mobile and uid are both read from SPEngine, so
        // the code is paired with the stored number rather than one the caller supplies.
        mapParameter.put("mobile_code", checkMobile);
        mapParameter.put("mobile",
                SPEngine.getSPEngine().getUserInfo().getMobile());
        mapParameter.put("uid",
                SPEngine.getSPEngine().getUserInfo().getUid());
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.Customer/retrievePayPassword", mapParameter, loginHandler);
    }

    /**
     * 商家零钱扣款
     */
    @Override
    public void requestSmallChangePay(int position, IResponseHandler loginHandler, Context context,
                                      String orginId, String orderNum, String pass) {
        Map<String, String> mapParameter = new HashMap<>();
        // order_id, order_number and the pay password are posted together in one form. The
        // password is ordinary form text at this layer.
        mapParameter.put("order_id", orginId);
        mapParameter.put("order_number", orderNum);
        mapParameter.put("pay_password", pass);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/payment.WeChatPay/smallChangePay", mapParameter, loginHandler);
    }

    /**
     * 	添加用户间消息记录（用于匹配聊天项目）
     */
    @Override
    public void requestPaceChatRecord(int position, IResponseHandler loginHandler, Context context,
                                      String type, String fromUid, String toUid, String msg, int isRead) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("type", type);
        // fromid is taken from SPEngine. type and msg go out as given, and isRead becomes text
        // with String.valueOf.
        mapParameter.put("fromid", SPEngine.getSPEngine().getUserInfo().getUid());
        mapParameter.put("touid", toUid);
        mapParameter.put("content", msg);
        mapParameter.put("isread", String.valueOf(isRead));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.TencentIm/paceChatRecord", mapParameter, loginHandler);
    }

    /**
     * 	编辑老板自己的区间价格
     */
    @Override
    public void requestEditCapGap(int position, IResponseHandler loginHandler, Context context,
                                  String projectId, String betweenTime, String jifen, String capGapId) {
        Map<String, String> mapParameter = new HashMap<>();
        // betweenTime is sent as between_time and the jifen argument as project_day. cap_gap_id
        // names the range being edited, and requestCapGapDel sends that id alone.
        mapParameter.put("store_project_id", projectId);
        mapParameter.put("between_time", betweenTime);
        mapParameter.put("project_day", jifen);
        mapParameter.put("cap_gap_id", capGapId);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/editCapGap", mapParameter, loginHandler);
    }

    /**
     * 	删除老板自己的区间价格
     */
    @Override
    public void requestCapGapDel(int position, IResponseHandler loginHandler, Context context,
                                 String capGapId) {
        Map<String, String> mapParameter = new HashMap<>();
        // cap_gap_id is the only key, the same id that requestEditCapGap uses.
        mapParameter.put("cap_gap_id", capGapId);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/customer.CustomerProject/capGapDel", mapParameter, loginHandler);
    }

    /**
     * 	分享交友语言
     */
    @Override
    public void requestShareLanguage(int position, IResponseHandler loginHandler, Context context) {
        // Posts an empty form for the share text.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/common.PublicFunction/shareLanguage", mapParameter, loginHandler);
    }

    /**
     * 	发布自己的短视频
     */
    @Override
    public void requestCreateUserVideo(int position, IResponseHandler loginHandler, Context context,
                                        String videoPath, String filePath, String encodeBase64File, String Length) {
        Map<String, String> mapParameter = new HashMap<>();
        // No file is posted here, only strings. The first argument is sent as video_title and
        // filePath as video_url, so any upload of the video happens before this call.
        mapParameter.put("video_title", videoPath);
        mapParameter.put("video_url", filePath);
        mapParameter.put("length", Length);
        // state is the same fixed value on every new video. length is the caller's string, sent as
        // given.
        mapParameter.put("state", "10");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/version2_0.UserShortVideo/createUserVideo", mapParameter, loginHandler);
    }

    /**
     * 	获取短视频列表
     */
    @Override
    public void requestAllVideoList(int position, IResponseHandler loginHandler, Context context,
                                    int ident, String search, int page) {
        Map<String, String> mapParameter = new HashMap<>();
        // ident is sent under switch, with search and page as given. requestMyVideoLikeList and
        // requestFansOrFollowList use the same switch key for their location argument.
        mapParameter.put("switch", ident + "");
        mapParameter.put("search", search);
        mapParameter.put("page", page + "");
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/version2_0.UserShortVideo/allVideoList", mapParameter, loginHandler);
    }

    /**
     * 	点赞其他人的短视频列表
     */
    @Override
    public void requestClickLikeVideo(int position, IResponseHandler loginHandler, Context context,
                                      int shortVideoId, int isLike) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("short_video_id", String.valueOf(shortVideoId));
        // isLike is sent as data_type without checking its value, so the caller's int chooses the
        // action.
        mapParameter.put("data_type", String.valueOf(isLike));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/version2_0.UserShortVideo/clickLikeVideo", mapParameter, loginHandler);
    }

    /**
     * 	关注/取消关注
     */
    @Override
    public void requestCancelOrFollw(int position, IResponseHandler loginHandler, Context context,
                                     String touid) {
        Map<String, String> mapParameter = new HashMap<>();
        // Only to_uid is sent. No flag says whether to follow or unfollow.
        mapParameter.put("to_uid", touid);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/version2_0.UserShortVideo/cancelOrFollw", mapParameter, loginHandler);
    }

    /**
     * 	获取其他用户的短视频
     */
    @Override
    public void requestGetVideoUserDetails(int position, IResponseHandler loginHandler, Context context,
                                           String uid) {
        Map<String, String> mapParameter = new HashMap<>();
        // uid here names the other user whose videos are requested; it is not read from SPEngine.
        mapParameter.put("uid", uid);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/version2_0.UserShortVideo/getVideoUserDetails", mapParameter, loginHandler);
    }

    /**
     * 	获取用户的短视频或点赞列表
     */
    @Override
    public void requestMyVideoLikeList(int position, IResponseHandler loginHandler, Context context,
                                       String uid, int location, int page) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("uid", uid);
        // location is sent as switch to choose between the two lists. uid is a plain argument, so
        // it can be the stored user or anyone else.
        mapParameter.put("switch", String.valueOf(location));
        mapParameter.put("page", String.valueOf(page));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/version2_0.UserShortVideo/myVideoLikeList", mapParameter, loginHandler);
    }

    /**
     * 	获取自己或别人的短视频粉丝列表
     */
    @Override
    public void requestFansOrFollowList(int position, IResponseHandler loginHandler, Context context,
                                        String uid, int location, String kw, int page) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("uid", uid);
        mapParameter.put("switch", String.valueOf(location));
        mapParameter.put("page", String.valueOf(page));
        // kw is sent under search alongside uid, switch and page. An empty or null kw is still
        // put.
        mapParameter.put("search", kw);
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/version2_0.UserShortVideo/fansOrFollowList", mapParameter, loginHandler);
    }

    /**
     * 	删除自己的短视频
     */
    @Override
    public void requestVideoDelete(int position, IResponseHandler loginHandler, Context context,
                                   int shortDelect) {
        Map<String, String> mapParameter = new HashMap<>();
        // shortDelect is the video id as an int, sent under short_video_id like
        // requestClickLikeVideo.
        mapParameter.put("short_video_id", String.valueOf(shortDelect));
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/version2_0.UserShortVideo/videoDelete", mapParameter, loginHandler);
    }

    /**
     * 	获取审核失败的视频
     */
    @Override
    public void requestGetVideoFail(int position, IResponseHandler loginHandler,
                                    Context context) {
        // Posts an empty form with no uid, unlike the user video lists above.
        HashMap<String, String> mapParameter = new HashMap<>();
        EdbHttpClient.getInstance().postRequestNormal(position, context,
                "https://api.service.example/client/version2_0.UserShortVideo/getVideoFail", mapParameter, loginHandler);
    }
}
