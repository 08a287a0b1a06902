/*
 * Shows a grid of discovery entries and sends each tap, by its position, to another screen or to
 * an external app. initData attaches the adapter and makes the fragment the grid's click listener.
 * onItemClick maps positions 0 to 7 onto navigation helpers. At two positions it checks whether a
 * separate app is installed: if so it launches that app, otherwise it opens the download screen
 * with that app's address, title and picture. Taps are matched by raw position, so reordering the
 * adapter's entries changes what each tap opens.
 */
package com.gallatec.ync.discovery.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseExtraFragment;
import com.gallatec.ync.discovery.activity.DownLoadAppActivity;
import com.gallatec.ync.discovery.adapter.DiscoveryAdapter;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;
import com.gallatec.ync.user.utils.UserUiGoto;

public class DiscoveryFragment extends BaseExtraFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.gv_discover)
    GridView mGvDiscover;
    private DiscoveryAdapter mAdapter;

    /**
     * Grid positions handled by onItemClick; a tap at any other position does nothing.
     */
    private static final int SOIL_FERTILIZER = 0;
    private static final int TRACE_GOODS = 1;
    private static final int SERVICE_STATION_QUERY = 2;
    private static final int UPDATE = 3;
    private static final int SHARE = 4;
    private static final int COUNTRY_GOODS = 5;
    private static final int AGRICULTURE = 6;
    private static final int AGRICULTURAL_SERVICE = 7;
    /**
     * Download address and title used when isUIToDownload is called with XN; the NJT pair serves
     * any other selector.
     */
    private static final String XJHD_DOWNLOAD_PATH = "http://freight.example/download/xjhd_hz.apk";
    private static final String NJT_DOWNLOAD_PATH = "http://files.example/app/njt/njt_1.0.9.apk";
    private static final String XJHD_TITLE = "乡间货的";
    private static final String NJT_TITLE = "农技通";

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        // The adapter and click listener are set here, because initView is left empty.
        mAdapter = new DiscoveryAdapter(getActivity());
        mGvDiscover.setAdapter(mAdapter);
        mGvDiscover.setOnItemClickListener(this);
    }

    @Override
    protected void onErrorMsg(int status, String message) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.discovery_fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case SOIL_FERTILIZER:
                DiscoveryUiGoto.cetupeifei(getActivity());
                break;
            case TRACE_GOODS:
                DiscoveryUiGoto.productTracking(getActivity());
                break;
            case SERVICE_STATION_QUERY:
                DiscoveryUiGoto.serviceStationMap(getActivity());
                break;
            // The position named UPDATE opens the leasehold list through
            // DiscoveryUiGoto.agriculturalLeasehold.
            case UPDATE:
                DiscoveryUiGoto.agriculturalLeasehold(getActivity());
                break;
            case SHARE:
                UserUiGoto.share(getActivity());
                break;
            case COUNTRY_GOODS:
                isUIToDownload(XN, "com.countrytruck");
                break;
            case AGRICULTURE:
                isUIToDownload(NJ, "com.agricultural");
                break;
            case AGRICULTURAL_SERVICE:
                UserUiGoto.nongjifuwu(getActivity());
                break;
        }
    }

    /**
     * The argument is a package name; getPackageInfo throws NameNotFoundException when that
     * package is not installed, and that case becomes false.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = getActivity().getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Selectors for isUIToDownload: XN picks the first app's download details, and any other value
     * picks the second app's.
     */
    private static final int XN = 0;
    private static final int NJ = 1;

    private void isUIToDownload(int isXN, String packName) {
        if (isAppInstalled(packName)) {
            // An installed app is started through its launcher intent rather than through the
            // download screen.
            Intent intent = getActivity().getPackageManager().
                    getLaunchIntentForPackage(packName);
            startActivity(intent);
        } else if (isXN == XN) {
            Intent intent = new Intent(getActivity(), DownLoadAppActivity.class);
            intent.putExtra(DownLoadAppActivity.PATH, XJHD_DOWNLOAD_PATH);
            intent.putExtra(DownLoadAppActivity.TITLE, XJHD_TITLE);
            intent.putExtra(DownLoadAppActivity.PIC_IMG, R.drawable.pic_car);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), DownLoadAppActivity.class);
            intent.putExtra(DownLoadAppActivity.PATH, NJT_DOWNLOAD_PATH);
            intent.putExtra(DownLoadAppActivity.TITLE, NJT_TITLE);
            intent.putExtra(DownLoadAppActivity.PIC_IMG, R.drawable.pic_njt);
            startActivity(intent);
        }
    }
}
