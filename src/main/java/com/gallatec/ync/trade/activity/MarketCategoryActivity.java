/*
 * Shows the top-level product categories (parent id 0) and returns the tapped one to the caller.
 * The list is fetched once in initData, and an extra all-categories entry with id "0" is appended
 * at its end. A tap puts the id and name into the result intent under result code 1, then closes
 * the screen. The fill view's background is reset to transparent on the way out.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.trade.adapter.MarketCategoryAdapter;
import com.gallatec.ync.trade.entity.CategoryEntity;
import com.gallatec.ync.trade.entity.CategoryMember;
import com.gallatec.ync.trade.entity.CategoryRequest;

import java.util.List;

/**
 * 选择产品分类
 *
 */
public class MarketCategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	public final static String CATEGORY = "market_category";
	public final static String CATEGORY_NAME = "category_name";
	/**
	 * MarketBrowserActivity checks resultCode == 1, so this value and that check must stay equal.
	 */
	public static final int CATEGORY_RESULT = 0X01;
	
	private ListView mLvCategory;
	private TextView mTvFill;
	private MarketCategoryAdapter mAdapter;
	private List<CategoryMember> mList;
	private int pid = 0;

	@Override
	public void initView() {
		mLvCategory = (ListView) findViewById(R.id.trade_market_category_listview);
		mTvFill = (TextView) findViewById(R.id.trade_market_category_tv);
		mAdapter = new MarketCategoryAdapter(this);
		mLvCategory.setAdapter(mAdapter);
		mLvCategory.setOnItemClickListener(this);
	}

	@Override
	public void initData() {
		getCategoryList();
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.trade_market_category_activity;
	}
	
	/**
	 * 获得分类列表
	 */
	private void getCategoryList() {
		CategoryRequest params = new CategoryRequest();
		params.setPid(pid);
		showDialogLoading();
		TradeApiClient.getCategory(this, params, new CallBack<CategoryEntity>() {
			@Override
			public void onSuccess(CategoryEntity result) {
			    // Only status 0 updates the list; other statuses just hide the loading dialog.
			    if (result.getStatus() == 0) {
			        mList = result.getData();
			        mAdapter.clear();
			        // Added after the server's rows so it is the last item; its id "0" matches the
			        // root parent id used in the request.
			        CategoryMember member = new CategoryMember();
			        member.setId("0");
			        member.setName("全部分类");
			        mList.add(member);
			        mAdapter.addAll(mList);
			    }
			    hideDialogLoading();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mTvFill.setBackgroundColor(getResources().getColor(R.color.trans));
		setResultData(position);
	}

	/**
	 * Reads the row at the tapped position; e.g. tapping the final row returns id "0" and the
	 * all-categories name.
	 */
	private void setResultData(int position) {
		Intent data = new Intent();
		data.putExtra(CATEGORY, mAdapter.getItem(position).getId());
		data.putExtra(CATEGORY_NAME, mAdapter.getItem(position).getName());
		setResult(CATEGORY_RESULT, data);
		finish();
	}
	
	@Override
	public void finish() {
		// Resetting here as well covers every path that closes the screen through finish, not only
		// a row tap.
		mTvFill.setBackgroundColor(getResources().getColor(R.color.trans));
		super.finish();
	}
	
}
