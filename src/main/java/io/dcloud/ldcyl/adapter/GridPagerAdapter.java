/*
 * Fills a RecyclerView with ten fixed category tiles, each a text view with a name and an icon
 * drawn above it. The constructor fills two parallel public lists, dataName and dataPic, which
 * must stay aligned by index. onBindViewHolder reads both lists at the same position, while
 * getItemCount counts only dataName. Tapping a tile reports its position to the ItemClickCallback
 * and then rebinds that tile.
 */
package io.dcloud.ldcyl.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.ldcyl.R;

import java.util.ArrayList;
import java.util.List;

public class GridPagerAdapter extends RecyclerView.Adapter<GridPagerAdapter.MyViewHolder> {

    /**
     * Parallel to dataPic by index. Any change to one list needs the same change to the other, or
     * a bind past the end of dataPic throws IndexOutOfBoundsException.
     */
    public List<String> dataName = new ArrayList<>();
    public List<Integer> dataPic = new ArrayList<>();
    /**
     * Used only to get the application context for loading the icon drawables.
     */
    private Activity mContext;
    private ItemClickCallback mCallback;

    public GridPagerAdapter(Activity context, ItemClickCallback callback) {
        this.mContext = context;
        this.mCallback = callback;

        dataName.add("精品钢材");
        dataPic.add(R.mipmap.gangcai);

        dataName.add("工程机械");
        dataPic.add(R.mipmap.jixie);

        dataName.add("节能环保");
        dataPic.add(R.mipmap.huanbao);

        dataName.add("储能材料");
        dataPic.add(R.mipmap.chuneng);

        dataName.add("现代文印");
        dataPic.add(R.mipmap.wenyin);

        dataName.add("食品及医药");
        dataPic.add(R.mipmap.shipin);

        dataName.add("现代农机");
        dataPic.add(R.mipmap.nongji);

        dataName.add("陶瓷材料");
        dataPic.add(R.mipmap.taoci);

        dataName.add("装配建筑");
        dataPic.add(R.mipmap.zhuangpei);

        dataName.add("互联网");
        dataPic.add(R.mipmap.hulianwang);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the RecyclerView's layout params apply and
        // the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_grid_pager, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_title.setText(dataName.get(position));
        // 把图片转换成一个Drawable对象，再设置显示位置
        holder.tv_title.setCompoundDrawables(null, changeBtnTop(dataPic.get(position)), null, null);  // 上

        // Each bind sets a new listener that captures that bind's position argument.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // The callback is optional; when it is null, a tap only rebinds the tile.
                    mCallback.onItemClick(position);
                }
                // Rebinds this tile after the callback runs, so any state the callback changed is
                // redrawn.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataName.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tv_title;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_title = (AppCompatTextView) itemView.findViewById(R.id.adapter_grid_pager_ac_tv);
        }
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
     * the drawable's minimum width and height. The result goes in the top slot, above the text.
     */
    private Drawable changeBtnTop(int id) {
        Drawable drawableTop = ContextCompat.getDrawable(mContext.getApplicationContext(), id);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        return drawableTop;
    }

    /**
     * Receives the adapter position of the tapped tile.
     */
    public interface ItemClickCallback {
        void onItemClick(int position);
    }
}
