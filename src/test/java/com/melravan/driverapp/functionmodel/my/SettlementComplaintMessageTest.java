/*
 * Drives the My tab's settlement, complaint, suggestion and message screens under Robolectric,
 * seeding StubBackend records for each test and checking both the views and the stub's records.
 * Each test opens the main page on the My tab and taps an entry. It then uses next to find the
 * intent the app started and builds that screen from it, because Robolectric only records starts.
 * Answers from album, camera and order pickers are fed back through answerRequest or
 * receiveResult. Every asynchronous load is awaited with Backend.waitUntil rather than assumed to
 * be done.
 */
package com.melravan.driverapp.functionmodel.my;

import static com.melravan.driverapp.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.melravan.driverapp.Backend;
import com.melravan.driverapp.R;
import com.melravan.driverapp.functionmodel.mainpage.ActivityMainPage;
import com.melravan.driverapp.functionmodel.my.complaintandsuggest.ComplaintAndSuggestActivity;
import com.melravan.driverapp.functionmodel.my.complaintandsuggest.ComplaintFragment;
import com.melravan.driverapp.functionmodel.my.complaintandsuggest.ComplaintResultActivity;
import com.melravan.driverapp.functionmodel.my.complaintandsuggest.ComplaintSuggestHistoryActivity;
import com.melravan.driverapp.functionmodel.my.complaintandsuggest.SelectOrderActivity;
import com.melravan.driverapp.functionmodel.my.complaintandsuggest.SuggestFragment;
import com.melravan.driverapp.functionmodel.my.complaintandsuggest.SuggestResultActivity;
import com.melravan.driverapp.functionmodel.my.message.MessageActivity;
import com.melravan.driverapp.functionmodel.my.message.MessageDetailsActivity;
import com.melravan.driverapp.functionmodel.my.message.MessageFragment;
import com.melravan.driverapp.functionmodel.my.settlementmanagement.ActivitySettIment;
import com.melravan.driverapp.functionmodel.my.settlementmanagement.ActivitySettlementDetails;
import com.melravan.driverapp.functionmodel.my.settlementmanagement.fragment.SettlementFragment;
import com.melravan.driverapp.stub.StubBackend;
import com.melravan.driverapp.stub.StubState;
import com.melravan.driverapp.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The My tab's settlements, complaints and suggestions, and messages, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementComplaintMessageTest {

    /**
     * Application context whose shadow records every activity the app starts; next reads those
     * records.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before the context is read and before any test seeds StubBackend.state(), so each
        // test starts from the records it adds itself.
        Backend.fresh();
        app = ApplicationProvider.getApplicationContext();
        // Granted up front so the camera and album paths in the photo tests pass their permission
        // checks instead of prompting.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A logged-in driver who passed the real-name check, as the log-in leaves one. */
    private StubState.User driver(String phone, String name) {
        // Base driver from Backend.loggedInDriver; the lines below mark them as having passed the
        // real-name check.
        StubState.User user = Backend.loggedInDriver(phone, name);
        user.authStatus = "1";
        // The check is marked in two places: authStatus on the backend user and this flag in local
        // preferences.
        SPUtils.getInstance().put("HJZYDRIVER_USERISAUTH", true);
        return user;
    }

    /** Taps an entry of the My tab and opens the screen it starts. */
    private <T extends Activity> T openFromMyTab(int entryId, Class<T> screen) {
        // Tab index 3 selects the My tab; the extra key is spelled exactly as the main page reads
        // it.
        Intent intent = new Intent(app, ActivityMainPage.class).putExtra("HJZYDRIVER_MAINPAGE_TABINDEX", 3);
        // setup() runs create, start and resume, so the entry view exists before the tap; the main
        // page itself is not kept.
        tap(Robolectric.buildActivity(ActivityMainPage.class, intent).setup().get().findViewById(entryId));
        return next(screen);
    }

    /** Waits until the app starts a screen of this type, and opens it. */
    private <T extends Activity> T next(Class<T> screen) {
        // A one-element array, because the lambda may only capture effectively final locals.
        Intent[] started = new Intent[1];
        Backend.waitUntil(() -> {
            // Drains the started intents and stops once one matches. Non-matching intents before
            // the match are thrown away; later ones stay queued for the next call.
            for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null && started[0] == null; intent = shadowOf(app).getNextStartedActivity()) {
                if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    started[0] = intent;
                }
            }
            // False makes waitUntil poll again, which covers screens started after an asynchronous
            // answer.
            return started[0] != null;
        });
        // Built from the app's own intent so the extras it put there (ids, types) reach the
        // screen.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** The laid-out row of a list, to tap. */
    private static View row(RecyclerView list, int position) {
        // Rows only get view holders after a measure and layout pass. 4000 px of exact height
        // leaves room for 11 rows, which the paging test needs. An unlaid position would give a
        // null holder and a NullPointerException here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the screen's last request for a result (a picture, an order) with this one. */
    private static void answerRequest(Activity screen, Intent result) {
        // Most pickers are answered with RESULT_OK; the camera flow passes its own code through
        // the three-argument form.
        answerRequest(screen, Activity.RESULT_OK, result);
    }

    private static void answerRequest(Activity screen, int resultCode, Intent result) {
        // Pops the oldest for-result start not yet taken, so with several outstanding requests the
        // calls must come in the same order the screen made them.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Routes the answer to the screen's onActivityResult with that start's request code, which
        // the hub passes on to its fragment.
        shadowOf(screen).receiveResult(request, resultCode, result);
    }

    /**
     * Writes a real 40x30 JPEG into the cache directory so upload code gets a decodable file, not
     * an empty path.
     */
    private File photo(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private Intent albumPick(File... files) {
        // files must not be empty: files[0] seeds the clip, and ClipData cannot be built without a
        // first item.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent pick = new Intent();
        // The pictures travel as clip data on the result, the shape a multi-select album pick
        // returns.
        pick.setClipData(clip);
        return pick;
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void driverBrowsesPendingAndSettledSettlementsAndOpensTheFormula() {
        StubState.User user = driver("13900139100", "赵师傅");
        // Stays unsettled, so it belongs to the first (pending) list.
        StubState.Settlement pending = StubBackend.state().addSettlement(user, "YD20261214001");
        pending.freightPrice = 180;
        pending.realityWeight = 30;
        StubState.Settlement settled = StubBackend.state().addSettlement(user, "YD20261214002");
        settled.consignorName = "示例煤业";
        settled.freightPrice = 200;
        settled.goodsPrice = 1000;
        settled.grossWeight = 32;
        settled.realityWeight = 31.5;
        settled.allowedLoss = 0.2;
        settled.otherFee = 50;
        // settled = true is what puts this waybill on the second list instead of the first.
        settled.settled = true;
        settled.settlementDate = "2026-12-14 10:00:00";

        ActivitySettIment page = openFromMyTab(R.id.fragment_my_settlement, ActivitySettIment.class);
        // Index 0 is the pending list and index 1 is the settled list; both are reached through
        // the page's fragments list.
        SettlementFragment pendingList = (SettlementFragment) page.fragments.get(0);
        Backend.waitUntil(() -> pendingList.adapter.getData().size() == 1);
        assertEquals(pending.waybillId, pendingList.adapter.getData().get(0).getWaybillId());

        // The title's centre-right button switches the page to the settled list.
        tap(page.findViewById(R.id.layout_common_title_btn_centerright));
        SettlementFragment settledList = (SettlementFragment) page.fragments.get(1);
        Backend.waitUntil(() -> settledList.adapter.getData().size() == 1);
        // freight 200 x 31.5 t, less (0.5 t lost - 0.2 t allowed) x 1000 and 50 of other fees
        tap(row(settledList.recyclerView, 0));

        ActivitySettlementDetails details = next(ActivitySettlementDetails.class);
        // recordDetails is set once the detail request answers, so the labels below have been
        // filled.
        Backend.waitUntil(() -> details.recordDetails != null);
        // 200 x 31.5 = 6300; excess loss (32 - 31.5 - 0.2) = 0.3 t, at 1000 costs 300; 6300 - 300
        // - 50 = 5950, shown with two decimals.
        assertEquals("5950.00元", details.tvSettlementFare.getText().toString());
        assertEquals("32.00吨", details.tvOriginalWeight.getText().toString());
        assertEquals("31.50吨", details.tvActuallWeight.getText().toString());
        assertEquals("已结算到余额", details.tvHasArrived.getText().toString());
        tap(details.imgQuestion);
        // The formula dialog is the latest dialog shown; its text must end in the same total as
        // the fare label.
        String formula = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString();
        assertTrue(formula, formula.contains("= 5950.00元"));

        // Details that cannot load leave the formula closed.
        StubBackend.stop();
        // Built directly rather than by tapping a row, with the id and type extras a row would
        // pass, while the backend is stopped.
        Intent unreachable = new Intent(app, ActivitySettlementDetails.class).putExtra("id", pending.waybillId).putExtra("type", 4);
        ActivitySettlementDetails unloaded = Robolectric.buildActivity(ActivitySettlementDetails.class, unreachable).setup().get();
        // With no details loaded the question icon has nothing to show. The test then checks that
        // recordDetails stays null.
        tap(unloaded.imgQuestion);
        assertNull(unloaded.recordDetails);
    }

    @Test
    public void aSettlementPageThatFailsToLoadIsAskedForAgain() {
        StubState.User user = driver("13900139104", "周师傅");
        // Eleven pending waybills, numbered 110 to 120 at the end: one more than the first page
        // holds, so a second page is needed.
        for (int i = 0; i < 11; i++) {
            StubBackend.state().addSettlement(user, "YD202612141" + (10 + i));
        }
        ActivitySettIment page = openFromMyTab(R.id.fragment_my_settlement, ActivitySettIment.class);
        SettlementFragment pending = (SettlementFragment) page.fragments.get(0);
        // The first page carries ten rows; the eleventh only comes with a load-more request.
        Backend.waitUntil(() -> pending.adapter.getData().size() == 10);

        // Stopped before the footer is laid out, so the load-more request that laying it out
        // starts fails.
        StubBackend.stop();
        row(pending.recyclerView, 10); // the footer shows: the next page is asked for
        // Loading has ended, and with the backend down it ended in failure, so the footer now
        // shows the retry text.
        Backend.waitUntil(() -> !pending.adapter.isLoading());
        // Position 10 is past the ten data rows: it is the load-more footer, itself a TextView.
        TextView footer = (TextView) row(pending.recyclerView, 10);
        assertEquals("加载失败，请点我重试", footer.getText().toString());
        // Started again before the retry tap, so the repeated request succeeds.
        StubBackend.start();
        tap(footer);
        // Laid out again after the tap, as the first load-more was also started by laying out the
        // footer row.
        row(pending.recyclerView, 10);
        Backend.waitUntil(() -> pending.adapter.getData().size() == 11);
    }

    @Test
    public void driverFilesAComplaintWithPhotosSeesItInHistoryAndWithdrawsIt() throws IOException {
        StubState.User user = driver("13900139101", "钱师傅");
        // One waybill belonging to this driver, later found by part of its number on the order
        // picker.
        StubState.Waybill waybill = StubBackend.state().newWaybill(user, StubBackend.state().goodsList().get(0), "1", "冀B12345", user.id, "钱师傅");
        ComplaintAndSuggestActivity hub = openFromMyTab(R.id.fragment_my_complain, ComplaintAndSuggestActivity.class);
        ComplaintFragment form = (ComplaintFragment) hub.fragments.get(0);

        tap(form.cellComplaintObject);
        // The first option of the complaint-object popup; the result screen later shows it as the
        // complaint object.
        tap(form.complaintObjectPop.tvTitle1);
        form.edContent.setText("装货等待超过六小时");
        // Two pictures picked in the album, then two more of which only one still fits.
        tap(row(form.recyclerView, 0));
        // The second choice of the photo popup is the album, answered below with a clip of
        // pictures.
        tap(form.photoWayPop.tvTitle2);
        answerRequest(hub, albumPick(photo("a.jpg"), photo("b.jpg")));
        // After two pictures the add tile sits at position 2.
        tap(row(form.recyclerView, 2));
        tap(form.photoWayPop.tvTitle2);
        answerRequest(hub, albumPick(photo("c.jpg"), photo("d.jpg")));
        // The grid holds three at most: of the second pair only one is kept, and the add tile no
        // longer shows.
        assertEquals(3, form.imageAdapter.getItemCount());
        // imagePaths only grows as each upload answers, so it lags the adapter and must be
        // awaited.
        Backend.waitUntil(() -> form.imagePaths.size() == 3);
        // Refused while the order is missing.
        assertFalse(form.btnCommit.isEnabled());

        // The order: one of my waybills, found by part of its number.
        tap(form.cellOrderNum);
        // The order request is read rather than answered here, so SelectOrderActivity can be built
        // from it and actually run.
        Intent request = shadowOf(hub).getNextStartedActivityForResult().intent;
        SelectOrderActivity orders = Robolectric.buildActivity(SelectOrderActivity.class, request).setup().get();
        // The number without its first four characters, so the search must match on part of a
        // number.
        orders.edSearch.setText(waybill.waybillNumber.substring(4));
        tap(orders.findViewById(R.id.tvSearch));
        Backend.waitUntil(() -> orders.adapter.getData().size() == 1);
        // Tapping a row sets the picker's result code and intent, which are handed back to the hub
        // below.
        tap(row(orders.recyclerView, 0));
        shadowOf(hub).receiveResult(request, shadowOf(orders).getResultCode(), shadowOf(orders).getResultIntent());
        // With the order picked, the submit button turns on.
        assertTrue(form.btnCommit.isEnabled());
        tap(form.btnCommit);

        ComplaintResultActivity result = next(ComplaintResultActivity.class);
        // The result screen fills its status only after its detail request answers.
        Backend.waitUntil(() -> "待处理".equals(text(result, R.id.tvConplaintStatus)));
        assertEquals(waybill.waybillNumber, text(result, R.id.tvOrderNum));
        assertEquals("托运人", text(result, R.id.tvConplaintObjec));
        StubState.Complaint filed = StubBackend.state().complaints(user.id).get(0);
        // Each voucher is a URL under the base URL's oss/ path; the rest of the URL is the key
        // under which the stub stored the upload.
        for (String url : filed.oprVoucher.split(",")) {
            assertTrue(url, url.startsWith(Constant.BASE_URL + "oss/"));
            assertNotNull(url, StubBackend.state().file(url.substring((Constant.BASE_URL + "oss/").length())));
        }
        // Three vouchers, one for each picture kept in the grid.
        assertEquals(3, filed.oprVoucher.split(",").length);

        // The right title of the hub opens the complaint and suggestion history.
        tap(hub.findViewById(R.id.layout_common_title_tv_righttitle));
        ComplaintSuggestHistoryActivity history = next(ComplaintSuggestHistoryActivity.class);
        Backend.waitUntil(() -> history.adapter.getData().size() == 1);
        tap(row(history.recyclerView, 0));
        ComplaintResultActivity opened = next(ComplaintResultActivity.class);
        // complaintDetail must be loaded before the withdraw button has a complaint to act on.
        Backend.waitUntil(() -> opened.complaintDetail != null);
        // The right title on an opened complaint withdraws it; the stub record then holds status
        // "2".
        tap(opened.findViewById(R.id.layout_common_title_tv_righttitle));
        Backend.waitUntil(() -> "已撤销".equals(text(opened, R.id.tvConplaintStatus)));
        assertEquals("2", filed.status);
    }

    @Test
    public void driverSendsASuggestionAndOpensIt() throws IOException {
        StubState.User user = driver("13900139102", "孙师傅");
        ComplaintAndSuggestActivity hub = openFromMyTab(R.id.fragment_my_complain, ComplaintAndSuggestActivity.class);
        // The centre-right title button switches the hub to the suggestion form, fragment index 1.
        tap(hub.findViewById(R.id.layout_common_title_btn_centerright));
        SuggestFragment form = (SuggestFragment) hub.fragments.get(1);

        // The fourth type chip; the result screen shows its label as the suggestion type.
        tap(form.flowLayout.getChildAt(3));
        tap(form.btnCommit); // nothing written: refused, and the spinner goes
        // The refused submit closes its progress dialog, so the latest dialog stops showing.
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        form.edContent.setText("结算后希望短信通知");
        tap(row(form.recyclerView, 0));
        // The first choice of the photo popup is the camera, answered below with a file path
        // extra.
        tap(form.photoWayPop.tvTitle1);
        // The camera screen (ActivityTakePhoto) answers with its own result code.
        answerRequest(hub, 10003, new Intent().putExtra("HJZYDRIVER_IMGPATH", photo("screen.jpg").getPath()));
        // The camera photo counts once its upload answers and its path joins imagePaths.
        Backend.waitUntil(() -> form.imagePaths.size() == 1);
        tap(form.btnCommit);

        SuggestResultActivity result = next(SuggestResultActivity.class);
        Backend.waitUntil(() -> "订单结算时间过长".equals(result.tvSuggestType.getText().toString()));
        assertEquals("结算后希望短信通知", result.tvDetailedDes.getText().toString());
        // Only the one camera photo reaches the result screen's picture list.
        assertEquals(1, result.recyclerView.getAdapter().getItemCount());
        // Suggestions are stored among the complaints with type "1".
        assertEquals("1", StubBackend.state().complaints(user.id).get(0).type);
    }

    @Test
    public void driverBrowsesOrderAndSystemMessagesAndReadsOne() {
        StubState.User user = driver("13900139103", "李师傅");
        // Type "1" puts a message on the order list; type "0" puts it on the system list.
        StubState.Message order = StubBackend.state().addMessage(user.id, "1", "装货", "运单YD20261214004已装货");
        StubBackend.state().addMessage(user.id, "0", "系统维护", "今晚零点系统维护");
        // A system message with null content still gets its own row.
        StubBackend.state().addMessage(user.id, "0", "版本更新", null);

        MessageActivity page = openFromMyTab(R.id.imgMessage, MessageActivity.class);
        MessageFragment orders = (MessageFragment) page.fragments.get(0);
        Backend.waitUntil(() -> orders.adapter.getData().size() == 1);
        tap(page.findViewById(R.id.layout_common_title_btn_centerright));
        MessageFragment system = (MessageFragment) page.fragments.get(1);
        Backend.waitUntil(() -> system.adapter.getData().size() == 2);
        // The system message added last is row 0.
        assertEquals("版本更新", ((TextView) row(system.recyclerView, 0).findViewById(R.id.tvMessage)).getText().toString());

        // The order list was laid out before the tab switch, so its row can still be laid out and
        // tapped.
        View unread = row(orders.recyclerView, 0);
        // imgPoint marks an unread message.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.imgPoint).getVisibility());
        tap(unread);
        MessageDetailsActivity details = next(MessageDetailsActivity.class);
        Backend.waitUntil(() -> "运单YD20261214004已装货".equals(details.tvContent.getText().toString()));
        assertEquals("订单消息", details.tvMessageType.getText().toString());
        // Opening the details marks the stub's message record as read.
        Backend.waitUntil(() -> order.read);
        // The list is laid out again so the row is rebound with the read state, which hides the
        // point.
        assertEquals(View.GONE, row(orders.recyclerView, 0).findViewById(R.id.imgPoint).getVisibility());
    }
}
