/*
 * Lists a user's collected purchases, one row per PurchaseCollect with name, user name, address
 * and date. Each row's delete icon opens a DialogCollectView. Its confirm action, a
 * MyCleanCollectClick holding the row position, calls cleanCollect. That method posts the item's
 * id through UserApiClient and, when the reply status is 0, removes the item at that position from
 * the adapter.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.camera.DropDownList;
import com.gallatec.ync.user.dto.CollectCleanDTO;
import com.gallatec.ync.user.entity.PurchaseCollect;
import com.gallatec.ync.user.utils.DialogCollectView;

public class PurchaseCollectAdapter extends BaseListAdapter<PurchaseCollect> {

	private LayoutInflater mLif;

	public PurchaseCollectAdapter(Context context) {
		super(context);
		mLif = LayoutInflater.from(context);
	}

	@Override
	public View getZkView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			// With a null parent the inflated root gets no layout params from the list, so its XML
			// layout width and height are not applied as written.
			convertView = mLif.inflate(R.layout.user_collect_purchase_lv_item,
					null);
			mHolder = new ViewHolder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		PurchaseCollect item = getItem(position);
		mHolder.mUserCollectLvItemPName.setText(item.getPurchaseName());
		mHolder.mUserCollectLvItemPUserName.setText(item.getPurchaseUserName());
		mHolder.mUserCollectLvItemPAddress.setText(item.getPurchaseAddress());
		mHolder.mUserCollectLvItemPDate.setText(item.getPurchaseDate());
		// The listener is set on every bind, not only on inflate, so a recycled row's icon targets
		// the position it now shows.
		mHolder.mUserCollectLvItemPClean.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DialogCollectView midChooseView = new DialogCollectView(
						getContext(), 1).setCleanCollect(
						new MyCleanCollectClick(position));
				DropDownList.showDialog(getContext(), midChooseView);
			}
		});
		return convertView;
	}

	private void cleanCollect(final int position) {
		CollectCleanDTO params = new CollectCleanDTO();
		params.setId(getItem(position).getId());
		// Only a reply status of 0 removes the item; any other status leaves the list as it was.
		UserApiClient.cleanCollectR(getContext(), params, "2",
				new CallBack<Result>() {

					@Override
					public void onSuccess(Result result) {
						if (result.getStatus() == 0)
							PurchaseCollectAdapter.this.remove(position);
					}
				});
	}

	static class ViewHolder {
		@Bind(R.id.user_collect_lv_item_p_name)
		TextView mUserCollectLvItemPName;
		@Bind(R.id.user_collect_lv_item_p_clean)
		ImageView mUserCollectLvItemPClean;
		@Bind(R.id.user_collect_lv_item_p_address)
		TextView mUserCollectLvItemPAddress;
		@Bind(R.id.user_collect_lv_item_p_user_name)
		TextView mUserCollectLvItemPUserName;
		@Bind(R.id.user_collect_lv_item_p_date)
		TextView mUserCollectLvItemPDate;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Carries the row position from bind time to the dialog's confirm click.
	 */
	class MyCleanCollectClick implements View.OnClickListener {

		private int position;

		public MyCleanCollectClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			cleanCollect(this.position);
		}

	}

}
