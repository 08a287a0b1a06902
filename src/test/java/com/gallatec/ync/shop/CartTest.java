package com.gallatec.ync.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.db.CartDao;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.shop.activity.CartActivity;
import com.gallatec.ync.shop.activity.GoodsDetailActivity;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.user.activity.OrderCreateActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The cart: rows from the local cart and the user's, quantities within the limits, paying and deleting. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** Adds the goods' minimum to the cart from its detail; the detail stays open. */
    private Activity add(String goodsId) {
        Activity detail = driver.launch(GoodsDetailActivity.class, new Intent().putExtra("goods_id", goodsId));
        AppDriver.waitFor(() -> detail.findViewById(R.id.shop_goods_detail_ll).getVisibility() == View.VISIBLE);
        ShadowToast.reset();
        detail.findViewById(R.id.shop_goods_detail_cart_add).performClick();
        AppDriver.waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        return detail;
    }

    private static ListView rows(Activity cart) {
        return cart.findViewById(R.id.shop_cart_listview);
    }

    private static Goods goods(Activity cart, String goodsId) {
        for (int i = 0; i < rows(cart).getAdapter().getCount(); i++) {
            Goods g = (Goods) rows(cart).getAdapter().getItem(i);
            if (g.getGoodsId().equals(goodsId)) {
                return g;
            }
        }
        return null;
    }

    /** The row of the goods, as the list binds it. */
    private static View row(Activity cart, String goodsId) {
        return row(cart, goodsId, null);
    }

    /** The row of the goods, bound into a row that the list reuses. */
    private static View row(Activity cart, String goodsId, View reused) {
        ListView list = rows(cart);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == goods(cart, goodsId)) {
                return list.getAdapter().getView(i, reused, list);
            }
        }
        throw new AssertionError(goodsId);
    }

    private static String total(Activity cart) {
        return ((TextView) cart.findViewById(R.id.shop_cart_goods_money)).getText().toString();
    }

    private int onServer(String goodsId) {
        JsonObject row = driver.backend.store.find("carts", "goodsId", goodsId);
        return row == null ? 0 : row.get("purchaseNum").getAsInt();
    }

    /** Types a quantity into the row's dialog; answers what the field then shows. */
    private static String type(Activity cart, String goodsId, String count) {
        row(cart, goodsId).findViewById(R.id.shop_cart_item_add_num).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.shop_goods_add_num);
        field.setText(count);
        ShadowToast.reset();
        dialog.findViewById(R.id.shop_goods_add_ensure).performClick();
        return field.getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCartChangesQuantitiesPaysTheChosenRowsAndDeletes() {
        driver.logIn("13800000002", "654321");
        add("1003");
        add("1010").findViewById(R.id.base_titlebar_ensure).performClick();
        Activity cart = driver.follow();
        assertEquals(CartActivity.class, cart.getClass());
        AppDriver.waitFor(() -> rows(cart).getAdapter().getCount() == 2);
        // 2 × 56 + 1 × 168
        assertEquals("280.00元", total(cart));

        row(cart, "1010").findViewById(R.id.shop_cart_item_add_rise).performClick();
        AppDriver.waitFor(() -> total(cart).equals("448.00元"));
        assertEquals(2, onServer("1010"));
        // 1003 is at its minimum of 2
        row(cart, "1003").findViewById(R.id.shop_cart_item_add_drop).performClick();
        assertEquals(2, goods(cart, "1003").getPurchaseNum());
        row(cart, "1003").findViewById(R.id.shop_cart_item_check).performClick();
        assertEquals("336.00元", total(cart));
        cart.findViewById(R.id.shop_cart_seleted_all).performClick();
        assertEquals("448.00元", total(cart));
        cart.findViewById(R.id.shop_cart_seleted_all).performClick();
        assertEquals("0.00元", total(cart));
        row(cart, "1010").findViewById(R.id.shop_cart_item_check).performClick();

        cart.findViewById(R.id.shop_cart_pay).performClick();
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        Intent order = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(OrderCreateActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("buy_type", 0));
        List<Goods> paid = (List<Goods>) order.getSerializableExtra("goods_list");
        assertEquals(1, paid.size());
        assertEquals("1010", paid.get(0).getGoodsId());
        assertEquals(2, paid.get(0).getPurchaseNum());

        cart.findViewById(R.id.base_titlebar_ensure).performClick();
        cart.findViewById(R.id.shop_cart_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> rows(cart).getAdapter().getCount() == 1);
        assertEquals(0, onServer("1010"));
        assertNull(new CartDao(driver.app).findById("1010"));
        assertEquals(2, onServer("1003"));
    }

    @Test
    public void typedQuantitiesStayWithinTheLimitsAndTheStock() {
        driver.logIn("13800000002", "654321");
        add("1010");
        add("1006");
        Activity cart = driver.launch(CartActivity.class, new Intent());
        AppDriver.waitFor(() -> rows(cart).getAdapter().getCount() == 2);

        type(cart, "1010", "0");
        assertEquals(cart.getString(R.string.shop_goods_num_min_one), ShadowToast.getTextOfLatestToast());
        // the maximum of 5 replaces what is typed past it
        assertEquals("5", type(cart, "1010", "9"));
        AppDriver.waitFor(() -> goods(cart, "1010").getPurchaseNum() == 5);
        assertEquals(5, onServer("1010"));

        // plus on a cleared field leaves the dialog open
        row(cart, "1006").findViewById(R.id.shop_cart_item_add_num).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.shop_goods_add_num)).setText("");
        dialog.findViewById(R.id.shop_goods_add_rise).performClick();
        assertTrue(dialog.isShowing());

        // the stock of 12 is all there is
        type(cart, "1006", "12");
        AppDriver.waitFor(() -> goods(cart, "1006").getPurchaseNum() == 12);
        ShadowToast.reset();
        row(cart, "1006").findViewById(R.id.shop_cart_item_add_rise).performClick();
        AppDriver.waitFor(() -> "商品库存不足 ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, goods(cart, "1006").getPurchaseNum());
        assertEquals(12, onServer("1006"));
        assertTrue("the cart stays shown", cart.findViewById(R.id.shop_cart_content_layout).isShown());
        // a row reused for other goods keeps only their limits: 1010's maximum of 5 doesn't cut 1006's 12
        View reused = row(cart, "1006", row(cart, "1010"));
        assertEquals("12", ((EditText) reused.findViewById(R.id.shop_cart_item_add_num)).getText().toString());
    }

    @Test
    public void anEmptyCartOffersShoppingAndALoggedOutCartJoinsTheUsersAfterLogin() {
        Activity empty = driver.launch(CartActivity.class, new Intent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.shop_cart_empty_layout).getVisibility());
        empty.findViewById(R.id.cart_empty_go).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
        driver.destroy(CartActivity.class);

        add("1006");
        assertEquals(0, onServer("1006"));
        Goods gone = new Goods();
        gone.setGoodsId("9999");
        gone.setPurchaseNum(1);
        new CartDao(driver.app).save(gone);
        driver.logIn("13800000001", "123456");
        Activity cart = driver.launch(CartActivity.class, new Intent());
        // the user's 3 × 1007 kept on the server, and the local 1006; goods the shop no longer has are dropped
        AppDriver.waitFor(() -> rows(cart).getAdapter().getCount() == 2);
        assertEquals(3, goods(cart, "1007").getPurchaseNum());
        assertEquals(1, onServer("1006"));
        assertEquals(2, new CartDao(driver.app).find().size());
        assertFalse(PrefUtils.getInstance(driver.app).isCartSync());
    }

    @Test
    public void aFailedSyncOffersARefreshThatSyncsAgain() {
        driver.logIn("13800000001", "123456");
        Map<String, Integer> sessions = new HashMap<>(driver.backend.store.tokens);
        driver.stop();
        Activity cart = driver.launch(CartActivity.class, new Intent());
        View refresh = cart.findViewById(R.id.base_loading_failed_refresh);
        AppDriver.waitFor(refresh::isShown);

        driver.restartBackend();
        driver.backend.store.tokens.putAll(sessions);
        refresh.performClick();
        AppDriver.waitFor(() -> rows(cart).getAdapter().getCount() == 1 && rows(cart).isShown());
        assertFalse(PrefUtils.getInstance(driver.app).isCartSync());
    }
}
