package com.taltelor.mvp.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮视图适配器。
 */
public interface WheelViewAdapter
{
    /**
     * 返回滚轮项的数目。
     * @return 项目的数量。
     */
    int getItemsCount();

    /**
     * 获取滚轮项目视图。
     * @param index 所需项的索引。
     * @param convertView 可能重用以前视图。
     * @param parent 视图将附加到的视图组。
     * @return 相应项的视图。
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 创建一个空项目以便在轮子末端添加一些空间。
     * @param convertView 可能重用以前视图。
     * @param parent 视图将附加到的视图组。
     * @return 空的空间item。
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册需要刷新数据时调用的dataSetobserver
     * @param observer the observer to be registered
     */
    void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * 注销一个dataSetobserver，该Observer以前是通过调用{@link #registerDataSetObserver(DataSetObserver)}注册的
     * @param observer the observer to be unregistered
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
