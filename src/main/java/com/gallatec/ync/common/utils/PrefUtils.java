/*
 * Typed, process-wide access to the "ync_app" SharedPreferences file through one lazily created
 * instance that reuses a single Editor. Each setter puts one value and commits at once. Each
 * getter falls back to 0, "", false or, for the guide flag, true. Two AreaProvince lists are
 * stored as Base64 text of Java serialization. Member and MemberEntity go through
 * SerializableUtils strings and are also kept in static caches, so after the first read or write
 * they come from memory, not the file. Separate static helpers read and write caller-named keys in
 * a second preferences file.
 */
package com.gallatec.ync.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallatec.ync.trade.entity.AreaProvince;
import com.gallatec.ync.trade.entity.MemberEntity;
import com.gallatec.ync.user.entity.Member;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

/**
 * 首选项的封装
 */
public class PrefUtils {

	/**
	 * Name of a second preferences file, used only by the static address-temp helpers at the
	 * bottom and never reached by clear().
	 */
	private static final String USER_DB = "fsh_user_addr";   //用户默认地址 数据库key

    /**
     * Private, so getInstance is the only way to build one; the file is opened once and one Editor
     * is kept for every later write.
     */
    private PrefUtils(Context mContext) {
        sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    /**
     * Created by the first getInstance call; that first caller's Context decides how the
     * preferences are opened.
     */
    private static PrefUtils sInstance;    // 单例模式
    public static final String SP_NAME = "ync_app";
    public static final String REGION_ID = "region_id";    // 默认显示的地区
    public static final String SUPPLY_FOCUS = "supply_focus";    // 供应关注
    public static final String PURCHASE_FOCUS = "purchase_focus";    // 采购关注
    public static final String REGION_NAME = "region_name";    // 默认显示的地区名称
    public static final String GOODS_HISTORY = "goods_history";    // 商品浏览记录
    public static final String CART_COUNT = "cart_count";    // 购物车商品数量
    public static final String IS_CART_SYNC = "is_cart_sync";    // 购物车是否已经同步
    public static final String LOC_ADDRESS = "location_address";    // 定位地址列表
    public static final String LOC_THREE_ADDRESS = "location_three_address";    // 三级定位地址列表
    public static final String IS_LOGIN = "is_login";
    public static final String TOKEN = "token";
    public static final String CITY = "city";    // 经纬度城市
    public static final String CITY_Code = "city_code";    // 经纬度城市
    public static final String IS_PERFECT = "is_perfect";    //完善信息
    public static final String MEMBER = "member";
    public static final String MEMBER_ENTITY = "member_entity";
    public static final String IS_GUIDE = "is_guide";


    /**
     * Every call after the first ignores its context argument and returns the existing instance.
     */
    public static PrefUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PrefUtils(context);
        }
        return sInstance;
    }

    public int getRegionId() {
        return sp.getInt(REGION_ID, 0);
    }

    public void setRegionId(int regionId) {
        editor.putInt(REGION_ID, regionId);
        // commit writes to disk synchronously and returns a success flag, which this and every
        // other setter here ignores.
        editor.commit();
    }
    
    public String getSupplyFocus() {
    	return sp.getString(SUPPLY_FOCUS, "");
    }
    
    public void setSupplyFocus(String supplyFocus) {

    	editor.putString(SUPPLY_FOCUS, supplyFocus);
    	editor.commit();
    }
    
    public String getPurchaseFocus() {
    	return sp.getString(PURCHASE_FOCUS, "");
    }
    
    public void setPurchaseFocus(String supplyFocus) {

    	editor.putString(PURCHASE_FOCUS, supplyFocus);
    	editor.commit();
    }

    public String getRegionName() {
        return sp.getString(REGION_NAME, "");
    }

    public void setRegionName(String regionName) {
        editor.putString(REGION_NAME, regionName);
        editor.commit();
    }

    public String getCity() {
        return sp.getString(CITY, "");
    }

    public void setCity(String city) {
    	editor.putString(CITY, city);
        editor.commit();
    }
    
    public String getCityCode() {
        return sp.getString(CITY_Code, "");
    }

    public void setCityCode(String city) {
    	editor.putString(CITY_Code, city);
        editor.commit();
    }
    
    public String getToken() {
        return sp.getString(TOKEN, "");
    }

    public void setToken(String token) {
    	editor.putString(TOKEN, token);
        editor.commit();
    }

    public boolean isLogin(){
        return sp.getBoolean(IS_LOGIN, false);
    }

    public void setIsLogin(boolean isLogin){
    	editor.putBoolean(IS_LOGIN, isLogin);
        editor.commit();
    }

    public boolean isCartSync(){
        return sp.getBoolean(IS_CART_SYNC, false);
    }

    public void setIsCartSync(boolean isCartSync){
    	editor.putBoolean(IS_CART_SYNC, isCartSync);
        editor.commit();
    }

    public int getCartCount() {
        return sp.getInt(CART_COUNT, 0);
    }

    public void setCartCount(int count) {
    	editor.putInt(CART_COUNT, count);
        editor.commit();
    }

    /**
     * Reverses setLocationAddress: reads the Base64 text, decodes it to bytes and deserializes the
     * list. If nothing was ever stored, "" decodes to zero bytes, the ObjectInputStream
     * constructor throws an EOFException (an IOException), and the method returns null.
     */
    public List<AreaProvince> getLocationAddress(){
        List<AreaProvince> areas = null;

        String productBase64 = sp.getString(LOC_ADDRESS, "");

        //读取字节
        byte[] base64 = Base64.decodeBase64(productBase64.getBytes());

        //封装到字节流
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        try {
            //再次封装
            ObjectInputStream bis = new ObjectInputStream(bais);
            try {
                //读取对象
            	areas = (List<AreaProvince>) bis.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // Null on a missing value or on any caught decoding or deserialization failure; callers
        // must check for it.
        return areas;
    }

    /**
     * Serializes the whole list with Java object serialization, then Base64-encodes it so it fits
     * in a string preference.
     */
    public void setLocationAddress(List<AreaProvince> areas){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(areas);
            // Base64 output is ASCII, so turning it into a String with the default charset keeps
            // it intact.
            String base64Str = new String(Base64.encodeBase64(baos.toByteArray()));
            editor.putString(LOC_ADDRESS, base64Str);
            editor.commit();
        } catch (IOException e) {
            // A list or element that cannot be serialized throws an IOException here; it is only
            // logged, and the previous stored value stays.
            LogUtils.e("tag", e.getMessage());
        }
    }

    /**
     * Same format and failure rules as getLocationAddress, but under the LOC_THREE_ADDRESS key.
     */
    public List<AreaProvince> getLocationThreeAddress(){
        List<AreaProvince> areas = null;

        String productBase64 = sp.getString(LOC_THREE_ADDRESS, "");

        //读取字节
        byte[] base64 = Base64.decodeBase64(productBase64.getBytes());

        //封装到字节流
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        try {
            //再次封装
            ObjectInputStream bis = new ObjectInputStream(bais);
            try {
                //读取对象
            	areas = (List<AreaProvince>) bis.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        return areas;
    }

    /**
     * Counterpart of getLocationThreeAddress; the format matches setLocationAddress.
     */
    public void setLocationThreeAddress(List<AreaProvince> areas){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(areas);
            String base64Str = new String(Base64.encodeBase64(baos.toByteArray()));
            editor.putString(LOC_THREE_ADDRESS, base64Str);
            editor.commit();
        } catch (IOException e) {
            LogUtils.e("tag", e.getMessage());
        }
    }


    public String getGoodsHistory() {
        return sp.getString(GOODS_HISTORY, "");
    }

    public void setGoodsHistory(String goodsHistory) {
    	editor.putString(GOODS_HISTORY, goodsHistory);
        editor.commit();
    }    
    
    public boolean isPerfect(){
        return sp.getBoolean(IS_PERFECT, false);
    } 

    public void setIsPerfect(boolean isPerfect){
    	editor.putBoolean(IS_PERFECT, isPerfect);
        editor.commit();
    }  
    
    /**
     * Removes every key in "ync_app" but does not reset the static mMember and mMemberEntity
     * caches. getMember and getMemberEntity keep returning the cached objects until they are set
     * again.
     */
    public void clear(){
    	editor.clear();
        editor.commit();
    }
    
    public void setIsGuide(boolean isGuide) {
		editor.putBoolean(IS_GUIDE, isGuide);
		editor.commit();
	}

	public boolean isGuide() {
		// Defaults to true, so the guide flag reads as set until setIsGuide(false) is stored.
		return sp.getBoolean(IS_GUIDE, true);
	}
    
    /**
     * Static cache shared by all callers, filled by setMember or on the first getMember.
     */
    private static Member mMember = null;

	public void setMember(Member member) {

		String memberStr = "";
		try {
			// If serialization fails, the exception is swallowed and "" is stored, while the cache
			// below still keeps the member for this process.
			memberStr = SerializableUtils.obj2Str(member);
		} catch (IOException e) {
		}

		editor.putString(MEMBER, memberStr);
		editor.commit();
		mMember = member;
	}


	public Member getMember(){
		
		// Reads the stored value only once; after that, the cached object is returned even if the
		// file changes.
		if (mMember == null) {
			
			// A blank Member is set up front, so a missing or undecodable value gives an empty
			// Member instead of null. That blank object is cached, so the load is not retried.
			mMember = new Member();
			String memberStr = sp.getString(MEMBER, "");
			try {
				Object obj = SerializableUtils.str2Obj(memberStr);
				if(null != obj){
					
					mMember = (Member) obj;
				}
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return mMember;
	}
	
	private static MemberEntity mMemberEntity = null;

	public void setMemberEntity(MemberEntity member) {

		String memberStr = "";
		try {
			memberStr = SerializableUtils.obj2Str(member);
		} catch (IOException e) {
		}

		editor.putString(MEMBER_ENTITY, memberStr);
		editor.commit();
		mMemberEntity = member;
	}


	/**
	 * Same lazy-load and caching rules as getMember, applied to MemberEntity under MEMBER_ENTITY.
	 */
	public MemberEntity getMemberEntity(){
		
		if (mMemberEntity == null) {
			
			mMemberEntity = new MemberEntity();
			String memberStr = sp.getString(MEMBER_ENTITY, "");
			try {
				Object obj = SerializableUtils.str2Obj(memberStr);
				if(null != obj){
					
					mMemberEntity = (MemberEntity) obj;
				}
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return mMemberEntity;
	}
	
	/**
	 * Static and independent of the singleton: opens the USER_DB file on each call and returns ""
	 * for an absent key.
	 */
	public static String getAddressTemp(Context c, String key) {

		SharedPreferences pref = c.getSharedPreferences(USER_DB, Context.MODE_APPEND);
		return pref.getString(key, "");
	}

	/**
	 * The argument order is value first (auth), then key.
	 */
	public static void writeAddressTemp(Context c, String auth, String key) {
		SharedPreferences pref = c.getSharedPreferences(USER_DB, Context.MODE_APPEND);
		SharedPreferences.Editor e = pref.edit();
		e.putString(key, auth);
		e.commit();
	}

	/**
	 * Reads the same file with the same lookup as getAddressTemp, so both return the same value
	 * for the same key.
	 */
	public static String getAddressCodeTemp(Context c, String key) {

		SharedPreferences pref = c.getSharedPreferences(USER_DB, Context.MODE_APPEND);
		return pref.getString(key, "");
	}
	
	
}
