/*
 * Lists areas of expertise from the first page of DiscoveryApiClient.qurryScly and returns the
 * picked ids and names to the caller. The selection is read from static lists on Scly when the
 * ensure action is pressed. If both lists are present, the result is RESULT_OK with extras "Id"
 * and "Name"; otherwise a toast asks the user to choose.
 */
package com.gallatec.ync.discovery.activity;

import android.content.Intent;
import android.widget.ListView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.discovery.adapter.SclyAdapter;
import com.gallatec.ync.discovery.dto.GetSclyDTO;
import com.gallatec.ync.discovery.entity.Scly;
import com.gallatec.ync.discovery.entity.SclyResult;

import java.util.ArrayList;

public class SclyActivity extends BaseTitleActivity {

	private ListView mListview;
	private SclyAdapter mAapter;

	@Override
	public void initView() {
		mListview = (ListView) findViewById(R.id.listview);
		mAapter = new SclyAdapter(this);

	}

	@Override
	public void initData() {

		setTitleText("擅长领域");
		setEnsureText("完成");

		getData();
	}

	private void getData() {
		showDialogLoading();
		GetSclyDTO dto = new GetSclyDTO();
		dto.setPage(1);
		DiscoveryApiClient.qurryScly(this, dto, new CallBack<SclyResult>() {

			@Override
			public void onSuccess(SclyResult response) {
				hideDialogLoading();
				mAapter.addAll(response.getData());
				// The adapter is attached only after the reply arrives, so the list stays empty
				// until then.
				mListview.setAdapter(mAapter);
			}
		});

	}

	@Override
	protected int getContentResId() {
		return R.layout.activity_scly;
	}

	ArrayList<String> listId = new ArrayList<String>();
	ArrayList<String> listName = new ArrayList<String>();

	@Override
	protected void baseGoEnsure() {
		super.baseGoEnsure();
		// The selection lives in static lists on Scly rather than in this activity or its adapter.
		listId = Scly.getListId();
		listName = Scly.getListName();
		// Only null lists are refused; empty lists still return RESULT_OK.
		if (listId != null && listName != null) {
			Intent i = new Intent();
			i.putStringArrayListExtra("Id", listId);
			i.putStringArrayListExtra("Name", listName);
			this.setResult(RESULT_OK, i);
			this.finish();
		} else {
			ToastUtils.showShort(this, "请选择！");
		}

	}

}
