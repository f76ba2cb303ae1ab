/*
 * Checks the community hub screens against a stub-server seed. Each hub's fragments load their
 * lists, and tapping a row starts a detail screen with the extras that screen reads. The seed
 * gives each list one matching record by its type code, for example worknews type 7 for the
 * article list and type 16 for the civilization list, so most awaits expect a count of one. The
 * welfare grid is the exception and gets both adverts. started reads the next started intent and
 * formats it as class name plus one string extra, so one assertion checks both the target screen
 * and the value passed on.
 */
package io.dcloud.ldcyl.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ChainInformationInfoActivity;
import io.dcloud.ldcyl.activity.CommunityPresenceActivity;
import io.dcloud.ldcyl.activity.CulturaLifeActivity;
import io.dcloud.ldcyl.activity.HappyCollegeActivity;
import io.dcloud.ldcyl.activity.ImgResDetailsActivity;
import io.dcloud.ldcyl.activity.ImgUrlDetailsActivity;
import io.dcloud.ldcyl.activity.MyCollectActivity;
import io.dcloud.ldcyl.activity.PartyConstructionActivitiesActivity;
import io.dcloud.ldcyl.activity.PhotographyInfoActivity;
import io.dcloud.ldcyl.activity.TheVolunteerTeamInfoActivity;
import io.dcloud.ldcyl.activity.VideoHighlightsInfoActivity;
import io.dcloud.ldcyl.activity.VolunteerTheSceneActivity;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.fragment.community_presence.DynamicWorkFragment;
import io.dcloud.ldcyl.fragment.cultural_life.BeautifulArticleFragment;
import io.dcloud.ldcyl.fragment.happy_college.ActiveDynamicFragment;
import io.dcloud.ldcyl.fragment.party_construction_activities.KnowledgeOfThePartyFragment;
import io.dcloud.ldcyl.fragment.party_construction_activities.PartyConstructionActivitiesFragment;
import io.dcloud.ldcyl.fragment.volunteer_the_scene.CivilizationFragment;
import io.dcloud.ldcyl.fragment.volunteer_the_scene.PublicWelfareFragment;
import io.dcloud.ldcyl.fragment.volunteer_the_scene.TheVolunteerTeamFragment;
import io.dcloud.ldcyl.fragment.volunteer_the_scene.VolunteerTheSceneFragment;

/** The community hubs, their lists and the detail screens they open. */
public class CommunityPagesTest extends AppTest {

    @Override
    protected String seed() {
        // The seed has a user for logIn and reference items of types 1 and 2 for the photo and
        // painting pages. It has one worknews record per list type and two teams of types 1 and 2.
        // It also has two adverts: type 1 is a picture and type 2 carries a videoUrl.
        return """
            {"users": [{"id": 1, "mobile": "13800000000", "password": "123456", "realName": "张三"}],
             "referenceInfo": [
              {"id": 601, "type": "1", "title": "摄影作品", "source": "摄影协会", "coverimg": "upload/r601.jpg",
               "remark": "摘要", "updateTime": 1593475200000, "content": "<p>作品</p>"},
              {"id": 602, "type": "2", "title": "书画作品", "source": "书画协会", "updateTime": 1593475200000}],
             "worknews": [
              {"id": 501, "type": "7", "title": "美文", "updateTime": 1593475200000},
              {"id": 502, "type": "1", "title": "社区新闻", "updateTime": 1593475200000},
              {"id": 503, "type": "2", "title": "党建活动", "updateTime": 1593475200000},
              {"id": 504, "type": "3", "title": "党的知识", "updateTime": 1593475200000},
              {"id": 505, "type": "4", "title": "志愿现场", "updateTime": 1593475200000},
              {"id": 506, "type": "6", "title": "活动动态", "updateTime": 1593475200000},
              {"id": 507, "type": "16", "title": "文明行动", "updateTime": 1593475200000}],
             "teams": [
              {"id": 701, "type": "1", "name": "志愿服务队", "content": "队伍介绍", "contactor": "李四",
               "contactMobile": "13900000000", "telephone": "07381234567", "address": "示例路1号", "email": "t@example.com"},
              {"id": 702, "type": "2", "name": "书法社"}],
             "adverts": [
              {"id": 801, "type": 1, "title": "公益图片", "logo": "upload/a801.jpg"},
              {"id": 802, "type": 2, "title": "公益视频", "logo": "upload/a802.jpg", "videoUrl": "upload/a802.mp4"}]
            }""";
    }

    private static RecyclerView list(android.support.v4.app.Fragment f, int id) {
        // Needs the fragment's view, so call it only after the host activity has been set up.
        return f.getView().findViewById(id);
    }

    private static String started(android.app.Activity from, String extra) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // For example, a row that starts WorkDynamicInfoActivity with type 7 yields
        // ".activity.WorkDynamicInfoActivity 7"; the short class name is relative to the app
        // package.
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra(extra);
    }

    @Test
    public void culturalWorkOpensAndIsCollectedAsReferenceInfo() throws Exception {
        // Collecting is tied to a signed-in user, so the seeded account logs in first.
        logIn("13800000000", "123456");
        CulturaLifeActivity hub = Robolectric.buildActivity(CulturaLifeActivity.class).setup().get();
        // Moves the clock so the hub's pager has created its pages before fragment() looks them
        // up.
        advance(Duration.ofMillis(60));
        // The last argument picks among the three BeautifulArticleFragment pages. Page "1" holds
        // the type-1 reference item, page "0" the type-7 article and page "2" the type-2 painting,
        // so each expects one row.
        RecyclerView photos = list(fragment(hub, BeautifulArticleFragment.class, "1"), R.id.recycler_view);
        RecyclerView articles = list(fragment(hub, BeautifulArticleFragment.class, "0"), R.id.recycler_view);
        RecyclerView paintings = list(fragment(hub, BeautifulArticleFragment.class, "2"), R.id.recycler_view);
        await(() -> photos.getAdapter().getItemCount() == 1 && articles.getAdapter().getItemCount() == 1
                && paintings.getAdapter().getItemCount() == 1);
        clickRow(articles, 0);
        // Articles are worknews, so they open the shared news detail with type 7 rather than the
        // photo screen.
        assertEquals(".activity.WorkDynamicInfoActivity 7", started(hub, "type"));

        clickRow(photos, 0);
        PhotographyInfoActivity work = next(hub, PhotographyInfoActivity.class);
        TextView title = work.findViewById(R.id.activity_work_dynamic_info_tv_title);
        // The detail loads by request, so the test waits for the seeded title before checking the
        // header and source.
        await(() -> "摄影作品".equals(title.getText().toString()));
        assertEquals("摄影详情", ((TextView) work.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("摄影协会", ((TextView) work.findViewById(R.id.activity_work_dynamic_info_tv_source)).getText().toString());

        // collect from the bottom bar's share sheet, then reopen it from My collections
        click(work.findViewById(R.id.view_bottom_info_function_ll_share));
        // The share button shows a popup rather than an activity, so the sheet is taken from the
        // application shadow's latest popup.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sheet.getContentView().findViewById(R.id.myCollect));
        // A freshly built collections screen showing one row confirms that the collect tap took
        // effect.
        MyCollectActivity mine = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView saved = mine.findViewById(R.id.recyclerView);
        await(() -> saved.getAdapter() != null && saved.getAdapter().getItemCount() == 1);
        clickRow(saved, 0);
        // A collected reference item reopens in ChainInformationInfoActivity, not in the photo
        // screen it came from, yet shows the same title.
        ChainInformationInfoActivity reopened = next(mine, ChainInformationInfoActivity.class);
        TextView again = reopened.findViewById(R.id.activity_work_dynamic_info_tv_title);
        await(() -> "摄影作品".equals(again.getText().toString()));
    }

    @Test
    public void volunteerStationListsTeamsAndWelfare() {
        VolunteerTheSceneActivity station = Robolectric.buildActivity(VolunteerTheSceneActivity.class).setup().get();
        RecyclerView scene = list(fragment(station, VolunteerTheSceneFragment.class, null), R.id.recycler_view);
        RecyclerView teams = list(fragment(station, TheVolunteerTeamFragment.class, null), R.id.recycler_view);
        RecyclerView acts = list(fragment(station, CivilizationFragment.class, null), R.id.recycler_view);
        GridView welfare = fragment(station, PublicWelfareFragment.class, null).getView().findViewById(R.id.activity_video_column_nsgv);
        // The welfare grid shows both adverts whatever their type, while the other lists each
        // match one worknews or team record.
        await(() -> scene.getAdapter().getItemCount() == 1 && teams.getAdapter().getItemCount() == 1
                && acts.getAdapter().getItemCount() == 1 && welfare.getAdapter().getCount() == 2);
        clickRow(scene, 0);
        assertEquals(".activity.WorkDynamicInfoActivity 4", started(station, "type"));
        clickRow(acts, 0);
        assertEquals(".activity.WorkDynamicInfoActivity 16", started(station, "type"));

        // Position 0 is the picture advert, which opens the image viewer with the logo path joined
        // to the static host.
        welfare.performItemClick(null, 0, 0);
        assertEquals(".activity.ImgUrlDetailsActivity https://static.example/upload/a801.jpg", started(station, "url"));
        // Position 1 has a videoUrl, so it plays in VideoHighlightsInfoActivity; the video path is
        // joined to a different host than the picture's.
        welfare.performItemClick(null, 1, 1);
        VideoHighlightsInfoActivity video = next(station, VideoHighlightsInfoActivity.class);
        assertEquals("https://static.media-host.example/upload/a802.mp4",
                shadowOf((android.widget.VideoView) video.findViewById(R.id.video_play_view)).getVideoURIString());

        // Team 701 is type 1, the only team this station lists, and its contact name arrives after
        // a request, hence the wait.
        clickRow(teams, 0);
        TheVolunteerTeamInfoActivity team = next(station, TheVolunteerTeamInfoActivity.class);
        TextView contact = team.findViewById(R.id.activity_the_volunteer_team_info_tv_name);
        await(() -> "李四".equals(contact.getText().toString()));
        // The team name becomes the toolbar title, and the seeded telephone, not the contact
        // mobile, fills the second phone field.
        assertEquals("志愿服务队", ((TextView) team.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("07381234567", ((TextView) team.findViewById(R.id.activity_the_volunteer_team_info_tv_tel2)).getText().toString());
    }

    @Test
    public void communityCollegeAndPartyListsOpenTheirArticles() {
        CommunityPresenceActivity community = Robolectric.buildActivity(CommunityPresenceActivity.class).setup().get();
        // Gives the community hub's pages time to be created before the news fragment is looked
        // up.
        advance(Duration.ofMillis(60));
        RecyclerView news = list(fragment(community, DynamicWorkFragment.class, null), R.id.recyclerView);
        await(() -> news.getAdapter().getItemCount() == 1);
        clickRow(news, 0);
        // Community news is worknews type 1.
        assertEquals(".activity.WorkDynamicInfoActivity 1", started(community, "type"));

        HappyCollegeActivity college = Robolectric.buildActivity(HappyCollegeActivity.class).setup().get();
        RecyclerView activities = list(fragment(college, ActiveDynamicFragment.class, null), R.id.recycler_view);
        // The college reuses TheVolunteerTeamFragment and lists team 702, which is type 2.
        RecyclerView clubs = list(fragment(college, TheVolunteerTeamFragment.class, null), R.id.recycler_view);
        await(() -> activities.getAdapter().getItemCount() == 1 && clubs.getAdapter().getItemCount() == 1);
        clickRow(clubs, 0);
        // Club rows pass the team name rather than a type, so the name extra is the one checked.
        assertEquals(".activity.TheVolunteerTeamInfoActivity 书法社", started(college, "name"));

        PartyConstructionActivitiesActivity party = Robolectric.buildActivity(PartyConstructionActivitiesActivity.class).setup().get();
        RecyclerView partyNews = list(fragment(party, PartyConstructionActivitiesFragment.class, null), R.id.recycler_view);
        RecyclerView knowledge = list(fragment(party, KnowledgeOfThePartyFragment.class, null), R.id.recycler_view);
        await(() -> partyNews.getAdapter().getItemCount() == 1 && knowledge.getAdapter().getItemCount() == 1);
        clickRow(knowledge, 0);
        // Party knowledge is type 3, while type 2 fills the other party list.
        assertEquals(".activity.WorkDynamicInfoActivity 3", started(party, "type"));
        // Tapping the second tab label makes its underline visible.
        click(party.findViewById(R.id.activity_party_construction_tv_text2));
        assertEquals(android.view.View.VISIBLE, party.findViewById(R.id.activity_party_construction_view_line2).getVisibility());
    }

    @Test
    public void bundledPictureClosesOnTap() {
        // The picture comes from a bundled resource id, so no server data is involved.
        ImgResDetailsActivity picture = Robolectric.buildActivity(ImgResDetailsActivity.class,
                new Intent().putExtra("resId", R.mipmap.ldcyl_logo)).setup().get();
        picture.findViewById(R.id.rlDetails).performClick();
        // A tap on the details layout finishes the screen.
        assertTrue(picture.isFinishing());
    }
}
