/*
 * News list whose query, a NewsDTO, arrives in the fragment arguments under the key argument.
 * onCreate restores that DTO before the base class sets up. The same DTO is sent on every request.
 * Only load-more writes mCurrentPage into it, and replies reach setDataResult without any status
 * check. Tapping a row parses the item's article id to an int and opens NewsDetailActivity with
 * it. initData also sets a one-pixel list divider.
 */
package com.gallatec.ync.keycloud.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.keycloud.activity.NewsDetailActivity;
import com.gallatec.ync.keycloud.adapter.NewsAdapter;
import com.gallatec.ync.keycloud.dto.NewsDTO;
import com.gallatec.ync.keycloud.entity.News;
import com.gallatec.ync.keycloud.entity.NewsResult;

public class NewsFragment extends BaseListFragment<News> {

    public static NewsFragment newInstance(NewsDTO arguments) {
        NewsFragment f = new NewsFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable, so NewsDTO must implement Serializable, and the key must match
        // the one read back in onCreate.
        args.putSerializable("argument", arguments);
        f.setArguments(args);
        return f;
    }

    /**
     * Used when no arguments bundle is set. onCreate replaces it with the bundled value, which is
     * null if the bundle lacks the key.
     */
    private NewsDTO arguments = new NewsDTO();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the DTO is already replaced when the base class's
        // onCreate runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            arguments = (NewsDTO) bundle.getSerializable("argument");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onForceRefresh() {
        // Sends the DTO with whatever page it currently holds, because this path does not set the
        // page.
        getNewsList();// 新的数据
        super.onForceRefresh();
    }

    @Override
    public BaseListAdapter<News> createAdapter() {
        return new NewsAdapter(getActivity());
    }

    @Override
    public void onGetMore() {
        // Only this path writes the page into the DTO. Refresh and initData send whatever page it
        // last held.
        arguments.setPage(mCurrentPage);
        getNewsList();
        super.onGetMore();
    }

    private void getNewsList() {
        KeyCloudApiClient.getNewsList(getActivity(), arguments,
                new CallBack<NewsResult>() {

                    @Override
                    public void onSuccess(NewsResult result) {
                        // No status check here, unlike the other lists; whatever data the reply
                        // carries is passed on as it is.
                        hideDialogLoading();
                        setDataResult(result.getData());
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        hideDialogLoading();
                        super.onError(errorCode, msg);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        super.onItemClick(parent, view, position, id);
        Intent intent = new Intent(getActivity(),
                NewsDetailActivity.class);
        // The position is shifted by one before indexing the adapter. Integer.parseInt throws
        // NumberFormatException unless the article id string is a decimal integer, so a
        // non-numeric id stops the click from opening the detail screen.
        intent.putExtra("article_id",
                Integer.parseInt(mAdapter.getItem(position - 1).getArticleId()));
        startActivity(intent);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void initData() {
        super.initData();
        getNewsList();// 更新数据
        // API 21 added getDrawable with a Theme argument, and passing null applies no theme; older
        // releases only have the one-argument form.
        if (Build.VERSION.SDK_INT >= 21) {
            getListView().setDivider(
                    getResources().getDrawable(R.drawable.common_list_item_driver, null));
        } else {
            getListView().setDivider(
                    getResources().getDrawable(R.drawable.common_list_item_driver));
        }
        // Divider height is in pixels, so it stays one pixel at every screen density.
        getListView().setDividerHeight(1);
    }

}
