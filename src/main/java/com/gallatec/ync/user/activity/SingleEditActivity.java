/*
 * Lets the user edit one text value handed in by the launching intent and returns the edited text
 * as the activity result. The extras are read first, then initView sets the title and the delete
 * icon. initData fills the field and only then attaches this activity as its text watcher, which
 * keeps the delete label visible only while the field has text.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.UiHelpers;

public class SingleEditActivity extends BaseTitleActivity implements TextWatcher {

    @Bind(R.id.edit_text)
    EditText mEditText;
    @Bind(R.id.tv_delete)
    TextView mTvDelete;

    private String title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are stored before super.onCreate runs, so title and content already hold
        // their values for anything the base class runs during creation; with no intent, both stay
        // null and are treated as empty.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            content = intent.getStringExtra("content");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setEnsureText(R.string.common_complete);
        // 设置标题名称
        if (TextUtils.isEmpty(title)) {
            setTitleText(R.string.common_edit);
        } else {
            setTitleText(title);
        }
        mTvDelete.setOnClickListener(this);
        UiHelpers.setTextViewIcon(this, mTvDelete, R.drawable.ic_delete,
                R.dimen.ds_48, R.dimen.ds_48, 0);
    }

    @Override
    protected void baseGoEnsure() {
        // The emptiness test uses the trimmed text, but the untrimmed text is returned: "  " shows
        // the toast, while " ab " is sent back as " ab " under the "content" key.
        String content = mEditText.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showShort(this,
                    getString(R.string.user_person_info_not_empty));
        } else {
            Intent intent = new Intent();
            intent.putExtra("content", content);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(content)) {
            mEditText.setText("");
            mTvDelete.setVisibility(View.GONE);
        } else {
            mEditText.setText(content);
            mEditText.setSelection(content.length());
            mTvDelete.setVisibility(View.VISIBLE);
        }
        // The watcher is attached after the initial setText, so filling the field here does not
        // run onTextChanged; that is why the delete label's visibility is set by hand above.
        mEditText.addTextChangedListener(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_single_edit_activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s.toString();
        if (TextUtils.isEmpty(content)) {
            mTvDelete.setVisibility(View.GONE);
        } else {
            mTvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                mEditText.setText("");
                break;
        }
        super.onClick(v);
    }
}
