/*
 * Holds the records the app's list calls answer from in these tests, together with helpers that
 * open the main screen, tap a cell of its industry grid and read back industry "1"'s filings.
 * Subclasses extend the data by parsing super.seed() and adding records, as IndustryChainTest
 * does. The helpers run in route order: home() first, then tapIndustry on the screen it returns.
 */
package io.dcloud.ldcyl.industry;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.robolectric.Robolectric;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;

/** Industry-chain data (industry "1" = the home grid's first cell, 精品钢材) and the ways in from home. */
abstract class IndustryTest extends AppTest {

    /**
     * Single quotes keep the Java literal readable, and seed() turns every one into a double
     * quote, so no value may contain an apostrophe. cartImgList holds a JSON array inside a
     * string, so after the swap its inner quotes read as escaped quotes within that string.
     */
    static final String SEED = "{"
            + "'users':[{'id':1,'mobile':'13800000000','password':'123456','realName':'张三','accountType':'1',"
            + "'entStatus':'1','entName':'示例钢铁有限公司','entId':'301','authStatus':2,'authType':'1'}],"
            + "'worknews':["
            + "{'id':51,'type':'5','industryId':'1','updateTime':1593475200000,'title':'钢材产业概况','remark':'概况','content':'<p>概况正文</p>'},"
            + "{'id':52,'type':'5','industryId':'1','updateTime':1593475200000,'title':'钢材产业动态','remark':'动态','content':'<p>动态正文</p>'},"
            + "{'id':61,'type':'6','industryId':'1','updateTime':1593475200000,'title':'精品钢材产业规划','content':'<p>钢材规划正文</p>'},"
            + "{'id':71,'type':'7','industryId':'1','updateTime':1593475200000,'title':'精品钢材产业图谱','content':'<p>钢材图谱正文</p>'},"
            + "{'id':31,'type':'3','industryId':'1','updateTime':1593475200000,'title':'钢材重点项目','remark':'项目','content':'<p>重点项目正文</p>'},"
            + "{'id':41,'type':'4','industryId':'1','updateTime':1593475200000,'title':'钢材招商项目','remark':'招商','content':'<p>招商正文</p>'},"
            + "{'id':32,'type':'3','industryId':'2','updateTime':1593475200000,'title':'机械重点项目','remark':'项目','content':'<p>机械项目正文</p>'},"
            + "{'id':62,'type':'6','industryId':'11','updateTime':1593475200000,'title':'电子信息产业规划','content':'<p>电子信息规划正文</p>'}],"
            + "'enterprises':["
            + "{'id':301,'entId':'301','entName':'示例钢铁有限公司','industryId':'1','logo':'upload/e301.png','coverImg':'upload/c301.jpg',"
            + "'intro':'<p>钢铁企业简介</p>','contactor':'张三','contactMobile':'13800000000','telePhone':'0730-1234567',"
            + "'email':'info@e301.example','entAddress':'工业园1号','cartImgList':'[\\\"upload/h1.jpg\\\",\\\"upload/h2.jpg\\\",\\\"upload/h3.jpg\\\"]'},"
            + "{'id':302,'entId':'302','entName':'示例机械股份公司','industryId':'2','cartImgList':'[]'}],"
            + "'products':["
            + "{'id':701,'entId':'301','productName':'冷轧钢板','imgUrl':'upload/p701.jpg','standrad':'1.0mm','remark':'汽车用冷轧钢板'},"
            + "{'id':702,'entId':'301','productName':'螺纹钢','imgUrl':'upload/p702.jpg','standrad':'HRB400','remark':'建筑用螺纹钢'}],"
            + "'industryData':[{'id':642,'industryId':'2','entId':'302','monthsStr':'2020-06','incomeAmount':'900'},"
            + "{'id':641,'industryId':'1','entId':'301','monthsStr':'2020-05','incomeAmount':'1200','industryRate':'5.1',"
            + "'highTechRate':'30','taxRate':'3','projectNum':'4','investAmount':'800','importNum':'2','planAmount':'900',"
            + "'developAmount':'60','developPercent':'2.5','scaleNum':'45','highTechNum':'12','employmentNum':'3000',"
            + "'employmentRate':'1.2'}]"
            + "}";

    @Override
    protected String seed() {
        // Parsing and re-serialising fails at once on malformed text and hands on compact JSON.
        return JSON.parseObject(SEED.replace('\'', '"')).toJSONString();
    }

    /** The main screen, on its home tab. */
    static MainActivity home() {
        // setup() runs the activity through create, start and resume and makes it visible, so the
        // home tab's views exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps cell {@code position} of the home page's industry grid. */
    static void tapIndustry(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.fragment_home_tab_rview_item);
        // A row's view holder exists only after the grid's data has arrived and been laid out, so
        // it is awaited before the click.
        await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The industry filings the stand-in now holds for industry "1" (as the tab's list call answers). */
    JSONArray filings() throws Exception {
        // Only the first page of 50 comes back. The tests hold at most two filings for industry
        // "1", so that page covers all of them.
        return list("/app_api/industryData/findDataList", "industryId=1&pageNo=1&pageSize=50");
    }
}
