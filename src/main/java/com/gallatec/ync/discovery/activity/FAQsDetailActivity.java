/*
 * Shows one question's details and its answers. initView reads the question id from the intent,
 * finds the views and attaches the answer adapter. onResume fetches the details each time the
 * screen comes back, and onSuccess fills the avatar, title, answer count, time, content and answer
 * list. Tapping the answer row or the answer field opens the answer screen when the user is logged
 * in, and the login screen otherwise. Both the fetch and the answer action read mQuestionId, which
 * is set only in initView.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.discovery.adapter.QuestionAndAnswerAdapter;
import com.gallatec.ync.discovery.dto.GetWtxqDTO;
import com.gallatec.ync.discovery.entity.WtxqResult;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;
import com.gallatec.ync.user.utils.UserUiGoto;

/**
 * 常见问答
 */
public class FAQsDetailActivity extends BaseTitleActivity {

    private TextView twnr, sj, hds, ed_zsm, textview_ss;
    private String mQuestionId;
    private QuestionAndAnswerAdapter mAdapter;
    private ListView mListView;
    private int page = 1;

    private LinearLayout LinearLayout01;
    private ImageView headimage;
    @Bind(R.id.base_titlebar_back)
    TextView mBaseTitlebarBack;
    @Bind(R.id.base_titlebar_text)
    TextView mBaseTitlebarText;

    @Override
    protected int getContentResId() {
        return R.layout.discovery_faqs_detail_activity;
    }

    @Override
    public void initView() {
        // Without an intent, mQuestionId stays null, and that null is passed to both the request
        // and the answer screen.
        if (getIntent() != null) {
            mQuestionId = getIntent().getStringExtra("questionId");
        }

        textview_ss = (TextView) findViewById(R.id.textview_ss);
        ed_zsm = (TextView) findViewById(R.id.ed_zsm);
        ed_zsm.setOnClickListener(this);
        twnr = (TextView) findViewById(R.id.textview_twnr);
        sj = (TextView) findViewById(R.id.textview_sj);
        hds = (TextView) findViewById(R.id.textview_hds);
        LinearLayout01 = (LinearLayout) findViewById(R.id.LinearLayout01);
        LinearLayout01.setOnClickListener(this);
        headimage = (ImageView) findViewById(R.id.imageview_headimage);
        mListView = (ListView) findViewById(R.id.group_pulllistview);
        mAdapter = new QuestionAndAnswerAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; ids not listed below fall to the default branch
        // and do nothing more here.
        super.onClick(v);

        switch (v.getId()) {
            // The whole row and the answer field share one action, so either tap starts answering.
            case R.id.LinearLayout01:
            case R.id.ed_zsm:
                doToAnswer();
                break;
            default:
                break;
        }
    }

    private void doToAnswer(){
        // Answering needs a logged-in user; without one the user is sent to log in, and the
        // question id is not passed on.
        if (PrefUtils.getInstance(this).isLogin()) {
            DiscoveryUiGoto.faqsAnswer(this, mQuestionId);
        } else {
            UserUiGoto.login(this);
        }
    }

    @Override
    public void initData() {
        textview_ss.setText(getResources().getString(R.string.discovery_question_detail_answer));
    }

    private void getDataList(String qid) {
        GetWtxqDTO dto = new GetWtxqDTO();
        dto.setQuestion_id(qid);
        DiscoveryApiClient.qurryWtXq(this, dto, new CallBack<WtxqResult>() {
            @Override
            public void onSuccess(WtxqResult result) {
                // The views are filled only when the status is 0; any other status leaves them as
                // they were.
                if (result.getStatus() == 0) {
                    // An empty picture path shows the default avatar drawable instead of starting
                    // an image load.
                    if (result.getData().getPicture_path().toString() != null && !(result.getData().getPicture_path().toString().equals(""))) {
                        ImageLoader.getInstance().displayImage(result.getData().getPicture_path().toString(), headimage, ImageOptions.getAvatarOptions());
                    } else {
                        headimage.setImageResource(R.drawable.headimage_default);
                    }
                    String name = result.getData().getUsername();
                    // Names of 11 or more characters are masked, keeping the first 3 and
                    // everything from index 7, then the quiz suffix is added. For example,
                    // "abcdefghijk" becomes "abc****hijk". Shorter names leave the title text
                    // unchanged.
                    if (name.length() >= 11) {
                        String s1 = name.substring(0, 3) + "****" + name.substring(7) + getResources().getString
                                (R.string.discovery_question_detail_quiz);
                        mBaseTitlebarText.setText(s1);
                    }

                    // Appending "" hands setText text rather than a number, which setText would
                    // read as a resource id.
                    hds.setText(result.getData().getAnswer_count() + "");
                    sj.setText(result.getData().getPubtime());
                    twnr.setText(result.getData().getComment());
                    if (result.getData().getAnswer() != null) {
                        mListView.setVisibility(View.VISIBLE);
                        // Clearing before adding replaces the list, so repeated resumes don't pile
                        // up duplicate answers.
                        mAdapter.clear();
                        mAdapter.addAll(result.getData().getAnswer());
                    } else {
                        // A null answer list hides the ListView completely.
                        mListView.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes an answer posted from the answer screen show up on
        // return.
        getDataList(mQuestionId);
    }
}
