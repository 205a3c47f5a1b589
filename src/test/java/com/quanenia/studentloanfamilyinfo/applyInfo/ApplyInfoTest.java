/*
 * Drives the application info page through its steps list, banner and submit button. Each test
 * gets the page in one of two ways: openFromFinance taps the first product on the Finance tab, and
 * openPage pushes the page straight onto MainFragment's stack. Either way it waits until the
 * server's four steps are listed. From there a test either uses the server's data or feeds a
 * made-up reply, built with list and step, into the presenter's list listener through reply, so
 * the step gate and the submit rule can be checked case by case. Every tap and back goes through
 * ContentScreens, which idles the main looper afterwards.
 */
package com.quanenia.studentloanfamilyinfo.applyInfo;

import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.back;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.openTab;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.openedLink;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.row;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.finance.ContentScreens;
import com.quanenia.studentloanfamilyinfo.finance.FinanceFragment;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.me.MeScreens;
import com.quanenia.studentloanfamilyinfo.utils.common.dialog.OkDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The application info page against the stand-in server, and the rules it rests
 * on (the step gate, the submit button's enabling, the link of a step).
 */
public class ApplyInfoTest extends AppTestBase {

    /** Steps with their state, a step's page, the banner's link, submit, and the server's "submitted" after it. */
    @Test
    public void stepsAreShownAndTheApplicationIsSubmitted() {
        // This test submits the application, and the check after reopening expects the server to
        // report it as submitted, so it logs in a number no other test uses.
        MeScreens.loggedIn(server, "13800000521", "abc123");
        final MainActivity activity = startMain();
        ApplyInfoFragment page = openFromFinance(activity);

        // Rows are read through row(), which measures and lays out the list on demand; nothing
        // here draws the list, so without that layout the rows would not exist.
        final RecyclerView steps = page.getView().findViewById(R.id.apply_recycle_view);
        // Row 0 and row 3 must differ in both state text and colour; which rows are done comes
        // from the server's data for this user.
        assertEquals("已完成", rightText(row(steps, 0)));
        assertEquals(color(activity, R.color._999), rightColor(row(steps, 0)));
        assertEquals("未完成", rightText(row(steps, 3)));
        assertEquals(color(activity, R.color._52bbff), rightColor(row(steps, 3)));

        // An undone step whose url has no query opens that url with ?status=0 added; the second
        // test shows the & form for a url that already has a query.
        tap(row(steps, 3));
        assertEquals(server.baseUrl() + "page/contact?status=0", openedLink(activity));
        // Back pops the web page, so the application page is on top again for the banner lookups
        // below.
        back(activity);

        final View banner = page.getView().findViewById(R.id.home_banner);
        // The banner fills in after the page is shown, so the test waits until it is visible
        // before reaching into its pager.
        waitUntil("banner shown", () -> banner.isShown());
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        tap(pager.getChildAt(0));
        assertEquals(server.baseUrl() + "page/helpCenter", openedLink(activity));
        back(activity);

        TextView submit = page.getView().findViewById(R.id.commit_tv);
        // The server's steps for this user leave submit enabled, which by the rule in the third
        // test means every required step is done and nothing has been submitted.
        assertTrue("submit enabled", submit.isEnabled());
        tap(submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("请确认你所填写的资料是否正确，提交后资料不可再修改。",
                ((TextView) confirm.findViewById(R.id.dialog_warnning_title_text_view)).getText().toString());
        // Cancelling first is what lets the last assertion check that a cancelled confirm sent no
        // request: that assertion expects no toast refusing a repeated submission.
        tap(confirm.findViewById(R.id.dialog_warnning_cancel_button));
        tap(submit);
        Dialog confirmed = ShadowDialog.getLatestDialog();
        // Each tap builds a new confirm dialog, so identity tells the second dialog from the
        // cancelled one.
        assertTrue("asked again", confirmed != confirm && confirmed.isShowing());
        tap(confirmed.findViewById(R.id.dialog_warnning_ok_button));
        // The success dialog appears only after the server answers the submit, so the test polls
        // for an OkDialog rather than reading the latest dialog at once.
        waitUntil("success dialog shown", () -> ShadowDialog.getLatestDialog() instanceof OkDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog ok = ShadowDialog.getLatestDialog();
        assertEquals("提交成功！", ((TextView) ok.findViewById(R.id.dialog_warnning_title_text_view)).getText().toString());
        tap(ok.findViewById(R.id.dialog_warnning_ok_button));
        // Confirming the success dialog pops the page, leaving MainFragment on top.
        assertTrue("page closed", activity.getTopFragment() instanceof MainFragment);

        // Reopening loads the list again, and the server now reports it as submitted.
        ApplyInfoFragment reopened = openFromFinance(activity);
        assertFalse("submit disabled once submitted",
                reopened.getView().findViewById(R.id.commit_tv).isEnabled());
        assertFalse("the cancelled confirm sent nothing", ShadowToast.showedToast("资料已提交，不可重复提交"));
    }

    /** Before the first step is done a later step only toasts; the first step itself, and later steps once it is done, open. */
    @Test
    public void laterStepsWaitForTheFirst() {
        // The page already shows the server's steps; each reply below replaces them with a made-up
        // list.
        ApplyInfoFragment page = openPage();
        MainActivity activity = (MainActivity) page.getActivity();
        final RecyclerView steps = page.getView().findViewById(R.id.apply_recycle_view);

        // Not submitted, two required steps, the first one undone: this is the case in which the
        // gate applies.
        reply(page, list(0, step(1, 0, "实名", "https://h.example/real"), step(1, 0, "家庭信息", "https://h.example/family")));
        tap(row(steps, 1));
        // openedLink returns null here because the top page is still not a WebViewFragment.
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertNull("nothing opened", openedLink(activity));
        tap(row(steps, 0));
        assertEquals("https://h.example/real?status=0", openedLink(activity));
        // Returning from the web page makes the page request its list again, and a new adapter is
        // set when the answer arrives. Waiting for that adapter stops the server's late answer
        // from replacing the reply below.
        final RecyclerView.Adapter<?> shown = steps.getAdapter();
        back(activity);
        waitUntil("steps loaded again on return", () -> steps.getAdapter() != shown);

        // With the first step done the gate opens; the second url already has a query, so status
        // is joined with &.
        reply(page, list(0, step(1, 1, "实名", "https://h.example/real"), step(1, 0, "家庭信息", "https://h.example/family?a=1")));
        tap(row(steps, 1));
        assertEquals("the step's query goes on with &", "https://h.example/family?a=1&status=0", openedLink(activity));
    }

    /** Submit is enabled only when every required step is done and nothing was submitted; optional steps do not count. */
    @Test
    public void submitNeedsTheRequiredStepsAndNoSubmission() {
        ApplyInfoFragment page = openPage();
        View submit = page.getView().findViewById(R.id.commit_tv);

        // Both required steps are done and only the optional one is undone, so submit is enabled.
        reply(page, list(0, step(1, 1, "实名", "u"), step(1, 1, "家庭信息", "u"), step(0, 0, "联系人", "u")));
        assertTrue("required done, optional not", submit.isEnabled());

        // Two steps are done here too, but one of them is the optional step, so a required one
        // remains undone.
        reply(page, list(0, step(1, 1, "实名", "u"), step(1, 0, "家庭信息", "u"), step(0, 1, "联系人", "u")));
        assertFalse("a required step undone, though as many steps are done", submit.isEnabled());

        // submitStatus 1 turns submit off even though every required step is done.
        reply(page, list(1, step(1, 1, "实名", "u"), step(1, 1, "家庭信息", "u")));
        assertFalse("already submitted", submit.isEnabled());
    }

    /**
     * Reaches the page the way a user does, by tapping the first product's image on the Finance
     * tab, which must leave ApplyInfoFragment on top.
     */
    private ApplyInfoFragment openFromFinance(final MainActivity activity) {
        View finance = openTab(activity, R.id.main_tab_finance, FinanceFragment.class).getView();
        final RecyclerView products = finance.findViewById(R.id.recycle_view);
        waitUntil("products listed", () -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        tap(row(products, 0).findViewById(R.id.item_iv));
        final ApplyInfoFragment page = (ApplyInfoFragment) activity.getTopFragment();
        final RecyclerView steps = page.getView().findViewById(R.id.apply_recycle_view);
        waitUntil("steps listed", () -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 4);
        return page;
    }

    /** The page opened on the main screen's stack, with the server's steps already shown. */
    private ApplyInfoFragment openPage() {
        // The counter gives each call its own number: the first call logs in 13800000531, the
        // second 13800000532.
        MeScreens.loggedIn(server, "1380000053" + (++users), "abc123");
        MainActivity activity = startMain();
        // This skips the Finance tab and starts the page directly on MainFragment's stack.
        activity.findFragment(MainFragment.class).start(BaseFragmentForApp.newInstance(ApplyInfoFragment.class));
        final ApplyInfoFragment page = activity.findFragment(ApplyInfoFragment.class);
        final RecyclerView steps = page.getView().findViewById(R.id.apply_recycle_view);
        waitUntil("server's steps listed", () -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 4);
        return page;
    }

    /**
     * Counts openPage calls to vary the phone number.
     */
    private static int users;

    /** Hands the page a reply of GET info, as the list request does. */
    @SuppressWarnings("unchecked")
    private static void reply(ApplyInfoFragment page, ApplyInfoListRes res) {
        ((HttpBaseListener<ApplyInfoListRes>) page.mPresenter.mApplyInfoListApi.getListener()).onNext(res);
        // Idles so the page's reaction to onNext is in place before the caller asserts.
        idle();
    }

    /**
     * The steps keep their order, so row n of the list is the nth step passed.
     */
    private static ApplyInfoListRes list(int submitStatus, ApplyInfoListRes.PageBean... steps) {
        ApplyInfoListRes res = new ApplyInfoListRes();
        res.setSubmitStatus(submitStatus);
        List<ApplyInfoListRes.PageBean> page = new ArrayList<>();
        for (ApplyInfoListRes.PageBean step : steps) {
            page.add(step);
        }
        res.setPage(page);
        return res;
    }

    /**
     * isRequired and status are used as 1 for yes or done and 0 for no or undone.
     */
    private static ApplyInfoListRes.PageBean step(int isRequired, int status, String name, String url) {
        ApplyInfoListRes.PageBean step = new ApplyInfoListRes.PageBean();
        step.setIsRequired(isRequired);
        step.setStatus(status);
        step.setName(name);
        step.setUrl(url);
        return step;
    }

    /** The state text of a step row (a SuperTextView: icon, name, state, icon). */
    private static String rightText(View row) {
        return ((TextView) ((SuperTextView) row).getChildAt(2)).getText().toString();
    }

    /**
     * Reads the colour of the same state child that rightText reads.
     */
    private static int rightColor(View row) {
        return ((TextView) ((SuperTextView) row).getChildAt(2)).getCurrentTextColor();
    }

    /**
     * Resolves the resource to the colour int, so it can be compared with getCurrentTextColor.
     */
    private static int color(MainActivity activity, int id) {
        return ContextCompat.getColor(activity, id);
    }
}
