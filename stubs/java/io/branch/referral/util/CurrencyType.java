package io.branch.referral.util;

/** Stand-in for the Branch SDK's CurrencyType (Branch's service can't be reached here). */
public enum CurrencyType {
    INR
}
