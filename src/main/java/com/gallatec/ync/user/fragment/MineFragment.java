/*
 * Personal-center screen: a header with avatar, name and five role badges above a grid of entries.
 * initView sizes the header image, and initData then attaches the grid adapter and click listeners
 * and requests the person info. A successful reply is copied into the Member kept by PrefUtils,
 * and getUserData then paints the header from that stored Member rather than from the reply
 * itself. UserMineEvent events patch single views or, for TYPE_ALL, repaint from storage; grid
 * taps open screens only when the user is logged in.
 */
package com.gallatec.ync.user.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseExtraFragment;
import com.gallatec.ync.common.utils.DensityUtils;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.discovery.activity.MyAnswerAndQue2Activity;
import com.gallatec.ync.user.activity.LoginActivity;
import com.gallatec.ync.user.adapter.MineAdapter;
import com.gallatec.ync.user.entity.Member;
import com.gallatec.ync.user.entity.PersonInfo;
import com.gallatec.ync.user.entity.PersonInfoResult;
import com.gallatec.ync.user.eventbus.UserMineEvent;
import com.gallatec.ync.user.utils.UserUiGoto;

/**
 * 个人中心
 */
public class MineFragment extends BaseExtraFragment implements AdapterView.OnItemClickListener {

    /**
     * Grid positions tested in onItemClick. A tap is matched by its raw position, so the adapter's
     * item order decides which screen each entry opens.
     */
    private static final int MY_ORDER = 0;
    private static final int MY_TRADE = 1;
    private static final int MY_ANSWER = 2;
    private static final int MY_WALLET = 3;
    private static final int MY_MESSAGE = 4;
    private static final int MY_COLLECT = 5;
    private static final int MY_SET = 6;
    @Bind(R.id.iv_top_bg)
    ImageView mIvTopBg;
    @Bind(R.id.iv_user_expert)
    ImageView mIvUserExpert;
    @Bind(R.id.iv_user_buy)
    ImageView mIvUserBuy;
    @Bind(R.id.iv_user_professor)
    ImageView mIvUserProfessor;
    @Bind(R.id.iv_user_farm)
    ImageView mIvUserFarm;
    @Bind(R.id.iv_user_client)
    ImageView mIvUserClient;
    @Bind(R.id.iv_into)
    ImageView mIvInto;
    @Bind(R.id.rly_go_info)
    RelativeLayout mRlyGoInfo;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.gv_mine_content)
    NoScrollGridView mGvMineContent;
    @Bind(R.id.tv_name)
    TextView mTvName;
    private PersonInfo mPersonInfo;
    private MineAdapter mAdapter;


    @Override
    public void initView(View view) {
        // Multiplying before dividing keeps integer math from collapsing 7/18 to 0. A 1080 px wide
        // screen gives 1080 * 7 / 18 = 420 px, a height of 7/18 of the width.
        int height = DensityUtils.getScreenWidth(getActivity()) * 7 / 18;
        ViewGroup.LayoutParams params = mIvTopBg.getLayoutParams();
        params.height = height;
        // Setting the modified params back makes the new height take effect.
        mIvTopBg.setLayoutParams(params);
    }

    /**
     * Named for the EventBus main-thread convention, so each branch touches views directly; text
     * events carry content and badge events carry flag.
     */
    public void onEventMainThread(UserMineEvent event) {
        switch (event.getRefreshType()) {
            case UserMineEvent.TYPE_AVATAR:
                ImageLoader.getInstance().displayImage(event.getContent(), mIvAvatar, ImageOptions.getAvatarOptions());
                break;
            case UserMineEvent.TYPE_USERNAME:
                mTvName.setText(event.getContent());
                break;
            case UserMineEvent.TYPE_NZ:
                // Badge rules match getUserData: buy and expert light up on flag 1, farm on flag
                // 0, and professor and big-client on flag 2. Any other value shows the gray icon;
                // for example, flag 2 on TYPE_KX shows the gray farm icon.
                mIvUserBuy.setBackgroundResource(event.getFlag() == 1 ? R.drawable.icon_buy : R.drawable.icon_buy_gray);
                break;
            case UserMineEvent.TYPE_FS:
                mIvUserExpert.setBackgroundResource(event.getFlag() == 1 ? R.drawable.icon_expert : R.drawable.icon_expert_gray);
                break;
            case UserMineEvent.TYPE_KX:
                mIvUserFarm.setBackgroundResource(event.getFlag() == 0 ? R.drawable.icon_farm : R.drawable.icon_farm_gray);
                break;
            case UserMineEvent.TYPE_NJ:
                mIvUserProfessor.setBackgroundResource(event.getFlag() == 2 ? R.drawable.icon_professor : R.drawable.icon_professor_gray);
                break;
            case UserMineEvent.TYPE_DKH:
                mIvUserClient.setBackgroundResource(event.getFlag() == 2 ? R.drawable.icon_bigclient : R.drawable.icon_bigclient_gray);
                break;
            case UserMineEvent.TYPE_ALL:
                // Repaints everything from the stored Member without a new request.
                getUserData();
                break;
        }
    }

    @Override
    public void initData() {
        // Listeners are attached before the request starts. onClick receives header taps because
        // BaseExtraFragment lets this fragment act as a click listener.
        mAdapter = new MineAdapter(getActivity());
        mGvMineContent.setAdapter(mAdapter);
        mGvMineContent.setOnItemClickListener(this);
        mRlyGoInfo.setOnClickListener(this);
        getPersonInfo();
    }

    /**
     * 获取个人信息
     */
    private void getPersonInfo() {
        UserApiClient.getPersonInfo(getActivity(), new CallBack<PersonInfoResult>() {
            @Override
            public void onSuccess(PersonInfoResult result) {
                // A non-zero status leaves the stored Member and the header as they were.
                if (result.getStatus() == 0) {
                    mPersonInfo = result.getData();
                    getPersonInfoResult(mPersonInfo);
                }
            }
        });
    }

    /**
     * 将个人信息写入本地用户并刷新界面
     */
    private void getPersonInfoResult(PersonInfo mPersonInfo) {
        // The parameter shadows the mPersonInfo field. The stored Member is read, patched and
        // written back, so any of its fields not set below keep their saved values.
        Member member = PrefUtils.getInstance(getActivity()).getMember();
        member.setVillage(mPersonInfo.getVillage());
        member.setTown(mPersonInfo.getTown());
        member.setDistrict(mPersonInfo.getDistrict());
        member.setCity(mPersonInfo.getCity());
        member.setPictruePath(mPersonInfo.getAvatarUrl());
        member.setAddressDetail(mPersonInfo.getAddressDetail());
        member.setProvince(mPersonInfo.getProvince());
        member.setUserName(mPersonInfo.getUserName());
        member.setFs(mPersonInfo.getFs());
        member.setNj(mPersonInfo.getNj());
        member.setNz(mPersonInfo.getNz());
        member.setKx(mPersonInfo.getKx());
        member.setDkh(mPersonInfo.getDkh());
        // The Member must be saved before getUserData runs, because getUserData reads only from
        // PrefUtils; calling it first would paint the old values.
        PrefUtils.getInstance(getActivity()).setMember(member);
        getUserData();
    }


    /**
     * Paints the header solely from the stored Member, so it serves both the network path and
     * TYPE_ALL events.
     */
    private void getUserData() {
        PrefUtils pf = PrefUtils.getInstance(getActivity());
        Member m = pf.getMember();
        ImageLoader.getInstance().displayImage(m.getPictruePath(), mIvAvatar, ImageOptions.getAvatarOptions());
        mTvName.setText(m.getUserName());
        mIvUserBuy.setBackgroundResource(m.getNz() == 1 ? R.drawable.icon_buy : R.drawable.icon_buy_gray);
        mIvUserExpert.setBackgroundResource(m.getFs() == 1 ? R.drawable.icon_expert : R.drawable.icon_expert_gray);
        // Farm lights up on 0, unlike buy and expert on 1 or big-client and professor on 2.
        mIvUserFarm.setBackgroundResource(m.getKx() == 0 ? R.drawable.icon_farm : R.drawable.icon_farm_gray);
        mIvUserClient.setBackgroundResource(m.getDkh() == 2 ? R.drawable.icon_bigclient : R.drawable.icon_bigclient_gray);
        mIvUserProfessor.setBackgroundResource(m.getNj() == 2 ? R.drawable.icon_professor : R.drawable.icon_professor_gray);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then header taps open the person info screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rly_go_info:
                UserUiGoto.personInfo(getActivity());
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_fragment;
    }

    /**
     * Empty body: error statuses reaching this hook show nothing on this screen.
     */
    @Override
    protected void onErrorMsg(int status, String message) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a login, every position opens the login screen instead.
        if (PrefUtils.getInstance(getActivity()).isLogin()) {
            switch (position) {
                case MY_ORDER:
                    UserUiGoto.myOrderList(getActivity());
                    break;
                case MY_TRADE:
                    UserUiGoto.myTrade(getActivity());
                    break;
                case MY_ANSWER:
                    if (PrefUtils.getInstance(getActivity()).isLogin()) {
                        // This entry starts its activity with an Intent directly instead of going
                        // through UserUiGoto.
                        startActivity(new Intent(getActivity(), MyAnswerAndQue2Activity.class));
                     } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                      }

                    break;
                case MY_WALLET:
                    UserUiGoto.wallet(getActivity());
                    break;
                case MY_MESSAGE:
                    UserUiGoto.message(getActivity());
                    break;
                case MY_COLLECT:
                    UserUiGoto.collect(getActivity());
                    break;
                case MY_SET:
                    UserUiGoto.set(getActivity());
                    break;
            }
        } else {
            UserUiGoto.login(getActivity());
        }
    }
}
