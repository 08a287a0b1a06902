/*
 * Keeps the shopper's recent search keywords in preferences as a single serialised string,
 * converted with SerializableUtils. saveGoodsHistory puts a new keyword at the front and skips
 * ones already stored. reSetGoodsHistory overwrites the stored list wholesale.
 * GoodsHistoryFragment reads the same preference to show the list.
 */
package com.gallatec.ync.shop.utils;

import android.content.Context;
import android.text.TextUtils;

import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.SerializableUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StringUtil {

    /**
     * Cap on the number of stored keywords applied by saveGoodsHistory.
     */
    private static final int MAX_HISTORY = 10;

    /**
     * 保存搜索关键字
     * 
     * @param mContext
     * @param keyword
     */
    public static void saveGoodsHistory(Context mContext, String keyword) {
        // Trimming makes " rice " and "rice" count as one keyword. A null keyword throws
        // NullPointerException here.
        keyword = keyword.trim();
        String strHistories = PrefUtils.getInstance(mContext).getGoodsHistory();
        // First save: the history becomes a one-entry list.
        if (TextUtils.isEmpty(strHistories)) {
            List<String> listHistory = new ArrayList<String>();
            listHistory.add(keyword);
            String saveHistories = "";
            try {
                saveHistories = SerializableUtils.list2String(listHistory);
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrefUtils.getInstance(mContext).setGoodsHistory(saveHistories);
        } else {
            List<String> listHistory = new ArrayList<String>();
            try {
                listHistory = SerializableUtils.string2List(strHistories);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A keyword already present is neither moved to the front nor saved again, so the
            // stored order stays the same.
            if (!listHistory.contains(keyword)) {
                listHistory.add(0, keyword);
                int len = listHistory.size();
                for(int i = MAX_HISTORY; i < len; i++){
                    listHistory.remove(i);
                }
                // If serialising fails, the empty default is what gets stored.
                String saveHistories = "";
                try {
                    saveHistories = SerializableUtils.list2String(listHistory);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                PrefUtils.getInstance(mContext).setGoodsHistory(saveHistories);
            }
        }
    }

    /**
     * Stores the given list exactly as passed: no trimming, no duplicate check and no cap.
     */
    public static void reSetGoodsHistory(Context mContext, List<String> historyList) {
        String saveHistories = "";
        try {
            saveHistories = SerializableUtils.list2String(historyList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        PrefUtils.getInstance(mContext).setGoodsHistory(saveHistories);
    }

}
