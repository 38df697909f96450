package io.branch.referral.util;

/**
 * Stand-in for the Branch SDK's BRANCH_STANDARD_EVENT (Branch's service can't be reached here):
 * the standard event names a BranchEvent can be made from.
 */
public enum BRANCH_STANDARD_EVENT {
    COMPLETE_REGISTRATION("COMPLETE_REGISTRATION"),
    SPEND_CREDITS("SPEND_CREDITS");

    private final String name;

    BRANCH_STANDARD_EVENT(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
