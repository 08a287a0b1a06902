/*
 * Lists the red packets usable for an order total and returns the one the user picks. The total
 * comes from the TOTAL_PRICE extra and is sent to the server to fetch the list. The adapter
 * reports a picked row through getLisaison, which records that packet's id, price and type. The
 * ensure action returns them with result code 0x1002.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.widget.ListView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.user.adapter.RedPacketChooseAdapter;
import com.gallatec.ync.user.dto.GetRedPacketDTO;
import com.gallatec.ync.user.entity.RedPacket;
import com.gallatec.ync.user.entity.RedPacketResult;
import com.gallatec.ync.user.utils.UserUiGoto;

import java.util.ArrayList;
import java.util.List;

public class RedPacketChooseActivity extends BaseTitleActivity implements RedPacketChooseAdapter.CheckLisaison {


    private ListView mRedPackList;
    private double totalPrice;

    private double price;
    private String desc;
    /**
     * 0 means no packet picked yet, and baseGoEnsure treats it as no choice.
     */
    private int bonusID = 0;
    private int positionNum;
    private double ordertotal;

    private List<RedPacket> mRedPackets;
    private RedPacketChooseAdapter mAdapter;

    @Override
    protected int getContentResId() {
        return R.layout.user_red_choose_activity;
    }

    @Override
    public void initView() {
        mRedPackList = (ListView) findViewById(R.id.user_red_packet_choose_lv);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            totalPrice = intent.getDoubleExtra(UserUiGoto.TOTAL_PRICE, 0);
        }
        setTitleText(R.string.user_red_packet_choose);
        setEnsureText(R.string.user_red_packet_ok);

        mRedPackets = new ArrayList<>();
        mAdapter = new RedPacketChooseAdapter(this, this);
        // Binds an empty list first, so the view has an adapter before the request returns.
        mAdapter.addAll(mRedPackets);
        mRedPackList.setAdapter(mAdapter);

        getRedPackectList();
    }

    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        Intent intent = new Intent();
        // With no pick or a zero price, the ensure action does nothing and the screen stays open.
        // A pick with id "12" and price 5.0 returns bonusID 12 and price 5.0.
        if ((bonusID != 0) && (price > 0)) {
            intent.putExtra("bonusID", bonusID);
            intent.putExtra("price", price);
            intent.putExtra("desc", desc);
            setResult(0x1002, intent);
            finish();
        }
    }

    @Override
    public void getLisaison(int position) {
        if (mAdapter.getItem(position) != null) {
            // The packet id is a string parsed with Integer.parseInt, which throws
            // NumberFormatException if the id is not numeric.
            bonusID = Integer.parseInt(mAdapter.getItem(position).getId());
            price = mAdapter.getItem(position).getPrice();
            // The packet's type is what the caller receives as "desc".
            desc = mAdapter.getItem(position).getType();
        }
    }

    private void getRedPackectList() {
        GetRedPacketDTO params = new GetRedPacketDTO();
        params.setOrdertotal(totalPrice);
        showDialogLoading();
        UserApiClient.getRedPacketByMoney(this, params, new CallBack<RedPacketResult>() {
            @Override
            public void onSuccess(RedPacketResult result) {
                if (result.getStatus() == 0) {
                    // Only status 0 fills the list. The loading dialog below is hidden for every
                    // status.
                    mRedPackets = result.getData();
                    mAdapter.addAll(mRedPackets);
                    mRedPackList.setAdapter(mAdapter);
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }
}
