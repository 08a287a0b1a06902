/*
 * Lists purchase requests with buyer, goods, area, quote count and a favorite toggle, and routes
 * taps towards the detail screen. The favorite icon checks login first, then calls
 * TradeApiClient.getChangeFavorite with the item's current flag and flips the icon and the
 * entity's flag only on a status-0 reply. The quote button and the row both run checkYnbMember,
 * which asks UserApiClient.checkUnb about the binding and then either shows createDialogBindMdg or
 * opens BusinessPurchaseDetaiActiviy with the item's pid. The favorite state lives in the entity,
 * so a redrawn row shows changes from earlier clicks.
 */
package com.gallatec.ync.trade.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.trade.activity.BusinessPurchaseDetaiActiviy;
import com.gallatec.ync.trade.dto.FavoriteDTO;
import com.gallatec.ync.trade.entity.PurchaseListEntity;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.user.activity.LoginActivity;
import com.gallatec.ync.user.entity.YnbCheckResult;
import com.gallatec.ync.user.utils.UserUiGoto;

/**
 * 交易采购列表适配器
 */

public class BusinessPurchaseAdapter extends BaseListAdapter<PurchaseListEntity> {
    /**
     * Held as an Activity because it is used to inflate rows, start LoginActivity and pass to
     * TradeUiGoto.
     */
    private Activity mContext;

    public BusinessPurchaseAdapter(Activity context) {
        super(context);
        mContext=context;
    }

    /**
     * Row ids are just positions, so they shift whenever the list contents change order.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getZkView(int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null root, so the item root's layout_ attributes get no parent to
            // resolve against; the holder then caches each child view once.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.trade_business_purchase_item, null);
            viewHolder.mTvPurchaseBusinessman = (TextView) convertView.findViewById(R.id.tv_common_business_purchase_businessman);
            viewHolder.mTvPurchaseProduct = (TextView) convertView.findViewById(R.id.tv_common_business_purchase_product);
            viewHolder.mTvPurchaseAddress = (TextView) convertView.findViewById(R.id.tv_common_business_purchase_address);
            viewHolder.mBtnPurchaseQuoteNum = (TextView) convertView.findViewById(R.id.btn_common_business_purchase_quote_num);
            viewHolder.mTradePurchaseFavorite = (ImageView) convertView.findViewById(R.id.trade_purchase_favorite);
            viewHolder.mBtnQuote = (Button) convertView.findViewById(R.id.btn_common_business_quote);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PurchaseListEntity businessPurchaseItem = getItem(position);
        /** 设置基本内容 */
        viewHolder.mTvPurchaseBusinessman.setText(businessPurchaseItem.getBuyerName());
        viewHolder.mTvPurchaseProduct.setText(businessPurchaseItem.getGoodsName());
        viewHolder.mTvPurchaseAddress.setText(businessPurchaseItem.getPurcArea());
        // The count gets the suffix "人报价", so 5 is shown as "5人报价".
        viewHolder.mBtnPurchaseQuoteNum.setText(businessPurchaseItem.getQuotedNum() + "人报价");
        // Favorite 0 shows the normal icon and any other value the pressed icon; the same value is
        // also stored under the trade_foucs tag on the icon.
        if(businessPurchaseItem.getFavorite()==0){
            viewHolder.mTradePurchaseFavorite.setTag(R.id.trade_foucs, businessPurchaseItem.getFavorite());
            viewHolder.mTradePurchaseFavorite.setBackgroundResource(R.drawable.icon_collect_nor);
        }else{
            viewHolder.mTradePurchaseFavorite.setTag(R.id.trade_foucs, businessPurchaseItem.getFavorite());
            viewHolder.mTradePurchaseFavorite.setBackgroundResource(R.drawable.icon_collect_press);
        }
        /**  初始化关注事件 */
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.mTradePurchaseFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user is sent to LoginActivity with tagpage 3, and no favorite
                // request is made.
                if (!PrefUtils.getInstance(mContext).isLogin()) {
                    Intent inte=new Intent(mContext, LoginActivity.class);
                    inte.putExtra("tagpage",3);
                    mContext.startActivity(inte);
                    return;
                }
                FavoriteDTO favoriteDTO = new FavoriteDTO();
                // pid is a string parsed to an int for cid, so a non-numeric pid throws
                // NumberFormatException on the click; ctype 2 is sent for purchase entries, while
                // the supply list sends 1.
                favoriteDTO.setCid(Integer.parseInt(businessPurchaseItem.getPid()));
                favoriteDTO.setCtype(2);
                // The current flag travels with the request, and the local state is changed only
                // after the reply arrives.
                TradeApiClient.getChangeFavorite(mContext,businessPurchaseItem.getFavorite(), favoriteDTO, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Only status 0 toggles: 0 becomes 1 with the pressed icon, any other
                        // value becomes 0 with the normal icon; other statuses leave the row
                        // unchanged.
                        if (result.getStatus() == 0) {
                            if (businessPurchaseItem.getFavorite() == 0) {
                                finalViewHolder.mTradePurchaseFavorite.setBackgroundResource(R.drawable.icon_collect_press);
                                businessPurchaseItem.setFavorite(1);
                            } else {
                                finalViewHolder.mTradePurchaseFavorite.setBackgroundResource(R.drawable.icon_collect_nor);
                                businessPurchaseItem.setFavorite(0);
                            }
                        }
                    }

                    // Errors go to the CallBack default, so the icon and the flag stay as they
                    // were.
                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                    }
                });
            }
        });
        /** 点击报价按钮 */
        viewHolder.mBtnQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quote button and the row click share the same bind check before anything
                // opens.
                checkYnbMember(businessPurchaseItem);
            }
        });
        /** 点击采购列表 */
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkYnbMember(businessPurchaseItem);
            }
        });

        return convertView;
    }

    /**
     * The check is asynchronous; nothing opens until the reply arrives, and a non-zero status or
     * an error opens nothing at all.
     */
    private void checkYnbMember(PurchaseListEntity businessPurchaseItem) {
        //是否会员绑定
        UserApiClient.checkUnb(getContext(), new CallBack<YnbCheckResult>() {
            @Override
            public void onSuccess(final YnbCheckResult result) {
                if (result.getStatus() == 0) {
                    // The flag is compared as the string "0"; any other value counts as bound, and
                    // the detail screen then gets the pid under the "id" extra.
                    if (result.getData().getMdgBind().equals("0")) {//是否有绑定
                        createDialogBindMdg(result.getData().getYncPhone());
                    } else {
                        //跳转到采购详情页面
                        Intent intent = new Intent();
                        intent.setClass(mContext, BusinessPurchaseDetaiActiviy.class);
                        intent.putExtra("id",businessPurchaseItem.getPid());
                        TradeUiGoto.gotoIntent(mContext, intent, true,true);
                    }
                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });
    }

    //没有绑定，弹出绑定对话框
    private void createDialogBindMdg(final String ynbPhone) {

        // Reuses the registration-finish dialog layout: user_reg_g is hidden, the message names
        // the existing phone, the look-over view becomes the bind action and the share view
        // becomes re-register.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        View customView = LayoutInflater.from(getContext()).inflate(R.layout.user_reg_finish_dialog, null);

        TextView tvg = (TextView) customView.findViewById(R.id.user_reg_g);
        tvg.setVisibility(View.GONE);
        TextView tvMessage = (TextView) customView.findViewById(R.id.user_reg_finish_tv_message);
        tvMessage.setText("您已有云农宝账号" + ynbPhone + "，是否同意绑定？");
        TextView tvOk = (TextView) customView.findViewById(R.id.user_reg_finish_tv_look_over);
        tvOk.setText("去绑定");
        TextView tvNo = (TextView) customView.findViewById(R.id.user_reg_finish_tv_share);
        tvNo.setVisibility(View.VISIBLE);
        tvNo.setText("重新注册");
        LinearLayout llFinish = (LinearLayout) customView.findViewById(R.id.user_reg_finish_clean);

        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        // Outside touches don't close the dialog; listeners are attached after show() because the
        // views already exist inside customView.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        /** 对话框的界面跳转 */
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The 3 passed here and to ynbReg is the same value as the tagpage used for the
                // login redirect.
                UserUiGoto.ynbBound(getContext(), 3);

                dialog.dismiss();

            }
        });

        /** 对话框上界面跳转"重新注册" */
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUiGoto.ynbReg(getContext(), 3);
            }
        });

        /** 取消对话框 */
        llFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The llFinish area only closes the dialog, without starting any screen.
                dialog.dismiss();
            }
        });

    }


    private void noYnbMember() {//没有绑定
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        View customView = LayoutInflater.from(getContext()).inflate(R.layout.user_reg_finish_dialog, null);

        TextView tvg = (TextView) customView.findViewById(R.id.user_reg_g);
        tvg.setVisibility(View.GONE);

        TextView tvMessage = (TextView) customView.findViewById(R.id.user_reg_finish_tv_message);
        tvMessage.setText("请先绑定云农宝账号，再报价");
        TextView tvOk = (TextView) customView.findViewById(R.id.user_reg_finish_tv_look_over);
        tvOk.setText("去绑定");
        LinearLayout llFinish = (LinearLayout) customView.findViewById(R.id.user_reg_finish_clean);

        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserUiGoto.ynbBound(getContext(), 1);

                dialog.dismiss();

            }
        });

        llFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }


    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    private static class ViewHolder {
        TextView mTvPurchaseBusinessman;
        TextView mTvPurchaseProduct;
        TextView mTvPurchaseAddress;
        TextView mBtnPurchaseQuoteNum;
        ImageView mTradePurchaseFavorite;
        Button mBtnQuote;
    }
}
