/*
 * Shared helpers for string validation, date formatting, a goods-unit picker loaded from the
 * server, and pickers for month thirds ("上旬", "中旬", "下旬"). The month-third labels and their codes
 * are built once, cached in static fields, and reused by the lookup and dialog methods.
 */
package com.gallatec.ync.trade.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.dto.UploadImgDTO;
import com.gallatec.ync.trade.entity.GoodsUnitResult;
import com.gallatec.ync.trade.listener.TradeCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Pattern;

public class Util {
	/** 日期格式化模板 **/
	public static String getStringDate(Date currentTime) {
		// A new formatter is created on each call, so no SimpleDateFormat instance is shared
		// between threads.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(currentTime);
		return dateString;
	}
	//判断是否为手机号码
	public static boolean isMobileNO(String mobiles){
		 // Any 11-digit string passes, for example "12345678901", because no prefix is checked.
		 // Null throws inside isNumeric.
		 return isNumeric(mobiles) && mobiles.length() == 11;
		
	}
	
	//判断是否为数字字符串
	public static boolean isNumeric(String str){		
		// "*" allows zero digits, so an empty string counts as numeric and returns true.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();		
	}
	
	//判断是否为整数或者小数
	public static boolean isIntorDouble(String str){		
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches()||isDouble(str);		
	}
	
	//判断是否为整数或者小数
	public static boolean isDouble(String str){		
		// Takes an optional sign followed by any mix of digits and dots, so "-3.5", "1.2.3" and ""
		// all match.
		Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
		return pattern.matcher(str).matches();		
	}
	
	//显示单位
	public static void showGoodsUnits(final Activity activity,final TradeCallBack callBack){
			UploadImgDTO params = new UploadImgDTO();
			CommonApiClient.getGoodsUnit(activity, params, new CallBack<GoodsUnitResult>(){

				@Override
				public void onSuccess(final GoodsUnitResult result) {	
					// The dialog appears only when the status is 0. For any other status the
					// callback is never invoked.
					if (result.getStatus() == 0) { 
						new AlertDialog.Builder(activity)  
			            .setTitle("选择单位")  
			            .setItems(result.getValues(), new DialogInterface.OnClickListener() {	
			                 
			                @Override  
			                public void onClick(DialogInterface dialog, int which) {  
			                   // which indexes getData() in parallel with the getValues() labels,
			                   // so both arrays must have the same length and order. The dialog
			                   // cannot be cancelled, so the user has to pick a unit.
			                   callBack.onSuccess(result.getData()[which]);
			                   dialog.dismiss(); 
			                }  
			            }).setCancelable(false).show();
						
					}
					
				}
			});	
		
	}
	
	//判断是否存在sd卡
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
    
    public static String[] FSHDATE ;//时间描述
    public static HashMap<String, String> FSHDATEHASHMAP = new HashMap<String, String>();
    //获得节气时间描述
    public static String[] getSJDATE() {
		// On the first call this builds 36 labels, three per month, and fills the reverse map. For
		// example "3月中旬" maps to "32" and "12月下旬" maps to "123".
		if(FSHDATE==null){
			FSHDATE = new String[12*3];
			 int sindex=0;
			for (int i = 1; i <= 12; i++) {		 
				FSHDATE[sindex]=i+"月上旬";
				FSHDATEHASHMAP.put(FSHDATE[sindex], i+"1");
				++sindex;				
				FSHDATE[sindex]=i+"月中旬";
				FSHDATEHASHMAP.put(FSHDATE[sindex], i+"2");
				++sindex;			
				FSHDATE[sindex]=i+"月下旬";
				FSHDATEHASHMAP.put(FSHDATE[sindex], i+"3");
				++sindex;
				
			}
		}		
		return FSHDATE;
	}
    //获得节气时间描述
    public static String getSJDATEStr(String value) {
    	// Reverses the code: the last character gives the third and the rest gives the month.
    	// "123" splits into "12" and "3" and becomes "12月下旬". Any last character other than "1" or
    	// "2" yields "下旬", and an empty string throws.
    	String date2 = value.substring(value.length()-1,value.length());
    	String date1 = value.substring(0, value.length()-1);
    	if(date2.equals("1")){
    		return date1+"月上旬";
    	}else if(date2.equals("2")){
    		return date1+"月中旬";
    	}else return date1+"月下旬";
	}
    //获得节气时间描述ID
    public static String getFSHDATEID(String value) {
    	// The cache is built first so that the map is filled before lookup. A label that is not in
    	// the map returns null.
    	if(FSHDATE==null)getSJDATE();
    	return FSHDATEHASHMAP.get(value);
	}

	//显示时间选择框
	public static void showFSHdate(Activity activity,final TradeCallBack callBack){
		new AlertDialog.Builder(activity)  
        .setTitle("选择日期")  
        .setItems(getSJDATE(), new DialogInterface.OnClickListener() {	
             
            @Override  
            public void onClick(DialogInterface dialog, int which) {  
               // getSJDATE returns the cached array, so which points to the same label that was
               // shown in the list.
               callBack.onSuccess(getSJDATE()[which]);
               dialog.dismiss(); 
            }  
        }).show();
	}
	

}
