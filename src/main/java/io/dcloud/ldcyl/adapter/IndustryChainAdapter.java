/*
 * Builds a fixed set of industry chain tiles for a list or grid widget, picking one of three
 * hard-coded groups when the adapter is constructed. The constructor stores typeNum and then fills
 * three parallel lists in initIconList. Index i of idList, imgResList and textList all describe
 * the same tile. getCount and getItem read textList, and getView binds the icon and label at the
 * same index, so the lists must keep equal length and order. Callers read idList by position to
 * get the numeric chain id of a tapped tile.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.ldcyl.R;

import java.util.ArrayList;

public class IndustryChainAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor overwrites this. Any value other than 0, 1 or 2 leaves every list empty, so
     * getCount returns 0.
     */
    private int typeNum = 1;
    /**
     * Holds drawable resource ids, index-aligned with textList and idList.
     */
    private ArrayList<Integer> imgResList = new ArrayList<>();
    /**
     * This list is public, so labels can be read by position. Adding or removing entries here
     * without the same change to imgResList trips the size check in getView.
     */
    public ArrayList<String> textList = new ArrayList<>();
    /**
     * Holds chain ids, index-aligned with textList. They are neither contiguous nor sorted (group
     * 1 runs 8, 9, 10, 12, 13, 25, 14, 15), so callers must look them up by position rather than
     * compute them.
     */
    public ArrayList<Integer> idList = new ArrayList<>();

    //typeNum selects which group of industry chains is listed (0, 1 or 2)

    public IndustryChainAdapter(Context mContext, int typeNum){
        this.context = mContext;
        this.inflater = LayoutInflater.from(context);
        this.typeNum = typeNum;
        // This call must come after typeNum is assigned, because the switch reads the field.
        initIconList();
    }

    @Override
    public int getCount() {
        return textList.size();
    }

    @Override
    public Object getItem(int position) {
        return textList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift if the lists change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Child views are inflated and looked up only for a fresh row. A recycled row reuses the
        // ViewHolder kept in its tag and skips repeated findViewById calls.
        if (convertView == null){
            vh = new ViewHolder();
            // Because the parent is null, the item root's XML layout params are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.adapter_industry_chain_item,null,false);
            vh.ivImg = convertView.findViewById(R.id.adapter_industry_chain_item_iv_image);
            vh.tvText = convertView.findViewById(R.id.adapter_industry_chain_item_tv_text);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder)convertView.getTag();
        }
        // If the icon and label lists differ in length, the row is returned unbound rather than
        // risking an out-of-range index. A recycled row then keeps its old content.
        if (imgResList.size() != textList.size()){
            return convertView;
        }

        vh.ivImg.setImageResource(imgResList.get(position));
        vh.tvText.setText(textList.get(position));

        return convertView;
    }

    class ViewHolder{
        ImageView ivImg;
        TextView tvText;
    }

    private void initIconList(){
        // Each case appends one entry per tile to all three lists in the same order. Group 0 gives
        // 7 tiles, group 1 gives 8 and group 2 gives 7.
        switch (typeNum){
            case 0:
                idList.add(1);  //汽车
                imgResList.add(R.mipmap.cyl_qiche);
                textList.add("汽车产业");
                idList.add(2);  //工程机械
                imgResList.add(R.mipmap.cyl_jixie);
                textList.add("工程机械");
                idList.add(3);  //食品加工
                imgResList.add(R.mipmap.cyl_shipin);
                textList.add("食品加工");
                idList.add(4);  //显示器件
                imgResList.add(R.mipmap.cyl_xianshi);
                textList.add("显示器件");
                idList.add(5);  //生物医药
                imgResList.add(R.mipmap.cyl_shengwu);
                textList.add("生物医药");
                idList.add(6);  //储能材料
                imgResList.add(R.mipmap.cyl_chuneng);
                textList.add("储能材料");
                idList.add(7);  //环境治理
                imgResList.add(R.mipmap.cyl_huanjing);
                textList.add("环境治理");
                break;
            case 1:
                idList.add(8);  //航空航天
                imgResList.add(R.mipmap.cyl_hangtian);
                textList.add("航空航天(北斗)");
                idList.add(9);  //新能源装备
                imgResList.add(R.mipmap.cyl_xinengyuan);
                textList.add("新能源装备");
                idList.add(10);  //轨道交通
                imgResList.add(R.mipmap.cyl_jiaotong);
                textList.add("轨道交通");
                idList.add(12);  //新型合金
                imgResList.add(R.mipmap.cyl_hejin);
                textList.add("新型合金");
                idList.add(13);  //装配建筑
                imgResList.add(R.mipmap.cyl_zhuanpei);
                textList.add("装配建筑");
                idList.add(25);  //5G应用
                imgResList.add(R.mipmap.cyl_5g);
                textList.add("5G应用");
                idList.add(14);  //碳基材料
                imgResList.add(R.mipmap.cyl_tanji);
                textList.add("碳基材料");
                idList.add(15);  //人工智能
                imgResList.add(R.mipmap.cyl_rengong);
                textList.add("人工智能");
                break;
            case 2:
                idList.add(19);  //大数据
                imgResList.add(R.mipmap.cyl_dashuju);
                textList.add("大数据");
                idList.add(17);  //信息安全
                imgResList.add(R.mipmap.cyl_xinxi);
                textList.add("信息安全");
                idList.add(16);  //移动互联网
                imgResList.add(R.mipmap.cyl_hulianwang);
                textList.add("移动互联网");
                idList.add(20);  //现代种业
                imgResList.add(R.mipmap.cyl_zhongye);
                textList.add("现代种业");
                idList.add(22);  //集成电路
                imgResList.add(R.mipmap.cyl_dianlu);
                textList.add("集成电路");
                idList.add(24);  //物流产业
                imgResList.add(R.mipmap.cyl_wuliu);
                textList.add("物流产业");
                idList.add(21);  //检验检测
                imgResList.add(R.mipmap.cyl_jiance);
                textList.add("检验检测");
                break;
            // An unknown typeNum adds nothing, which leaves the adapter empty.
            default:
                break;
        }
    }
}
