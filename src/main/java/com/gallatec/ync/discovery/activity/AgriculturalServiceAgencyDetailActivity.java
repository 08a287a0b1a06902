/*
 * Shows the details of one agency service, chosen by the "serviceId" intent extra. initView reads
 * that id and wires the contact button to open the phone dialer. initData sends the id to
 * DiscoveryApiClient under a loading dialog. On a zero status it fills each text view through a
 * format string resource and loads the picture. serviceId is set in initView and read in initData,
 * so initView has to run first or the request carries a null id.
 */
package com.gallatec.ync.discovery.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.discovery.dto.GetAgriculturalServiceAgencyDetailDTO;
import com.gallatec.ync.discovery.entity.AgriculturalServiceAgencyDetail;
import com.gallatec.ync.discovery.entity.AgriculturalServiceAgencyDetailResult;

public class AgriculturalServiceAgencyDetailActivity extends
        BaseTitleActivity {

    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.jianjie)
    TextView jianjie;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.agentname)
    TextView agentname;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.connectUs)
    Button connectUs;
    @Bind(R.id.agentimg)
    ImageView agentimg;
    /**
     * Copied from the "serviceId" extra in initView, and sent as the request parameter in
     * initData.
     */
    String serviceId;

    @Override
    public void initView() {
        setTitleText("农机服务详情");
        serviceId = getIntent().getStringExtra("serviceId");
        connectUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The number is the
                // app-wide common_service_phone resource, not the agency's contact phone.
                Intent intent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + getString(R.string.common_service_phone)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The loading dialog is hidden in both onSuccess and onError, so it is closed whichever
        // way the request ends.
        showDialogLoading();
        GetAgriculturalServiceAgencyDetailDTO params = new GetAgriculturalServiceAgencyDetailDTO();
        params.setServiceId(serviceId);
        DiscoveryApiClient.getAgriculturalServiceAgencyDetail(this, params,
                new CallBack<AgriculturalServiceAgencyDetailResult>() {

                    @Override
                    public void onSuccess(
                            AgriculturalServiceAgencyDetailResult result) {
                        hideDialogLoading();
                        // Only status 0 updates the views. Any other status just closes the dialog
                        // and leaves the layout's default text.
                        if (result.getStatus() == 0) {
                            AgriculturalServiceAgencyDetail asad = result.getData();
                            // Each resource string is a format pattern, and String.format puts the
                            // agency value into its placeholder.
                            agentname.setText(String.format(getResources().getString(R.string.agentname), asad.getName()));
                            name.setText(String.format(getResources().getString(R.string.agency_name), asad.getContactMan()));
                            phone.setText(String.format(getResources().getString(R.string.agentphone), asad.getContactPhone()));
                            type.setText(String.format(getResources().getString(R.string.agenttype), asad.getCategory()));
                            price.setText(String.format(getResources().getString(R.string.agentprice), asad.getPrice()));
                            area.setText(String.format(getResources().getString(R.string.agentarea), asad.getServiceArea()));
                            jianjie.setText(String.format(getResources().getString(R.string.agentjianjie), asad.getDesc()));
                            // The image is requested only for a non-null, non-empty URL. Otherwise
                            // agentimg keeps whatever the layout gives it.
                            if (asad.getPicture() != null && asad.getPicture().length() != 0) {
                                ImageLoader.getInstance().displayImage(asad.getPicture(), agentimg, ImageOptions.getDefaultOptions());
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // The superclass callback runs its own error handling first, then the
                        // dialog is closed.
                        super.onError(errorCode, msg);
                        hideDialogLoading();
                    }
                });
    }

    @Override
    protected int getContentResId() {
        return R.layout.discovery_agency_detail_activity;
    }

}
