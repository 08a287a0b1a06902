/*
 * Checks the question text in the title bar's ensure action, then sends it with the collected
 * picture strings through DiscoveryApiClient.qurryTw; with no logged-in user it opens login
 * instead. Pictures arrive in onActivityResult from the album (pickCode) or the camera (2001).
 * bitmapToString scales each one, compresses it as JPEG and encodes it as Base64. A result of 100
 * for request 10 drops the same position from the adapter and from list.
 */
package com.gallatec.ync.discovery.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.listener.TakePictureListener;
import com.gallatec.ync.common.utils.CameraUtils;
import com.gallatec.ync.common.utils.ImageUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.camera.DialogPhotoChooseView;
import com.gallatec.ync.common.utils.camera.DropDownList;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.discovery.adapter.TwTpAdapter;
import com.gallatec.ync.discovery.dto.GetTwDTO;
import com.gallatec.ync.discovery.listener.MySelectPictureListener;
import com.gallatec.ync.user.utils.UserUiGoto;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Posts a question text with optional pictures. File paths go to the front of the adapter for
 * display, and their Base64 JPEG strings to the front of list for upload, so both keep one order.
 */
public class ReleaseProblemActivity extends BaseTitleActivity {

	private EditText edittext_content;

	private NoScrollGridView gridview;
	TwTpAdapter mAdapter;
	private String filepath;
	private String base64;

	/**
	 * Album request code; the camera result is matched on 2001, and request 10 with result 100
	 * removes a picture.
	 */
	private int pickCode = 1001;

	@Override
	public void initView() {
		setTitleText(R.string.b_title);
		setEnsureText(R.string.b_fb);
		edittext_content = (EditText) findViewById(R.id.edittext_content);
		gridview = (NoScrollGridView) findViewById(R.id.gridview);
		mAdapter = new TwTpAdapter(ReleaseProblemActivity.this);
		// The adapter starts with one empty entry, which stays last because pictures are inserted
		// at index 0. A picture's adapter position therefore equals its index in list.
		mAdapter.add("");
		gridview.setAdapter(mAdapter);

	}

	@Override
	public void initData() {
	}

	@Override
	protected int getContentResId() {
		return R.layout.discovery_faqs_answer_activity;
	}

	private void sumbitTwData(String comment, List<String> list) {
		showDialogLoading();
		GetTwDTO dto = new GetTwDTO();
		dto.setComment(comment);
		dto.setPicture(list);
		DiscoveryApiClient.qurryTw(this, dto, new CallBack<Result>() {

			@Override
			public void onSuccess(Result response) {
				// Only status 0 finishes the screen; any other status keeps the text and pictures
				// so the user can send again.
				if (response.getStatus() == 0) {
					hideDialogLoading();
					ToastUtils.showShort(
							ReleaseProblemActivity.this,
							getResources().getString(
									R.string.discovery_wy_question_yes));
					finish();
				} else {
					hideDialogLoading();
					ToastUtils.showShort(
							ReleaseProblemActivity.this,
							getResources().getString(
									R.string.discovery_wy_question_no));
				}

			}
		});

	}

	private void sumbitTwDataNoPic(String comment) {
		showDialogLoading();
		GetTwDTO dto = new GetTwDTO();
		dto.setComment(comment);
		dto.setPicture(null);
		DiscoveryApiClient.qurryTw(this, dto, new CallBack<Result>() {

			@Override
			public void onSuccess(Result response) {
				// This callback reports success and finishes without reading the response status,
				// unlike sumbitTwData.
				hideDialogLoading();
				ToastUtils.showShort(
						ReleaseProblemActivity.this,
						getResources()
								.getString(R.string.discovery_wy_question_yes));
				finish();

			}
		});

	}

	/**
	 * Base64 JPEG strings of the chosen pictures, newest first, sent as the picture field.
	 */
	List<String> list = new ArrayList<String>();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == pickCode) {
				getPickPic(data);
			}
			if (requestCode == 2001) {
				getTakePic();
			}
		}
		// This is checked outside the RESULT_OK branch; the position to remove comes in the extra
		// "item".
		if (requestCode == 10 && resultCode == 100) {
			int p = data.getIntExtra("item", -1);
			mAdapter.remove(p);
			list.remove(p);
		}
	}

	public void getPickPic(Intent data) {
		ContentResolver resolver = getContentResolver();
		if (data != null) {
			try {
				Uri originalUri = data.getData();
				// The decoded bitmap is not kept; only the file path read from the DATA column
				// below is used.
				MediaStore.Images.Media.getBitmap(resolver, originalUri);
				String[] proj = { MediaStore.Images.Media.DATA };
				// managedQuery ties the cursor to this activity's lifecycle.
				Cursor cursor = managedQuery(originalUri, proj, null, null,
						null);
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				filepath = cursor.getString(column_index);
				base64 = bitmapToString(filepath);
				list.add(0, base64);
				mAdapter.add(0, filepath);
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
	}

	public void getTakePic() {
		// The photo path is read from the static CameraUtils.mCurrentPhotoPath, not from the
		// result intent, and a null path adds nothing.
		filepath = CameraUtils.mCurrentPhotoPath;
		if (filepath != null) {
			base64 = bitmapToString(filepath);
			list.add(0, base64);
			mAdapter.add(0, filepath);

		}
	}

	public String bitmapToString(String filePath) {
		Bitmap bm = ImageUtils.getSmallBitmap(filePath);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The scaled bitmap from ImageUtils.getSmallBitmap is compressed as JPEG at quality 40.
		// Base64.DEFAULT then wraps the encoded output with line breaks.
		bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
		byte[] b = baos.toByteArray();
		return Base64.encodeToString(b, Base64.DEFAULT);
	}

	public void showChooseDialog() {
		DialogPhotoChooseView mChooseView = new DialogPhotoChooseView(this)
				.setCameraListener(new TakePictureListener(this))
				.setAlbumListener(new MySelectPictureListener(this));
		DropDownList.showDialog(this, mChooseView);
	}

	@Override
	protected void baseGoEnsure() {
		super.baseGoEnsure();
		// Empty text is refused first, then text over 250 chars. length counts UTF-16 chars, so
		// 250 Chinese characters pass and 251 are refused.
		if (edittext_content.getText() == null
				|| edittext_content.getText().length() == 0) {
			ToastUtils.showShort(this, getResources()
					.getString(R.string.discovery_wy_question_content_no));
			return;
		}
		if (edittext_content.getText().length() > 250) {

			ToastUtils
					.showShort(this, getResources().getString(
							R.string.discovery_wy_question_content_two_five));
			return;
		}

		// The text is checked before login, so a logged-out user with valid text goes to login and
		// the text stays in the field.
		if (PrefUtils.getInstance(this).isLogin()) {
			String content = edittext_content.getText().toString();
			if (list != null) {
				sumbitTwData(content, list);
			} else {
				sumbitTwDataNoPic(content);
			}
		} else {
			UserUiGoto.login(this);
		}

	}

}
