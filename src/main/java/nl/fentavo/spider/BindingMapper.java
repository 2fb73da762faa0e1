/*
 * Turns an inflated layout into the matching binding object for the nine layouts it knows.
 * getDataBinder first translates the layout resource ID into a local constant through layoutIds.
 * It then checks the root view's tag against the expected "layout/<name>_0" string before building
 * the binding. getLayoutId goes the other way, from such a tag back to the resource ID, through
 * InnerLayoutIdLookup. The two tables must stay in step: a layout added to one but not the other
 * is either never bound or never found by its tag.
 */
package nl.fentavo.spider;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.fentavo.spider.binding.AboutBinding;
import nl.fentavo.spider.binding.CmsCommonBindingImpl;
import nl.fentavo.spider.binding.ConnectBinding;
import nl.fentavo.spider.binding.ContactFormBinding;
import nl.fentavo.spider.binding.GenderBindingImpl;
import nl.fentavo.spider.binding.LanguageBindingImpl;
import nl.fentavo.spider.binding.MainBindingImpl;
import nl.fentavo.spider.binding.ProgressBindingImpl;
import nl.fentavo.spider.binding.SplashBindingImpl;

public class BindingMapper extends DataBinderMapper {

    /**
     * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so
     * 0 is left to mean an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYCMSCOMMON = 1;

    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_ACTIVITYSPLASH = 3;

    private static final int LAYOUT_BOTTOMSHEETGENDER = 4;

    private static final int LAYOUT_BOTTOMSHEETLANGUAGE = 5;

    private static final int LAYOUT_DIALOGPROGRESS = 6;

    private static final int LAYOUT_FRAGMENTABOUT = 7;

    private static final int LAYOUT_FRAGMENTCONTACT = 8;

    private static final int LAYOUT_FRAGMENTHOME = 9;

    /**
     * Maps each R.layout ID to its local constant; the initial capacity of 9 matches the nine
     * entries put in the static block below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(9);

    static {
        layoutIds.put(R.layout.activity_cms_common, LAYOUT_ACTIVITYCMSCOMMON);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(R.layout.bottom_sheet_gender, LAYOUT_BOTTOMSHEETGENDER);
        layoutIds.put(R.layout.bottom_sheet_language, LAYOUT_BOTTOMSHEETLANGUAGE);
        layoutIds.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
        layoutIds.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        layoutIds.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
        layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_home gives 9, which selects the LAYOUT_FRAGMENTHOME case and
        // builds a ConnectBinding; any layout missing from the table gives 0 and falls through to
        // return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag fails with an exception rather than returning
            // null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case compares the tag with one exact string; any other value, such as the tag
            // of a different layout, throws IllegalArgumentException naming the tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCMSCOMMON: {
                    if ("layout/activity_cms_common_0".equals(tag)) {
                        return new CmsCommonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cms_common is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETGENDER: {
                    if ("layout/bottom_sheet_gender_0".equals(tag)) {
                        return new GenderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_gender is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETLANGUAGE: {
                    if ("layout/bottom_sheet_language_0".equals(tag)) {
                        return new LanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_language is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPROGRESS: {
                    if ("layout/dialog_progress_0".equals(tag)) {
                        return new ProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTABOUT: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new AboutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONTACT: {
                    if ("layout/fragment_contact_0".equals(tag)) {
                        return new ContactFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new ConnectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds returned 0, because every case either returns or throws;
        // null means this mapper does not bind the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before any lookup is made.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout only the first view's tag is checked: a missing tag throws, and a
        // present tag still ends in null, as no case here builds a binding from several root
        // views.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency, the mapper of the base adapters library, so that
        // library's layouts are resolved as well.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The boxed lookup result is checked before unboxing, so a tag missing from the table
        // returns 0 instead of throwing NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ID 0 is registered, as "_all"; SparseArray.get returns null for any other ID.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Kept in a nested class so the table is built only when the class is first used, on the first
     * convertBrIdToString call.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Inverse of layoutIds keyed by tag string: each "layout/<name>_0" tag maps to its R.layout
     * ID. The capacity of 9 fits the nine tags, and the table is built on the first getLayoutId
     * call with a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/activity_cms_common_0", R.layout.activity_cms_common);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/bottom_sheet_gender_0", R.layout.bottom_sheet_gender);
            sKeys.put("layout/bottom_sheet_language_0", R.layout.bottom_sheet_language);
            sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
            sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
            sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
        }
    }

}
