/*
 * Checks the resource id class R by reflection and by fixed values. The first test compares sample
 * ids against known constants and counts the fields in each nested type. The second test walks
 * every field and checks that ids are unique, that each carries the 0x7F package byte, and that
 * each nested type owns exactly one type byte. The tests share no state.
 */
package com.torberex.raya.reloaded;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RTest {

    @Test
    void callerReadsIdsOfEveryTypeAndEveryFormerPiece() {
        // Each expected id packs the package byte, then the type byte, then an entry index;
        // 0x7F080028 splits into 0x7F, type byte 0x08 for drawable, and entry 0x0028.
        assertEquals(0x7F030000, R.array.about_social_links);
        assertEquals(0x7F05000C, R.bool.enable_icon_request);
        assertEquals(0x7F060066, R.color.drawer_background_color);
        assertEquals(0x7F0700CC, R.dimen.icon_preview);
        assertEquals(0x7F080028, R.drawable._05ru);
        assertEquals(0x7F08023D, R.drawable.animaze_watch_anime);
        assertEquals(0x7f080448, R.drawable.birthday_reminder);
        assertEquals(0x7f08061b, R.drawable.bug_butcher);
        assertEquals(0x7f080c11, R.drawable.fairprice);
        assertEquals(0x7f080e1f, R.drawable.globe);
        assertEquals(0x7f081497, R.drawable.mechcom_2);
        assertEquals(0x7f0816c3, R.drawable.myid);
        assertEquals(0x7f0818dd, R.drawable.torberex_friendly);
        assertEquals(0x7f081ae6, R.drawable.prism);
        assertEquals(0x7f0822a4, R.drawable.touch_sample_rate_test);
        assertEquals(0x7f0824ad, R.drawable.walp_pro);
        assertEquals(0x7f0824ae, R.drawable.walpy);
        assertEquals(0x7f082662, R.drawable.zyro);
        assertEquals(0x7f090000, R.font.bold);
        assertEquals(0x7f090001, R.font.medium);
        assertEquals(0x7f0a0080, R.id.checkbox);
        assertEquals(0x7f0b000d, R.integer.icon_request_limit);
        assertEquals(0x7f0d0060, R.layout.fragment_request_item_list);
        assertEquals(0x7f100000, R.mipmap.ic_launcher);
        assertEquals(0x7f13002b, R.string.app_name);
        assertEquals(0x7f14012d, R.style.CandyBar_Theme_App_DayNight);
        assertEquals(0x7f160001, R.xml.appfilter);
        assertEquals(0x7f16000e, R.xml.themeinfo);

        // Counts are keyed by each nested class's simple name, so adding one drawable field turns
        // 3436 into 3437 and fails the map equality below.
        Map<String, Integer> counts = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            counts.put(type.getSimpleName(), type.getDeclaredFields().length);
        }
        // Map equality also fails if R gains or loses a nested type.
        assertEquals(Map.ofEntries(
                Map.entry("array", 4), Map.entry("bool", 27), Map.entry("color", 14),
                Map.entry("dimen", 1), Map.entry("drawable", 3436), Map.entry("font", 3),
                Map.entry("id", 7), Map.entry("integer", 3), Map.entry("layout", 1),
                Map.entry("mipmap", 1), Map.entry("string", 51), Map.entry("style", 2),
                Map.entry("xml", 7)), counts);
    }

    @Test
    void idsAreDistinctInThePackageAndOneTypeBytePerType() throws Exception {
        Map<Integer, String> owners = new HashMap<>();
        Map<Integer, String> typeBytes = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                // Passing null works only because the fields are static.
                int id = field.getInt(null);
                // A non-null return from put means an earlier field already holds this id.
                String other = owners.put(id, name);
                assertTrue(other == null, name + " repeats the id of " + other);
                // The unsigned shift keeps only the top byte, so 0x7F080028 >>> 24 gives 0x7F.
                assertEquals(0x7f, id >>> 24, name);
                // Shifting then masking takes the type byte, so 0x7F080028 gives 0x08; the first
                // type to claim a byte keeps it.
                String typeOwner = typeBytes.putIfAbsent((id >>> 16) & 0xff, type.getSimpleName());
                assertTrue(typeOwner == null || typeOwner.equals(type.getSimpleName()),
                        name + " has the type byte of " + typeOwner);
            }
        }
        // Equal sizes require every nested type to have at least one field and a byte of its own.
        assertEquals(R.class.getDeclaredClasses().length, typeBytes.size());
    }
}
