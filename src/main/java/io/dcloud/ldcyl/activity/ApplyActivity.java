/*
 * Builds a sign-up form at runtime from an entry record fetched by the "id" extra, then submits it
 * and can hand a payment request to WeChat Pay. initData fires the query;
 * queryEntryInfoByIdSuccess inflates one view per formList field through initForm and adds a
 * priced-option picker through initDetail. onPayment later reads those views back by index, so
 * childViewList must stay aligned with formList. Price state (singlePrice, totalNum, totalPrice,
 * entryId) and addressId are shared by click handlers and onActivityResult and read at submit
 * time. noPayment chains into the pay-info request, whose result getEntryPayInfoSuccess turns into
 * a PayReq.
 */
package io.dcloud.ldcyl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.ApplyDetailAdapter;
import io.dcloud.ldcyl.mvp.addEntryRecord.AddEntryRecordPresenter;
import io.dcloud.ldcyl.mvp.addEntryRecord.AddEntryRecordView;
import io.dcloud.ldcyl.mvp.getEntryPayInfo.GetEntryPayInfoPresenter;
import io.dcloud.ldcyl.mvp.getEntryPayInfo.GetEntryPayInfoView;
import io.dcloud.ldcyl.mvp.queryEntryInfoById.QueryEntryInfoByIdPresenter;
import io.dcloud.ldcyl.mvp.queryEntryInfoById.QueryEntryInfoByIdView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.util.DensityUtil;

/**
 * Every callback from the three view interfaces that touches the UI wraps its work in
 * runOnUiThread.
 */
public class ApplyActivity extends BaseActivity implements QueryEntryInfoByIdView, AddEntryRecordView, GetEntryPayInfoView
{
    /**
     * Set in initView so other screens can reach the live instance; it holds the last created one
     * and is cleared in onDestroy.
     */
    public static ApplyActivity instance = null;

    /**
     * Used only for totalAmount and always gives two decimals, e.g. 12.5 -> "12.50".
     */
    DecimalFormat df = new DecimalFormat("#.00");
    /**
     * These package-private view fields are assigned by ApplyActivity_ViewBinding, so they must
     * not become private.
     */
    Toolbar toolbar;

    TextView tvTitle;

    /**
     * Read from the "id" extra in initView and passed to queryEntryInfoById.
     */
    private String id = "";

    /**
     * Created in initDetail; its selection index is changed when a detail item in stock is
     * clicked.
     */
    private ApplyDetailAdapter applyDetailAdapter;

    /**
     * Parsed from the result's "detailList"; each item supplies "price", "stock" and "id".
     */
    private List<ExtendMap<String, Object>> detailList;

    /**
     * 表单列表
     */
    private List<ExtendMap<String, Object>> formList;

    /**
     * Raw query result; initDetail reads its "title" and onPayment sends its "id" as entryId.
     */
    private ExtendMap<String, Object> resultData;

    /**
     * Defaults to 1 until the query result sets it, before initDetail reads it.
     */
    private int applyType = 1;

    /**
     * Form views are appended here in formList order, followed by the detail section and, for
     * types 1 and 3, the commit button.
     */
    LinearLayout llContent;

    /**
     * Made visible only for entry type 2; it holds the payment view that ApplyActivity_ViewBinding
     * wires to onPayment.
     */
    LinearLayout llBottomPlay;

    /**
     * Shows totalPrice as "¥" plus two decimals and is refreshed whenever quantity or selected
     * detail changes.
     */
    TextView tvNoPaymentPrice;

    /**
     * 子view
     */
    private List<View> childViewList = new ArrayList<View>();

    /**
     * Quantity from the number field that has a non-empty "code"; starts at 1 to match that
     * field's initial text.
     */
    private int totalNum = 1;

    /**
     * Always recomputed as singlePrice * totalNum; sent formatted by df as totalAmount.
     */
    private float totalPrice = 0;

    /**
     * Id of the selected detail item, sent as "entryDetailId" (not as "entryId").
     */
    private String entryId = "";

    /**
     * Price of the selected detail item; stays 0 when the entry has no detail list.
     */
    private float singlePrice = 0;

    /**
     * Filled from the address picker result; sent as "addressId" and stays empty if no address was
     * picked.
     */
    private String addressId = "";

    /**
     * Together with mobile, shown in every address field after a pick.
     */
    private String userName = "";

    private String mobile = "";

    /**
     * 微信支付
     */
    private IWXAPI api;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_apply;
    }

    @Override
    public void initView()
    {

        // Published before anything else so that other screens can reach this activity while it is
        // alive.
        instance = this;
        // The launching intent must carry extras with "id" and "title".
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        String title = extras.getString("title");
        setToolbar(toolbar, tvTitle, title);
        ImmersionBar.with(this)//
                .fitsSystemWindows(true)//
                .statusBarColor(R.color.white)//
                .statusBarDarkFont(true)//
                .init();

        // Registration is delayed by 2 seconds on the main thread; getEntryPayInfoSuccess
        // registers again before sending, so payment does not depend on this delayed call.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        new Handler().postDelayed(() -> api.registerApp("YOUR_WECHAT_APP_ID"), 2000);

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The check keeps an older instance being destroyed from clearing a newer one that already
        // replaced it.
        if (instance == this)
        {
            instance = null;
        }
    }


    @Override
    public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        // Starting the query is the first step of the data flow; the other two presenters are used
        // only from later clicks and callbacks.
        QueryEntryInfoByIdPresenter queryEntryInfoByIdPresenter = new QueryEntryInfoByIdPresenter();
        queryEntryInfoByIdPresenter.attachView(this);
        queryEntryInfoByIdPresenter.queryEntryInfoById(id);

        addEntryRecordPresenter = new AddEntryRecordPresenter();
        addEntryRecordPresenter.attachView(this);

        getEntryPayInfoPresenter = new GetEntryPayInfoPresenter();
        getEntryPayInfoPresenter.attachView(this);


    }


    @Override
    public void queryEntryInfoByIdSuccess(ExtendMap<String, Object> result)
    {
        runOnUiThread(() ->
        {
            resultData = result;
            // Each field yields one child view; index i in childViewList matches index i in
            // formList, which onPayment and onActivityResult rely on.
            formList = ResponseParse.parseMapListData(result.getString("formList"));
            for (int i = 0; i < formList.size(); i++)
            {
                ExtendMap<String, Object> tempMap = formList.get(i);

                // An unknown type makes initForm throw IllegalStateException, which aborts
                // building the rest of the form.
                int fieldsType = tempMap.getInt("type");
                View childView = initForm(fieldsType, i, tempMap);

                //设置子view底部的边距
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Adds 20dp of space below each field.
                params.bottomMargin = DensityUtil.dip2px(20);
                childView.setLayoutParams(params);
                childViewList.add(childView);
                llContent.addView(childView);
            }

            List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(result.getString("detailList"));

            this.detailList = list;
            // Read before initDetail runs, because initDetail uses applyType to decide whether to
            // hide itself.
            applyType = result.getInt("type");
            // Without detail items the picker is skipped, so singlePrice, totalPrice and entryId
            // keep their initial values 0, 0 and "".
            if (detailList != null && detailList.size() > 0)
            {
                //显示列表表单封装
                View detailView = initDetail();
                //设置底部的边距
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = DensityUtil.dip2px(60);
                detailView.setLayoutParams(params);
                llContent.addView(detailView);
            }

            // Types 1 and 3 replace the bottom payment bar with an inline commit button; type 2
            // uses the bar; any other type gets neither.
            switch (applyType)
            {
                case 1:
                case 3:

                    llBottomPlay.setVisibility(View.GONE);
                    View bottomBtnView = LayoutInflater.from(this).inflate(R.layout.view_apply_bottom_btn, null, false);
                    TextView tvCommit = bottomBtnView.findViewById(R.id.view_apply_bottom_btn_tv_commit);
                    tvCommit.setOnClickListener(v ->
                    {

                        // onPayment ignores its argument, so passing null is fine.
                        onPayment(null);

                    });

                    llContent.addView(bottomBtnView);

                    break;
                case 2:
                    llBottomPlay.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    /**
     * Inflates a layout for the field type, sets its number and title, and attaches the handlers
     * for that type. The number is "0" + (i + 1), e.g. i = 0 gives "01" and i = 9 gives "010".
     */
    private View initForm(int fieldsType, int i, ExtendMap<String, Object> tempMap)
    {
        View childView;
        switch (fieldsType)
        {
            case 1://单行文本

                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item3, null, false);
                TextView tvNumber1 = childView.findViewById(R.id.view_apply_item3_tv_number);
                TextView tvTitle = childView.findViewById(R.id.view_apply_item3_tv_title);
                EditText et_content = childView.findViewById(R.id.view_apply_item3_et_content);
                tvNumber1.setText("0" + (i + 1));
                tvTitle.setText(tempMap.getString("name"));


                break;
            case 2://多行文本域
                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item2, null, false);
                TextView tvNumber2 = childView.findViewById(R.id.view_apply_item2_tv_number);
                TextView tvTitle2 = childView.findViewById(R.id.view_apply_item2_tv_title);
                tvNumber2.setText("0" + (i + 1));
                tvTitle2.setText(tempMap.getString("name"));


                break;
            case 3://地址填写

                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item6, null, false);
                TextView tvNumber3 = (TextView) childView.findViewById(R.id.view_apply_item6_tv_number);
                TextView tvTitle3 = childView.findViewById(R.id.view_apply_item6_tv_title);
                View clSelAddress = childView.findViewById(R.id.view_apply_item6_cl_sel_address);
                // Opens the address picker with request code 2001; onActivityResult acts on result
                // code 2002 and does not check the request code.
                clSelAddress.setOnClickListener(v ->
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", tempMap.getString("name"));
                    Intent intent = new Intent(this, ApplySelAddressActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2001);
                });
                tvNumber3.setText("0" + (i + 1));
                tvTitle3.setText(tempMap.getString("name"));


                break;
            case 4://数字选择

                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item5, null, false);
                TextView tvNumber4 = (TextView) childView.findViewById(R.id.view_apply_item5_tv_number);
                TextView tvTitle4 = childView.findViewById(R.id.view_apply_item5_tv_title);
                TextView tvNum = childView.findViewById(R.id.view_apply_item5_tv_num);
                View ivMinus = childView.findViewById(R.id.view_apply_item5_iv_minus);
                View ivAdd = childView.findViewById(R.id.view_apply_item5_iv_add);

                // Quantity never goes below 1: at 1 it stays 1, and at 3 it becomes 2.
                ivMinus.setOnClickListener(v ->
                {
                    int num = Integer.parseInt(tvNum.getText().toString());
                    if (num > 1)
                    {
                        --num;
                    }
                    tvNum.setText("" + num);
                    // Only a number field with a code drives the price, e.g. singlePrice 9.9 and
                    // num 3 show "¥29.70"; a number field without a code is just a form value.
                    if (!TextUtils.isEmpty(tempMap.getString("code")))
                    {
                        totalNum = num;
                        totalPrice = singlePrice * totalNum;
                        tvNoPaymentPrice.setText("¥" + String.format("%.2f", totalPrice));
                    }

                });
                // There is no upper limit on the count.
                ivAdd.setOnClickListener(v ->
                {
                    int num = Integer.parseInt(tvNum.getText().toString());
                    ++num;
                    tvNum.setText("" + num);
                    if (!TextUtils.isEmpty(tempMap.getString("code")))
                    {
                        totalNum = num;
                        totalPrice = singlePrice * totalNum;
                        tvNoPaymentPrice.setText("¥" + String.format("%.2f", totalPrice));
                    }
                });
                // Starts at "1", matching the initial totalNum.
                tvNum.setText("1");
                tvNumber4.setText("0" + (i + 1));
                tvTitle4.setText(tempMap.getString("name"));

                break;
            case 5://下拉选项（单选）
            case 7://单选框

                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item1, null, false);
                TextView tvNumber5 = (TextView) childView.findViewById(R.id.view_apply_item1_tv_number);
                TextView tvTitle5 = childView.findViewById(R.id.view_apply_item1_tv_title);
                RadioGroup rgGroup = childView.findViewById(R.id.view_apply_item1_rg_group);
                String option = tempMap.getString("option");

                // Options are separated by a literal "|", e.g. "A|B|C" gives three buttons; the
                // first is pre-checked so a single choice always exists.
                String[] options = option.split("\\|");
                for (int j = 0; j < options.length; j++)
                {
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_apply_radio_button, null, false);
                    // Each button needs a unique id so the RadioGroup can track the checked one
                    // and onPayment can find it again with findViewById.
                    radioButton.setId(View.generateViewId());
                    radioButton.setText(options[j]);
                    if (j == 0)
                    {
                        radioButton.setChecked(true);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = DensityUtil.dip2px(15);
                    radioButton.setLayoutParams(params);
                    rgGroup.addView(radioButton);
                }

                tvNumber5.setText("0" + (i + 1));
                tvTitle5.setText(tempMap.getString("name"));


                break;
            case 6://下拉选项（多选）

                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item4, null, false);
                TextView tvNumber6 = (TextView) childView.findViewById(R.id.view_apply_item4_tv_number);
                TextView tvTitle6 = childView.findViewById(R.id.view_apply_item4_tv_title);
                LinearLayout llCb = childView.findViewById(R.id.view_apply_item4_ll_cb);
                String option2 = tempMap.getString("option");

                // Checkboxes start unchecked and are added in option order, so onPayment can match
                // child j to option j.
                String[] options2 = option2.split("\\|");
                for (int j = 0; j < options2.length; j++)
                {
                    CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.view_apply_check_box, null, false);
                    checkBox.setId(View.generateViewId());
                    checkBox.setText(options2[j]);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = DensityUtil.dip2px(15);
                    checkBox.setLayoutParams(params);
                    llCb.addView(checkBox);
                }
                tvNumber6.setText("0" + (i + 1));
                tvTitle6.setText(tempMap.getString("name"));
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + fieldsType);
        }

        return childView;
    }

    /**
     * Builds a horizontal list of priced options and preselects the first one. Its price becomes
     * singlePrice and its id becomes entryId. A click on an item with stock > 0 moves the
     * selection and reprices with the current totalNum; an item with stock <= 0 only shows a
     * toast.
     */
    private View initDetail()
    {
        View detailView = LayoutInflater.from(this).inflate(R.layout.view_apply_item7, null, false);
        TextView tvTitle = detailView.findViewById(R.id.view_apply_item7_tv_title);
        TextView tvSinglePrice = detailView.findViewById(R.id.view_apply_item7_tv_total_price);
        RecyclerView rvDetail = detailView.findViewById(R.id.view_apply_item7_rvList);
        tvTitle.setText(resultData.getString("title"));
        //设置水平列表

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDetail.setLayoutManager(llm);
        applyDetailAdapter = new ApplyDetailAdapter(this, detailList);
        applyDetailAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            ExtendMap<String, Object> tempMap1 = detailList.get(position);
            int stock = tempMap1.getInt("stock");
            if (stock <= 0)
            {
                showToast("库存不足");
            } else
            {
                applyDetailAdapter.setCurSelIndex(position);
                applyDetailAdapter.notifyDataSetChanged();

                singlePrice = tempMap1.getFloat("price");
                tvSinglePrice.setText("¥" + String.format("%.2f", singlePrice));

                totalPrice = singlePrice * totalNum;
                tvNoPaymentPrice.setText("¥" + String.format("%.2f", totalPrice));
                entryId = tempMap1.getString("id");
            }

        });
        rvDetail.setAdapter(applyDetailAdapter);

        // Safe only because the caller checks that detailList is non-empty.
        ExtendMap<String, Object> tempMap = detailList.get(0);

        singlePrice = tempMap.getFloat("price");
        // Uses a quantity of 1 because the number field has just been created with "1".
        totalPrice = singlePrice * 1;
        tvSinglePrice.setText("¥" + String.format("%.2f", singlePrice));
        tvNoPaymentPrice.setText("¥" + String.format("%.2f", totalPrice));
        entryId = tempMap.getString("id");

        // For example, type 1 with a single option priced 0 hides the section, while entryId is
        // still set from that option.
        if (applyType == 1 && detailList.size() == 1 && totalPrice == 0)
        {
            detailView.setVisibility(View.GONE);
        }

        if (applyType == 3 && detailList.size() == 1 && totalPrice == 0)
        {
            detailView.setVisibility(View.GONE);
        }
        return detailView;
    }

    AddEntryRecordPresenter addEntryRecordPresenter;

    /**
     * Reads every field view in formList order. Values of fields with an empty "code" go into
     * infoObject, keyed by the field name; the others go straight into the request map, keyed by
     * code. A coded number field is stored as an Integer and all other values as strings. Address
     * fields add nothing here, because the address is sent through addressId. With no form fields,
     * only a toast is shown and nothing is sent.
     */
    public void onPayment(View view)
    {


        if (formList != null && formList.size() > 0)
        {
            HashMap<String, Object> map = new HashMap<>();
            Map<String, String> infoObject = new HashMap<>();
            for (int i = 0; i < formList.size(); i++)
            {
                ExtendMap<String, Object> tempMap = formList.get(i);
                // Depends on childViewList having the same order and length as formList.
                View childView = childViewList.get(i);
                int fieldsType = tempMap.getInt("type");
                switch (fieldsType)
                {

                    case 1://单行文本

                        TextView view1 = (TextView) childView.findViewById(R.id.view_apply_item3_tv_title);
                        EditText etContent = (EditText) childView.findViewById(R.id.view_apply_item3_et_content);
                        if (TextUtils.isEmpty(tempMap.getString("code")))
                        {
                            infoObject.put(tempMap.getString("name"), etContent.getText().toString());
                        } else
                        {
                            map.put(tempMap.getString("code"), etContent.getText().toString());
                        }
                        break;
                    case 2://多行文本域
                        TextView view2 = (TextView) childView.findViewById(R.id.view_apply_item2_tv_title);
                        EditText etContent1 = (EditText) childView.findViewById(R.id.view_apply_item2_et_content);
                        if (TextUtils.isEmpty(tempMap.getString("code")))
                        {
                            infoObject.put(tempMap.getString("name"), etContent1.getText().toString());
                        } else
                        {
                            map.put(tempMap.getString("code"), etContent1.getText().toString());
                        }
                        break;
                    case 3://地址填写
                        TextView view3 = (TextView) childView.findViewById(R.id.view_apply_item6_tv_title);

                        break;
                    case 4://数字选择
                        TextView view4 = (TextView) childView.findViewById(R.id.view_apply_item5_tv_title);
                        TextView tvNum = childView.findViewById(R.id.view_apply_item5_tv_num);

                        if (TextUtils.isEmpty(tempMap.getString("code")))
                        {
                            infoObject.put(tempMap.getString("name"), tvNum.getText().toString());
                        } else
                        {
                            map.put(tempMap.getString("code"), Integer.parseInt(tvNum.getText().toString()));
                        }
                        break;
                    case 5://下拉选项（单选）
                    case 7://单选框
                        TextView view5 = (TextView) childView.findViewById(R.id.view_apply_item1_tv_title);
                        RadioGroup rgGroup = childView.findViewById(R.id.view_apply_item1_rg_group);
                        // A checked button always exists because initForm pre-checks the first
                        // option.
                        int radioButtonId = rgGroup.getCheckedRadioButtonId();
                        RadioButton radioButton = childView.findViewById(radioButtonId);
                        if (TextUtils.isEmpty(tempMap.getString("code")))
                        {
                            infoObject.put(tempMap.getString("name"), radioButton.getText().toString());
                        } else
                        {
                            map.put(tempMap.getString("code"), radioButton.getText().toString());
                        }

                        break;
                    case 6://下拉选项（多选）
                        TextView view6 = (TextView) childView.findViewById(R.id.view_apply_item4_tv_title);
                        LinearLayout llCb = childView.findViewById(R.id.view_apply_item4_ll_cb);
                        StringBuffer sb = new StringBuffer();
                        String[] options = tempMap.getString("option").split("\\|");
                        for (int j = 0; j < options.length; j++)
                        {
                            CheckBox checkBox = (CheckBox) llCb.getChildAt(j);
                            if (checkBox.isChecked())
                            {
                                sb.append(options[j]);
                                sb.append("|");
                            }
                        }
                        // Checked options are joined with "|" and the trailing separator is
                        // removed, e.g. A and C give "A|C"; if none is checked the field is left
                        // out.
                        if (!TextUtils.isEmpty(sb.toString()))
                        {
                            if (TextUtils.isEmpty(tempMap.getString("code")))
                            {
                                infoObject.put(tempMap.getString("name"), sb.toString().substring(0, sb.toString().length() - 1));
                            } else
                            {
                                map.put(tempMap.getString("code"), sb.toString().substring(0, sb.toString().length() - 1));
                            }
                        }

                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + fieldsType);
                }
            }

            //最后调用接口
            map.put("entryId", resultData.getString("id"));
            // Fixed keys are added after the field values, so a field whose code matches one of
            // these keys is overwritten.
            map.put("entryDetailId", entryId);
            map.put("addressId", addressId);
            // Sent as text, e.g. a totalPrice of 29.7 becomes "29.70".
            map.put("totalAmount", df.format(totalPrice));
            map.put("infoObject", infoObject);

            Log.i("里层-配参结束", infoObject.toString());
            Log.i("外层-配参结束", map.toString());
            // The result arrives through the view callbacks implemented below.
            addEntryRecordPresenter.addEntryRecord(map);
        } else
        {
            showToast("异常");
        }
    }

    /**
     * Handles the address picker: a result code of 2002 must carry extras with "addressId",
     * "name", "tel" and "address". Every address field in the form is switched from its empty
     * state to show the chosen contact and address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2002)
        {
            Bundle bundle = data.getExtras();
            addressId = bundle.getString("addressId");
            userName = bundle.getString("name");
            mobile = bundle.getString("tel");
            String address = bundle.getString("address");

            for (int i = 0; i < formList.size(); i++)
            {
                if (formList.get(i).getInt("type") == 3)
                {
                    View childView = childViewList.get(i);
                    TextView tvNoAddress = childView.findViewById(R.id.view_apply_item6_tv_no_address);
                    tvNoAddress.setVisibility(View.GONE);
                    LinearLayout llSelAddress = childView.findViewById(R.id.view_apply_item6_ll_sel_address);
                    llSelAddress.setVisibility(View.VISIBLE);
                    TextView tvNameTel = childView.findViewById(R.id.view_apply_item6_tv_name_tel);
                    tvNameTel.setText(userName + "  " + mobile);
                    TextView tvSelAddress = childView.findViewById(R.id.view_apply_item6_tv_sel_address);
                    tvSelAddress.setText(address);
                }
            }
        }
    }


    /**
     * On success, closes the two screens that may have led here, using their static instances if
     * they exist, and then closes this screen.
     */
    @Override
    public void addEntryRecordSuccess(String msg)
    {
        runOnUiThread(() ->
        {
            showToast("报名成功");

            if (ActivityInfoActivity.instance != null)
            {
                ActivityInfoActivity.instance.finish();
            }

            if (NotificationInfoActivity.instance != null)
            {
                NotificationInfoActivity.instance.finish();
            }

            finish();

        });
    }

    /**
     * No loading indicator is shown for presenter calls.
     */
    @Override
    public void showLoading(String msg)
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void showError(String errorMsg)
    {
        runOnUiThread(() ->
        {
            showToast(errorMsg);
        });
    }

    //微信支付的Presenter
    GetEntryPayInfoPresenter getEntryPayInfoPresenter;

    /**
     * Runs the second step of a paid sign-up, requesting pay info for the serial number and amount
     * it receives.
     */
    @Override
    public void noPayment(String totalAmount, String serialNo)
    {

        runOnUiThread(() ->
        {
            getEntryPayInfoPresenter.getEntryPayInfo(serialNo, totalAmount, "1");
        });
    }

    /**
     * Copies the server's pay parameters, including the ready-made "sign", into a PayReq and sends
     * it through the WeChat API. signParams holds the same fields in sorted key order and is only
     * printed.
     */
    @Override
    public void getEntryPayInfoSuccess(ExtendMap<String, Object> result)
    {

        runOnUiThread(() ->
        {
            PayReq request = new PayReq();
            request.appId = result.getString("appid");
            request.partnerId = result.getString("partnerid");
            request.prepayId = result.getString("prepayid");
            request.nonceStr = result.getString("noncestr");
            request.timeStamp = result.getString("timestamp");
            request.packageValue = result.getString("package");
            request.sign = result.getString("sign");
            SortedMap<String, String> signParams = new TreeMap<String, String>();
            signParams.put("appid", request.appId);
            signParams.put("noncestr", request.nonceStr);
            signParams.put("package", request.packageValue);
            signParams.put("partnerid", request.partnerId);
            signParams.put("prepayid", request.prepayId);
            signParams.put("timestamp", request.timeStamp);
            // registerApp is called again here, so registration does not depend on the delayed
            // call from initView having already run.
            System.out.println(signParams);
            //注册app
            boolean regiBoole = api.registerApp("YOUR_WECHAT_APP_ID");
            System.out.println("注册结果：" + regiBoole);
            //发起调用微信支付
            Log.d("jim", "check args " + request.checkArgs());
            //微信支付请求结果返回的response boolean值
            boolean reqBool = api.sendReq(request);
            // sendReq only reports whether the request was handed off; the payment outcome is not
            // handled in this class.
            System.out.println(reqBool);


        });
    }

}
