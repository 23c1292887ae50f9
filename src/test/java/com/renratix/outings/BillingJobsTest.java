/*
 * Robolectric tests of the billing screens, run against the local club server. They cover the
 * monthly statement and its pay flow, sign-on pages that external modules open in a browser, the
 * billing list with a date-range report, and the membership card. Each test first calls home,
 * which builds an AppDriver for one club ("silver" or "gold") and starts the app at Home with the
 * member stored. Pages opened outside the app are read from the driver's list of external intents.
 * Server-side effects are checked by counting stored billing entries.
 */
package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.renratix.outings.activities.BillingInfoActivity;
import com.renratix.outings.activities.BillingListActivity;
import com.renratix.outings.activities.BillingStatementActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.MembershipCardActivity;
import com.renratix.outings.activities.MyBillsActivity;
import com.renratix.outings.activities.QuickBooksActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * J35 billing statement and pay, J36 Jonas billing (SSO; BillingList/QuickBooks and MyBills by
 * intent), J37 external SSO modules and J38 membership card, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {

    /**
     * Null until home runs, so tearDown only stops a driver that was built.
     */
    private AppDriver d;

    @After
    public void tearDown() {
        if (d != null) {
            d.stop();
        }
    }

    /** The member is stored as after an earlier log-in; the app starts (splash) at Home. */
    private void home(String club, int memberId) {
        d = new AppDriver(club);
        d.home(club, memberId);
    }


    /** Home → Billing → View Statement (this month's statement). */
    private void openStatement() {
        home("silver", 101);
        d.tap("Billing");
        assertTrue(d.current() instanceof BillingInfoActivity);
        d.tap("View Statement");
        assertTrue(d.current() instanceof BillingStatementActivity);
    }

    /** Picks the statement month that many months back in the toolbar's spinner. */
    private void monthsBack(int n) {
        Spinner months = (Spinner) d.view("spinner_nav");
        // Settling after the selection lets the statement for that month load before the screen is
        // read.
        months.setSelection(n);
        d.settle();
    }

    private int entries() {
        // Counts every billing entry in the silver store, not only the member's; an unchanged
        // count shows that no payment was recorded.
        return d.server.store().list("silver", "billing_entries").size();
    }

    private String lastUrl() {
        // The most recent external intent; it must be a VIEW intent whose data string is the page
        // URL. With no recorded intent the index is -1 and the call throws.
        Intent view = d.external.get(d.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void statementShowsTheMonthsInvoicesAndPayments() {
        openStatement();
        String s = d.screen();
        // The server's headings without its "#" column; this month's two invoices.
        assertTrue(s, s.contains("Date | Reference | Description | Charges | Payments"));
        assertFalse(s, s.contains("| # |"));
        assertTrue(s, s.contains("INV-1008 | Monthly dues | $350.00"));
        assertTrue(s, s.contains("INV-1009 | Cart fees | $25.00"));
        // That charge belongs to last month, so its absence shows the statement is filtered by
        // month.
        assertFalse(s, s.contains("Grill Room dining"));

        monthsBack(1);
        s = d.screen();
        assertTrue(s, s.contains("INV-1005 | Monthly dues | $350.00"));
        assertTrue(s, s.contains("INV-1006 | Grill Room dining | $84.50"));
        assertTrue(s, s.contains("PAY-1007 | Payment - thank you | $200.00"));
        assertFalse(s, s.contains("Cart fees"));

        // Three months back the member has no invoice: the headings and no rows.
        monthsBack(3);
        s = d.screen();
        assertTrue(s, s.contains("Date | Reference | Description | Charges | Payments"));
        // Neither an invoice reference nor a payment reference appears.
        assertFalse(s, s.contains("INV-") || s.contains("PAY-"));
    }

    @Test
    public void payingEndsInTheUnpaidPath() {
        openStatement();
        // Captured before any pay step, so the count at the end can only differ if this flow
        // stored an entry.
        int before = entries();
        // The Google Pay stand-in is not ready to pay: its button stays hidden.
        assertTrue(ShadowToast.showedToast("No PWG"));
        assertNotEquals(View.VISIBLE, d.view("btn_buy_pwg").getVisibility());

        d.tapId("amountTv");
        assertTrue(d.screen(), d.screen().contains("Enter Amount"));
        // OK with the field left empty is refused with a toast.
        d.tap("OK");
        assertEquals("Please enter valid amount", d.toast());
        d.tapId("amountTv");
        // The amount is typed into the first EditText found in the latest dialog's views.
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("25");
        d.tap("OK");
        // The entered 25 is shown with two decimals, both in the confirmation and in the amount
        // field.
        assertTrue(d.screen(), d.screen().contains("Confirm Amount | Amount: $25.00"));
        assertEquals("$25.00", ((TextView) d.view("amountTv")).getText().toString());
        // Stripe's method selection lists no method and returns cancelled: nothing is paid.
        d.tap("ok");
        assertTrue(d.screen(), d.screen().contains("No payment methods available"));
        d.back();
        assertTrue(d.current() instanceof BillingStatementActivity);
        assertEquals(before, entries());
    }

    @Test
    public void jonasBillingOpensTheSignOnPage() {
        home("gold", 201);
        d.tap("Statements");
        // The gold club's sign-on path, with the member id 201 as its query parameter.
        assertEquals(d.server.clubUrl("gold") + "site/jonas?member_id=201", lastUrl());
    }

    @Test
    public void externalSsoModulesOpenTheServersPages() {
        home("silver", 101);
        d.tap("Statements Portal");
        // Each module opens its own site path for member 101; each tap adds a new intent, and
        // lastUrl reads the newest one.
        assertEquals(d.server.clubUrl("silver") + "site/statements-portal?member_id=101", lastUrl());
        d.tap("Whoosh");
        assertEquals(d.server.clubUrl("silver") + "site/whoosh?member_id=101", lastUrl());
    }

    @Test
    public void billingListJonasAndQuickBooksByIntent() {
        home("gold", 201);
        // The list is opened by intent rather than from a Home tile.
        d.launch(new Intent(d.app, BillingListActivity.class));
        d.tap("Jonas");
        assertEquals(d.server.clubUrl("gold") + "site/jonas?member_id=201", lastUrl());

        d.tap("QuickBooks");
        // Running the add action before any date is picked must be refused.
        addOnDialogToolbar();
        assertEquals("Please enter start or end date", d.toast());
        // Start is today and end is seven days later, each set through its field's date dialog.
        Calendar day = Calendar.getInstance();
        pickDate("start_date", day);
        day.add(Calendar.DAY_OF_MONTH, 7);
        pickDate("end_date", day);
        addOnDialogToolbar();
        assertTrue(d.current() instanceof QuickBooksActivity);
        String s = d.screen();
        // The report lists the gold member, an in-range entry of $180.00 with its reference, and
        // leaves out the dues entry that falls outside the range.
        assertTrue(s, s.contains("Alice Gold"));
        assertTrue(s, s.contains("$180.00"));
        assertTrue(s, s.contains("QB-5003 | Member-Guest entry fee | $180.00"));
        assertFalse(s, s.contains("Quarterly dues"));

        d.launch(new Intent(d.app, MyBillsActivity.class));
        assertTrue(d.current() instanceof MyBillsActivity);
    }

    /** The text field of the dialog (the amount prompt's). */
    private static EditText editText(View v) {
        // Depth-first: returns the first EditText met, or null when the tree holds none.
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    private void addOnDialogToolbar() {
        ((Toolbar) d.view("toolbar")).getMenu().performIdentifierAction(R.id.action_add, 0);
        d.settle();
    }

    private void pickDate(String field, Calendar day) {
        d.tapId(field);
        // The dialog opened by tapping the field; updateDate takes Calendar's zero-based month,
        // which DatePicker also uses.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.settle();
    }

    @Test
    public void membershipCardShowsTheMembersFields() {
        home("silver", 101);
        d.tap("Member Card");
        assertTrue(d.current() instanceof MembershipCardActivity);
        assertTrue(d.screen(), d.screen().contains("Member Name | John Smith | Member Number | DA0101"));
        RecyclerView rows = (RecyclerView) d.view("membersInfoListView");
        // The adapter holds four rows, but the last only shows on screen after scrolling to index
        // 3.
        assertEquals(4, rows.getAdapter().getItemCount());
        rows.scrollToPosition(3);
        d.settle();
        assertTrue(d.screen(), d.screen().contains("Locker Number | A12 | Valid Until | 2030-12-31"));
        assertEquals(View.VISIBLE, d.view("thumbnail").getVisibility());
        // The card's back button leads back to Main.
        d.tapId("backBtn");
        assertTrue(d.current() instanceof MainActivity);
    }
}
