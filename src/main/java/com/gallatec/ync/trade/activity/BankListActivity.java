/*
 * Lists banks fetched from the server and returns the tapped one to the caller. initView attaches
 * an empty adapter and starts the request, whose callback adds the banks only on status 0. A tap
 * puts that BankDTO under BANK_LIST and finishes with RESULT_BANK.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.BanksResult;
import com.gallatec.ync.trade.adapter.BankAdapter;
import com.gallatec.ync.trade.dto.BankDTO;

public class BankListActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {

	public static final String BANK_LIST = "bank";
	public static final String DATA = "data";
	/**
	 * ApplyCreditFarmActivity52 accepts a bank result only when the request code is REQUEST_BANK
	 * and the result code is RESULT_BANK.
	 */
	public static final int REQUEST_BANK = 1010;
	public static final int RESULT_BANK =1011;
	private BankAdapter adapter;
	private ListView mListView;

	
	@Override
	public void initView() {
		mListView = (ListView) findViewById(R.id.common_address_listview);
		adapter = new BankAdapter(this);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
		getBankList();
	}

	@Override
	public void initData() {
		setTitleText("银行类型");
	}

	private void getBankList(){
		TradeApiClient.getBankList(this, null, new CallBack<BanksResult>() {

			@Override
			public void onSuccess(BanksResult response) {
				if(response.getStatus() == 0){
					// Any other status leaves the list empty and shows no message.
					adapter.addAll(response.getData());
				}
			}
			
		});
	}
	
	
	@Override
	protected int getContentResId() {
		return R.layout.common_address_activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the adapter's items directly.
		BankDTO dto = adapter.getItem(position);
		Intent data = new Intent();
		data.putExtra(BANK_LIST,dto);
		setResult(RESULT_BANK, data);
		finish();
	}

}
