/*
 * Lets the user pick a region one level at a time, each level in its own instance of this screen,
 * with an AddressDTO passed forward in the intent. initData shows the areas cached in the DTO or
 * fetches the children of the DTO's current id. A tap records the choice for this level, then
 * either returns the list of choices or loads the next level and opens a new screen for it.
 * onActivityResult relays a RESULT_ADDRESS reply and finishes, so the chosen list travels back
 * through every open level.
 */
package com.gallatec.ync.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gallatec.ync.Config;
import com.gallatec.ync.R;
import com.gallatec.ync.common.adapter.AddressAdapter;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.dto.ParentIdDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.entity.AreasResult;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class AddressActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener{


    public static final String ADDRESS = "address";
    public static final String DATA = "data";
    /**
     * Used both as the result code each level returns and as the code onActivityResult waits for,
     * paired with REQUEST_ADDRESS.
     */
    public static final int RESULT_ADDRESS = 1001;
    public static final int REQUEST_ADDRESS = 1002;
    private ListView mListView;
    private AddressAdapter adapter;
    /**
     * The level this screen picks, fixed when the screen is created; it is also the slot this
     * screen's choice takes in the result list.
     */
    private int level;
    private AddressDTO mAddressDTO;
    private ParentIdDTO mParentIdDTO;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mParentIdDTO = new ParentIdDTO();
        if(intent != null){
            mAddressDTO = (AddressDTO) intent.getSerializableExtra(DATA);
            // An empty titles array is replaced by the app's default level names from
            // R.array.areas.
            if(mAddressDTO.getTitles().length == 0){
                mAddressDTO.setTitles(getResources().getStringArray(R.array.areas));
            }
            level  = mAddressDTO.getCurrentLevel();

        }
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView() {
        mListView = (ListView) findViewById(R.id.common_address_listview);
        adapter = new AddressAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        setTitleText(mAddressDTO.getTitles()[mAddressDTO.getCurrentLevel()]);
    }

    @Override
    public void initData() {
        // An empty cached list means this level hasn't been loaded yet, so it is fetched;
        // otherwise the list carried in the DTO is shown without a request.
        if(mAddressDTO.getAreaList().size() == 0)
            getArea(true);
        else{
            adapter.clear();
            adapter.addAll(mAddressDTO.getAreaList());
        }
    }

    /**
     * With isInit true the loaded areas fill this screen's list. With false, a tap here asked for
     * the next level, so the children go to a new screen. A parent with no children returns the
     * choices made so far.
     */
    private void getArea(final boolean isInit) {
        showDialogLoading();
        mParentIdDTO.setParentId(mAddressDTO.getId());
        CommonApiClient.getAreas(this,mParentIdDTO,new CallBack<AreasResult>() {

            @Override
            public void onSuccess(AreasResult result) {
                // On a non-OK status only the loading dialog is hidden and the screen stays as it
                // was.
                if (result.getStatus() == Config.OK) {
                    List<Area> mDataList = result.getData();
                    // The list is stored in the DTO first, so the next screen receives it and
                    // skips its own fetch.
                    mAddressDTO.setAreaList(mDataList);
                    if (mDataList != null && mDataList.size() > 0) {
                        if(isInit){
                            adapter.clear();
                            adapter.addAll(mDataList);
                        }else{
                            CommonUiGoto.address(AddressActivity.this, mAddressDTO);
                        }
                    }else{
                       setResultData();
                    }
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_address_activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int maxLevel = mAddressDTO.getMaxLevel();
        Area mItem = adapter.getItem(position);
        int len = mAddressDTO.getResultList().size();
        LogUtils.i("len:"+len+",level:"+level);
        // If the user comes back to this level and picks again, the earlier choice at this index
        // is dropped before the new one is added. For example, with level 1 and list [A, B], B is
        // removed and the new pick appended.
        if(len>level){
            mAddressDTO.getResultList().remove(level);
        }
        List<Area> resultList = mAddressDTO.getResultList();
        resultList.add(mItem);
        mAddressDTO.setResultList(resultList);
        // Reaching maxLevel ends the selection. Otherwise the DTO moves to the next level and the
        // picked area's id becomes the parent for the next fetch.
        if(level >= maxLevel){
            setResultData();
        }else{
            mAddressDTO.setCurrentLevel(level+1);
            mAddressDTO.setId(mItem.getId());
            getArea(false);
        }
    }
    private void setResultData(){
        LogUtils.i("size:"+mAddressDTO.getResultList().size());
        Intent data = new Intent();
        // The accumulated areas, one per level, go back under the ADDRESS key.
        data.putExtra(ADDRESS, (Serializable) mAddressDTO.getResultList());
        setResult(RESULT_ADDRESS, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply from a deeper level carrying data is passed on; any other result leaves
        // this screen open.
        if(resultCode == RESULT_ADDRESS && requestCode == REQUEST_ADDRESS && data != null){
            setResult(RESULT_ADDRESS,data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
