/*
 * Enumerates three user tiers, each declared with a label string.
 */
package app.config;

public enum UserTier {
    DT01("user_1"),
    DT02("user_2"),
    DT03("user_3");

    UserTier(String str) {
    }
}
