/*
 * Shows the image at a given path in a full-screen, untitled dialog that closes when the image is
 * tapped. The most recent dialog and image view are kept in static fields, so each call replaces
 * the references left by the previous one.
 */
package com.gallatec.ync.trade.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.ImageOptions;

public class AlertImageDialog {
	
	private static Dialog dialog;
	private static ImageView image;
	
	public static void show(Context context,String imgPath){
		dialog = new Dialog(context);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog = new Dialog(context,R.style.Dialog_Fullscreen);  
		dialog.setContentView(R.layout.trade_dialog_pic);
		
		image = (ImageView) dialog.findViewById(R.id.image);
		
		ImageLoader.getInstance().displayImage(imgPath, image,ImageOptions.getDefaultOptions());
		
		// Captured locally so the listener dismisses the dialog it was created with, even if a
		// later call reassigns the static field.
		final Dialog current = dialog;
		image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(current != null){
					current.dismiss();
				}
			}
		});
		
		dialog.show();
	}
	
}
