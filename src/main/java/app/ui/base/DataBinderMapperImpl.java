/*
 * Resolves a layout resource id plus the root view inflated from it to the matching generated
 * ViewDataBinding, and resolves a layout tag string back to its layout id. getDataBinder reads
 * layoutIdMap to turn the layout id into a local index, checks the view's tag against the tag
 * string expected for that index, and constructs one binding class. getLayoutId reads
 * LayoutTags.tagMap to go the other way. Both maps are static and filled once in static
 * initializers, so all instances share them. Adding a layout needs a layoutIdMap entry, a tagMap
 * entry and a switch case with the same tag string, and nothing ties these three together at
 * runtime. collectDependencies returns the library's base-adapters mapper to the caller.
 */
package app.ui.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.databinding.CollapsingToolbarBindingImpl;
import app.ui.databinding.CommonLoadingBindingImpl;
import app.ui.databinding.ContentFlipperBindingImpl;
import app.ui.databinding.DialogButtonsBindingImpl;
import app.ui.databinding.EmptyErrorBindingImpl;
import app.ui.databinding.ErrorHandlerBindingImpl;
import app.ui.databinding.FrameBindingImpl;
import app.ui.databinding.GenericErrorBindingImpl;
import app.ui.databinding.NetworkErrorLayoutBindingImpl;
import app.ui.databinding.ProgressBarBindingImpl;
import app.ui.databinding.ScrimBindingImpl;
import app.ui.databinding.StatusBarBindingImpl;
import app.ui.databinding.ToolbarBindingImpl;
import app.ui.databinding.ToolbarHolderBindingImpl;
import app.ui.databinding.WarningDialogBindingImpl;
import app.ui.databinding.WebViewBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each layout resource id to a local index from 1 to 16 that picks a case in getDataBinder(DataBindingComponent, View,
     * int). SparseIntArray.get returns 0 for a missing key, so indices must stay positive and each
     * one must match a switch case. The capacity of 16 matches the number of entries.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(16);

    static {
        // Entries follow the alphabetical order of layout names, with indices counting up from 1.
        // Lookup does not depend on the order of the put calls, but each index must equal the case
        // label that builds that layout's binding. For example, activity_webview maps to 2, and
        // case 2 builds ToolbarHolderBindingImpl.
        layoutIdMap.put(LayoutIds.activity_common_error_handler_toolbar, 1);
        layoutIdMap.put(LayoutIds.activity_webview, 2);
        layoutIdMap.put(LayoutIds.collapsing_common_toolbar, 3);
        layoutIdMap.put(LayoutIds.common_double_level_layout, 4);
        layoutIdMap.put(LayoutIds.common_generic_error, 5);
        layoutIdMap.put(LayoutIds.common_generic_no_data_error, 6);
        layoutIdMap.put(LayoutIds.common_loading, 7);
        layoutIdMap.put(LayoutIds.common_network_error, 8);
        layoutIdMap.put(LayoutIds.common_toolbar, 9);
        layoutIdMap.put(LayoutIds.dialog_control_buttons, 10);
        layoutIdMap.put(LayoutIds.fragment_common_error_handler, 11);
        layoutIdMap.put(LayoutIds.fragment_request_loading_layout, 12);
        layoutIdMap.put(LayoutIds.fragment_webview, 13);
        layoutIdMap.put(LayoutIds.shared_warning_layout, 14);
        layoutIdMap.put(LayoutIds.simple_replace_layout, 15);
        // 16 is the highest index and matches the last case; a further layout would take 17 and
        // need a case 17 in both places that switch on the index.
        layoutIdMap.put(LayoutIds.simple_replace_under_status_layout, 16);
    }

    /**
     * Nested holder for the tag map. Its static initializer runs on the first access to
     * LayoutTags, such as the first getLayoutId call, not when the outer class loads.
     */
    public static class LayoutTags {
        /**
         * Keys have the form "layout/<name>_0" and must equal the tag strings checked in the
         * switch below; getLayoutId(String) uses this map to turn a tag back into a layout id.
         */
        public static final HashMap<String, Integer> tagMap = new HashMap<String, Integer>(16);

        static {
            // Each value is the same layout id used as a key in layoutIdMap. So getLayoutId(tag)
            // followed by getDataBinder with the returned id reaches the case whose string equals
            // that tag.
            tagMap.put("layout/activity_common_error_handler_toolbar_0", LayoutIds.activity_common_error_handler_toolbar);
            tagMap.put("layout/activity_webview_0", LayoutIds.activity_webview);
            tagMap.put("layout/collapsing_common_toolbar_0", LayoutIds.collapsing_common_toolbar);
            tagMap.put("layout/common_double_level_layout_0", LayoutIds.common_double_level_layout);
            tagMap.put("layout/common_generic_error_0", LayoutIds.common_generic_error);
            tagMap.put("layout/common_generic_no_data_error_0", LayoutIds.common_generic_no_data_error);
            tagMap.put("layout/common_loading_0", LayoutIds.common_loading);
            tagMap.put("layout/common_network_error_0", LayoutIds.common_network_error);
            tagMap.put("layout/common_toolbar_0", LayoutIds.common_toolbar);
            tagMap.put("layout/dialog_control_buttons_0", LayoutIds.dialog_control_buttons);
            tagMap.put("layout/fragment_common_error_handler_0", LayoutIds.fragment_common_error_handler);
            tagMap.put("layout/fragment_request_loading_layout_0", LayoutIds.fragment_request_loading_layout);
            tagMap.put("layout/fragment_webview_0", LayoutIds.fragment_webview);
            tagMap.put("layout/shared_warning_layout_0", LayoutIds.shared_warning_layout);
            tagMap.put("layout/simple_replace_layout_0", LayoutIds.simple_replace_layout);
            tagMap.put("layout/simple_replace_under_status_layout_0", LayoutIds.simple_replace_under_status_layout);
        }
    }

    /**
     * Returns null when layoutId is not among the 16 keys. Throws RuntimeException when the view
     * has no tag, and IllegalArgumentException when the tag differs from the one expected for that
     * layout. Example: LayoutIds.common_loading gives index 7, the view's tag must equal
     * "layout/common_loading_0", and a CommonLoadingBindingImpl is built from bindingComponent and
     * view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id missing from the map yields 0, which the positive check below treats as not
        // handled by this mapper.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so views of other layouts reach the null
            // return without any tag check.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Binding class names do not follow layout names. Case 1
            // (activity_common_error_handler_toolbar) builds ErrorHandlerBindingImpl and case 11
            // (fragment_common_error_handler) builds ContentFlipperBindingImpl. Changing a case
            // changes which binding type callers receive for that layout.
            switch(localizedLayoutId) {
                case 1: {
                    // Calling equals on the literal makes the test false, rather than throwing,
                    // for a tag object of any other type, which then reaches the
                    // IllegalArgumentException.
                    if("layout/activity_common_error_handler_toolbar_0".equals(tag)) {
                        return new ErrorHandlerBindingImpl(bindingComponent, view);
                    }
                    // The message includes the received tag, so the wrong value appears in the
                    // exception.
                    throw new IllegalArgumentException("The tag for activity_common_error_handler_toolbar is invalid. Received: " + tag);
                }
                case 2: {
                    if("layout/activity_webview_0".equals(tag)) {
                        // activity_webview yields ToolbarHolderBindingImpl, a different class from
                        // the one case 13 builds for fragment_webview, which is
                        // WebViewBindingImpl.
                        return new ToolbarHolderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case 3: {
                    if("layout/collapsing_common_toolbar_0".equals(tag)) {
                        return new CollapsingToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for collapsing_common_toolbar is invalid. Received: " + tag);
                }
                case 4: {
                    if("layout/common_double_level_layout_0".equals(tag)) {
                        return new StatusBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_double_level_layout is invalid. Received: " + tag);
                }
                case 5: {
                    if("layout/common_generic_error_0".equals(tag)) {
                        return new GenericErrorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_generic_error is invalid. Received: " + tag);
                }
                case 6: {
                    if("layout/common_generic_no_data_error_0".equals(tag)) {
                        return new EmptyErrorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_generic_no_data_error is invalid. Received: " + tag);
                }
                case 7: {
                    if("layout/common_loading_0".equals(tag)) {
                        return new CommonLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_loading is invalid. Received: " + tag);
                }
                case 8: {
                    if("layout/common_network_error_0".equals(tag)) {
                        return new NetworkErrorLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_network_error is invalid. Received: " + tag);
                }
                case 9: {
                    if("layout/common_toolbar_0".equals(tag)) {
                        return new ToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
                }
                case 10: {
                    if("layout/dialog_control_buttons_0".equals(tag)) {
                        return new DialogButtonsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_control_buttons is invalid. Received: " + tag);
                }
                case 11: {
                    if("layout/fragment_common_error_handler_0".equals(tag)) {
                        return new ContentFlipperBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_common_error_handler is invalid. Received: " + tag);
                }
                case 12: {
                    if("layout/fragment_request_loading_layout_0".equals(tag)) {
                        return new ProgressBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_request_loading_layout is invalid. Received: " + tag);
                }
                case 13: {
                    if("layout/fragment_webview_0".equals(tag)) {
                        return new WebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
                }
                case 14: {
                    if("layout/shared_warning_layout_0".equals(tag)) {
                        return new WarningDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shared_warning_layout is invalid. Received: " + tag);
                }
                case 15: {
                    if("layout/simple_replace_layout_0".equals(tag)) {
                        // simple_replace_layout and simple_replace_under_status_layout have tags
                        // that share a prefix, yet they build FrameBindingImpl and
                        // ScrimBindingImpl respectively. Because the whole string is compared,
                        // neither tag matches the other's case.
                        return new FrameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_replace_layout is invalid. Received: " + tag);
                }
                case 16: {
                    if("layout/simple_replace_under_status_layout_0".equals(tag)) {
                        return new ScrimBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_replace_under_status_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for unknown layout ids, since each index from 1 through 16 has a case that
        // either returns or throws.
        return null;
    }

    /**
     * Every path returns null or throws. A null or empty array gives null. For a known layout, the
     * first view's tag is only checked for presence before null is returned, so this mapper never
     * builds a binding from several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the tags of the other views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Turns a tag back into its layout id, and a null tag or one absent from tagMap yields 0. For
     * example, "layout/fragment_webview_0" gives LayoutIds.fragment_webview, while
     * "layout/fragment_webview_1" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.tagMap.get(tag);
        // The null check comes before unboxing, because unboxing a null Integer would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns a new one-element list on each call, holding the library's base-adapters mapper. The
     * fully qualified name is required because that class has the same simple name,
     * DataBinderMapperImpl, as this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
