/*
 * Holds one user's name and coin count. The int field intCoin is the one used for ordering.
 */
package com.lornedor.activity;

public class LeaderModel implements Comparable<LeaderModel> {

    public String name, coin;
    int intCoin;

    public String getName() {
        return name;
    }

    public String getCoin() {
        return coin;
    }

    // most coins first
    @Override
    public int compareTo(LeaderModel other) {
        // With this at 20 coins and other at 500, the result is positive, so this sorts after
        // other.
        return Integer.compare(other.intCoin, intCoin);
    }
}
