/*
 * Builds and shows an add-to-cart quantity dialog. Plus and minus buttons step the number, and the
 * confirm button validates it before reporting it. ValidateUtil.maxInputNum keeps the buttons'
 * enabled state in step with the field's text. ValidateUtil.validateGoodsNum gates the final
 * count. A maxCount of 0 means no per-goods upper limit. The dialog is returned already showing.
 * Confirm does not dismiss it, so the caller holds the returned dialog to close it.
 */
package com.gallatec.ync.shop.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gallatec.ync.R;
import com.gallatec.ync.shop.listener.OnAddGoodsCountListener;

public class DialogUtil {
    public static AlertDialog showAddCartDialog(final Context context, int defaultNum, final int minCount,
            final int maxCount, final OnAddGoodsCountListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.shop_goods_add, null);
        builder.setView(mContentView);
        final AlertDialog dialog = builder.create();

        final EditText mShopNum = (EditText) mContentView.findViewById(R.id.shop_goods_add_num);
        final Button mAdd = (Button) mContentView.findViewById(R.id.shop_goods_add_rise);
        final Button mSub = (Button) mContentView.findViewById(R.id.shop_goods_add_drop);

        // The watcher is attached before the default value is set, so that setText runs it and
        // sets the initial button states.
        ValidateUtil.maxInputNum(mShopNum, mSub, mAdd, minCount, maxCount);
        mShopNum.setText(String.valueOf(defaultNum));
        mAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int num;
                // Non-numeric text, such as an empty field, makes plus do nothing.
                try {
                    num = Integer.valueOf(mShopNum.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Example with maxCount 5: text 4 becomes 5, and text 5 stays 5. With maxCount 0
                // it always adds one.
                if (maxCount != 0) {
                    if (num < maxCount) {
                        mShopNum.setText(String.valueOf(num + 1));
                    }
                } else {
                    mShopNum.setText(String.valueOf(num + 1));
                }
            }
        });
        mSub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int num = Integer.valueOf(mShopNum.getText().toString());
                // Steps down only while above minCount. With minCount 2, text 3 becomes 2 and text
                // 2 stays.
                if (num > minCount) {
                    mShopNum.setText(String.valueOf(num - 1));
                }
            }
        });
        Button mCancel = (Button) mContentView.findViewById(R.id.shop_goods_add_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        Button mEnsure = (Button) mContentView.findViewById(R.id.shop_goods_add_ensure);
        mEnsure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // validateGoodsNum returns 0 on any failure, so the listener only ever gets an
                // accepted count.
                int count = ValidateUtil.validateGoodsNum(context, mShopNum, minCount, maxCount);
                if (count != 0 && listener != null) {
                    listener.onAddGoodsCount(count);
                }
            }
        });
        dialog.show();
        return dialog;
    }
}
