/*
 * Binds agricultural service agency records to list rows. Each row shows the agency's name, a
 * formatted contact phone and a picture, and opens the agency detail screen when tapped. Rows are
 * recycled through a ViewHolder kept as the row view's tag, so views are looked up only when a row
 * is first inflated.
 */
package com.gallatec.ync.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.discovery.activity.AgriculturalServiceAgencyDetailActivity;
import com.gallatec.ync.discovery.entity.AgriculturalServiceAgency;

public class AgriculturalServiceAdapter extends BaseListAdapter<AgriculturalServiceAgency> {

    public AgriculturalServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the root's layout_width and layout_height attributes are
            // ignored and the list supplies the row's layout parameters.
            convertView = getInflater().inflate(R.layout.discovery_nongjifuwu_item, null);
            viewHolder.layout_item = convertView.findViewById(R.id.layout_item);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.service_agency_img);
            viewHolder.name = (TextView) convertView.findViewById(R.id.service_agency_name);
            viewHolder.phone = (TextView) convertView.findViewById(R.id.service_agency_phone);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final AgriculturalServiceAgency item = getItem(position);
        viewHolder.name.setText(item.getName());
        // The agentphone string resource is used as a format pattern, and String.format fills it
        // with the contact phone.
        viewHolder.phone.setText(String.format(getContext().getResources().getString(R.string.agentphone), item.getContactPhone()));
        // A new listener is attached on every bind so that it captures this position's item. A
        // recycled row therefore opens the agency it now shows, not the one it was inflated for.
        viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = item.getServiceId();
                Intent i = new Intent(getContext(), AgriculturalServiceAgencyDetailActivity.class);
                i.putExtra("serviceId", id);
                getContext().startActivity(i);
            }
        });
        // Null and empty picture URLs both fall back to the bundled placeholder image.
        if (item.getPicture() != null && !item.getPicture().equals("")) {
            ImageLoader.getInstance().displayImage(item.getPicture(), viewHolder.img, ImageOptions.getDefaultOptions());
        } else {
            viewHolder.img.setImageResource(R.drawable.pic_nopic);
        }
        return convertView;
    }

    class ViewHolder {
        View layout_item;
        ImageView img;
        TextView name;
        TextView phone;
    }
}
