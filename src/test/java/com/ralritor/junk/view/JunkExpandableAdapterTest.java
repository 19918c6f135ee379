/*
 * Exercises the junk list's expandable adapter and its row holders. The first test puts real
 * CacheScanner results into four genres, expands all of them and lays out a RecyclerView so every
 * row is bound, then checks titles, sizes and holder types, and how a genre's checkbox drives its
 * children. The second test binds single holders twice with different items to check that nothing
 * from the first item remains. The third checks that a rule for a package that is not installed
 * shows its own title, both in the checkable rule holder and in the app junk adapter's row.
 */
package com.ralritor.junk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ralritor.base.utils.junk.AppCacheInfo;
import co.ralritor.base.utils.junk.JunkGenre;
import co.ralritor.base.utils.junk.JunkItem;
import co.ralritor.base.utils.junk.LogsInfo;
import co.ralritor.base.utils.junk.OtherJunk;
import co.ralritor.base.utils.junk.Rule;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.adapters.ExpandableCheckAdapter;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.clean.adapter.AppJunkAdapter;
import com.ralritor.scanner.CacheScanner;
import com.ralritor.scanner.CacheScannerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JunkExpandableAdapterTest {

    /**
     * Idles first so posted updates run, then measures at a fixed 1080x5000 so all nine rows fit
     * and get bound; a smaller height would leave some positions without a holder.
     */
    private static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
    }

    /**
     * Reads the text of a view in the holder bound at an adapter position; the list must be laid
     * out first or the holder is null.
     */
    private static String text(RecyclerView rv, int pos, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    private static CheckBox box(RecyclerView rv, int pos, int id) {
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /**
     * The items are copied into a new ArrayList, so the genre never holds the caller's list, which
     * may be an immutable singleton.
     */
    private static JunkGenre genre(String title, List<? extends JunkItem> items) {
        return new JunkGenre(title, new ArrayList<>(items));
    }

    @Test
    public void showsScannedGenresAndChecksFollowTheGroup() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The scanner test's helpers create the junk files and the installed Email app that the
        // scans below find; the expected sizes follow from those files.
        CacheScannerTest.placeJunk();
        CacheScannerTest.install("com.android.email", "Email");
        CacheScannerTest.write("Android/data/com.android.music/cache/m.bin", 20);   // shipped rule 3
        List<AppCacheInfo> caches = CacheScanner.scanAppCache(activity);
        LogsInfo logs = CacheScanner.scanLogs(activity);
        OtherJunk other = new OtherJunk(CacheScanner.scanOtherJunk(activity));
        List<Rule> rules = CacheScanner.scanRules();

        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        JunkExpandableAdapter adapter = new JunkExpandableAdapter(new ArrayList<>());
        rv.setAdapter(adapter);
        List<JunkGenre> genres = new ArrayList<>();
        genres.add(genre("Cache", caches));
        genres.add(genre("Logs", Collections.singletonList(logs)));
        genres.add(genre("Other", Collections.singletonList(other)));
        genres.add(genre("Junk", rules));
        adapter.addGroups(genres);
        // Every group is expanded so its children become adapter rows; a collapsed group shows
        // only its header.
        for (int i = 0; i < genres.size(); i++) {
            adapter.expandGroup(i);
        }
        layout(rv);

        // rows: 0 Cache, 1 app cache, 2 Logs, 3 logs, 4 Other, 5 other, 6 Junk, 7-8 rules
        assertEquals(9, adapter.getItemCount());
        assertEquals("Cache", text(rv, 0, R.id.addons_file_title));
        assertTrue(rv.findViewHolderForAdapterPosition(1) instanceof AppCacheViewHolder);
        assertEquals("Example", text(rv, 1, R.id.title));
        assertEquals(Formatter.formatFileSize(activity, 100), text(rv, 1, R.id.size));
        assertEquals("Logs", text(rv, 2, R.id.addons_file_title));
        assertTrue(rv.findViewHolderForAdapterPosition(3) instanceof LogsViewHolder);
        // All log files share one row, here a single 30-byte file.
        assertEquals("1 log files", text(rv, 3, R.id.title));
        assertEquals(Formatter.formatFileSize(activity, 30), text(rv, 3, R.id.size));
        assertEquals("Other", text(rv, 4, R.id.addons_file_title));
        assertTrue(rv.findViewHolderForAdapterPosition(5) instanceof OtherJunkViewHolder);
        assertEquals("Junk", text(rv, 6, R.id.addons_file_title));
        assertTrue(rv.findViewHolderForAdapterPosition(8) instanceof RuleViewHolder);
        assertEquals("Email logs", text(rv, 8, R.id.title));
        assertEquals(Formatter.formatFileSize(activity, 50), text(rv, 8, R.id.size));

        // unchecking the rule group unchecks both rules, the last row included
        box(rv, 6, R.id.genre_item_check).performClick();
        // Laid out again so the holders rebind after the group click and show the new check
        // states.
        layout(rv);
        assertFalse(rules.get(0).isChecked() || rules.get(1).isChecked());
        assertFalse(box(rv, 7, R.id.checkBox).isChecked());
        assertFalse(box(rv, 8, R.id.checkBox).isChecked());
        // checking it again checks them; a click on one child unchecks only that child
        box(rv, 6, R.id.genre_item_check).performClick();
        layout(rv);
        assertTrue(box(rv, 8, R.id.checkBox).isChecked());
        // A click on one child's box changes only that rule, and its sibling stays checked.
        box(rv, 8, R.id.checkBox).performClick();
        assertFalse(rules.get(1).isChecked());
        assertTrue(rules.get(0).isChecked());
        // refreshing the check states rebinds every child of the group, the last one too
        rules.get(1).setChecked(true);
        // refreshCheckedGroups must reach every child; the last row, position 8, is checked to
        // catch a range that stops one row short.
        adapter.refreshCheckedGroups();
        layout(rv);
        assertTrue(box(rv, 8, R.id.checkBox).isChecked());
    }

    /**
     * Rules built here start checked, which the click assertions below depend on; only the package
     * and title differ between calls.
     */
    private static Rule rule(String pkg, String title) {
        return new Rule(1, "/Android/data/x/cache", false, false, false, false, pkg, false, false,
                title, true, Rule.MODE_CACHE);
    }

    @Test
    public void recycledRowsTakeTheirNewItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CacheScannerTest.install("com.android.email", "Email");
        LinearLayout parent = new LinearLayout(activity);
        JunkExpandableAdapter adapter = new JunkExpandableAdapter(new ArrayList<>());

        // a rule row shown for an app's rule, then for a rule without a package
        RuleViewHolder row = (RuleViewHolder) adapter.onCreateChildViewHolder(parent, JunkItem.APP_JUNK);
        Rule email = rule("com.android.email", "Email");
        Rule plain = rule(null, "Shared");
        plain.setSize(2048);
        row.bind(email);
        row.bind(plain);
        // The title comes only from the second rule, with nothing left over from the Email rule
        // bound before it.
        assertEquals("Shared cache", row.titleView.getText().toString());
        assertEquals(Formatter.formatFileSize(activity, 2048), row.sizeView.getText().toString());
        // The checkbox now acts on plain, and email keeps its checked state.
        row.checkBox.performClick();
        assertFalse(plain.isChecked());
        assertTrue(email.isChecked());

        // a genre header shown for a checked genre, then for an unchecked one
        GenreViewHolder header = adapter.onCreateGroupViewHolder(parent, ExpandableCheckAdapter.GROUP_VIEW_TYPE);
        JunkGenre checked = genre("Cache", Collections.singletonList(email));
        JunkGenre unchecked = genre("Junk", Collections.singletonList(plain));
        // After both binds, the header's checkbox must reflect the second genre, whose only rule
        // was unchecked above, and the first genre must still be expanded.
        unchecked.setExpanded(false);
        adapter.onBindGroupViewHolder(header, 0, checked);
        adapter.onBindGroupViewHolder(header, 0, unchecked);
        assertTrue(checked.isExpanded());
        assertFalse(header.getCheckBox().isChecked());
    }

    @Test
    public void rulesOfAppsNotInstalledShowTheirTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Rule gone = rule("com.gone.app", "Gone");
        // Inflated without a parent, which is enough for bind to find its views.
        View item = LayoutInflater.from(activity).inflate(R.layout.expandable_child_item, null);
        CheckableRuleViewHolder checkable = new CheckableRuleViewHolder(item);
        checkable.bind(gone);
        assertEquals("Gone", checkable.titleView.getText().toString());

        // A hand-built row holding the view ids the app junk adapter's row is expected to have,
        // since no layout is inflated for it.
        LinearLayout row = new LinearLayout(activity);
        for (int id : new int[]{R.id.tv_name, R.id.tab_select, R.id.tv_size, R.id.tv_path}) {
            TextView view = new TextView(activity);
            view.setId(id);
            row.addView(view);
        }
        CheckBox select = new CheckBox(activity);
        select.setId(R.id.cb_item_select);
        row.addView(select);
        ImageView image = new ImageView(activity);
        image.setId(R.id.iv_item_image);
        row.addView(image);
        new AppJunkAdapter(activity, 0, new ArrayList<>()).convert(new BaseViewHolder(row), gone);
        // For a package that is not installed, the path view shows the rule's title as well.
        assertEquals("Gone", ((TextView) row.findViewById(R.id.tv_path)).getText().toString());
    }
}
