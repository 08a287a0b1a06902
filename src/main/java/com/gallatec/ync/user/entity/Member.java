/*
 * Describes a user as parsed from JSON: identity, money figures, counts, contact data and several
 * integer status codes with named constant values. @SerializedName maps each server key to a
 * camel-case field, while nz, nj, kx, dkh, fs and subsidy are read under their own names. Equality
 * rests on userId alone. Every setter stores its argument unchecked, so a status field can hold a
 * code outside its listed constants.
 */
package com.gallatec.ync.user.entity;

import com.google.gson.annotations.SerializedName;
import com.gallatec.ync.common.entity.Areas;

import java.io.Serializable;

public class Member extends Areas implements Serializable {



    /**
     * The KX_ constants run from 0 to 4, and here 0 is the success code. For NZ_, NJ_ and FS_, 0
     * is the not-completed code, and for DKH_ it is the default.
     */
    public static final int KX_SUCC = 0;// 上次 审核成功
    public static final int KX_DEFAULT = 1;// 上次 没审核
    public static final int KX_CHECKING = 2;// 上次 审核中
    public static final int KX_FAILED = 3;// 上次 审核失败
    public static final int KX_CANCELED = 4;// 上次 被取消


    /**
     * 农资是否完成
     */
    private int nz;
    public static final int NZ_COMPLETED = 1;// 农资完成
    public static final int NZ_NO_COMPLETED = 0;// 农资没有完成
    /**
     * 农机是否完成
     */
    private int nj;
    /**
     * For nj, the completed state is 2 and 1 means waiting, unlike NZ_ and FS_ where 1 is
     * completed. Checks written for nz therefore do not carry over.
     */
    public static final int NJ_AUDIT_WAIT = 1;// 审核等待
    public static final int NJ_AUDIT_COMPLETED = 2;// 审核完成
    public static final int NJ_NO_COMPLETED = 0;// 农机没有完成
    public static final int NJ_FAILURE = 3;// 审核失败
    /**
     * 肯信工程师招募中:
     */
    private int kx;
    /**
     * 是否为大客户
     */
    private int dkh;
    public static final int DKH_DEFAULT = 0;// 默认状态
    public static final int DKH_CHECKING = 1;// 审核中
    public static final int DKH_SUCC = 2;// 审核成功
    public static final int DKH_FAILED = 3;// 审核失败
    /**
     * 是否为服务商
     */
    private int fs;
    public static final int FS_COMPLETED = 1;// 服务商完成
    public static final int FS_NO_COMPLETED = 0;// 服务商没有完成
    /**
     * 身份证号
     */
    @SerializedName("Idcard")
    private String idCard;
    /**
     * 补贴
     */
    private double subsidy;
    /**
     * 用户ID
     */
    @SerializedName("user_id")
    private int userId;
    /**
     * 用户名称
     */
    @SerializedName("user_name")
    private String userName;
    /**
     * 红包数量
     */
    @SerializedName("bonusTotal")
    private int redPacketCount;
    /**
     * 用户可用余额
     */
    @SerializedName("useBalance")
    private double balance;
    /**
     * 用户未支付订单数量
     */
    @SerializedName("notPay")
    private int noPayOrderCount;
    /**
     * 默认收货人信息是否完整
     */
    @SerializedName("isperfect")
    private boolean isCompleteLiaison;
    /**
     * 用户村庄
     */
    @SerializedName("village_id")
    private int villageId;
    /**
     * 用户手机号码
     */
    @SerializedName("user_mobile")
    private String userMobile;
    /**
     * 登录验证字段
     */
    @SerializedName("user_authentication")
    private String authentication;
    /**
     * 图片地址
     */
    @SerializedName("picture_path")
    private String pictruePath;

    /**
     * Two members are equal only when both are exactly Member, so a subclass instance never
     * matches, and their userId values agree. For example, users 7 "A" and 7 "B" are equal, while
     * users 7 and 8 are not. Other fields, including name and balance, are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && getClass() == o.getClass()) {
            Member u = (Member) o;
            return this.getUserId() == u.getUserId();
        }
        return false;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRedPacketCount() {
        return redPacketCount;
    }

    public void setRedPacketCount(int redPacketCount) {
        this.redPacketCount = redPacketCount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getNoPayOrderCount() {
        return noPayOrderCount;
    }

    public void setNoPayOrderCount(int noPayOrderCount) {
        this.noPayOrderCount = noPayOrderCount;
    }

    public boolean isCompleteLiaison() {
        return isCompleteLiaison;
    }

    /**
     * The key isperfect from the payload lands in isCompleteLiaison. Both this setter and
     * setIsCompleteLiaison below write that same field.
     */
    public void setCompleteLiaison(boolean completeLiaison) {
        isCompleteLiaison = completeLiaison;
    }

    public void setIsCompleteLiaison(boolean isCompleteLiaison) {
        this.isCompleteLiaison = isCompleteLiaison;
    }

    public int getVillageId() {
        return villageId;
    }

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getPictruePath() {
        return pictruePath;
    }

    public void setPictruePath(String pictruePath) {
        this.pictruePath = pictruePath;
    }

    /**
     * Returns the serialVersionUID constant, 1L, declared just below. A method body may refer to a
     * field declared later in the class.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    private static final long serialVersionUID = 1L;

    public int getFs() {
        return fs;
    }

    public void setFs(int fs) {
        this.fs = fs;
    }

    public int getNz() {
        return nz;
    }

    public void setNz(int nz) {
        this.nz = nz;
    }

    public int getNj() {
        return nj;
    }

    public void setNj(int nj) {
        this.nj = nj;
    }

    public int getKx() {
        return kx;
    }

    public void setKx(int kx) {
        this.kx = kx;
    }

    public int getDkh() {
        return dkh;
    }

    public void setDkh(int dkh) {
        this.dkh = dkh;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * subsidy and balance are doubles, so a value such as 0.1 is held as the nearest binary
     * fraction rather than exactly.
     */
    public double getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(double subsidy) {
        this.subsidy = subsidy;
    }


}
