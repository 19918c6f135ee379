/*
 * Checks the junk-cleaner models. A JunkGenre holding four different JunkItem subclasses survives
 * a Parcel round trip, with each item's class, type and fields intact. Two Rules whose dirs differ
 * only in slashes are equal and hash alike.
 */
package co.ralritor.base.utils.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class JunkModelsTest {

    @Test
    public void genreWithItemsSurvivesParcel() {
        Rule rule = new Rule(7, "/Android/data/a/cache", false, false, false, false, "a", false, false,
                "A", true, Rule.MODE_CACHE_PIC);
        // Size and checked state are changed after construction, so the test proves the changed
        // values travel through the parcel.
        rule.setSize(42);
        rule.setChecked(false);
        AppCacheInfo cache = new AppCacheInfo("b", "B", 100, "/x/b/cache");
        List<JunkItem> items = new ArrayList<>(Arrays.asList(rule, cache,
                new LogsInfo(Arrays.asList("/l/1.log"), 5), new OtherJunk(Arrays.asList("/e"))));
        JunkGenre genre = new JunkGenre("junk", items);
        // The genre's expanded flag is turned off so the round trip must carry it, checked by
        // isExpanded after reading.
        genre.setExpanded(false);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(genre, 0);
        // Rewinds the parcel so reading starts at the written genre.
        parcel.setDataPosition(0);
        // The class loader is used to find each item's class by name while reading.
        JunkGenre copy = parcel.readParcelable(JunkGenre.class.getClassLoader());
        parcel.recycle();

        assertEquals("junk", copy.getTitle());
        assertFalse(copy.isExpanded());
        List<?> got = copy.getItems();
        assertEquals(4, got.size());
        Rule r = (Rule) got.get(0);
        // The type comes from the item's class: Rule reads back as APP_JUNK, AppCacheInfo as
        // SYSTEM_CACHE, and LogsInfo as USELESS_LOG.
        assertEquals(JunkItem.APP_JUNK, r.getType());
        assertEquals(42, r.getSize());
        assertFalse(r.isChecked());
        assertEquals(Rule.MODE_CACHE_PIC, r.getJunkType());
        AppCacheInfo c = (AppCacheInfo) got.get(1);
        assertEquals(JunkItem.SYSTEM_CACHE, c.getType());
        // The cache item was never set checked, so it starts checked and keeps that state through
        // the parcel.
        assertTrue(c.isChecked());
        assertEquals("/x/b/cache", c.getPath());
        assertEquals(JunkItem.USELESS_LOG, ((LogsInfo) got.get(2)).getType());
        assertEquals(Arrays.asList("/e"), ((OtherJunk) got.get(3)).getLocation());
    }

    @Test
    public void rulesEqualByBaseDirHashAlike() {
        Rule a = new Rule();
        a.setDir("/a/b/");
        Rule b = new Rule();
        b.setDir("//a/b");
        // "/a/b/" and "//a/b" compare equal, so equality ignores doubled and trailing slashes in
        // the dir.
        assertEquals(a, b);
        Set<Rule> set = new HashSet<>(Arrays.asList(a, b));
        // The set keeps only one of the two, so hashCode agrees with equals.
        assertEquals(1, set.size());
    }
}
