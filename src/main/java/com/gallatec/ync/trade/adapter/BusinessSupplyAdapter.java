/*
 * Lists supply offers with name, price, minimum amount, area, time, two badges and a favorite
 * toggle. The buy button opens BusinessSupplyPurchaseActiviy and the row opens
 * BusinessSupplyDetaiActiviy, both with the offer id parsed to an int under "sellid" and a minimum
 * amount in which the "不限" marker becomes zero. The favorite icon uses the same login check and
 * status-0 toggle as the purchase list, but with ctype 1. The entity keeps the favorite flag, so
 * rows drawn later reflect earlier toggles.
 */
package com.gallatec.ync.trade.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.trade.activity.BusinessSupplyDetaiActiviy;
import com.gallatec.ync.trade.activity.BusinessSupplyPurchaseActiviy;
import com.gallatec.ync.trade.dto.FavoriteDTO;
import com.gallatec.ync.trade.entity.SupplyListEntity;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.user.activity.LoginActivity;

/**
 * 交易供应列表适配器
 */

public class BusinessSupplyAdapter extends BaseListAdapter<SupplyListEntity> {
    private Activity mContext;

    public BusinessSupplyAdapter(Activity context) {
        super(context);
        mContext = context;
    }

    /**
     * Row ids are positions, not the offer id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // A null root means the item root's layout_ attributes have no parent to resolve
            // against; views are looked up once and cached in the holder.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.trade_business_supply_item, null);
            viewHolder.mTvSupplyName = (TextView) convertView.findViewById(R.id.tv_common_business_supply_name);
            viewHolder.mTvSupplyPrice = (TextView) convertView.findViewById(R.id.tv_common_business_supply_price);
            viewHolder.mTvSupplyStartNum = (TextView) convertView.findViewById(R.id.tv_common_business_supply_start_num);
            viewHolder.mTvSupplyAddress = (TextView) convertView.findViewById(R.id.tv_common_business_supply_address);
            viewHolder.mBtnSupplyTime = (TextView) convertView.findViewById(R.id.btn_common_business_supply_time);
            viewHolder.mTradePurchaseFavorite = (ImageView) convertView.findViewById(R.id.trade_purchase_favorite);
            viewHolder.mTradePurchaseKexin = (ImageView) convertView.findViewById(R.id.trade_purchase_kexin);
            viewHolder.mTradePurchaseSource = (ImageView) convertView.findViewById(R.id.trade_purchase_source);
            viewHolder.mBtnSupply = (Button) convertView.findViewById(R.id.btn_common_business_supply);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SupplyListEntity supplyListEntity = getItem(position);
        viewHolder.mTvSupplyName.setText(supplyListEntity.getGoodsName());
        viewHolder.mTvSupplyPrice.setText(supplyListEntity.getUnitPrice());
        // A minimum containing "不限" is shown as it is; otherwise the unit is appended after a
        // space, so "100" with unit "kg" shows as "100 kg".
        viewHolder.mTvSupplyStartNum.setText(supplyListEntity.getMinAmount().contains("不限") ? supplyListEntity.getMinAmount() : supplyListEntity.getMinAmount() + " " + supplyListEntity.getGoodsUnit());
        viewHolder.mTvSupplyAddress.setText(supplyListEntity.getSupplyArea());
        viewHolder.mBtnSupplyTime.setText(supplyListEntity.getQuotedTm());

        // Any non-zero iskexin shows the kexin badge, and any non-zero issouce shows the source
        // badge; both are set on every bind so a recycled row never keeps the previous item's
        // badges.
        if (supplyListEntity.getIskexin() != 0) {
            viewHolder.mTradePurchaseKexin.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTradePurchaseKexin.setVisibility(View.GONE);
        }
        if (supplyListEntity.getIssouce() != 0) {
            viewHolder.mTradePurchaseSource.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTradePurchaseSource.setVisibility(View.GONE);
        }
        // Favorite 0 shows the normal icon and anything else the pressed icon; the value is also
        // kept under the trade_foucs tag.
        if (supplyListEntity.getFavorite() == 0) {
            viewHolder.mTradePurchaseFavorite.setTag(R.id.trade_foucs, supplyListEntity.getFavorite());
            viewHolder.mTradePurchaseFavorite.setBackgroundResource(R.drawable.icon_collect_nor);
        } else {
            viewHolder.mTradePurchaseFavorite.setTag(R.id.trade_foucs, supplyListEntity.getFavorite());
            viewHolder.mTradePurchaseFavorite.setBackgroundResource(R.drawable.icon_collect_press);
        }

        // 点击购买按钮跳转
        viewHolder.mBtnSupply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buy screen gets the minimum as a double: "不限" maps to 0.0 and "50" to 50.0,
                // while any other non-numeric text makes parseDouble throw.
                String s = supplyListEntity.getMinAmount().contains("不限") ? "0" : supplyListEntity.getMinAmount();
                Intent intent = new Intent();
                intent.setClass(mContext, BusinessSupplyPurchaseActiviy.class);
                // The id string must be numeric, or parseInt throws on the click.
                intent.putExtra("sellid", Integer.parseInt(supplyListEntity.getId()));
                intent.putExtra("minAmount", Double.parseDouble(s));
                TradeUiGoto.gotoIntent(mContext, intent, true, true);
            }
        });

        // 点击关注按钮
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.mTradePurchaseFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is read through the application context; a logged-out user goes to
                // LoginActivity with tagpage 3 and no request is sent.
                if (!PrefUtils.getInstance(mContext.getApplicationContext()).isLogin()) {
                    Intent inte=new Intent(mContext, LoginActivity.class);
                    inte.putExtra("tagpage",3);
                    mContext.startActivity(inte);
                    return;
                }
                FavoriteDTO favoriteDTO = new FavoriteDTO();
                favoriteDTO.setCid(Integer.parseInt(supplyListEntity.getId()));
                // ctype 1 is used for supply entries, while purchase entries send 2.
                favoriteDTO.setCtype(1);
                TradeApiClient.getChangeFavorite(mContext,supplyListEntity.getFavorite(), favoriteDTO, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Only status 0 toggles the flag and the icon; other statuses and errors
                        // leave both unchanged.
                        if (result.getStatus() == 0) {
                            if (supplyListEntity.getFavorite() == 0) {
                                finalViewHolder.mTradePurchaseFavorite.setBackgroundResource(R.drawable.icon_collect_press);
                                supplyListEntity.setFavorite(1);
                            } else {
                                finalViewHolder.mTradePurchaseFavorite.setBackgroundResource(R.drawable.icon_collect_nor);
                                supplyListEntity.setFavorite(0);
                            }
                        }

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                    }

                });
            }
        });
        // 点击供应列表
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s;
                // The minimum maps "不限" to "0" but stays a string, unlike the double sent by the
                // purchase button; the supply amount goes as it is, as the detail shows "不限" itself.
                if (supplyListEntity.getMinAmount().contains("不限")) {
                    s = "0";
                } else {
                    s = supplyListEntity.getMinAmount();
                }
                Intent intent = new Intent();
                intent.setClass(mContext, BusinessSupplyDetaiActiviy.class);
                intent.putExtra("sellid", Integer.parseInt(supplyListEntity.getId()));
                intent.putExtra("minAmount", s);
                intent.putExtra("maxAmount", supplyListEntity.getSupplyAmount());
                // The detail screen is started directly, while the buy button goes through
                // TradeUiGoto.
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views, including both badge icons, for reuse across binds.
     */
    private static class ViewHolder {
        TextView mTvSupplyName;
        TextView mTvSupplyPrice;
        TextView mTvSupplyStartNum;
        TextView mTvSupplyAddress;
        TextView mBtnSupplyTime;
        ImageView mTradePurchaseFavorite;
        ImageView mTradePurchaseKexin;
        ImageView mTradePurchaseSource;
        Button mBtnSupply;
    }
}
