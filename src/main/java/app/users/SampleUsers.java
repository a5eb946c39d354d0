/*
 * Builds a fixed roster of 150 sample PlayerInfo records in code and hands it out in two ways: the
 * whole roster in id order, or a small random pick from it. Each method builds its own new list of
 * newly constructed PlayerInfo objects on every call. No static state is shared between calls or
 * between the two methods, and nothing a caller changes in one result shows up in another.
 * getAllUsers returns the roster as written. getRandomUsers builds the same rows, shuffles them
 * and copies references to at most the first eight into a second list, so neither method depends
 * on the other being called first.
 */
package app.users;

import model.PlayerInfo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Declared abstract and given only static methods, so callers use it through the class name. The
 * abstract modifier blocks a direct new SampleUsers(), although a subclass could still be declared
 * because the class is not final.
 */
public abstract class SampleUsers {


    /**
     * Returns all 150 rows in the order they are added, so index i always holds the row whose id
     * ends in i + 1; for example get(0) is TTTGUSER_1 and get(149) is TTTGUSER_150. The result is
     * never null or empty. The return type is the raw ArrayList, so a caller that wants PlayerInfo
     * elements has to cast or accept an unchecked conversion; the compiler does not enforce the
     * element type at the call site.
     */
    public static ArrayList getAllUsers() {

        // A new list is created on every call, so the caller owns the result and may add, remove
        // or reorder entries without affecting later calls. No initial capacity is given, so the
        // list grows in steps while the 150 rows are added.
        ArrayList<PlayerInfo> mSampleUserArray = new ArrayList<PlayerInfo>();

        // Each constructor call passes, in order, an id string, a display name, an image address,
        // four int counts and a boolean. In every row of both methods the boolean is true, and the
        // ids run from 1 to 150 with no gaps or repeats. This first row has all four counts at
        // zero, like many other rows below.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_1", "Arlo Ashdown", "https://i.pinimg.com/564x/de/76/4d/de764d1ed49286039e6ab830d622f86f.jpg", 0, 0, 0, 0, true));
        // In most rows the first count equals the sum of the other three; here 10 = 2 + 4 + 4.
        // Changing one of the four numbers without the others breaks that pattern for the row. The
        // image address in this row is reused unchanged by many later rows.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_2", "Briony Blackwood", "https://i.stack.imgur.com/YaL3s.jpg", 10, 2, 4, 4, true));
        // A second worked case of the count pattern: 20 = 6 + 3 + 11.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_3", "Cedric Cobalt", "https://i.pinimg.com/564x/18/de/67/18de6722d49421e1ecfed604b7dd2f26.jpg", 20, 6, 3, 11, true));
        // The ids are strings with a numeric suffix. The list order is numeric, but plain string
        // sorting would put TTTGUSER_10 through TTTGUSER_19 ahead of TTTGUSER_2. Any code that
        // sorts by id as text will not reproduce this order.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_4", "Dalia Dunmore", "https://i.pinimg.com/564x/32/d5/68/32d568ac1b9bc1472824ca20442841b6.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_5", "Emrys Everly", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        // Here the pattern holds with three non-zero parts: 16 = 5 + 6 + 5.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_6", "Fiora Farrow", "https://i.pinimg.com/564x/f4/e9/34/f4e934f0821bc8facdef6c7f0a7b366f.jpg", 16, 5, 6, 5, true));
        // A row whose second count is zero while the total is not: 8 = 0 + 2 + 6.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_7", "Gideon Greaves", "https://lh3.googleusercontent.com/-CbAhV_Er8yM/AAAAAAAAAAI/AAAAAAAAAAA/AMZuuckZz7V-cn8T0J47Lqc7idqf3j_hLA/photo.jpg", 8, 0, 2, 6, true));
        // The smallest non-zero case, where only the second count is set: 1 = 1 + 0 + 0.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_8", "Hollis Holloway", "https://i.pinimg.com/564x/a7/08/04/a708040e773ed15288ff74899d8c9b16.jpg", 1, 1, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_9", "Isolde Ingram", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        // The total 2 is split as 1 + 0 + 1, so the middle count is the zero one here.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_10", "Jarvis Jessop", "https://i.pinimg.com/564x/bc/56/39/bc5639397666139f9b4846143caadb66.jpg", 2, 1, 0, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_11", "Kestrel Kettering", "https://i.pinimg.com/564x/f8/0e/9c/f80e9c479c38ae65f0cfb817b1894565.jpg", 0, 0, 0, 0, true));
        // This image address is shared by several other rows, among them TTTGUSER_33, TTTGUSER_43,
        // TTTGUSER_74, TTTGUSER_81, TTTGUSER_103, TTTGUSER_135 and TTTGUSER_137. Editing it here
        // changes only this row, because each row holds its own string literal.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_12", "Lorcan Lowell", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 0, 0, 0, 0, true));
        // The total 4 comes entirely from the last two counts: 0 + 1 + 3.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_13", "Marisol Marlow", "https://i.pinimg.com/564x/99/10/c9/9910c95017b2244598daeefdffe580ff.jpg", 4, 0, 1, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_14", "Nolan Northcote", "https://i.pinimg.com/564x/38/7a/a4/387aa4f724140f81256ca29cf1e06eed.jpg", 0, 0, 0, 0, true));
        // Here 7 = 1 + 3 + 3.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_15", "Odessa Oakhurst", "https://i.stack.imgur.com/YaL3s.jpg", 7, 1, 3, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_16", "Percival Pemberton", "https://i.stack.imgur.com/YaL3s.jpg", 3, 1, 2, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_17", "Quill Quarry", "https://i.pinimg.com/564x/2e/29/1a/2e291aa0278c81e1debc09ce26107ab6.jpg", 0, 0, 0, 0, true));
        // A row where the third count is zero: 3 = 1 + 0 + 2.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_18", "Rowena Redfern", "https://i.stack.imgur.com/YaL3s.jpg", 3, 1, 0, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_19", "Silas Stanhope", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYaaH2XdptcZdCBsUw7niljACLcDEAEiGQoBQRD___________8BGJ6i0f_______wE/s512-p-k-rw-no/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_20", "Tamsin Thornbury", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_21", "Ulric Underhill", "https://i.pinimg.com/564x/3d/1b/e9/3d1be95215b0dc7bcd6d75d18642ca88.jpg", 4, 1, 1, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_22", "Vesper Vance", "https://i.stack.imgur.com/YaL3s.jpg", 5, 0, 2, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_23", "Wren Whitlock", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        // Here 6 = 2 + 0 + 4.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_24", "Xander Yardley", "https://i.pinimg.com/564x/bd/75/4b/bd754be5e39f0d398e9592566fe3f812.jpg", 6, 2, 0, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_25", "Yara Zeller", "https://i.stack.imgur.com/YaL3s.jpg", 6, 1, 2, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_26", "Zephyr Amberly", "https://i.pinimg.com/564x/5c/4c/ab/5c4cab7312c9e5643994a028708defee.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_27", "Alden Brightwater", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_28", "Bettina Coldwell", "https://i.pinimg.com/564x/56/e2/0b/56e20b8dbf6aaa85857fd0ed01b2d70d.jpg", 9, 2, 3, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_29", "Corwin Drayton", "https://i.pinimg.com/564x/90/b6/7c/90b67caccafac308d82bf0e87aa63b0b.jpg", 0, 0, 0, 0, true));
        // Here 11 = 3 + 0 + 8.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_30", "Delphine Ellery", "https://i.stack.imgur.com/YaL3s.jpg", 11, 3, 0, 8, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_31", "Arlo Holloway", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_32", "Briony Ingram", "https://i.stack.imgur.com/YaL3s.jpg", 14, 1, 4, 10, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_33", "Cedric Jessop", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_34", "Dalia Kettering", "https://i.pinimg.com/564x/b1/04/44/b10444b33c057da635bb221987230355.jpg", 1, 0, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_35", "Emrys Lowell", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmY8eRxhtfMkhMwLwNqSmROCgCLcDEAEiGQoBYRD___________8BGMKv-fv______wE/s512-p-k-rw-no/photo.jpg", 5, 1, 1, 3, true));
        // This image address also appears in the rows for TTTGUSER_97, TTTGUSER_104, TTTGUSER_106
        // and TTTGUSER_127. Its counts follow the usual pattern: 4 = 3 + 1 + 0.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_36", "Fiora Marlow", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYL9ihdEn7jRmz4YJUexaU2gCLcDEAEiGQoBSxD___________8BGJyh4vv______wE/s512-p-k-rw-no/photo.jpg", 4, 3, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_37", "Gideon Northcote", "https://i.stack.imgur.com/YaL3s.jpg", 2, 1, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_38", "Hollis Oakhurst", "https://i.pinimg.com/564x/40/d1/1d/40d11d40026a27835c6aff26edec709f.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_39", "Isolde Pemberton", "https://i.pinimg.com/564x/91/d9/e6/91d9e688a318a7b7984f749a38c20256.jpg", 3, 0, 3, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_40", "Jarvis Quarry", "https://i.stack.imgur.com/YaL3s.jpg", 4, 0, 0, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_41", "Kestrel Redfern", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_42", "Lorcan Stanhope", "https://i.stack.imgur.com/YaL3s.jpg", 1, 0, 0, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_43", "Marisol Thornbury", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 5, 0, 1, 4, true));
        // Here 7 = 4 + 1 + 2, so the second count is the largest part.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_44", "Nolan Underhill", "https://i.stack.imgur.com/YaL3s.jpg", 7, 4, 1, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_45", "Odessa Vance", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        // Here 10 = 4 + 2 + 4.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_46", "Percival Whitlock", "https://i.stack.imgur.com/YaL3s.jpg", 10, 4, 2, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_47", "Quill Yardley", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_48", "Rowena Zeller", "https://i.stack.imgur.com/YaL3s.jpg", 18, 5, 4, 9, true));
        // One of the larger rows in the first half of the list: 25 = 8 + 5 + 12.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_49", "Silas Amberly", "https://i.stack.imgur.com/YaL3s.jpg", 25, 8, 5, 12, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_50", "Tamsin Brightwater", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        // A run of all-zero rows starts at this point and runs to TTTGUSER_53. A caller that
        // relies on counts being non-zero, for example by dividing by the first count, gets zero
        // for many rows in this roster.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_51", "Ulric Coldwell", "https://i.pinimg.com/564x/34/d4/a2/34d4a2ddeaa0c13d151de7f11ca6418b.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_52", "Vesper Drayton", "https://i.pinimg.com/564x/ab/4b/e0/ab4be017f26c86397bdd0276d43589b2.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_53", "Wren Ellery", "https://i.pinimg.com/564x/ed/50/28/ed5028c74c458059c104964f27897390.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_54", "Xander Ashdown", "https://i.pinimg.com/564x/1d/c1/78/1dc178ee2052c123c720536b33e5b276.jpg", 1, 0, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_55", "Yara Blackwood", "https://i.stack.imgur.com/YaL3s.jpg", 2, 0, 1, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_56", "Zephyr Cobalt", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_57", "Alden Dunmore", "https://i.pinimg.com/564x/ad/51/c5/ad51c58462c07a652d8cb317db360ff8.jpg", 3, 1, 1, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_58", "Bettina Everly", "https://i.stack.imgur.com/YaL3s.jpg", 4, 1, 1, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_59", "Corwin Farrow", "https://i.stack.imgur.com/YaL3s.jpg", 5, 1, 2, 2, true));
        // All of the total here comes from the last count: 4 = 0 + 0 + 4.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_60", "Delphine Greaves", "https://i.pinimg.com/564x/59/53/1b/59531bc57654f67653d191c7a44715a6.jpg", 4, 0, 0, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_61", "Arlo Oakhurst", "https://i.stack.imgur.com/YaL3s.jpg", 6, 1, 0, 5, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_62", "Briony Pemberton", "https://i.pinimg.com/564x/d8/2d/52/d82d52ea243436749e08360c5585ead6.jpg", 7, 1, 1, 5, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_63", "Cedric Quarry", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_64", "Dalia Redfern", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_65", "Emrys Stanhope", "https://i.pinimg.com/564x/55/f1/da/55f1daeac080901caaa39239cc5954ba.jpg", 9, 3, 2, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_66", "Fiora Thornbury", "https://i.pinimg.com/564x/b4/9c/87/b49c873dd29f6c8c8e0715b04f913e72.jpg", 1, 1, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_67", "Gideon Underhill", "https://i.pinimg.com/564x/7d/e2/27/7de227b5c1ba542afd4e0b1c8c1d9edf.jpg", 1, 0, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_68", "Hollis Vance", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_69", "Isolde Whitlock", "https://i.pinimg.com/564x/e6/9d/fe/e69dfe49a098b10856482056e31050fe.jpg", 3, 0, 2, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_70", "Jarvis Yardley", "https://i.pinimg.com/564x/df/cc/9d/dfcc9d56c227c3191921c80c400ad35c.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_71", "Kestrel Zeller", "https://i.stack.imgur.com/YaL3s.jpg", 4, 1, 0, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_72", "Lorcan Amberly", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        // The reverse of the previous shape, with the last count zero: 8 = 2 + 6 + 0.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_73", "Marisol Brightwater", "https://i.pinimg.com/564x/c4/e4/9c/c4e49cc7a40598d32edb1f8a49b6c5b1.jpg", 8, 2, 6, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_74", "Nolan Coldwell", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 7, 1, 4, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_75", "Odessa Drayton", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_76", "Percival Ellery", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        // Here 12 = 5 + 3 + 4.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_77", "Quill Ashdown", "https://i.pinimg.com/564x/88/e3/4a/88e34a61b5843f9e340653eed8d703b8.jpg", 12, 5, 3, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_78", "Rowena Blackwood", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_79", "Silas Cobalt", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_80", "Tamsin Dunmore", "https://i.stack.imgur.com/YaL3s.jpg", 1, 0, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_81", "Ulric Everly", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_82", "Vesper Farrow", "https://i.pinimg.com/564x/7f/66/e8/7f66e8278638da6654e080e758f1bee0.jpg", 1, 1, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_83", "Wren Greaves", "https://i.pinimg.com/564x/6e/49/d6/6e49d63c1df60af459c8a721ff430da7.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_84", "Xander Holloway", "https://i.pinimg.com/564x/07/e0/07/07e0072dcf0e305eaf82da323bdff59b.jpg", 3, 0, 0, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_85", "Yara Ingram", "https://i.pinimg.com/564x/8b/27/4e/8b274eadca9937b05e0f65e30b891334.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_86", "Zephyr Jessop", "https://i.pinimg.com/564x/09/9a/7a/099a7a7fffe2a6ca3ed98852137e7e35.jpg", 4, 0, 0, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_87", "Alden Kettering", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_88", "Bettina Lowell", "https://i.stack.imgur.com/YaL3s.jpg", 7, 0, 2, 5, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_89", "Corwin Marlow", "https://i.pinimg.com/564x/2d/34/cc/2d34cc6e156dad440e85e7ebdcf83f2e.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_90", "Delphine Northcote", "https://i.pinimg.com/564x/ec/2c/64/ec2c64b2bfbef55a89e32b7dddcf3533.jpg", 6, 2, 2, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_91", "Arlo Vance", "https://i.pinimg.com/564x/3d/13/78/3d1378b8fd542aa48d300cafdb15fbdc.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_92", "Briony Whitlock", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_93", "Cedric Yardley", "https://i.pinimg.com/564x/43/61/14/436114e39cf5d2c0474dd7c195f2560f.jpg", 8, 1, 4, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_94", "Dalia Zeller", "https://i.pinimg.com/564x/d9/c1/a7/d9c1a7f3a51d7689cc1ab6442648fce1.jpg", 0, 0, 0, 0, true));
        // Here 15 = 5 + 4 + 6.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_95", "Emrys Amberly", "https://i.stack.imgur.com/YaL3s.jpg", 15, 5, 4, 6, true));
        // Here 19 = 5 + 2 + 12.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_96", "Fiora Brightwater", "https://i.stack.imgur.com/YaL3s.jpg", 19, 5, 2, 12, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_97", "Gideon Coldwell", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYL9ihdEn7jRmz4YJUexaU2gCLcDEAEiGQoBSxD___________8BGJyh4vv______wE/s512-p-k-rw-no/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_98", "Hollis Drayton", "https://i.pinimg.com/564x/4f/27/3b/4f273b4380378ed43fb8182c8ad5952f.jpg", 9, 4, 2, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_99", "Isolde Ellery", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_100", "Jarvis Ashdown", "https://i.pinimg.com/564x/91/5b/a1/915ba1c0cad27eb13daee7091b888ad0.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_101", "Kestrel Blackwood", "https://i.pinimg.com/564x/75/d8/1d/75d81d0d28e61b45d4ff70c7156ed36c.jpg", 1, 1, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_102", "Lorcan Cobalt", "https://i.pinimg.com/564x/d3/fc/e5/d3fce5e60a7b56e2193d006c8ce052f5.jpg", 1, 0, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_103", "Marisol Dunmore", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_104", "Nolan Everly", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYL9ihdEn7jRmz4YJUexaU2gCLcDEAEiGQoBSxD___________8BGJyh4vv______wE/s512-p-k-rw-no/photo.jpg", 2, 0, 2, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_105", "Odessa Farrow", "https://i.stack.imgur.com/YaL3s.jpg", 3, 1, 2, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_106", "Percival Greaves", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYL9ihdEn7jRmz4YJUexaU2gCLcDEAEiGQoBSxD___________8BGJyh4vv______wE/s512-p-k-rw-no/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_107", "Quill Holloway", "https://i.pinimg.com/564x/ac/71/e8/ac71e87def3cd5afeb0acd5d0e618dfc.jpg", 3, 0, 1, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_108", "Rowena Ingram", "https://i.pinimg.com/564x/f9/be/c7/f9bec79bbf767583bb4ef0ae896a9b8e.jpg", 0, 0, 0, 0, true));
        // From this row through TTTGUSER_114 the counts are among the highest in the list. The
        // first of them works out as 21 = 8 + 4 + 9.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_109", "Silas Jessop", "https://i.stack.imgur.com/YaL3s.jpg", 21, 8, 4, 9, true));
        // Here 44 = 11 + 8 + 25.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_110", "Tamsin Kettering", "https://i.stack.imgur.com/YaL3s.jpg", 44, 11, 8, 25, true));
        // Here 57 = 6 + 14 + 37.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_111", "Ulric Lowell", "https://i.pinimg.com/564x/be/17/63/be1763a84f094814c431331bbac10ea3.jpg", 57, 6, 14, 37, true));
        // Here 82 = 20 + 9 + 53.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_112", "Vesper Marlow", "https://i.pinimg.com/564x/db/4f/6f/db4f6f8903606b77150ba308053b9f11.jpg", 82, 20, 9, 53, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_113", "Wren Northcote", "https://i.stack.imgur.com/YaL3s.jpg", 28, 4, 4, 20, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_114", "Xander Oakhurst", "https://i.pinimg.com/564x/6d/50/2d/6d502d49491ba105663bd7b582f315c7.jpg", 31, 5, 7, 19, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_115", "Yara Pemberton", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_116", "Zephyr Quarry", "https://i.pinimg.com/564x/42/f0/b6/42f0b68eeef483e5b731073ec702ae5d.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_117", "Alden Redfern", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_118", "Bettina Stanhope", "https://i.pinimg.com/564x/ab/27/7f/ab277f4c3889c8c69e274b9184e78732.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_119", "Corwin Thornbury", "https://i.stack.imgur.com/YaL3s.jpg", 1, 0, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_120", "Delphine Underhill", "https://i.pinimg.com/564x/7d/90/37/7d90373d198f962c07944b6b985c0b6c.jpg", 1, 1, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_121", "Arlo Drayton", "https://i.stack.imgur.com/YaL3s.jpg", 2, 2, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_122", "Briony Ellery", "https://i.pinimg.com/564x/d9/a8/ae/d9a8ae19c3288762b9ed0938b8e862fb.jpg", 3, 2, 0, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_123", "Cedric Ashdown", "https://i.stack.imgur.com/YaL3s.jpg", 4, 0, 3, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_124", "Dalia Blackwood", "https://i.stack.imgur.com/YaL3s.jpg", 8, 1, 3, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_125", "Emrys Cobalt", "https://i.pinimg.com/564x/a6/e0/50/a6e050c14089d097ac8b14dfe8df3dbf.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_126", "Fiora Dunmore", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_127", "Gideon Everly", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYL9ihdEn7jRmz4YJUexaU2gCLcDEAEiGQoBSxD___________8BGJyh4vv______wE/s512-p-k-rw-no/photo.jpg", 2, 0, 0, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_128", "Hollis Farrow", "https://i.pinimg.com/564x/eb/73/5a/eb735a26b577ad0cc40f397ddc2b6a4a.jpg", 0, 0, 0, 0, true));
        // Together with the next row, this holds the largest first counts in the roster. Here 86 =
        // 16 + 11 + 59.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_129", "Isolde Greaves", "https://i.stack.imgur.com/YaL3s.jpg", 86, 16, 11, 59, true));
        // At 94 this is the largest first count in the list, and it follows the pattern: 94 = 22 +
        // 18 + 54.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_130", "Jarvis Holloway", "https://i.stack.imgur.com/YaL3s.jpg", 94, 22, 18, 54, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_131", "Kestrel Ingram", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYdCCYE8_fy15KcXabNTmKagCLcDEAEiGQoBQhD___________8BGLeA9fr______wE/s512-p-k-rw-no/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_132", "Lorcan Jessop", "https://i.pinimg.com/564x/06/fe/a3/06fea3d5dc2a24a94576be9a3de5dd12.jpg", 0, 0, 0, 0, true));
        // Here 33 = 5 + 3 + 25.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_133", "Marisol Kettering", "https://i.stack.imgur.com/YaL3s.jpg", 33, 5, 3, 25, true));
        // This row's image address uses a different path layout from the other rows that share its
        // host. It is still only a string passed to the constructor, and nothing in this file
        // loads or checks it.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_134", "Nolan Lowell", "https://i.pinimg.com/75x75_RS/2d/76/a1/2d76a1905e557a02bc562af2a33f9f2b.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_135", "Odessa Marlow", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 2, 1, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_136", "Percival Northcote", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_137", "Quill Oakhurst", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 3, 1, 0, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_138", "Rowena Pemberton", "https://i.pinimg.com/564x/c4/7f/1d/c47f1d6d1d57c927b0c25b218c803ee2.jpg", 5, 0, 2, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_139", "Silas Quarry", "https://i.stack.imgur.com/YaL3s.jpg", 8, 1, 2, 5, true));
        // Here 17 = 9 + 2 + 6.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_140", "Tamsin Redfern", "https://i.pinimg.com/564x/82/d4/5d/82d45d872e8320a64a455de2d30b7f9a.jpg", 17, 9, 2, 6, true));
        // Here 28 = 3 + 1 + 24.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_141", "Ulric Stanhope", "https://i.stack.imgur.com/YaL3s.jpg", 28, 3, 1, 24, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_142", "Vesper Thornbury", "https://i.pinimg.com/564x/19/40/05/19400565d1b98d6daea7a22bf2118b8a.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_143", "Wren Underhill", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        // Here 41 = 9 + 6 + 26.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_144", "Xander Vance", "https://i.pinimg.com/564x/ad/5e/87/ad5e879f0531c3ff5e3b4c1c259f7cb2.jpg", 41, 9, 6, 26, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_145", "Yara Whitlock", "https://i.pinimg.com/564x/84/42/ba/8442bafe18a3f468234f15d6f50abca8.jpg", 3, 0, 0, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_146", "Zephyr Yardley", "https://i.pinimg.com/564x/50/c8/2a/50c82a4dca4f4669c013cab62006a145.jpg", 6, 1, 0, 5, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_147", "Alden Zeller", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_148", "Bettina Amberly", "https://i.stack.imgur.com/YaL3s.jpg", 9, 1, 1, 7, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_149", "Corwin Brightwater", "https://i.pinimg.com/564x/d5/50/e8/d550e870a0a3e389de688a63247b7f3c.jpg", 11, 2, 1, 8, true));
        // Last row, id 150, so the list ends at size 150 and index 149. Its counts follow the
        // pattern: 13 = 3 + 2 + 8. Any row added after it becomes index 150 and should take the
        // next unused id to keep ids unique.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_150", "Delphine Coldwell", "https://i.pinimg.com/564x/40/c2/eb/40c2ebd9129902e505d12032f6740f5f.jpg", 13, 3, 2, 8, true));

        // The caller receives the list itself, not a copy held anywhere else. Because it is filled
        // in id order, a lookup by position can use the id number minus one, but only as long as
        // rows are kept in that order.
        return mSampleUserArray;
    }


    /**
     * Returns between zero and eight distinct rows in random order. The size is v_RandomUsersNo
     * when that is between 0 and 8, eight when it is larger, and zero when it is zero or negative.
     * For example, 3 gives three rows, 12 gives eight, and -1 gives an empty list. No id can
     * appear twice, because the rows are taken from different positions of a list in which every
     * id is unique.
     */
    public static ArrayList getRandomUsers(int v_RandomUsersNo) {

        // This method builds its own 150-row roster instead of calling getAllUsers. The rows match
        // those in getAllUsers entry for entry, so a row edited in one method has to be edited in
        // the other for both methods to draw from the same data.
        ArrayList<PlayerInfo> mSampleUserArray = new ArrayList<PlayerInfo>();

        // All 150 PlayerInfo objects are constructed on every call, even when v_RandomUsersNo is
        // zero or negative and none of them is returned. The cost of a call is therefore the same
        // whatever count is requested.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_1", "Arlo Ashdown", "https://i.pinimg.com/564x/de/76/4d/de764d1ed49286039e6ab830d622f86f.jpg", 0, 0, 0, 0, true));
        // As in the first list, the first count here is the sum of the other three, 10 = 2 + 4 +
        // 4. These are separate objects from the ones getAllUsers returns, so changing a returned
        // object from one method never shows up in the other method's results.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_2", "Briony Blackwood", "https://i.stack.imgur.com/YaL3s.jpg", 10, 2, 4, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_3", "Cedric Cobalt", "https://i.pinimg.com/564x/18/de/67/18de6722d49421e1ecfed604b7dd2f26.jpg", 20, 6, 3, 11, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_4", "Dalia Dunmore", "https://i.pinimg.com/564x/32/d5/68/32d568ac1b9bc1472824ca20442841b6.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_5", "Emrys Everly", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_6", "Fiora Farrow", "https://i.pinimg.com/564x/f4/e9/34/f4e934f0821bc8facdef6c7f0a7b366f.jpg", 16, 5, 6, 5, true));
        // The position a row has in this list does not affect its chances of being picked, because
        // the whole list is shuffled before any row is copied out.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_7", "Gideon Greaves", "https://lh3.googleusercontent.com/-CbAhV_Er8yM/AAAAAAAAAAI/AAAAAAAAAAA/AMZuuckZz7V-cn8T0J47Lqc7idqf3j_hLA/photo.jpg", 8, 0, 2, 6, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_8", "Hollis Holloway", "https://i.pinimg.com/564x/a7/08/04/a708040e773ed15288ff74899d8c9b16.jpg", 1, 1, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_9", "Isolde Ingram", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_10", "Jarvis Jessop", "https://i.pinimg.com/564x/bc/56/39/bc5639397666139f9b4846143caadb66.jpg", 2, 1, 0, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_11", "Kestrel Kettering", "https://i.pinimg.com/564x/f8/0e/9c/f80e9c479c38ae65f0cfb817b1894565.jpg", 0, 0, 0, 0, true));
        // Rows that share an image address, such as this one and TTTGUSER_33 below, are still
        // separate entries. A random pick can therefore return two rows with identical image
        // addresses but different ids.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_12", "Lorcan Lowell", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_13", "Marisol Marlow", "https://i.pinimg.com/564x/99/10/c9/9910c95017b2244598daeefdffe580ff.jpg", 4, 0, 1, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_14", "Nolan Northcote", "https://i.pinimg.com/564x/38/7a/a4/387aa4f724140f81256ca29cf1e06eed.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_15", "Odessa Oakhurst", "https://i.stack.imgur.com/YaL3s.jpg", 7, 1, 3, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_16", "Percival Pemberton", "https://i.stack.imgur.com/YaL3s.jpg", 3, 1, 2, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_17", "Quill Quarry", "https://i.pinimg.com/564x/2e/29/1a/2e291aa0278c81e1debc09ce26107ab6.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_18", "Rowena Redfern", "https://i.stack.imgur.com/YaL3s.jpg", 3, 1, 0, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_19", "Silas Stanhope", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYaaH2XdptcZdCBsUw7niljACLcDEAEiGQoBQRD___________8BGJ6i0f_______wE/s512-p-k-rw-no/photo.jpg", 0, 0, 0, 0, true));
        // With eight or more requested, each row has about an 8 in 150 chance of appearing in the
        // result, roughly 5.3 percent. With one requested the chance is 1 in 150.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_20", "Tamsin Thornbury", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));

        // The blank line above does not split the list in any way; adding rows continues with id
        // 21 into the same list.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_21", "Ulric Underhill", "https://i.pinimg.com/564x/3d/1b/e9/3d1be95215b0dc7bcd6d75d18642ca88.jpg", 4, 1, 1, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_22", "Vesper Vance", "https://i.stack.imgur.com/YaL3s.jpg", 5, 0, 2, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_23", "Wren Whitlock", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_24", "Xander Yardley", "https://i.pinimg.com/564x/bd/75/4b/bd754be5e39f0d398e9592566fe3f812.jpg", 6, 2, 0, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_25", "Yara Zeller", "https://i.stack.imgur.com/YaL3s.jpg", 6, 1, 2, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_26", "Zephyr Amberly", "https://i.pinimg.com/564x/5c/4c/ab/5c4cab7312c9e5643994a028708defee.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_27", "Alden Brightwater", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_28", "Bettina Coldwell", "https://i.pinimg.com/564x/56/e2/0b/56e20b8dbf6aaa85857fd0ed01b2d70d.jpg", 9, 2, 3, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_29", "Corwin Drayton", "https://i.pinimg.com/564x/90/b6/7c/90b67caccafac308d82bf0e87aa63b0b.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_30", "Delphine Ellery", "https://i.stack.imgur.com/YaL3s.jpg", 11, 3, 0, 8, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_31", "Arlo Holloway", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        // This list keeps the same counts as getAllUsers for this id, 14, 1, 4 and 10.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_32", "Briony Ingram", "https://i.stack.imgur.com/YaL3s.jpg", 14, 1, 4, 10, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_33", "Cedric Jessop", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_34", "Dalia Kettering", "https://i.pinimg.com/564x/b1/04/44/b10444b33c057da635bb221987230355.jpg", 1, 0, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_35", "Emrys Lowell", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmY8eRxhtfMkhMwLwNqSmROCgCLcDEAEiGQoBYRD___________8BGMKv-fv______wE/s512-p-k-rw-no/photo.jpg", 5, 1, 1, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_36", "Fiora Marlow", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYL9ihdEn7jRmz4YJUexaU2gCLcDEAEiGQoBSxD___________8BGJyh4vv______wE/s512-p-k-rw-no/photo.jpg", 4, 3, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_37", "Gideon Northcote", "https://i.stack.imgur.com/YaL3s.jpg", 2, 1, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_38", "Hollis Oakhurst", "https://i.pinimg.com/564x/40/d1/1d/40d11d40026a27835c6aff26edec709f.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_39", "Isolde Pemberton", "https://i.pinimg.com/564x/91/d9/e6/91d9e688a318a7b7984f749a38c20256.jpg", 3, 0, 3, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_40", "Jarvis Quarry", "https://i.stack.imgur.com/YaL3s.jpg", 4, 0, 0, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_41", "Kestrel Redfern", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_42", "Lorcan Stanhope", "https://i.stack.imgur.com/YaL3s.jpg", 1, 0, 0, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_43", "Marisol Thornbury", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 5, 0, 1, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_44", "Nolan Underhill", "https://i.stack.imgur.com/YaL3s.jpg", 7, 4, 1, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_45", "Odessa Vance", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_46", "Percival Whitlock", "https://i.stack.imgur.com/YaL3s.jpg", 10, 4, 2, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_47", "Quill Yardley", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_48", "Rowena Zeller", "https://i.stack.imgur.com/YaL3s.jpg", 18, 5, 4, 9, true));
        // Here 25 = 8 + 5 + 12, as in the first list.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_49", "Silas Amberly", "https://i.stack.imgur.com/YaL3s.jpg", 25, 8, 5, 12, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_50", "Tamsin Brightwater", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_51", "Ulric Coldwell", "https://i.pinimg.com/564x/34/d4/a2/34d4a2ddeaa0c13d151de7f11ca6418b.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_52", "Vesper Drayton", "https://i.pinimg.com/564x/ab/4b/e0/ab4be017f26c86397bdd0276d43589b2.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_53", "Wren Ellery", "https://i.pinimg.com/564x/ed/50/28/ed5028c74c458059c104964f27897390.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_54", "Xander Ashdown", "https://i.pinimg.com/564x/1d/c1/78/1dc178ee2052c123c720536b33e5b276.jpg", 1, 0, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_55", "Yara Blackwood", "https://i.stack.imgur.com/YaL3s.jpg", 2, 0, 1, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_56", "Zephyr Cobalt", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_57", "Alden Dunmore", "https://i.pinimg.com/564x/ad/51/c5/ad51c58462c07a652d8cb317db360ff8.jpg", 3, 1, 1, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_58", "Bettina Everly", "https://i.stack.imgur.com/YaL3s.jpg", 4, 1, 1, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_59", "Corwin Farrow", "https://i.stack.imgur.com/YaL3s.jpg", 5, 1, 2, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_60", "Delphine Greaves", "https://i.pinimg.com/564x/59/53/1b/59531bc57654f67653d191c7a44715a6.jpg", 4, 0, 0, 4, true));
        // Because the list is shuffled before picking, the order of rows here affects only what is
        // written, not what a caller receives.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_61", "Arlo Oakhurst", "https://i.stack.imgur.com/YaL3s.jpg", 6, 1, 0, 5, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_62", "Briony Pemberton", "https://i.pinimg.com/564x/d8/2d/52/d82d52ea243436749e08360c5585ead6.jpg", 7, 1, 1, 5, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_63", "Cedric Quarry", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_64", "Dalia Redfern", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_65", "Emrys Stanhope", "https://i.pinimg.com/564x/55/f1/da/55f1daeac080901caaa39239cc5954ba.jpg", 9, 3, 2, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_66", "Fiora Thornbury", "https://i.pinimg.com/564x/b4/9c/87/b49c873dd29f6c8c8e0715b04f913e72.jpg", 1, 1, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_67", "Gideon Underhill", "https://i.pinimg.com/564x/7d/e2/27/7de227b5c1ba542afd4e0b1c8c1d9edf.jpg", 1, 0, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_68", "Hollis Vance", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_69", "Isolde Whitlock", "https://i.pinimg.com/564x/e6/9d/fe/e69dfe49a098b10856482056e31050fe.jpg", 3, 0, 2, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_70", "Jarvis Yardley", "https://i.pinimg.com/564x/df/cc/9d/dfcc9d56c227c3191921c80c400ad35c.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_71", "Kestrel Zeller", "https://i.stack.imgur.com/YaL3s.jpg", 4, 1, 0, 3, true));
        // All-zero rows take part in the draw like any other, so a random pick may consist
        // entirely of rows whose counts are all zero.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_72", "Lorcan Amberly", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_73", "Marisol Brightwater", "https://i.pinimg.com/564x/c4/e4/9c/c4e49cc7a40598d32edb1f8a49b6c5b1.jpg", 8, 2, 6, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_74", "Nolan Coldwell", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 7, 1, 4, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_75", "Odessa Drayton", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_76", "Percival Ellery", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_77", "Quill Ashdown", "https://i.pinimg.com/564x/88/e3/4a/88e34a61b5843f9e340653eed8d703b8.jpg", 12, 5, 3, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_78", "Rowena Blackwood", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_79", "Silas Cobalt", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_80", "Tamsin Dunmore", "https://i.stack.imgur.com/YaL3s.jpg", 1, 0, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_81", "Ulric Everly", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_82", "Vesper Farrow", "https://i.pinimg.com/564x/7f/66/e8/7f66e8278638da6654e080e758f1bee0.jpg", 1, 1, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_83", "Wren Greaves", "https://i.pinimg.com/564x/6e/49/d6/6e49d63c1df60af459c8a721ff430da7.jpg", 0, 0, 0, 0, true));
        // Here 3 = 0 + 0 + 3, a row where only the last count is set.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_84", "Xander Holloway", "https://i.pinimg.com/564x/07/e0/07/07e0072dcf0e305eaf82da323bdff59b.jpg", 3, 0, 0, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_85", "Yara Ingram", "https://i.pinimg.com/564x/8b/27/4e/8b274eadca9937b05e0f65e30b891334.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_86", "Zephyr Jessop", "https://i.pinimg.com/564x/09/9a/7a/099a7a7fffe2a6ca3ed98852137e7e35.jpg", 4, 0, 0, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_87", "Alden Kettering", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_88", "Bettina Lowell", "https://i.stack.imgur.com/YaL3s.jpg", 7, 0, 2, 5, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_89", "Corwin Marlow", "https://i.pinimg.com/564x/2d/34/cc/2d34cc6e156dad440e85e7ebdcf83f2e.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_90", "Delphine Northcote", "https://i.pinimg.com/564x/ec/2c/64/ec2c64b2bfbef55a89e32b7dddcf3533.jpg", 6, 2, 2, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_91", "Arlo Vance", "https://i.pinimg.com/564x/3d/13/78/3d1378b8fd542aa48d300cafdb15fbdc.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_92", "Briony Whitlock", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_93", "Cedric Yardley", "https://i.pinimg.com/564x/43/61/14/436114e39cf5d2c0474dd7c195f2560f.jpg", 8, 1, 4, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_94", "Dalia Zeller", "https://i.pinimg.com/564x/d9/c1/a7/d9c1a7f3a51d7689cc1ab6442648fce1.jpg", 0, 0, 0, 0, true));
        // Here 15 = 5 + 4 + 6.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_95", "Emrys Amberly", "https://i.stack.imgur.com/YaL3s.jpg", 15, 5, 4, 6, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_96", "Fiora Brightwater", "https://i.stack.imgur.com/YaL3s.jpg", 19, 5, 2, 12, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_97", "Gideon Coldwell", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYL9ihdEn7jRmz4YJUexaU2gCLcDEAEiGQoBSxD___________8BGJyh4vv______wE/s512-p-k-rw-no/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_98", "Hollis Drayton", "https://i.pinimg.com/564x/4f/27/3b/4f273b4380378ed43fb8182c8ad5952f.jpg", 9, 4, 2, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_99", "Isolde Ellery", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_100", "Jarvis Ashdown", "https://i.pinimg.com/564x/91/5b/a1/915ba1c0cad27eb13daee7091b888ad0.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_101", "Kestrel Blackwood", "https://i.pinimg.com/564x/75/d8/1d/75d81d0d28e61b45d4ff70c7156ed36c.jpg", 1, 1, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_102", "Lorcan Cobalt", "https://i.pinimg.com/564x/d3/fc/e5/d3fce5e60a7b56e2193d006c8ce052f5.jpg", 1, 0, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_103", "Marisol Dunmore", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_104", "Nolan Everly", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYL9ihdEn7jRmz4YJUexaU2gCLcDEAEiGQoBSxD___________8BGJyh4vv______wE/s512-p-k-rw-no/photo.jpg", 2, 0, 2, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_105", "Odessa Farrow", "https://i.stack.imgur.com/YaL3s.jpg", 3, 1, 2, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_106", "Percival Greaves", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYL9ihdEn7jRmz4YJUexaU2gCLcDEAEiGQoBSxD___________8BGJyh4vv______wE/s512-p-k-rw-no/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_107", "Quill Holloway", "https://i.pinimg.com/564x/ac/71/e8/ac71e87def3cd5afeb0acd5d0e618dfc.jpg", 3, 0, 1, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_108", "Rowena Ingram", "https://i.pinimg.com/564x/f9/be/c7/f9bec79bbf767583bb4ef0ae896a9b8e.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_109", "Silas Jessop", "https://i.stack.imgur.com/YaL3s.jpg", 21, 8, 4, 9, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_110", "Tamsin Kettering", "https://i.stack.imgur.com/YaL3s.jpg", 44, 11, 8, 25, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_111", "Ulric Lowell", "https://i.pinimg.com/564x/be/17/63/be1763a84f094814c431331bbac10ea3.jpg", 57, 6, 14, 37, true));
        // Here 82 = 20 + 9 + 53. The rows with high counts have no extra weight in the draw,
        // because Collections.shuffle treats every position the same way.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_112", "Vesper Marlow", "https://i.pinimg.com/564x/db/4f/6f/db4f6f8903606b77150ba308053b9f11.jpg", 82, 20, 9, 53, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_113", "Wren Northcote", "https://i.stack.imgur.com/YaL3s.jpg", 28, 4, 4, 20, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_114", "Xander Oakhurst", "https://i.pinimg.com/564x/6d/50/2d/6d502d49491ba105663bd7b582f315c7.jpg", 31, 5, 7, 19, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_115", "Yara Pemberton", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_116", "Zephyr Quarry", "https://i.pinimg.com/564x/42/f0/b6/42f0b68eeef483e5b731073ec702ae5d.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_117", "Alden Redfern", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_118", "Bettina Stanhope", "https://i.pinimg.com/564x/ab/27/7f/ab277f4c3889c8c69e274b9184e78732.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_119", "Corwin Thornbury", "https://i.stack.imgur.com/YaL3s.jpg", 1, 0, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_120", "Delphine Underhill", "https://i.pinimg.com/564x/7d/90/37/7d90373d198f962c07944b6b985c0b6c.jpg", 1, 1, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_121", "Arlo Drayton", "https://i.stack.imgur.com/YaL3s.jpg", 2, 2, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_122", "Briony Ellery", "https://i.pinimg.com/564x/d9/a8/ae/d9a8ae19c3288762b9ed0938b8e862fb.jpg", 3, 2, 0, 1, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_123", "Cedric Ashdown", "https://i.stack.imgur.com/YaL3s.jpg", 4, 0, 3, 1, true));
        // Here 8 = 1 + 3 + 4.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_124", "Dalia Blackwood", "https://i.stack.imgur.com/YaL3s.jpg", 8, 1, 3, 4, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_125", "Emrys Cobalt", "https://i.pinimg.com/564x/a6/e0/50/a6e050c14089d097ac8b14dfe8df3dbf.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_126", "Fiora Dunmore", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_127", "Gideon Everly", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYL9ihdEn7jRmz4YJUexaU2gCLcDEAEiGQoBSxD___________8BGJyh4vv______wE/s512-p-k-rw-no/photo.jpg", 2, 0, 0, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_128", "Hollis Farrow", "https://i.pinimg.com/564x/eb/73/5a/eb735a26b577ad0cc40f397ddc2b6a4a.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_129", "Isolde Greaves", "https://i.stack.imgur.com/YaL3s.jpg", 86, 16, 11, 59, true));
        // The largest first count, 94, appears here as in the first list. After the shuffle it is
        // no more or less likely to be chosen than an all-zero row.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_130", "Jarvis Holloway", "https://i.stack.imgur.com/YaL3s.jpg", 94, 22, 18, 54, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_131", "Kestrel Ingram", "https://lh3.googleusercontent.com/-XdUIqdMkCWA/AAAAAAAAAAI/AAAAAAAAAAA/V8BNOaftJmYdCCYE8_fy15KcXabNTmKagCLcDEAEiGQoBQhD___________8BGLeA9fr______wE/s512-p-k-rw-no/photo.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_132", "Lorcan Jessop", "https://i.pinimg.com/564x/06/fe/a3/06fea3d5dc2a24a94576be9a3de5dd12.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_133", "Marisol Kettering", "https://i.stack.imgur.com/YaL3s.jpg", 33, 5, 3, 25, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_134", "Nolan Lowell", "https://i.pinimg.com/75x75_RS/2d/76/a1/2d76a1905e557a02bc562af2a33f9f2b.jpg", 0, 0, 0, 0, true));
        // This image address is shared by several rows in this list, as it is in getAllUsers.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_135", "Odessa Marlow", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 2, 1, 1, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_136", "Percival Northcote", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_137", "Quill Oakhurst", "https://lh3.googleusercontent.com/-VNtqdKenpcA/AAAAAAAAAAI/AAAAAAAAAAA/AMZuucnKMcF0QyfTFkvX8E_9bgo_K6CqZg/photo.jpg", 3, 1, 0, 2, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_138", "Rowena Pemberton", "https://i.pinimg.com/564x/c4/7f/1d/c47f1d6d1d57c927b0c25b218c803ee2.jpg", 5, 0, 2, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_139", "Silas Quarry", "https://i.stack.imgur.com/YaL3s.jpg", 8, 1, 2, 5, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_140", "Tamsin Redfern", "https://i.pinimg.com/564x/82/d4/5d/82d45d872e8320a64a455de2d30b7f9a.jpg", 17, 9, 2, 6, true));
        // Here 28 = 3 + 1 + 24.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_141", "Ulric Stanhope", "https://i.stack.imgur.com/YaL3s.jpg", 28, 3, 1, 24, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_142", "Vesper Thornbury", "https://i.pinimg.com/564x/19/40/05/19400565d1b98d6daea7a22bf2118b8a.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_143", "Wren Underhill", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_144", "Xander Vance", "https://i.pinimg.com/564x/ad/5e/87/ad5e879f0531c3ff5e3b4c1c259f7cb2.jpg", 41, 9, 6, 26, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_145", "Yara Whitlock", "https://i.pinimg.com/564x/84/42/ba/8442bafe18a3f468234f15d6f50abca8.jpg", 3, 0, 0, 3, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_146", "Zephyr Yardley", "https://i.pinimg.com/564x/50/c8/2a/50c82a4dca4f4669c013cab62006a145.jpg", 6, 1, 0, 5, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_147", "Alden Zeller", "https://i.stack.imgur.com/YaL3s.jpg", 0, 0, 0, 0, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_148", "Bettina Amberly", "https://i.stack.imgur.com/YaL3s.jpg", 9, 1, 1, 7, true));
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_149", "Corwin Brightwater", "https://i.pinimg.com/564x/d5/50/e8/d550e870a0a3e389de688a63247b7f3c.jpg", 11, 2, 1, 8, true));
        // Last row added before the shuffle. The list now holds 150 entries, which is well above
        // the cap of eight, so every index read in the loop below exists.
        mSampleUserArray.add(new PlayerInfo("TTTGUSER_150", "Delphine Coldwell", "https://i.pinimg.com/564x/40/c2/eb/40c2ebd9129902e505d12032f6740f5f.jpg", 13, 3, 2, 8, true));

        // A second list receives the picked rows, so the returned list holds only the selection.
        // The 150-row list stays local and is no longer referenced once the method returns.
        ArrayList<PlayerInfo> mSampleRandomUserArray = new ArrayList<PlayerInfo>();
        // The shuffle uses the default random source with no seed, so two calls usually return
        // different rows and a given result cannot be reproduced. Collections.shuffle reorders the
        // local list in place, which is why the rows are then read from its front.
        Collections.shuffle(mSampleUserArray);
        // picks at most the first eight shuffled users
        for (int i = 0; i < v_RandomUsersNo && i < 8; i++) {
            // Copies a reference, not a new object, so the returned entries are the same objects
            // that sat in the shuffled list. Since that list is discarded, the caller is their
            // only holder.
            mSampleRandomUserArray.add(mSampleUserArray.get(i));
        }

        // The returned list keeps the shuffled order, so its first element is random as well. The
        // list may be empty, and a caller asking for more than eight rows must check the size
        // instead of assuming the requested count.
        return mSampleRandomUserArray;
    }

}
