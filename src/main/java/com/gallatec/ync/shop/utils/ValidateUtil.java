/*
 * Rules for goods quantity fields, used while typing and on submit. maxInputNum attaches a watcher
 * that clamps the typed number and turns the minus and plus buttons on or off. validateGoodsNum
 * checks the final value, shows a toast, resets the field to the nearest allowed value, and
 * returns 0 when the value is rejected. In both, a maxNum of 0 means only MAX_BUY_NUM limits the
 * count.
 */
package com.gallatec.ync.shop.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.ToastUtils;

public class ValidateUtil {

    /**
     * Ceiling when no per-goods maximum is set. Text too large for an int fails parsing and is
     * replaced by this value.
     */
    public static final int MAX_BUY_NUM = Integer.MAX_VALUE;
    public static final int MIN_BUY_NUM = 1;

    /**
     * Enables minus and plus only while a step stays in range. Every setText inside the watcher
     * re-enters it with the new text. A field keeps one watcher, in its tag: a reused list row drops the previous
     * goods' watcher.
     */
    public static void maxInputNum(final EditText mEditText, final Button mSub, final Button mAdd, final int minNum,
            final int maxNum) {
        if (mEditText.getTag() instanceof TextWatcher) {
            mEditText.removeTextChangedListener((TextWatcher) mEditText.getTag());
        }
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading zero followed by more characters resets to 1, not to the digits after
                // it: "05" becomes "1". A lone "0" falls through, leaving minus disabled and plus
                // enabled.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    mEditText.setText(String.valueOf(1));
                } else {
                    String strNum = s.toString();
                    if (TextUtils.isEmpty(strNum)) {
                        mSub.setEnabled(false);
                    } else {
                        int num;
                        try {
                            num = Integer.valueOf(strNum);
                        } catch (NumberFormatException e) {
                            // For text that is not an int, such as a value beyond int range, the
                            // field is set to MAX_BUY_NUM instead.
                            mEditText.setText(String.valueOf(MAX_BUY_NUM));
                            return;
                        }
                        // Example with maxNum 10: typing "12" rewrites the field to "10", and the
                        // watcher runs again to set the buttons for 10.
                        if (maxNum != 0 && num > maxNum) {
                            mEditText.setText(String.valueOf(maxNum));
                        } else {
                            if (num > MAX_BUY_NUM) {
                                mEditText.setText(String.valueOf(MAX_BUY_NUM));
                            } else {
                                LogUtils.i("num:" + num + ",minNum:" + minNum + ",maxNum:" + maxNum);
                                // Minus is enabled only above both 1 and minNum. With minNum 3, a
                                // value of 3 disables it and 4 enables it.
                                if (num > 1 && num > minNum) {
                                    mSub.setEnabled(true);
                                } else {
                                    mSub.setEnabled(false);
                                }
                                // Plus turns off once the value reaches the per-goods maximum or
                                // MAX_BUY_NUM.
                                if ((maxNum != 0 && num >= maxNum) || num >= MAX_BUY_NUM) {
                                    mAdd.setEnabled(false);
                                } else {
                                    mAdd.setEnabled(true);
                                }
                                // Moves the cursor to the end, because the rewrites above can
                                // leave it elsewhere.
                                mEditText.setSelection(mEditText.getText().toString().length());
                            }
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mEditText.setTag(watcher);
        mEditText.addTextChangedListener(watcher);
    }

    /**
     * 验证立即购买数量
     * 
     * @param context
     * @param mEditText
     * @param minNum
     * @param maxNum
     * @return 校验通过的数量，不通过时为0
     */
    public static int validateGoodsNum(Context context, EditText mEditText, int minNum, int maxNum) {
        String strNum = mEditText.getText().toString();
        int num;
        // An empty field is rejected with a toast and the text is left unchanged.
        if (TextUtils.isEmpty(strNum)) {
            ToastUtils.showShort(context, context.getString(R.string.shop_goods_num_not_empty));
            num = 0;
        } else {
            try {
                num = Integer.valueOf(strNum);
            } catch (NumberFormatException e) {
                // Unparseable text is replaced without a toast and rejected.
                mEditText.setText(String.valueOf(MAX_BUY_NUM));
                return 0;
            }
            // Checks run in order: below 1, then below minNum (only when minNum exceeds 1), then
            // above the maximum. Example with min 3 and max 10: "2" becomes 3, "11" becomes 10,
            // both return 0, and "7" returns 7. Each rewrite also fires any watcher attached by
            // maxInputNum.
            if (num < 1) {
                ToastUtils.showShort(context, context.getString(R.string.shop_goods_num_min_one));
                mEditText.setText(String.valueOf(1));
                num = 0;
            } else if (minNum > 1 && num < minNum) {
                ToastUtils.showShort(context,
                        context.getString(R.string.shop_goods_num_min_count, Integer.valueOf(minNum)));
                mEditText.setText(String.valueOf(minNum));
                num = 0;
            } else if (maxNum != 0 && num > maxNum) {
                ToastUtils.showShort(context,
                        context.getString(R.string.shop_goods_num_max_count, Integer.valueOf(maxNum)));
                mEditText.setText(String.valueOf(maxNum));
                num = 0;
            } else if (maxNum == 0 && num > MAX_BUY_NUM) {
                ToastUtils.showShort(context,
                        context.getString(R.string.shop_goods_num_max_count, Integer.valueOf(MAX_BUY_NUM)));
                mEditText.setText(String.valueOf(MAX_BUY_NUM));
                num = 0;
            }
        }
        return num;
    }
}
