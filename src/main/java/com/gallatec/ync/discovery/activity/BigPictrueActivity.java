/*
 * Shows a swipeable full-screen pager of pictures, from either the "imgs" or the "pimgs" string
 * array extra. It opens on the page given by "position". The title bar's confirm button shows a
 * delete icon. Confirming the dialog finishes the activity and returns the current page index as
 * the "item" extra.
 */
package com.gallatec.ync.discovery.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.discovery.fragment.PictrueFragment;
import com.gallatec.ync.discovery.widget.HackyViewPager;

public class BigPictrueActivity extends BaseTitleActivity {

    /**
     * Filled from the "imgs" extra. When it is non-null the activity works in mode 0.
     */
    private String[] array;

    /**
     * Filled from "pimgs" only when "imgs" is absent.
     */
    private String[] bitmaps;

    private HackyViewPager viewPager;

    @Bind(R.id.base_titlebar_back)
    TextView mBaseTitlebarBack;
    @Bind(R.id.base_titlebar_text)
    TextView mBaseTitlebarText;
    @Bind(R.id.base_titlebar_ensure)
    TextView mBaseTitlebarEnsure;

    /**
     * Page to show first. It defaults to 0 when the extra is missing.
     */
    private int position = 0;

    /**
     * Sent as the result code, not as a request code, when the delete is confirmed.
     */
    private int REQUEST = 100;

    /**
     * Chooses the source array: 0 reads array, 1 reads bitmaps. getItem and getCount both branch
     * on it.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initViewPager() {
        // With no pictures in either array the pager is neither looked up nor given an adapter.
        if ((array != null && array.length > 0)
                || (bitmaps != null && bitmaps.length > 0)) {
            viewPager = (HackyViewPager) this
                    .findViewById(R.id.viewPager_show_bigPic);
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void initView() {
        // Turns the title bar's confirm button into a delete icon sized by the title bar
        // dimensions.
        UiHelpers.setTextViewIcon(this, mBaseTitlebarEnsure, R.drawable.selector_delete, R.dimen.common_titlebar_icon_width, R.dimen.common_titlebar_icon_height, 0);
        mBaseTitlebarText.setText("查看图片");
    }

    @Override
    public void initData() {
        position = getIntent().getIntExtra("position", 0);
        Bundle b = getIntent().getExtras();
        array = b.getStringArray("imgs");
        // A missing "imgs" array switches the mode to 1 and reads "pimgs" instead.
        if (array == null) {
            type = 1;
            bitmaps = b.getStringArray("pimgs");
        }
        initViewPager();
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_big_pictrue;
    }

    /**
     * FragmentStatePagerAdapter builds pages on demand through getItem and may destroy off-screen
     * fragments, so each page is made fresh from its array index.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Mode 0 passes the string as PictrueFragment's third argument and mode 1 as its
            // second. The unused slot gets null.
            return type == 0 ? new PictrueFragment(BigPictrueActivity.this, null, array[position]) : new PictrueFragment(BigPictrueActivity.this, bitmaps[position], null);
        }

        @Override
        public int getCount() {
            // The page count follows the same mode as getItem, so only the active array's length
            // is used.
            return type == 0 ? array.length : bitmaps.length;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the confirm button opens the delete dialog. Other clicks are left to the super
        // call.
        if (v.getId() == R.id.base_titlebar_ensure) {
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("确定删除该图片吗?")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Intent intent = new Intent();
                                    // The index sent back is the page shown.
                                    intent.putExtra("item", viewPager.getCurrentItem());
                                    // The caller receives result code 100 with the "item" index
                                    // and decides what to remove.
                                    setResult(REQUEST, intent);
                                    finish();
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            }).create();
            dialog.show();
        }
    }
}
