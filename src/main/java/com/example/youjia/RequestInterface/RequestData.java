/*
 * Declares the app's HTTP request calls. Every method returns void and takes the same three
 * leading arguments, an int index, an IResponseHandler callback and an Android Context, followed
 * by that request's own fields. Because nothing is returned, a caller can get a result only
 * through the callback it passes in. Implementations supply the method bodies, and the one field
 * is a base address that every implementer shares.
 */
package com.example.youjia.RequestInterface;

import android.content.Context;

import com.example.youjia.http.response.IResponseHandler;

import java.io.File;

/**
 * Types vary from method to method: ids, statuses and prices are Strings in some calls and ints in
 * others, so check each signature rather than assuming a pattern.
 */
public interface RequestData {
    /**
     * Interface fields are implicitly public static final, so this address is one compile-time
     * constant shared by every implementer. It includes the https scheme and ends with a slash.
     */
    String domain_outside = "https://api.app.example/";

    /**
     * Takes only the three common arguments, with no filter, keyword or page, so the caller cannot
     * narrow what this request covers.
     */
    void requestGetAllList(int index, IResponseHandler callBack, Context context);

    //验证码接口(1：登录注册，2：忘记密码，3:设置支付密码，4：绑定手机号)
    void requestSendCodeRegister(int index, IResponseHandler callBack, Context context, String account, String type);

    //注册用户
    void requestRegisterUser(int index, IResponseHandler callBack, Context context, String account, String password, String code, String nickName, String avatar, String shareCode, int gender);

    //登录接口(1密码登录2手机号登录3微信登录)
    void requestlogOnType(int index, IResponseHandler callBack, Context context, String account, int IpType, String password, String code);

    //忘记密码发送验证码
    void requestSendCodeForgetPass(int index, IResponseHandler callBack, Context context, String phone);

    //忘记密码
    void requestForgetUserPass(int index, IResponseHandler callBack, Context context, String phone, String code, String password);

    /**
     * Takes a file name as a String, whereas the two upload methods below take a java.io.File.
     */
    void requestGetTouser(int index, IResponseHandler callBack, Context context, String fileName);

    //文件上传（单个）
    void requestPostFile(int index, IResponseHandler callBack, Context context, File file);

    //文件上传（多个）
    void requestPostFiles(int index, IResponseHandler callBack, Context context, File file);

    //企业证书信息
    void requestRegisterStore(int index, IResponseHandler callBack, Context context, String realName, String address,
                              String phone, String content, int isTwo);

    //获取用户基本信息
    void requestGetUserDetails(int index, IResponseHandler callBack, Context context);

    //新增或修改银行卡接口
    void requestCreateBankCard(int index, IResponseHandler callBack, Context context, String depositBankName,
                               String bankCardNumber, String bankCardOwner, String openingBankCode);

    //(首页，广告Banner列表)
    void requestGetBannerList(int index, IResponseHandler callBack, Context context, int position);

    /**
     * The id is a String here, while requestStoresDel and requestVideoDelete take int ids.
     */
    void requestGetProjectDetails(int index, IResponseHandler callBack, Context context,String id);

    //（取消关注接口和关注老师)
    void requestCancelOrFollw(int index, IResponseHandler callBack, Context context, String focusId);

    /**
     * status is a String here but an int in requestMyProjectList just below, so the two cannot
     * share one status variable without conversion.
     */
    void requestGetOrderList(int index, IResponseHandler callBack, Context context,String status);

    //我的合作项目列表(我的项目列表)
    void requestMyProjectList(int index, IResponseHandler callBack, Context context,int status);

    //我的项目的定稿
    void requestGetCoopProject(int index, IResponseHandler callBack, Context context,String cooperationId);

    //项目池列表
    void requestProjectPondList(int index, IResponseHandler callBack, Context context,String keyword,int page);

    //项目合作申请
    void requestApplyProject(int index, IResponseHandler callBack, Context context,String id,String departName,String contact,String phone);

    void requestGetSomeMoney(int index, IResponseHandler callBack, Context context);

    void requestShareLanguage(int index, IResponseHandler callBack, Context context);

    //检测版本
    void requestGetCheckVersion(int index, IResponseHandler callBack, Context context);

    void requestAuthPayPassword(int index, IResponseHandler callBack, Context context,String mobileCaptcha);

    //获取聊天信息
    void requestGetMessageRecord(int index, IResponseHandler callBack, Context context,String userId,int chatId,int page);

    //信息搜索
    void requestPaceChatRecord(int index, IResponseHandler callBack, Context context,String content,String img,String date,String hour,int searchType);

    //查找好友
    void requestGetTeacherList(int index, IResponseHandler callBack, Context context, String sex, String age, int tag,
                               String school, String major, String school2, String major2,String distance,int page);

    //查看老师信息
    void requestGetTeacherDetails(int index, IResponseHandler callBack, Context context,String userId);

    void requestFriendsDelete(int index, IResponseHandler callBack, Context context,String id);

    //我的关注或粉丝列表
    void requestFansOrFollowList(int index, IResponseHandler callBack, Context context,String date,
                                 int type,String teacherName,int page);

    //取消订单原因
    void requestCancelCause(int index, IResponseHandler callBack, Context context);

    //判断退款申请是否通过
    void requestHandleRefund(int index, IResponseHandler callBack, Context context,String refundNo,int type);

    //取消订单
    void requestCancelOrder(int index, IResponseHandler callBack, Context context,String subOrderNo,String cancelReason,String cancelDesc);

    //获取提现价格
    void requestGetWithDraw(int index, IResponseHandler callBack, Context context,String status,String forWithdraw);

    //忘记支付密码
    void requestretRievePayPassword(int index, IResponseHandler callBack, Context context,String mobileCaptcha);

    //支付宝拉起支付
    void requestAliArousePay(int index, IResponseHandler callBack, Context context,String orderNo);

    //小额充值支付
    void requestSmallChangePay(int index, IResponseHandler callBack, Context context,String subOrderNo,String pickerDate,String pickerTime);

    void requestBossProjectDelect(int index, IResponseHandler callBack, Context context,String cooperationId);

    //填写定稿
    void requestUnifiedProject(int index, IResponseHandler callBack, Context context,String cooperationId,String teacherContext);

    //验证身份卡号
    void requestIsDecCard(int index, IResponseHandler callBack, Context context,String cardNo);

    //导师同意或拒绝老板的请求
    void requestActionServiceProject(int index, IResponseHandler callBack, Context context,String cooperationId,int status,String refusalRes,
                                     String refusalResDesc);

    //导师端对项目发出终止申请
    void requestEndServiceProject(int index, IResponseHandler callBack, Context context, String cooperationId, String refundRes, String refundResDesc);

    //退款申请(必要信息)
    void requestReFundApply(int index, IResponseHandler callBack, Context context, String subOrderNo, String reason, String refundAmount, String refundDesc,String eviImg,String refundProof);

    //老板更新退款申请原因
    void requestReFundApplyUpdate(int index, IResponseHandler callBack, Context context, String refundNo, String reason, String refundAmount, String refundDesc,String eviImg,String refundProof);

    void requestApplyRefundDel(int index, IResponseHandler callBack, Context context, String refundNo);

    //支付宝充值支付
    void requestReChargeMoney(int index, IResponseHandler callBack, Context context, String price, int payType);

    //收藏的项目删除项目
    void requestCapGapDel(int index, IResponseHandler callBack, Context context, String storeCollectionId);

    //项目池搜索删除项目
    void requestStoresDel(int index, IResponseHandler callBack, Context context, int storeId);

    //（红人合作的商铺列表）
    void requestGetShopList(int index, IResponseHandler callBack, Context context);

    //设置支付密码
    void requestSetPayPassword(int index, IResponseHandler callBack, Context context, String payPassword,int isFirst);

    //上传用户信息
    void requestEditPersonalDatea(int index, IResponseHandler callBack, Context context, String name, String avatar, int gender,
                                  String birthday, String address, String phone, String heightCm, String weightKg, String salary);

    //老板填写定稿
    void requestEditTheacherSproject(int index, IResponseHandler callBack, Context context, String cooperationId, String bossDemand,
                                     String bossPermit, String bossContext, String logoImg);

    void requestGetVideoFail(int index, IResponseHandler callBack, Context context);

    void requestVideoDelete(int index,IResponseHandler callBack,Context context,int id);

    //邀请好友客户名单
    void requestClientsGroupList(int index, IResponseHandler callBack, Context context);

    //客服类型
    void requestCustomerServiceType(int index, IResponseHandler callBack, Context context);

    //邀请好友客户添加或编辑
    void requestCreateData(int index, IResponseHandler callBack, Context context, String name, String sex, String birthday, String address,
                           String phone, String heightCm, String weightKg);

    //客户添加产品
    void requestAddProject(int index, IResponseHandler callBack, Context context, String projectCategoryId, String projectName, String price, String preferentialPrice);

    void requestProjectCommentList(int index, IResponseHandler callBack, Context context, int storeId);

    //客户产品删除
    void requestProjectDelect(int index, IResponseHandler callBack, Context context, String projectId);

    void requestCustomerLabe(int index, IResponseHandler callBack, Context context);

    void requestCreateComment(int index, IResponseHandler callBack, Context context, String projectId, String planTime, String inviteCode, String reservationId);

    //查看筛选列表
    void requestGetFind(int index, IResponseHandler callBack, Context context,int clientId);

    //红人查看聊天账号
    void requestGetChatUser(int index, IResponseHandler callBack, Context context,String token);

    /**
     * Nine String parameters in a row. Their order at call sites must match exactly, since the
     * compiler cannot catch a swap.
     */
    void requestCreateShopData(int index, IResponseHandler callBack, Context context, String shopName, String shopAddress, String lineWeChat, String QQ,
                               String WChat, String VxNumber, String Alipay, String logoImg, String invitationCode);

    //注册成为导师（主播）
    void requestRegisterTeacher(int index, IResponseHandler callBack, Context context, String realName, String nationality, int education,
                                String certificateType, String certificateNum, String certificateImg, String bornPlaceImg, String houseAddressImg,
                                String inviteCode);

    //主播编辑资料
    void requestShopUpdateData(int index, IResponseHandler callBack, Context context, int nationId, String name, String avatar, String age,
                               String weigth, String sex, String height, String constellation, String occupation, String hobby);

    //获取聊天记录（老板端）
    void requestChatRecord(int index, IResponseHandler callBack, Context context,String tongdao,int id);

    //黑名单和取消黑名单
    void requestBlackHouse(int index, IResponseHandler callBack, Context context,String tongdao,int id);

    //信息发送接口
    void requestSendMessage(int index, IResponseHandler callBack, Context context,String content);

    void requestGetSerViceList(int index, IResponseHandler callBack, Context context);

    //获取报单列表
    void requestGetReport(int index, IResponseHandler callBack, Context context);

    //收益明细
    void requestGetMoneyRecord(int index, IResponseHandler callBack, Context context);

    void requestSumMessageTotal(int index, IResponseHandler callBack, Context context);

    //帮助中心/常见问题列表
    void requestGetHelpLilst(int index, IResponseHandler callBack, Context context);

    //反馈
    void requestCreateFeedback(int index, IResponseHandler callBack, Context context, int type, String content, String imgs, String contact, String phone);

    void requestMessageDel(int index, IResponseHandler callBack, Context context, String file);

    //上传九寸视频
    void requestCreateUserVideo(int index, IResponseHandler callBack, Context context, String imgs, String source, String title, String content);

    //视频点赞关注
    void requestClickLikeVideo(int index, IResponseHandler callBack, Context context, int videoId, int type);

    //获取全部视频列表
    void requestAllVideoList(int index, IResponseHandler callBack, Context context, int type, String keyword, int page);

    void requestAffirmIdent(int index, IResponseHandler callBack, Context context, int ident);

    //九寸视频之个人中心
    void requestGetVideoUserDetails(int index, IResponseHandler callBack, Context context, String userId);

    void requestMyVideoLikeList(int index, IResponseHandler callBack, Context context, String keyword, int type, int page);

    /**
     * The two id images are given as Strings, not File objects.
     */
    void requestIdAuth(int index, IResponseHandler callBack, Context context, String realName, String idCard, String idImgFaceurl, String idImgBackurl);

    void requestSettlementHandle(int index, IResponseHandler callBack, Context context, String id, int type);

    /**
     * balance and amountIncome are Strings.
     */
    void requestUpdateAccount(int index, IResponseHandler callBack, Context context, String balance, String amountIncome);

    //平台消息列表
    void requestPlatformMessageList(int index, IResponseHandler callBack, Context context, int page);

    //编辑或删除银行卡双重接口
    void requestUpdateBankCard(int index, IResponseHandler callBack, Context context, String bankCardNumber, String depositBankName, String bankCardOwner, String bankCardType, String openingBankCode);

    //平台消息阅读
    void requestReadMessage(int index, IResponseHandler callBack, Context context, String id);

    //平台问题反馈
    void requestFeedbackList(int index, IResponseHandler callBack, Context context, int page);

    void requestGetBankList(int index, IResponseHandler callBack, Context context);

    void requestCreateCard(int index, IResponseHandler callBack, Context context, int type, int cardId);

    void requestUseCardRecord(int index, IResponseHandler callBack, Context context);

    void requestGetChatCardList(int index, IResponseHandler callBack, Context context, int type);

    void requestShopChatCardList(int index, IResponseHandler callBack, Context context);

    void requestCancelPrice(int index, IResponseHandler callBack, Context context);

    void requestChatProjectDetails(int index, IResponseHandler callBack, Context context, String projectId);

    void requestEditCapGap(int index, IResponseHandler callBack, Context context, String id, String name, String content, String img);

    void requestGetCommisMoney(int index, IResponseHandler callBack, Context context);

    /**
     * Same shape as requestSettlementHandle: a String id and an int type.
     */
    void requestHandleTop(int index, IResponseHandler callBack, Context context, String id, int type);

    void requestMoneyRecordDetails(int index, IResponseHandler callBack, Context context, String id);

    void requestServiceProjectList(int index, IResponseHandler callBack, Context context);

    void requestSignContractList(int index, IResponseHandler callBack, Context context);

    /**
     * The leading String id is what separates this call from requestCreateData, whose remaining
     * fields match.
     */
    void requestUpdateData(int index, IResponseHandler callBack, Context context, String id, String name, String sex, String birthday,
                           String address, String phone, String heightCm, String weightKg);
}
