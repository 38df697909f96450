/*
 * logEvent records only the event name and returns true, dropping the revenue, currency, tax,
 * description and custom data set on it, which Branch sends with the event.
 */
package io.branch.referral.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Branch SDK's BranchEvent (Branch's service can't be reached here): logged
 * events are kept in memory for this process instead of being uploaded.
 */
public class BranchEvent {

    public static final List<String> loggedEvents = new ArrayList<>();

    public final String eventName;

    public final Map<String, String> customData = new HashMap<>();

    public BranchEvent(String eventName) {
        this.eventName = eventName;
    }

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
        this(event.getName());
    }

    public CurrencyType currency;
    public String description;
    public double revenue;
    public double tax;

    public BranchEvent setCurrency(CurrencyType currency) {
        this.currency = currency;
        return this;
    }

    public BranchEvent setDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchEvent setRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    public BranchEvent setTax(double tax) {
        this.tax = tax;
        return this;
    }

    public BranchEvent addCustomDataProperty(String key, String value) {
        customData.put(key, value);
        return this;
    }

    public boolean logEvent(Context context) {
        loggedEvents.add(eventName);
        return true;
    }
}
