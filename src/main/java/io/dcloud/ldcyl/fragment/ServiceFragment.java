/*
 * Shows the agency-service categories in a grid. initData asks a ServiceClassPresenter for the
 * categories, and serviceClassSuccess appends them to the list the grid's adapter reads from.
 * Tapping a cell opens SelectAgencyServiceActivity with that category's id and name. The grid
 * field is assigned by ServiceFragment_ViewBinding, so it stays non-private.
 */
package io.dcloud.ldcyl.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.SelectAgencyServiceActivity;
import io.dcloud.ldcyl.adapter.AgencyServiceAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.serviceClass.ServiceClassPresenter;
import io.dcloud.ldcyl.mvp.serviceClass.ServiceClassView;
import io.dcloud.ldcyl.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 代办业务界面
 */
public class ServiceFragment extends BaseFragment implements ServiceClassView {

    NoScrollGridView noServiceGV;

    private AgencyServiceAdapter agencyServiceAdapter = null;
    /**
     * The adapter is built over this same list, so appending to it and calling
     * notifyDataSetChanged is how rows reach the grid; it starts empty, so the grid is blank until
     * the presenter answers.
     */
    private List<ExtendMap<String, Object>> resultData = new ArrayList<>();

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initView(View rootView) {

        agencyServiceAdapter = new AgencyServiceAdapter(getActivity(), resultData);
        noServiceGV.setAdapter(agencyServiceAdapter);
        noServiceGV.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // Concatenating with an empty string turns the id into text, so an id of 12 is sent as
            // "12".
            bundle.putString("serviceClass", "" + agencyServiceAdapter.getDataId(position));
            bundle.putString("serviceName", agencyServiceAdapter.getDataName(position));
            forward(SelectAgencyServiceActivity.class, bundle);
        });

    }

    @Override
    public void initData() {
        super.initData();

        ServiceClassPresenter serviceClassPresenter = new ServiceClassPresenter();
        // The view is attached before serviceClass is called so that the presenter has somewhere
        // to deliver the result.
        serviceClassPresenter.attachView(this);
        serviceClassPresenter.serviceClass();

    }

    @Override
    public void serviceClassSuccess(List<ExtendMap<String, Object>> object) {

        Activity activity = getActivity();
        // getActivity returns null once the fragment is detached, so a late response is dropped
        // instead of touching a UI that is gone.
        if (activity == null) {
            return;
        }
        // The list and adapter are changed on the UI thread because the result may arrive on
        // another thread; this relies on initView having already created agencyServiceAdapter.
        activity.runOnUiThread(() -> {
            // Appends rather than replaces, so a repeated delivery adds its items after the
            // earlier ones.
            resultData.addAll(object);
            agencyServiceAdapter.notifyDataSetChanged();
        });

    }

}
