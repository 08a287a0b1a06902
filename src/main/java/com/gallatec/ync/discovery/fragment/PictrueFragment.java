/*
 * Shows one picture at full size and closes the hosting activity when the picture is tapped. The
 * picture is either a remote address loaded through the shared image loader, or a local source
 * decoded into a small bitmap. The constructor stores both values in the arguments, and
 * onCreateView reads them back from there. The remote address is used whenever it is not null.
 */
package com.gallatec.ync.discovery.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.ImageUtils;

@SuppressLint("ValidFragment")
public class PictrueFragment extends Fragment {
    private Activity mActivity;
    private String paths;
    private String bitmap;

    public PictrueFragment() {
    }

    @SuppressLint("ValidFragment")
    public PictrueFragment(Activity mActivity, String bitmap, String paths) {
        this.mActivity = mActivity;
        this.paths = paths;
        this.bitmap = bitmap;
        // 系统重建本页时由无参构造创建，图片从参数里取回
        Bundle args = new Bundle();
        args.putString("bitmap", bitmap);
        args.putString("paths", paths);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fields are refilled from the arguments and from the current activity, so a recreated
        // instance shows the same picture and closes the right activity.
        mActivity = getActivity();
        paths = getArguments().getString("paths");
        bitmap = getArguments().getString("bitmap");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_scale_pic_item, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ImageView imageView = (ImageView) view
                .findViewById(R.id.scale_pic_item);
        // A null address selects the local source, which is decoded through
        // ImageUtils.getSmallBitmap.
        if (paths == null) {
            imageView.setImageBitmap(ImageUtils.getSmallBitmap(bitmap));
        } else {
            ImageLoader.getInstance().displayImage(paths, imageView, ImageOptions.getDefaultOptions());
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity captured in onCreateView, which closes the whole picture
                // screen.
                mActivity.finish();
            }
        });
    }

}
