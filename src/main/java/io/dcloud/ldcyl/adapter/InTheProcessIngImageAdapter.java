/*
 * Shows a grid of picked images, where an empty string in the list stands for the add tile. Each
 * non-empty path is loaded from a fixed static host and gets a close button. Taps go back through
 * ImageCallback as add, remove or preview requests carrying the row's layout position.
 */
package io.dcloud.ldcyl.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.ldcyl.R;

import java.util.List;

public class InTheProcessIngImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private ImageCallback mCallback;
    private Activity activity;
    private List<String> mData;

    public InTheProcessIngImageAdapter(Activity activity, List<String> data, ImageCallback callback) {
        super(R.layout.adapter_in_the_process_ing_image, data);
        this.activity = activity;
        this.mData = data;
        this.mCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, String path) {
        // The layout position is captured here and used by the remove and preview lambdas below.
        int position = helper.getLayoutPosition();
        ImageView ivAdd = helper.getView(R.id.adapter_in_the_process_ing_image_iv_add);
        ImageView ivClose = helper.getView(R.id.adapter_in_the_process_ing_image_iv_close);
        helper.addOnClickListener(R.id.adapter_in_the_process_ing_image_iv_add);
        helper.addOnClickListener(R.id.adapter_in_the_process_ing_image_iv_close);

        // an empty path marks the "add image" slot
        if(TextUtils.isEmpty(path)){
            ivAdd.setImageResource(R.mipmap.add_image);
            // Hiding the close button keeps the add tile from offering removal; any close listener
            // from an earlier bind stays attached but cannot be tapped while GONE.
            ivClose.setVisibility(View.GONE);
            ivAdd.setOnClickListener(v->{
                if(mCallback != null){
                    mCallback.addImage();
                }
            });
        }else{
            String url = "https://static.community.example/" + path;
            // The remote image is drawn into the same view that shows the add icon, replacing it.
            Glide.with(activity).load(url).into(ivAdd);
            ivClose.setVisibility(View.VISIBLE);
            ivAdd.setOnClickListener(v->{
                if(mCallback != null){
                    // Tapping an existing image asks for a preview at the captured position, not
                    // an add.
                    mCallback.review(position);
                }
            });
            ivClose.setOnClickListener(v->{
                if(mCallback != null){
                    mCallback.removeImage(position);
                }
            });
        }
    }

    /**
     * Callback to the owning screen; positions index the list passed to the constructor, including
     * the add tile's slot.
     */
    public interface ImageCallback {
        void addImage();
        void removeImage(int position);
        void review(int position);
    }
}
