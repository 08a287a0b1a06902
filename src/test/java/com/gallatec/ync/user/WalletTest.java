package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.user.activity.MyBalanceOrSubsidyActivity;
import com.gallatec.ync.user.activity.RedPacketActivity;
import com.gallatec.ync.user.activity.WalletActivity;
import com.gallatec.ync.user.entity.RedPacket;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet: balance, red packets and subsidy, and the balance and subsidy records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
        driver.logIn("13800000001", "123456");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theWalletLeadsToTheRedPacketsAndTheRecords() {
        Activity wallet = driver.launch(WalletActivity.class, new Intent());
        assertTrue(AppDriver.texts(wallet).contains("356.50元"));
        assertTrue(AppDriver.texts(wallet).contains("200.00元"));
        assertTrue(AppDriver.texts(wallet).contains("2"));

        wallet.findViewById(R.id.user_wallet_red_pacekt_ll).performClick();
        Activity packets = driver.follow();
        assertEquals(RedPacketActivity.class, packets.getClass());
        ListView list = ((PullToRefreshListView) packets.findViewById(R.id.plv_base_pull)).getRefreshableView();
        AppDriver.waitFor(() -> list.getAdapter().getCount() > 4);
        assertEquals(2, ((RedPacket) list.getAdapter().getItem(3)).getUserType());
        assertEquals("past its end", 3, ((RedPacket) list.getAdapter().getItem(4)).getUserType());
        assertTrue(AppDriver.texts(packets).contains("新用户红包"));

        wallet.findViewById(R.id.user_wallet_balance_ll).performClick();
        Activity balance = driver.follow();
        assertEquals(MyBalanceOrSubsidyActivity.class, balance.getClass());
        AppDriver.waitFor(() -> AppDriver.texts(balance).contains("35.00元"));
        assertTrue(AppDriver.texts(balance).contains("356.50元"));
        assertTrue(AppDriver.texts(balance).contains("411.50元"));

        wallet.findViewById(R.id.user_wallet_subsidy_ll).performClick();
        Activity subsidy = driver.follow();
        AppDriver.waitFor(() -> AppDriver.texts(subsidy).contains("+ 200.00元"));
        assertTrue(AppDriver.texts(subsidy).contains("可信农场补贴发放"));
    }
}
