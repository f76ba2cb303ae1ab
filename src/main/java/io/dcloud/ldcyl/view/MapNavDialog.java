/*
 * Lets the user pick one of three installed map apps and starts driving directions in it, from an
 * origin to a destination. The constructor checks once which of the three packages are present.
 * onCreate then shows the matching options and preselects the first one found, in the order Baidu,
 * Gaode, Tencent. Tapping an option changes selectedType and the highlight. The confirm button
 * builds that app's URI from the points passed to setOri and setDes, starts the app and closes the
 * dialog. Call setOri and setDes before the user confirms, or the URI carries null names and 0.0
 * coordinates.
 */
package io.dcloud.ldcyl.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.ldcyl.R;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapNavDialog extends AppCompatDialog implements View.OnClickListener{

    Context context;

    TextView tvBaidu;
    TextView tvGaode;
    TextView tvTengXun;

    private double oriLat;
    private double oriLng;

    private String oriName;

    private double desLat;
    private double desLng;

    private String desName;

    /**
     * Holds "baidu", "gaode" or "tengxun". It stays null until onCreate or a tap picks an app, and
     * the confirm button checks it before launching.
     */
    private String selectedType;

    private boolean hasBdMap;
    private boolean hasGdMap;
    private boolean hasTxMap;

    public MapNavDialog(Context context) {
        super(context);
        this.context = context;

        // Checked only once here, so an app installed or removed while this dialog object exists
        // is not noticed.
        hasBdMap = isAvilible(context, "com.baidu.BaiduMap");
        hasGdMap = isAvilible(context, "com.autonavi.minimap");
        hasTxMap = isAvilible(context, "com.tencent.map");
    }

    /**
     * The values are stored as given and copied straight into the launch URI when the user
     * confirms.
     */
    public void setOri(String oriName, double oriLat, double oriLng) {
        this.oriName = oriName;
        this.oriLat = oriLat;
        this.oriLng = oriLng;
    }

    public void setDes(String desName, double desLat, double desLng) {
        this.desName = desName;
        this.desLat = desLat;
        this.desLng = desLng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map_nv);


        tvBaidu = (TextView)findViewById(R.id.tv_baidu_nav);
        tvGaode = (TextView)findViewById(R.id.tv_gaode_nav);
        tvTengXun = (TextView)findViewById(R.id.tv_tengxun_nav);

        tvBaidu.setOnClickListener(this);
        tvGaode.setOnClickListener(this);
        tvTengXun.setOnClickListener(this);

        findViewById(R.id.tv_nav_dialog_sure).setOnClickListener(this);
        findViewById(R.id.tv_nav_dialog_cancel).setOnClickListener(this);

        // The order sets the priority: only the first installed app is preselected, and later ones
        // are just made visible. With Gaode and Tencent installed but not Baidu, selectedType is
        // still empty at the Gaode check, so Gaode is selected and Tencent is only shown.
        if (hasBdMap) {
            selectedType = "baidu";
            tvBaidu.setVisibility(View.VISIBLE);

            switchMapSelect(tvBaidu);
        }
        if (hasGdMap) {
            if (TextUtils.isEmpty(selectedType)) {
                selectedType = "gaode";
                switchMapSelect(tvGaode);
            }
            tvGaode.setVisibility(View.VISIBLE);
        }
        if (hasTxMap) {
            if (TextUtils.isEmpty(selectedType)) {
                selectedType = "tengxun";
                switchMapSelect(tvTengXun);
            }
            tvTengXun.setVisibility(View.VISIBLE);
        }

        // With no map app installed, the dialog closes itself right after it is shown and the user
        // only sees the toast. A dismiss here in onCreate would be ignored (show() marks the dialog
        // showing only after onCreate), so it is posted.
        if (!hasBdMap && !hasGdMap && !hasTxMap) {
            Toast.makeText(getContext(), "手机没有安装地图软件，请去应用市场安装。", Toast.LENGTH_SHORT).show();
            getWindow().getDecorView().post(this::dismiss);
        }
    }

    @Override
    public void onClick(View view) {
        // The three app options only change the selection; nothing is launched until the confirm
        // button is pressed.
        switch (view.getId()) {
            case R.id.tv_baidu_nav:
                selectedType = "baidu";
                switchMapSelect(tvBaidu);
                break;
            case R.id.tv_gaode_nav:
                selectedType = "gaode";
                switchMapSelect(tvGaode);
                break;
            case R.id.tv_tengxun_nav:
                selectedType = "tengxun";
                switchMapSelect(tvTengXun);
                break;
            case R.id.tv_nav_dialog_sure:
                // This is empty only when none of the three apps was found in the constructor.
                if (TextUtils.isEmpty(selectedType)) {
                    Toast.makeText(context, "请先选择要使用的导航地图", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (selectedType) {
                    case "baidu":
                        wgsToBd();
                        startBdMap();
                        break;
                    case "gaode":
                        wgsToGcj();
                        startGdMap();
                        break;
                    case "tengxun":
                        wgsToGcj();
                        startTxMap();
                        break;

                }
                break;
            case R.id.tv_nav_dialog_cancel:
                this.dismiss();
                break;
        }
    }

    private void wgsToGcj() {

    }

    private void wgsToBd() {

    }

    /**
     * Resets all three options to the secondary colour, then paints only the given one in the
     * primary colour, so exactly one option looks selected.
     */
    private void switchMapSelect(TextView tv) {
        tvBaidu.setTextColor(getContext().getResources().getColor(R.color.text_secondary));
        tvGaode.setTextColor(getContext().getResources().getColor(R.color.text_secondary));
        tvTengXun.setTextColor(getContext().getResources().getColor(R.color.text_secondary));

        tv.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
    }

    /**
     * @Description: 百度
     */
    private void startBdMap() {
        try {
            // Example with origin "A" at 31.2, 121.5: this part reads
            // origin=name:A|latlng:31.2,121.5. Latitude comes before longitude, and the doubles
            // are appended in Double.toString form.
            StringBuffer sbUri = new StringBuffer();
            sbUri.append("baidumap://map/direction?origin=name:");
            sbUri.append(oriName);
            sbUri.append("|latlng:");
            sbUri.append(oriLat);//lat
            sbUri.append(",");
            sbUri.append(oriLng);//lng
            sbUri.append("&destination=name:");
            sbUri.append(desName);
            sbUri.append("|latlng:");
            sbUri.append(desLat);//lat
            sbUri.append(",");
            sbUri.append(desLng);//lng
            sbUri.append("&mode=driving");
            // Intent.getIntent parses the string as an intent URI. On a syntax error the trace is
            // only printed, and the dialog stays open with nothing launched.
            Intent intent = Intent.getIntent(sbUri.toString());
            context.startActivity(intent);
            this.dismiss();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * @Description: 高德地图
     */
    private void startGdMap() {
        // Gaode takes each point as separate parameters: sname, slat and slon for the start, and
        // dname, dlat and dlon for the end. sourceApplication, dev and t are fixed values.
        StringBuilder sbUri = new StringBuilder("amapuri://route/plan?");
        sbUri.append("sourceApplication=maxuslife");
        sbUri.append("&sname=");
        sbUri.append(oriName);
        sbUri.append("&slat=");
        sbUri.append(oriLat);//loc.latitude
        sbUri.append("&slon=");
        sbUri.append(oriLng);//loc.longitude
        sbUri.append("&dlat=");
        sbUri.append(desLat);//destLatitude
        sbUri.append("&dlon=");
        sbUri.append(desLng);//destLongitude
        sbUri.append("&dname=");
        sbUri.append(desName);
        sbUri.append("&dev=0");
        sbUri.append("&t=0");
        try {
            // Same parse, launch and dismiss steps as the Baidu branch; dismiss runs only after
            // startActivity returns.
            Intent intent = Intent.getIntent(sbUri.toString());
            context.startActivity(intent);
            this.dismiss();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

    }

    /**
     * @Description: 腾讯地图
     */
    private void startTxMap() {
        // Tencent expects each point as one lat,lng pair next to its name, for example
        // fromcoord=31.2,121.5.
        StringBuffer sbUri = new StringBuffer();
        sbUri.append("qqmap://map/routeplan?");
        sbUri.append("type=drive");
        sbUri.append("&from=");
        sbUri.append(oriName);
        sbUri.append("&fromcoord=");
        sbUri.append(oriLat);//lat
        sbUri.append(",");
        sbUri.append(oriLng);//lng
        sbUri.append("&to=");
        sbUri.append(desName);
        sbUri.append("&tocoord=");
        sbUri.append(desLat);//lat
        sbUri.append(",");
        sbUri.append(desLng);//lng
        sbUri.append("&referer=YOUR_TENCENT_MAP_KEY");
        try {
            // As in the other launchers, a URI syntax error is only printed and the dialog stays
            // open.
            Intent intent = Intent.getIntent(sbUri.toString());
            context.startActivity(intent);
            this.dismiss();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否安装目标应用
     *
     * @param context
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        // 从packageInfos中将包名字逐一取出，压入packageNames中
        if (packageInfos != null) {
            // A null package list leaves the name list empty, so the answer is false. Otherwise
            // every installed package name is copied, and the exact name is then searched, so
            // "com.autonavi.minimap" matches only that package.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有 true，没有 false
        return packageNames.contains(packageName);
    }
}
