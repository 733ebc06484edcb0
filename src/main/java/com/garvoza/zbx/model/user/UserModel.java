/*
 * Serializable user profile bean that the project's ORM maps to the "user" table, with _id as its
 * key column. It carries identity, account and chat credential strings, location codes, body
 * measurements, preference groups, and balance and reputation counters, all as plain fields whose
 * get/set pairs perform no checks. LoginTask and ThirdPartyLoginTask parse it from the login
 * response JSON and call setIsMe(true) on it. SaveUserAction then stores it through UserDao and
 * puts the DAO's returned model in AppGlobals.currentUser. UserWrap pairs it with UserExtModel for
 * the extra media and follow data.
 */
package com.garvoza.zbx.model.user;

import com.garvoza.zbx.dao.orm.annotation.Id;
import com.garvoza.zbx.dao.orm.annotation.Table;

import java.io.Serializable;
import java.util.List;

/**
 * Table name given to the ORM annotation; renaming it changes which table this class is bound to.
 */
@Table("user")
public class UserModel  implements Serializable{

	/**
	 * Coin balance as a whole-number long; like point and rmb, it is zero on a fresh instance.
	 */
	private long aiCoin=0;//艾币
	private double answerRate;//接单率
	private int areaCode;//区域代码
	private int auth;//用户认证状态
	private long birth;//生日
	/**
	 * Kept as text, unlike hipline and waistline, which are ints.
	 */
	private String bust;
	/**
	 * Area code of the kind LoginTask sends as the ccode parameter alongside the phone number.
	 */
	private int ccode;
	private long charm;//魅力值
	private int cityCode;//城市代码
	private long exp;//经验值
	private String face;
	private long fans;//粉丝数，关注我的用户数
	private long follows;//关注数
	/**
	 * Each preference group (girlType, hobbies, likeType, purpose) comes as a long plus a String,
	 * and their setters are independent, so a caller changing one half must update the other to
	 * keep them consistent.
	 */
	private long girlTypeList;//女神类型
	private String girlTypeStr;//女神类型列表对应的文字列表
	private int height;
	private int hipline;//臀围
	
	private long hobbiesList;//爱好
	private String hobbiesStr;//爱好列表字符串
	
	@Id int _id;
	private String hxNick;
	private String hxPwd;
	private int level;
	private long likeTypeList;//喜欢的类型
	private String likeTypeStr;//喜欢的类型
	/**
	 * May be null; setMediaUrls keeps the caller's list reference, so later changes to that list
	 * show through getMediaUrls.
	 */
	private List<String> mediaUrls;
	private String nick;
	private String phone;
	private long point=0;//积分
	private int proCode;
	private boolean punchCard;//是否打开女神打卡
	private long purposeList;//交友目的类型列表
	private String purposeStr;//交友目的类型字符串列表
	private long ratePrice;//价格
	private long rmb=0;//余额
	private boolean freeze = false;//是否冻结资金
	private int sex;
	private double starLevel;
	private String token;
	/**
	 * Server-side account id as a long, distinct from the int _id key.
	 */
	private long userId;
	private String userSig;
	private int waistline;
	private int weight;//体重
	/**
	 * Package-private, with the accessor pair isMe/setIsMe; both login tasks set it to true on the
	 * parsed login user.
	 */
	boolean isMe;//是否是我自己
	
	
	public long getAiCoin() {
		return aiCoin;
	}
	public double getAnswerRate() {
		return answerRate;
	}
	public int getAreaCode() {
		return areaCode;
	}
	
	public int getAuth() {
		return auth;
	}
	public long getBirth() {
		return birth;
	}
	public String getBust() {
		return bust;
	}
	public int getCcode() {
		return ccode;
	}
	public long getCharm() {
		return charm;
	}
	public int getCityCode() {
		return cityCode;
	}
	public long getExp() {
		return exp;
	}
	public String getFace() {
		return face;
	}
	public long getFans() {
		return fans;
	}
	public long getFollows() {
		return follows;
	}
	public long getGirlTypeList() {
		return girlTypeList;
	}
	public String getGirlTypeStr() {
		return girlTypeStr;
	}
	public int getHeight() {
		return height;
	}
	public int getHipline() {
		return hipline;
	}
	public long getHobbiesList() {
		return hobbiesList;
	}
	public String getHobbiesStr() {
		return hobbiesStr;
	}
	public String getHxNick() {
		return hxNick;
	}
	public String getHxPwd() {
		return hxPwd;
	}
	public int getLevel() {
		return level;
	}
	public long getLikeTypeList() {
		return likeTypeList;
	}
	public String getLikeTypeStr() {
		return likeTypeStr;
	}
	public List<String> getMediaUrls() {
		return mediaUrls;
	}
	public String getNick() {
		return nick;
	}
	public String getPhone() {
		return phone;
	}
	
	public long getPoint() {
		return point;
	}
	public int getProCode() {
		return proCode;
	}
	public long getPurposeList() {
		return purposeList;
	}
	public String getPurposeStr() {
		return purposeStr;
	}
	public long getRatePrice() {
		return ratePrice;
	}
	public long getRmb() {
		return rmb;
	}
	public int getSex() {
		return sex;
	}
	public double getStarLevel() {
		return starLevel;
	}
	public String getToken() {
		return token;
	}
	public long getUserId() {
		return userId;
	}
	public String getUserSig() {
		return userSig;
	}
	public int getWaistline() {
		return waistline;
	}
	public int getWeight() {
		return weight;
	}
	public int get_id() {
		return _id;
	}
	
	public boolean isFreeze() {
		return freeze;
	}
	public boolean isMe() {
		return isMe;
	}
	public boolean isPunchCard() {
		return punchCard;
	}
	public void setAiCoin(long aiCoin) {
		this.aiCoin = aiCoin;
	}
	public void setAnswerRate(double answerRate) {
		this.answerRate = answerRate;
	}
	public void setAreaCode(int areaCode) {
		this.areaCode = areaCode;
	}
	
	public void setAuth(int auth) {
		this.auth = auth;
	}
	public void setBirth(long birth) {
		this.birth = birth;
	}
	public void setBust(String bust) {
		this.bust = bust;
	}
	public void setCcode(int ccode) {
		this.ccode = ccode;
	}
	public void setCharm(long charm) {
		this.charm = charm;
	}
	public void setCityCode(int cityCode) {
		this.cityCode = cityCode;
	}
	public void setExp(long exp) {
		this.exp = exp;
	}
	public void setFace(String face) {
		this.face = face;
	}
	public void setFans(long fans) {
		this.fans = fans;
	}
	public void setFollows(long follows) {
		this.follows = follows;
	}
	public void setFreeze(boolean freeze) {
		this.freeze = freeze;
	}
	public void setGirlTypeList(long girlTypeList) {
		this.girlTypeList = girlTypeList;
	}
	public void setGirlTypeStr(String girlTypeStr) {
		this.girlTypeStr = girlTypeStr;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setHipline(int hipline) {
		this.hipline = hipline;
	}
	public void setHobbiesList(long hobbiesList) {
		this.hobbiesList = hobbiesList;
	}
	public void setHobbiesStr(String hobbiesStr) {
		this.hobbiesStr = hobbiesStr;
	}
	public void setHxNick(String hxNick) {
		this.hxNick = hxNick;
	}
	public void setHxPwd(String hxPwd) {
		this.hxPwd = hxPwd;
	}
	
	/**
	 * Named setIsMe rather than setMe, so code that looks for a setter named after the isMe
	 * accessor must use this name.
	 */
	public void setIsMe(boolean isMe) {
		this.isMe = isMe;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setLikeTypeList(long likeTypeList) {
		this.likeTypeList = likeTypeList;
	}
	public void setLikeTypeStr(String likeTypeStr) {
		this.likeTypeStr = likeTypeStr;
	}
	public void setMediaUrls(List<String> mediaUrls) {
		this.mediaUrls = mediaUrls;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public void setPoint(long point) {
		this.point = point;
	}
	public void setProCode(int proCode) {
		this.proCode = proCode;
	}
	public void setPunchCard(boolean punchCard) {
		this.punchCard = punchCard;
	}
	public void setPurposeList(long purposeList) {
		this.purposeList = purposeList;
	}
	public void setPurposeStr(String purposeStr) {
		this.purposeStr = purposeStr;
	}
	public void setRatePrice(long ratePrice) {
		this.ratePrice = ratePrice;
	}
	/**
	 * Overwrites the balance as given; negative values are accepted.
	 */
	public void setRmb(long rmb) {
		this.rmb = rmb;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setStarLevel(double starLevel) {
		this.starLevel = starLevel;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public void setUserSig(String userSig) {
		this.userSig = userSig;
	}
	public void setWaistline(int waistline) {
		this.waistline = waistline;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}

	public void set_id(int _id) {
		this._id = _id;
	}
	
	
}
