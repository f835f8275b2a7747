package com.miverix.lulu.view.main.sociaty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.view.main.sociaty.fragment.CreateSocietyFrg;
import com.miverix.lulu.view.main.sociaty.fragment.SearchSociatyFrg;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyBeforeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.api.Handler;
import stub.api.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A member without a guild: recommendations, search, joining and creating a guild. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DragonApp.class)
public class GuildWithoutTest extends GuildTestBase {

    @Test
    public void recommendationsListTheGuildsByMembers() throws Exception {
        // The small guild has only its owner. The big one gets its owner plus 丙, so two members
        // against one, and an order by members must put it first.
        long small = guild(member("甲", "pw"), "小小公会", "0");
        long big = guild(member("乙", "pw"), "大大公会", "0");
        join(member("丙", "pw"), big);
        // The recommendations screen is shown with no arguments; get() gives the activity that
        // hosts it.
        Activity host = AppDriver.showScreen(SociatyBeforeFragment.class, null).get();
        assertShows(host, "大大公会");
        // The list's rows, not the screen: guilds of the test JVM's earlier tests may push one off it.
        ListView list = host.findViewById(R.id.guild_list_view);
        List<String> names = new ArrayList<>();
        // waitFor re-runs this until it holds, so the names are rebuilt on each pass rather than
        // piling up. The instanceof check skips adapter items that are not guilds, such as header
        // rows.
        assertTrue(waitFor(() -> {
            names.clear();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof SocietyModel) {
                    names.add(((SocietyModel) list.getAdapter().getItem(i)).getSociaty_name());
                }
            }
            return names.contains("小小公会");
        }));
        // Both names must be present, and the big one must come first. For example, [大大公会, X,
        // 小小公会] passes with 0 < 2; a missing big guild gives -1 and fails the first check.
        assertTrue(names.indexOf("大大公会") >= 0 && names.indexOf("大大公会") < names.indexOf("小小公会"));
    }

    @Test
    public void recommendationsWithoutARankTypeShowTheirGroupHeaderOnce() throws Exception {
        // Both guilds are seeded the same way, so the recommendations hold at least two guild rows
        // of the same rank type.
        guild(member("辛", "pw"), "青松公会", "0");
        guild(member("壬", "pw"), "翠竹公会", "0");
        Activity host = AppDriver.showScreen(SociatyBeforeFragment.class, null).get();
        ListView list = host.findViewById(R.id.guild_list_view);
        List<Integer> rows = new ArrayList<>();
        assertTrue(waitFor(() -> {
            rows.clear();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof SocietyModel) rows.add(i);
            }
            // At least two guild rows are needed to compare the header of the first with the
            // header of the next.
            return rows.size() >= 2;
        }));
        // The first guild heads the group; the next one, of the same (empty) rank type, does not.
        View first = list.getAdapter().getView(rows.get(0), null, list);
        // Both views are bound straight from the adapter with no view to reuse, so each header's
        // visibility comes from its own position's binding.
        View second = list.getAdapter().getView(rows.get(1), null, list);
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_group_header).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.item_group_header).getVisibility());
    }

    @Test
    public void aTapOnTheRecommendationsHeaderOpensNoGuild() throws Exception {
        guild(member("辛", "pw"), "头部公会", "0");
        Activity host = AppDriver.showScreen(SociatyBeforeFragment.class, null).get();
        assertShows(host, "头部公会");
        ListView list = host.findViewById(R.id.guild_list_view);
        // Row 0 is the group header. followNext returning null means the tap started no screen.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertEquals(null, AppDriver.followNext(host));
    }

    @Test
    public void aServerErrorOnTheRecommendationsReachesTheCallerWithItsMessage() throws Exception {
        String path = "/API/SociatyModule/SearchModule/GetSociatyRankList.aspx";
        // The failing handler replaces the normal one for this path. The handler register hands
        // back is restored in finally, even when the assertion fails.
        Handler rank = AppDriver.api().register(path, r -> Reply.error(1, "服务器繁忙"));
        try {
            // The manager call must throw a RuntimeException carrying the server's message;
            // returning normally reaches fail().
            SocietySocifonManager.getSocietyOrder(1, 5);
            fail();
        } catch (RuntimeException e) {
            assertEquals("服务器繁忙", e.getMessage());
        } finally {
            AppDriver.api().register(path, rank);
        }
    }

    @Test
    public void aServerErrorOnTheFriendsToInviteReachesTheCallerWithItsMessage() throws Exception {
        String path = "/API/SociatyModule/CreateSociatyModule/CreateSociatyFriendList.aspx";
        // This is the same swap-and-restore pattern as the rank list, here for the friend list
        // used when creating a guild.
        Handler friends = AppDriver.api().register(path, r -> Reply.error(1, "服务器繁忙"));
        try {
            SocietySocifonManager.ctSociatyFdListManager(me, "");
            fail();
        } catch (RuntimeException e) {
            assertEquals("服务器繁忙", e.getMessage());
        } finally {
            AppDriver.api().register(path, friends);
        }
    }

    @Test
    public void searchFindsTheGuildByName() throws Exception {
        guild(member("丁", "pw"), "星辰公会", "0");
        guild(member("戊", "pw"), "明月公会", "0");
        // The search activity is started directly, with its term in the HOT_KEY extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchSociatyFrg.class).putExtra("HOT_KEY", "星辰");
        Activity search = AppDriver.start(i).get();
        assertShows(search, "星辰公会");
        // A partial name must not match a guild whose name lacks the term.
        assertTrue(!AppDriver.visibleTexts(search).contains("明月公会"));
    }

    @Test
    public void applyingJoinsAnOpenGuildAndWaitsOnAVerifyingOne() throws Exception {
        long open = guild(member("己", "pw"), "开放公会", "0");
        // The last argument is the verify flag: "0" lets members join at once, while "1" makes
        // them wait for approval.
        long strict = guild(member("庚", "pw"), "审核公会", "1");

        // The verifying guild goes first, while sociatyId is still 0. Its application leaves the
        // id unchanged and only writes a sociaty_apply row.
        apply(strict);
        assertTrue(waitFor(() -> "入会申请发送成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, DragonApp.INSTANCE.getSociatyId());
        assertNotNull(store("sociaty_apply", "member_id", me));

        apply(open);
        // Joining the open guild moves both the app's sociatyId and the member row's sociaty_id to
        // that guild.
        assertTrue(waitFor(() -> DragonApp.INSTANCE.getSociatyId() == open));
        assertEquals(open, ((Number) store("member", "id", me).get("sociaty_id")).longValue());
    }

    private void apply(long guild) {
        // As a tap on the guild in the list does: its home, then its details.
        Bundle b = new Bundle();
        // The guild home reads the guild to show from the sociaty_id argument.
        b.putLong("sociaty_id", guild);
        Activity home = AppDriver.showScreen(SociatyAfterFragment.class, b).get();
        // The details call must be recorded before the join button is used. waitFor(() -> false)
        // then runs the app for the full 10 s so that the reply lands and the screen binds; its
        // false result is ignored.
        assertTrue(waitFor(() -> called("/API/SociatyModule/InformationModule/GetSociatyById.aspx")));
        waitFor(() -> false);
        home.findViewById(R.id.tv_joinSociety).performClick();
        // followNext is null when the tap started nothing. The error then shows what the screen
        // held and which calls were made.
        org.robolectric.android.controller.ActivityController<? extends Activity> next = AppDriver.followNext(home);
        if (next == null) throw new AssertionError(AppDriver.visibleTexts(home) + " " + AppDriver.api().calls());
        Activity host = next.get();
        // The details screen is ready once it shows 申请加入; its quit/apply button opens a confirm
        // dialog.
        assertShows(host, "申请加入");
        host.findViewById(R.id.btn_quitsociety).performClick();
        // The dialog's second button confirms the application.
        latestDialog().findViewById(R.id.dialog_btn_two).performClick();
    }

    @Test
    public void creatingAGuildWithItsPictureMakesTheMemberItsPresident() throws Exception {
        Activity host = AppDriver.showScreen(CreateSocietyFrg.class, null).get();
        ((EditText) host.findViewById(R.id.edt_society_name)).setText("新星公会");
        ((EditText) host.findViewById(R.id.edt_society_manifesto)).setText("一起上分");
        // Its picture: picked in the gallery, cropped by the crop screen.
        host.findViewById(R.id.lay_society_badge).performClick();
        // Tapping the badge must start a gallery pick, which is answered with a media content URI
        // as the chosen picture.
        Intent gallery = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        AppDriver.idle();
        // Handling the pick starts a crop screen whose EXTRA_OUTPUT names the file to fill. The
        // test writes a 40x40 JPEG there, acting as the cropper.
        Intent crop = shadowOf(host).getNextStartedActivity();
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop result carries no data; the app takes the picture from the output file it
        // named.
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, new Intent());
        AppDriver.idle();
        host.findViewById(R.id.tv_create).performClick();
        // If no guild row appears in 10 s, the error lists the screen's texts, the last toast and
        // the API calls.
        if (!waitFor(() -> store("sociaty", "sociaty_name", "新星公会") != null)) {
            throw new AssertionError(AppDriver.visibleTexts(host) + " " + ShadowToast.getTextOfLatestToast() + " " + AppDriver.api().calls());
        }
        Map<String, Object> made = store("sociaty", "sociaty_name", "新星公会");
        assertEquals("一起上分", made.get("sociaty_desc"));
        assertEquals(me, ((Number) made.get("sociaty_owner")).longValue());
        assertTrue(String.valueOf(made.get("sociaty_image")).startsWith("http://127.0.0.1"));
        // Creation ends with the member's sociatyId set to the new guild's id.
        assertTrue(waitFor(() -> DragonApp.INSTANCE.getSociatyId() == (Long) made.get("id")));
    }
}
