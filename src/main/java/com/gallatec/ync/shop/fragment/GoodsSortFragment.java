/*
 * Shows a two-level goods category browser: parent categories in a list and the selected parent's
 * children in a grid. initData wires both views to this fragment's click handler and loads the
 * tree from the server, showing a loading state until the reply arrives. Each parent's child list
 * is given a leading "all" entry that carries the parent's own id. The grid starts with the first
 * parent's children. Tapping a parent swaps the grid's contents. Tapping a child opens the goods
 * list for that child's id. A forced refresh repeats the load.
 */
package com.gallatec.ync.shop.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.ShopApiClient;
import com.gallatec.ync.common.base.BaseFragment;
import com.gallatec.ync.shop.adapter.GoodsSortAdapter;
import com.gallatec.ync.shop.adapter.GoodsSortChildAdapter;
import com.gallatec.ync.shop.entity.GoodsSort;
import com.gallatec.ync.shop.entity.GoodsSortChild;
import com.gallatec.ync.shop.entity.GoodsSortResult;
import com.gallatec.ync.shop.utils.ShopUiGoto;

import java.util.ArrayList;
import java.util.List;

public class GoodsSortFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private GridView mGridView;
    private GoodsSortChildAdapter mChildAdapter;
    private ListView mListView;
    private GoodsSortAdapter mParentAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_goods_sort_fragment;
    }

    @Override
    public void initView(View view) {
        mGridView = (GridView) view.findViewById(R.id.shop_goods_sort_gridview);
        mListView = (ListView) view.findViewById(R.id.shop_goods_sort_listview);
    }

    @Override
    public void initData() {
        mParentAdapter = new GoodsSortAdapter(getActivity());
        mChildAdapter = new GoodsSortChildAdapter(getActivity());

        mGridView.setAdapter(mChildAdapter);
        mListView.setAdapter(mParentAdapter);

        mGridView.setOnItemClickListener(this);
        mListView.setOnItemClickListener(this);

        getGoodsSortData();
    }

    @Override
    protected void onForceRefresh() {
        getGoodsSortData();
        super.onForceRefresh();
    }

    private void getGoodsSortData() {
        // The loading state ends in onSuccess whatever the status. A non-zero status leaves the
        // old content on screen.
        this.onShowLoading();
        ShopApiClient.getGoodsSort(getActivity(), new CallBack<GoodsSortResult>() {

            @Override
            public void onSuccess(GoodsSortResult result) {
                if (result.getStatus() == 0) {
                    getGoodsSortDataResult(result.getData());
                }
                onShowContent();
            }
        });
    }

    /**
     * Mutates the passed list in place. Example: parent id 5 with children [A, B] becomes [All(id
     * 5), A, B], so tapping All opens the goods list for category 5. Calling this twice on the
     * same objects would insert a second All.
     */
    public void getGoodsSortDataResult(List<GoodsSort> sorts) {
        if (sorts != null) {
            mParentAdapter.clear();
            mParentAdapter.addAll(sorts);
            int size = sorts.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    GoodsSort sort = sorts.get(i);
                    GoodsSortChild childItem = new GoodsSortChild();
                    childItem.setId(sort.getId());
                    childItem.setName(getString(R.string.shop_goods_sort_all));
                    childItem.setParentId(sort.getParentId());
                    // Parents without children still get a list, holding only the All entry, so
                    // the grid is never fed null.
                    if (sort.getChild() == null) {
                        sort.setChild(new ArrayList<GoodsSortChild>());
                    }
                    sort.getChild().add(0, childItem);
                }
                mChildAdapter.clear();
                // The grid always resets to the first parent's children, whichever parent the list
                // adapter marks as checked.
                mChildAdapter.addAll(sorts.get(0).getChild());
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both views share this listener and are told apart by the id of the view that was tapped.
        if (parent.getId() == R.id.shop_goods_sort_gridview) {
            GoodsSortChild mItem = mChildAdapter.getItem(position);
            ShopUiGoto.goodsList(getActivity(), mItem.getId());
        }
        if (parent.getId() == R.id.shop_goods_sort_listview) {
            int checkPosition = mParentAdapter.getCheckPosition();
            // Tapping the already-selected parent does nothing. A new parent becomes the checked
            // row, and the grid is replaced with its children, including the All entry.
            if (checkPosition != position) {
                mParentAdapter.setCheckPosition(position);
                GoodsSort mItem = mParentAdapter.getItem(position);
                List<GoodsSortChild> mChildItem = mItem.getChild();
                mChildAdapter.clear();
                mChildAdapter.addAll(mChildItem);
            }
        }
    }
}
