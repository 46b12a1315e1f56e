/*
 * Maps a store product id string to a fixed record holding that id, a short token string and a
 * price, through three static lookup methods, one for each kind of product. Each lookup builds its
 * own static list the first time it is called, then scans that list in insertion order and returns
 * the first record whose id equals the argument, or null when none does. The three lists share no
 * entries and no state, so an id is found only by the lookup whose list holds it, and callers must
 * pick the right one. The records handed back are the instances stored in the lists, read through
 * three getters with no setters beside them.
 */
package jp.co.welrovan.game;

import java.util.ArrayList;
import java.util.List;

/**
 * The Adjust event of a purchase: the product id, the event's token and the price in yen. Each
 * kind of product has its own table, built on first use.
 */
public class AdjustPurchaseEvent {

    /**
     * The store product id that each lookup matches against its argument. Every table entry sets
     * it to a non-null string literal, so the equals call in each scan always has a string to run
     * on. With no setter in the class, an entry keeps the id it was built with.
     */
    private String productId;
    /**
     * Short token string paired with the product id; this class only stores and returns it and
     * never reads its content.
     */
    private String adjustToken;
    /**
     * Price of the product as a double. Every value in the tables is a whole number, from 250.0 up
     * to 10000.0, and a double holds each of them exactly.
     */
    private double price;

    /**
     * Main store table. It stays null until the first getPurchaseEvent call, which creates it and
     * adds six entries; every later call reuses the same list. No method in this class clears it
     * or sets it back to null.
     */
    static private List<AdjustPurchaseEvent> list;
    /**
     * Side-story table. The first getSideStoryPurchaseEvent call creates it empty, and no code in
     * this class ever adds an entry to it.
     */
    static private List<AdjustPurchaseEvent> sideStorylist;
    /**
     * Bonus-story table. It stays null until the first getBonusStoryPurchaseEvent call, which
     * fills it with 208 entries; later calls reuse that filled list.
     */
    static private List<AdjustPurchaseEvent> bonusStorylist;

    /** The main store's products; null for any other id. */
    static AdjustPurchaseEvent getPurchaseEvent(String productId) {

        // The null check makes the fill run once: the first call creates and fills the list, and
        // every later call skips straight to the scan, so entries are never added twice.
        if (list == null) {
            list = new ArrayList<AdjustPurchaseEvent>();
            // The six entries run from suffix 001 to 006 with rising prices: 250.0, 980.0, 1600.0,
            // 2940.0, 4900.0 and 10000.0 yen. Ids are matched as whole strings, so a new store
            // product is found only once a line for it is added here.
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_001", "u202lj", 250.0));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_002", "l7op34", 980.0));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_003", "618avw", 1600.0));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_004", "7l9aty", 2940.0));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_005", "d955of", 4900.0));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_006", "yieg84", 10000.0));
        }
        // Linear scan in insertion order that returns the first entry whose id matches; if two
        // entries ever shared an id, the later one would never be returned. For an id ending in
        // _003, the loop fails against _001 and _002, then returns the third entry with price
        // 1600.0.
        for (AdjustPurchaseEvent p : list) {
            // equals is called on the stored id rather than on the argument, so a null productId
            // fails every comparison and the method returns null instead of throwing.
            if (p.getProductId().equals(productId)) {
                // Returns the shared instance held in the list, not a new object, so repeated
                // lookups of the same id give back the same entry.
                return p;
            }
        }
        // Reached for any id outside the six entries, including every id in the bonus-story table,
        // because this lookup scans only its own list.
        return null;
    }

    /** Side-story products have no Adjust event: the table is empty, so this returns null. */
    static AdjustPurchaseEvent getSideStoryPurchaseEvent(String productId) {

        // The same run-once setup as the main table, but nothing is added after the list is
        // created, so it stays empty.
        if (sideStorylist == null) {
            sideStorylist = new ArrayList<AdjustPurchaseEvent>();
        }
        // With the list empty, the body never runs. The loop has the same form as in the other two
        // lookups, so entries added at creation above would be found with no other change to this
        // method.
        for (AdjustPurchaseEvent p : sideStorylist) {
            if (p.getProductId().equals(productId)) {
                return p;
            }
        }
        return null;
    }
    /** The bonus story's products, main (370 yen) and album (490 yen); null for any other id. */
    static AdjustPurchaseEvent getBonusStoryPurchaseEvent(String productId) {

        // The first call builds the whole table of 208 entries before its first scan; later calls
        // only scan.
        if (bonusStorylist == null) {
            bonusStorylist = new ArrayList<AdjustPurchaseEvent>();
            // Entries 1 to 104 are the main ids, each at 370.0 yen. Each id ends in three numbers:
            // the first runs from 1 to 8, and for each of those the second runs from 2 to 14,
            // which gives 8 × 13 = 104 lines. The third number differs from line to line, so it
            // must be copied exactly, because lookup is by whole-string equality.
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_2_4", "fcn05m", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_3_3", "f6dyz3", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_4_1", "h8xc6s", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_5_4", "fg9ldh", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_6_5", "sov3v9", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_7_4", "bsuo04", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_8_5", "wyxpbb", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_9_4", "bj15pn", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_10_1", "yxu1gd", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_11_2", "v0lto5", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_12_1", "xesxen", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_13_2", "ppct9m", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_14_4", "n0k09e", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_2_5", "6d8a5h", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_3_5", "1m6tm1", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_4_2", "9z5eyr", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_5_3", "2eeyq3", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_6_5", "arjcra", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_7_4", "i3omgk", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_8_3", "4nxngp", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_9_2", "6pfflb", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_10_1", "kx0pep", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_11_3", "dv98q0", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_12_1", "7ht3zz", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_13_5", "mgsjnc", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_2_14_1", "g0e684", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_2_2", "k22lpq", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_3_5", "nsu6f8", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_4_4", "ay31ow", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_5_5", "3wwgaa", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_6_3", "xbu1vh", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_7_3", "lkecqq", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_8_2", "6027fe", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_9_2", "8rczwt", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_10_4", "w5rkn9", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_11_1", "1xff2e", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_12_4", "8u62hi", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_13_5", "8lnlol", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_3_14_4", "j72idp", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_2_2", "9i4rik", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_3_5", "ychvdq", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_4_1", "y1a6t5", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_5_7", "bkjgmy", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_6_7", "bj54fg", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_7_5", "rughue", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_8_2", "apbtbw", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_9_4", "qjp4iw", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_10_7", "4u8e4x", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_11_7", "b1sg7p", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_12_4", "gouprh", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_13_2", "5k3vrv", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_4_14_7", "n4yfiq", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_2_3", "jlt4cl", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_3_5", "1vhzw5", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_4_2", "gfagpm", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_5_3", "jjezze", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_6_3", "ff334s", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_7_4", "n2lcqz", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_8_4", "z9c4j4", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_9_4", "hi3zfl", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_10_5", "c8vock", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_11_4", "hlaxx9", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_12_4", "kdr2o8", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_13_4", "d2ps4y", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_5_14_2", "apypgo", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_2_1", "5nu36c", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_3_1", "jlexce", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_4_3", "qkrphi", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_5_5", "4h7wan", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_6_4", "faj84v", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_7_5", "4fys8m", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_8_5", "d3cwy3", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_9_5", "leeig4", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_10_5", "ty6cps", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_11_1", "g33wu7", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_12_5", "j7awgj", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_13_2", "7ul4lo", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_6_14_2", "fp0eq5", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_2_5", "ck1wgk", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_3_2", "yfhw72", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_4_4", "d6tmh4", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_5_3", "hka3vx", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_6_1", "mfiqzh", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_7_4", "1habzm", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_8_3", "425d0i", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_9_3", "o0rfvm", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_10_5", "dkwwk4", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_11_2", "3tbccj", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_12_2", "gpmd08", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_13_2", "k6ftz8", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_7_14_2", "qbw7j8", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_2_5", "m1z8t5", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_3_2", "e451xd", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_4_1", "knmb8r", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_5_3", "613eya", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_6_3", "7vfsin", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_7_3", "4h20bw", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_8_5", "olz1eg", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_9_5", "ltbwuj", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_10_3", "wbja61", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_11_2", "8ipggs", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_12_2", "uyaks4", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_13_5", "hxvlxm", 370.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_8_14_2", "3fgy9c", 370.0));
            // Entries 105 to 208 are the album ids, each at 490.0 yen. They repeat the main
            // block's number triples in the same order, with "album" in place of "main". Each id
            // still needs its own line, so a triple added to one block is not found through the
            // other block's prefix.
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_2_4", "crsi4n", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_3_3", "c2ou2q", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_4_1", "84ej2e", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_5_4", "ltqrwn", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_6_5", "98j6fk", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_7_4", "gszpc3", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_8_5", "lch5k9", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_9_4", "7kjaic", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_10_1", "lbah09", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_11_2", "2wj8gc", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_12_1", "byg3nu", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_13_2", "p2tnu4", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_14_4", "6shcua", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_2_5", "xmgam0", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_3_5", "3435t9", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_4_2", "bhqvvu", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_5_3", "ocej1b", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_6_5", "igp4rs", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_7_4", "u2jq1i", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_8_3", "uq3215", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_9_2", "offkwa", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_10_1", "ecqtx8", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_11_3", "yw9i34", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_12_1", "qx0lq4", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_13_5", "3oa03d", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_2_14_1", "fyjxxj", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_2_2", "8g7336", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_3_5", "vnmaos", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_4_4", "i9e22d", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_5_5", "5km5bz", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_6_3", "tvbrkv", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_7_3", "nw9u0c", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_8_2", "53361s", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_9_2", "k9i11f", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_10_4", "5jim8g", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_11_1", "kaghdq", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_12_4", "pc8vpq", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_13_5", "re9fzl", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_3_14_4", "rc4jbd", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_2_2", "9ldmtv", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_3_5", "zha40q", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_4_1", "upwq5t", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_5_7", "7o1n94", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_6_7", "4gn705", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_7_5", "s82rnb", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_8_2", "jlz2c6", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_9_4", "48lqnb", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_10_7", "6h9czt", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_11_7", "36npud", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_12_4", "e2m36y", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_13_2", "u80cbz", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_4_14_7", "6bdtgh", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_2_3", "qdhmk0", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_3_5", "rlh4rq", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_4_2", "dys3lw", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_5_3", "fmbj5n", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_6_3", "kpemxq", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_7_4", "7nbaxb", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_8_4", "jp9qxx", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_9_4", "q87th4", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_10_5", "8beapt", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_11_4", "oaxogb", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_12_4", "e4c2pk", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_13_4", "luhtqz", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_5_14_2", "hn7z1y", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_2_1", "46xdt9", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_3_1", "bz8j06", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_4_3", "d9rfgc", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_5_5", "3f9te4", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_6_4", "4rw4ne", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_7_5", "1tbpfl", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_8_5", "bp7xk1", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_9_5", "j1cub1", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_10_5", "7ikcqm", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_11_1", "vfmgk8", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_12_5", "2qcoru", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_13_2", "ny7tgq", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_6_14_2", "wjs61x", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_2_5", "m0itg8", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_3_2", "kz5ukz", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_4_4", "a64lu3", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_5_3", "vo3kll", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_6_1", "v97f3e", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_7_4", "r7tvop", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_8_3", "nc9xyp", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_9_3", "qodeki", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_10_5", "15roxl", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_11_2", "arnitc", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_12_2", "3chksl", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_13_2", "48qj7f", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_7_14_2", "30h1sz", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_2_5", "1t2sme", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_3_2", "35as71", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_4_1", "t76fdz", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_5_3", "t7fxsc", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_6_3", "ycyqlk", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_7_3", "arx25e", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_8_5", "76o9pj", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_9_5", "29d6mk", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_10_3", "u1wh8h", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_11_2", "rrnx7n", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_12_2", "j5eb9f", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_13_5", "n680my", 490.0));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_8_14_2", "ptcv0r", 490.0));
        }
        // Scan order follows fill order, so an album id is reached only after all 104 main entries
        // fail. An id ending in album_1_2_4 matches on comparison 105 and returns 490.0, while the
        // last entry, album_8_14_2, takes 208 comparisons. A null argument fails every comparison,
        // as in the main store lookup.
        for (AdjustPurchaseEvent p : bonusStorylist) {
            if (p.getProductId().equals(productId)) {
                return p;
            }
        }
        // Returned for ids outside both blocks, such as the six main store ids, and for a null
        // argument.
        return null;
    }

    /**
     * Package-private, so only code in this package can build an entry; each table here calls it
     * with literal values. It stores the arguments as given without checks. An entry built with a
     * null id would make the scans above throw when they call equals on it.
     */
    AdjustPurchaseEvent(String productId, String adjustToken, double price) {
        this.productId = productId;
        this.adjustToken = adjustToken;
        this.price = price;
    }

    /**
     * Returns the id the entry was built with, which is the same string the lookup compared to its
     * argument.
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Returns the token string stored beside the id. This class has no method that takes an id and
     * returns a token in one step, so callers read it from the entry a lookup returned.
     */
    public String getAdjustToken() {
        return adjustToken;
    }

    /**
     * Returns the stored price unchanged: for example 370.0 for any main bonus-story id and 490.0
     * for any album one. No field records a currency, so the yen unit is stated only in the class
     * comment.
     */
    public double getPrice() {
        return price;
    }

}
