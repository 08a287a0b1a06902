/*
 * Opens the ShareSDK one-key share panel for a piece of content, filling in a fixed title, link
 * and image when the caller leaves them out. The site name comes from the app's name resource.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import com.gallatec.ync.R;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

/**
 * Sharesdk
 */
public class  ShareSDKUtil{

	public static void invokeShare(Context context, String title, String text, String url, String imgUrl) {		
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();

        Platform weibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
        weibo.SSOSetting(true);
        // A null or empty title falls back to the fixed default; the same null-or-empty test picks
        // the fallback link for the three URL fields below.
        oks.setTitle("".equals(title)||title==null?"田园集":title);
        oks.setTitleUrl("".equals(url)||url==null?"http://www.farmapp.example":url);
        oks.setUrl("".equals(url)|| url==null?"http://www.farmapp.example":url);
        oks.setSiteUrl("".equals(url)|| url==null?"http://www.farmapp.example":url);
        oks.setText(text);
        // Only null selects the fallback icon; an empty image URL is passed on as is.
        if(imgUrl!=null){
        	  oks.setImageUrl(imgUrl);
        }else{
        	  oks.setImageUrl("http://img.farmapp.example/app/icon.jpg");
        }
          
       
		oks.setSite(context.getString(R.string.app_name));
        
        // 启动分享GUI
		oks.show(context);
	
	}
}
