package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A member's billing for a date range: the member's billing details and a table of invoices and
 * payments. Each invoice row maps a heading to its cell text. It travels whole as an intent extra,
 * so the nested types are Serializable too.
 */
public class BillingByMonthResponseObject implements Serializable {
    @Expose
    @SerializedName("billing_info")
    private BillingInfo billingInfo;

    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

    public static class BillingInfo implements Serializable {
        @Expose
        @SerializedName("member_info")
        private MemberInfo memberInfo;

        @Expose
        @SerializedName("headings")
        private ArrayList<String> headings;

        @Expose
        @SerializedName("invoices_payment_info")
        private ArrayList<HashMap<String, String>> invoicesPaymentInfo;

        public MemberInfo getMemberInfo() {
            return memberInfo;
        }

        public ArrayList<String> getHeadings() {
            return headings;
        }

        public ArrayList<HashMap<String, String>> getInvoicesPaymentInfo() {
            return invoicesPaymentInfo;
        }
    }

    public static class MemberInfo implements Serializable {
        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("billing_address")
        private String billingAddress;

        @Expose
        @SerializedName("balance")
        private String balance;

        public String getName() {
            return name;
        }

        public String getBillingAddress() {
            return billingAddress;
        }

        public String getBalance() {
            return balance;
        }
    }
}
